/*
 * Renders FullLongBean.DataBean items as cards with one highlighted position. The factory holds
 * selectedPosition for all of its rows, and onSetData compares each row's position with it to
 * choose the text size and background. A tap on the number changes the selection, redraws the
 * whole list and then reports the tap to the OnCardClickListener. setSelectedPosition moves the
 * highlight from outside without notifying the listener.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.FullLongBean;
import com.syronix.mobile.zzj.utils.http.DensityUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class FullLongItemFactory extends AssemblyRecyclerItemFactory {

    private OnCardClickListener listener;
    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    private int selectedPosition = 0;

    public FullLongItemFactory(OnCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof FullLongBean.DataBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createFullLongItem(viewGroup);
    }

    public FullLongItem createFullLongItem(ViewGroup parent) {
        return new FullLongItem(R.layout.item_full_long, parent);
    }

    public class FullLongItem extends BaseItemHolder<FullLongBean.DataBean> {

        @BindView(R.id.tv_full_name)
        TextView tv_full_name;
        @BindView(R.id.tv_full_number)
        TextView tv_full_number;

        public FullLongItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {
            tv_full_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before notifyDataSetChanged so that every rebound
                    // row, including the previously highlighted one, sees the new value. The
                    // listener runs last, after the redraw has been requested.
                    selectedPosition = getAdapterPosition();
                    FullLongItemFactory.this.getAdapter().notifyDataSetChanged();
                    listener.onCardClick(selectedPosition, getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, FullLongBean.DataBean entry) {
            tv_full_name.setText(entry.getPeriodName());
            // A null pic number shows as empty text instead of the word null.
            tv_full_number.setText(String.valueOf(entry.getPicNumber() != null ? entry.getPicNumber() : ""));
            // Both branches set size and background, so a recycled row drops a highlight it had at
            // another position. The selected row uses 34 and the others use 30, each passed
            // through DensityUtil.px2dp.
            if (selectedPosition == i) {
                tv_full_name.setTextSize(DensityUtil.px2dp(tv_full_name.getContext(), 34.0F));
                tv_full_number.setBackgroundResource(R.drawable.full_item_select);
                tv_full_number.setTextSize(DensityUtil.px2dp(tv_full_name.getContext(), 34.0F));
            } else {
                tv_full_name.setTextSize(DensityUtil.px2dp(tv_full_name.getContext(), 30.0F));
                tv_full_number.setBackgroundResource(R.drawable.full_item);
                tv_full_number.setTextSize(DensityUtil.px2dp(tv_full_name.getContext(), 30.0F));
            }
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        getAdapter().notifyDataSetChanged();
    }

    public interface OnCardClickListener {
        void onCardClick(int position, FullLongBean.DataBean item);
    }
}
