/*
 * Lays out MediaBean pictures and videos as fixed-width thumbnails. The constructor builds one
 * LayoutParams from the given width, and every row applies it to its top frame before loading a
 * rounded thumbnail; video items also show a marker icon. Tapping a picture opens PhotoActivity
 * over the adapter's whole data list at the tapped position. Tapping any other type plays its URL
 * in VideoOnlyPlayActivity.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.PhotoActivity;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.function.video.VideoOnlyPlayActivity;
import com.syronix.mobile.zzj.utils.ImageLoader;

import java.util.ArrayList;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ImageFactory extends AssemblyRecyclerItemFactory {

    FrameLayout.LayoutParams layoutParams;

    public ImageFactory(int wigth) {
        // Only the width is fixed and the height stays WRAP_CONTENT. The same params object is
        // shared by every row.
        layoutParams = new FrameLayout.LayoutParams(wigth, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof MediaBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createImage(viewGroup);
    }

    public Image createImage(ViewGroup parent) {
        return new Image(R.layout.item_image_base, parent);
    }

    public class Image extends BaseItemHolder<MediaBean> {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.ll_top)
        FrameLayout ll_top;

        public Image(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getData().getType() == MediaBean.MediaType.PIC) {
                        // The full data list is cast to ArrayList, so the adapter must hold an
                        // ArrayList. Video items stay in that list, and the index passed is the
                        // adapter position of the tapped thumbnail.
                        PhotoActivity.start(context, (ArrayList) ImageFactory.this.getAdapter().getDataList(), getAdapterPosition());
                    } else {
                        VideoOnlyPlayActivity.start(context, getData().getUrl());
                    }
                }
            });
        }

        @Override
        protected void onSetData(int i, MediaBean entry) {
            ll_top.setLayoutParams(layoutParams);
            ImageLoader.getRoundImage(R.mipmap.backg, entry.getUrl(), iv_image, 2);

            // Visibility is set in both branches, so a recycled video row does not keep its marker
            // when it shows a non-video item.
            if (entry.getType() == MediaBean.MediaType.VIDEO) {

                iv_video.setVisibility(View.VISIBLE);
            } else {
                iv_video.setVisibility(View.GONE);
            }
        }
    }
}
