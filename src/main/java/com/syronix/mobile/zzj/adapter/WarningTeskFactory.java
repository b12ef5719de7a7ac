/*
 * Makes recycler cards for BotanyDetail.ListBean entries. Each card shows the type, content, date
 * range, record count and a completion label. A tap on the card opens TeskDetailActivity with the
 * bean's id. One background drawable is built per factory and set on every card's name label, and
 * only the second constructor stores a WarningListener.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.Utils;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class WarningTeskFactory extends AssemblyRecyclerItemFactory {
    /**
     * Built in each constructor from color_ff6732 and 2f, then shared by every card's name label.
     */
    private Drawable background;
    /**
     * Left null by the no-argument constructor.
     */
    private WarningListener listener;

    public WarningTeskFactory() {
        this.background = DrawableUtil.getBackgroundDrawable(R.color.color_ff6732, 2f);
    }

    public WarningTeskFactory(WarningListener listener) {
        this.background = DrawableUtil.getBackgroundDrawable(R.color.color_ff6732, 2f);
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object item) {
        return item instanceof BotanyDetail.ListBean;
    }

    @Override
    public AssemblyRecyclerItem<BotanyDetail.ListBean> createAssemblyItem(ViewGroup parent) {
        return createWarningTesk(parent);
    }

    public WarningTesk createWarningTesk(ViewGroup parent) {
        return new WarningTesk(R.layout.item_warning_task, parent);
    }

    public class WarningTesk extends BaseItemHolder<BotanyDetail.ListBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.cv_root)
        View cv_root;

        public WarningTesk(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getData() is read at tap time, so a recycled card opens the detail for the
                    // bean it shows now.
                    TeskDetailActivity.start(context, getData().getId());
                }
            });
        }

        @Override
        protected void onSetData(int position, BotanyDetail.ListBean data) {
            tv_name.setBackground(background);
            tv_name.setText(data.getType());
            tv_desc.setText(data.getContent());
            tv_start.setText(data.getDatafrom());
            tv_end.setText(data.getDatato());
            // The label text is appended to the count; for example, a count of 5 shows "5条记录".
            tv_number.setText(data.getRecordCount() + "条记录");
            // State 0 shows 未完成 in colorMain; every other state, not only 1, shows 已完成 in
            // color_green.
            if (data.getState() == 0) {
                tv_condition.setText("未完成");
                tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.colorMain));
            } else {
                tv_condition.setText("已完成");
                tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.color_green));
            }
        }
    }

    public interface WarningListener {
        void onClickCard(int position, Object obj);

    }

}
