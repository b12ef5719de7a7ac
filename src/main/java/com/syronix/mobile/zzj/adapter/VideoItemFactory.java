/*
 * Makes recycler cards for HomeBean.EquipListBean devices and pairs each one with a preview image
 * from a shared list. On bind the card shows the device name and looks up an ImgListBean by eqNo
 * through Utils.getImg. A match builds a camera picture url from its equip_no and file_name; with
 * no match, the Glide request on the view is cleared and a fixed drawable is shown. Tapping a card
 * opens VideoPlayActivity with the device's eqNo and eqName.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.function.video.VideoPlayActivity;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;

import java.io.File;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class VideoItemFactory extends AssemblyRecyclerItemFactory {
    /**
     * Held by reference rather than copied, so items the caller adds later are seen on the next
     * bind.
     */
    private List<HomeBean.ImgListBean> imgList;

    public VideoItemFactory(List<HomeBean.ImgListBean> imgList) {
        this.imgList = imgList;
    }

    @Override
    public VideoItem createAssemblyItem(ViewGroup parent) {
        return createVideoItem(parent);
    }

    @Override
    public boolean isTarget(Object item) {
        return item instanceof HomeBean.EquipListBean;
    }

    public VideoItem createVideoItem(ViewGroup parent) {
        return new VideoItem(R.layout.item_video, parent);
    }

    public class VideoItem extends BaseItemHolder<HomeBean.EquipListBean> {
        @BindView(R.id.cv_root)
        CardView cv_root;
        @BindView(R.id.tv_video_name)
        TextView tv_video_name;
        @BindView(R.id.iv_show)
        ImageView iv_show;

        public VideoItem(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Any exception while starting playback, including one from a null bound
                        // item, is shown to the user as a device-offline toast.
                        VideoPlayActivity.start(context, getData().getEqNo(), getData().getEqName());
                    } catch (Exception e) {
                        ToastUtil.show("设备离线");
                    }

                }
            });
        }

        @Override
        protected void onSetData(int position, HomeBean.EquipListBean data) {
            try {
                tv_video_name.setText(data.getEqName());
                // The image is looked up with the row's eqNo. With no match, iv_show shows the
                // placeholder.
                HomeBean.ImgListBean imgListBean = Utils.getImg(imgList, data.getEqNo());
                if (imgListBean != null) {
                    String picurl = "http://203.0.113.10:9033/ftp/camera/" + imgListBean.getEquip_no() + File.separator + imgListBean.getFile_name();
                    ImageLoader.loadImage(picurl, iv_show);
                } else {
                    // Clearing first cancels any request still running for a recycled view, so an
                    // earlier device's image cannot land on this card after the placeholder is
                    // set.
                    Glide.with(iv_show.getContext()).clear(iv_show);
                    iv_show.setImageResource(R.drawable.no_banner);
                }
            } catch (Exception e) {
            }
        }
    }

}
