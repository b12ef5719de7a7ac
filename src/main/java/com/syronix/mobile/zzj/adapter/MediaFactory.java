/*
 * Builds one pager page per MediaBean. Each page inflates a layout holding a zoomable PhotoView
 * and a JzvdStd player, and shows whichever matches the bean's type. Picture beans load into the
 * PhotoView, using the url as-is when it starts with "http" and otherwise passing it through
 * Utils.getPicUrlString. Other beans show the player, with the url used as both the thumbnail and
 * the video source. Tapping the photo view hands control back through ActivityCallback.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.Utils;
import com.bm.library.PhotoView;

public class MediaFactory extends me.xiaopan.assemblyadapter.AssemblyPagerItemFactory<MediaBean> {

    /**
     * Set once by the constructor and called on every photo tap without a null check, so it must
     * be non-null before any page is shown.
     */
    ActivityCallback listener;

    public MediaFactory(ActivityCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof MediaBean;
    }

    @Override
    public View createView(Context context, ViewGroup container, int position, MediaBean data) {
        View itemView;
        itemView = View.inflate(context, R.layout.item_photo, null);
        final PhotoView imageView = (PhotoView) itemView.findViewById(R.id.iv_image);
        JzvdStd videoPlayer = (JzvdStd) itemView.findViewById(R.id.videoplayer);
        imageView.enable();
        if (data.getType() == MediaBean.MediaType.PIC) {
            videoPlayer.setVisibility(View.GONE);
            if (data.getUrl().startsWith("http")) {
                ImageLoader.loadImageAll2(context, data.getUrl(), imageView, R.mipmap.backg);
            } else {
                ImageLoader.loadImageAll2(context, Utils.getPicUrlString(data.getUrl()), imageView, R.mipmap.backg);
            }
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            ImageLoader.loadImageAll2(context, data.getUrl(), videoPlayer.thumbImageView, R.mipmap.backg);//封面
            videoPlayer.setUp(data.getUrl(), "", 0);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActivityBackPressed();
            }
        });
        return itemView;
    }

    public interface ActivityCallback {
        public void onActivityBackPressed();
    }
}
