/*
 * Makes fixed-width recycler cards for VideoBean entries. Each card shows the bean's name and
 * drawable, and a tap on its top area reports the adapter position and the bean to
 * CardClickListener. The width is set once in the constructor, and one shared LayoutParams object
 * is applied to every card's top layout on each bind.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.function.video.VideoBean;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class VideoCotrolFactory extends AssemblyRecyclerItemFactory {
    CardClickListener listener;
    /**
     * One LayoutParams instance is shared by all rows, so changing it affects each card at its
     * next layout.
     */
    LinearLayout.LayoutParams layoutParams;

    @Override
    public boolean isTarget(Object item) {
        return item instanceof VideoBean;
    }

    public VideoCotrolFactory(CardClickListener listener, int width) {
        this.listener = listener;
        // The width comes from the caller in pixels and the height wraps the content; for example,
        // a width of 300 gives 300-pixel-wide cards of natural height.
        layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public AssemblyRecyclerItem<VideoBean> createAssemblyItem(ViewGroup parent) {
        return createVideoCotrolItem(parent);
    }

    public VideoCotrolItem createVideoCotrolItem(ViewGroup parent) {
        return new VideoCotrolItem(R.layout.item_video_cotrol_layout, parent);
    }

    public class VideoCotrolItem extends BaseItemHolder<VideoBean> {
        @BindView(R.id.tv_titel)
        TextView tv_titel;
        @BindView(R.id.ll_top)
        LinearLayout ll_top;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;

        public VideoCotrolItem(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {
            ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickCard(getAdapterPosition(), getData());
                }
            });
        }

        @Override
        protected void onSetData(int position, VideoBean data) {
            tv_titel.setText(data.getName());
            iv_logo.setImageDrawable(data.getDrawable());
            //设置宽度
            ll_top.setLayoutParams(layoutParams);
        }
    }


}
