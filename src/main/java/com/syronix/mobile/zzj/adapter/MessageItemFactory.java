/*
 * Supplies recycler rows for MessageBean.ListBean entries, inflating item_message into a
 * MessageItem that fills title, date, text, icon and a red marker from its bean. A tap on the top
 * area first opens TeskDetailActivity for the bean's sourceId. It then reports the position and
 * bean to the CardClickListener from the constructor, which every row of this factory shares.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.MessageBean;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class MessageItemFactory extends AssemblyRecyclerItemFactory {

    CardClickListener listener;

    public MessageItemFactory(CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof MessageBean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class MessageItem extends BaseItemHolder<MessageBean.ListBean> {

        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_message_top)
        View ll_message_top;
        @BindView(R.id.v_red)
        View v_red;

        Drawable redBackground = DrawableUtil.getBackgroundRed4();

        public MessageItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            ll_message_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData() is read when the tap happens, so the click acts on whichever bean
                    // the recycled holder currently shows.
                    TeskDetailActivity.start(context,getData().getSourceId());

                    // This runs after the activity start, so with a null listener the tap throws
                    // only after the detail screen has been launched.
                    listener.onClickCard(getAdapterPosition(),getData());
                }
            });
        }

        @Override
        protected void onSetData(int position, MessageBean.ListBean data) {
            tv_title.setText(data.getSource());
            tv_date.setText(data.getCreateTime());
            tv_desc.setText(data.getContent());
            if("记录评论".equals(data.getSource())){
                iv_logo.setImageResource(R.mipmap.xx);
            }else if ("新派任务".equals(data.getSource())){
                iv_logo.setImageResource(R.mipmap.rw);
            }else {
                iv_logo.setImageResource(R.mipmap.xx);
            }
            // Both branches set the marker's visibility and the title colour, so a reused holder
            // never keeps the previous row's look. State 0 shows the marker and uses color_242424;
            // any other state hides it and uses color_808080.
            if(data.getState() == 0){
                v_red.setBackground(redBackground);
                v_red.setVisibility(View.VISIBLE);
                tv_title.setTextColor(tv_title.getResources().getColor(R.color.color_242424));
            }else {
                tv_title.setTextColor(tv_title.getResources().getColor(R.color.color_808080));
                v_red.setVisibility(View.GONE);
            }
        }

    }


    public MessageItem createItem(ViewGroup parent) {
        return new MessageItem(R.layout.item_message, parent);
    }

}
