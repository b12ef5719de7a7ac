/*
 * Shows OrcharHistoryBean.ListBean records as history cards. The holder writes the year, garden
 * and batch, crop, output and creation date into its TextViews. Tapping the card opens
 * HistoryMainActivity with the whole record. The factory keeps no state; each holder reads its
 * item through getData().
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.function.me.HistoryMainActivity;
import com.syronix.mobile.zzj.utils.TimeUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class HistoryOrchardFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof OrcharHistoryBean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createOrchardHistory(viewGroup);
    }

    public OrchardHistory createOrchardHistory(ViewGroup parent) {
        return new OrchardHistory(R.layout.item_history_orchard, parent);
    }

    public class OrchardHistory extends BaseItemHolder<OrcharHistoryBean.ListBean> {

        @BindView(R.id.cv_root)
        View cv_root;
        @BindView(R.id.tv_history_year)
        TextView tv_history_year;
        @BindView(R.id.tv_history_orchard)
        TextView tv_history_orchard;
        @BindView(R.id.tv_history_variety)
        TextView tv_history_variety;
        @BindView(R.id.tv_history_output)
        TextView tv_history_output;
        @BindView(R.id.tv_history_time)
        TextView tv_history_time;

        public OrchardHistory(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            // getData() is called inside onClick, so the record passed is the one the card shows
            // at tap time.
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //需要传递果园数据对象，用于查看果园数据
                    HistoryMainActivity.start(context, getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, OrcharHistoryBean.ListBean entry) {
            // Any exception during the bind is caught and dropped. The calls after the failing one
            // are skipped: for example, a batch shorter than four characters makes substring
            // throw, and the later TextViews are left untouched.
            try {
                // The year is the first four characters of the batch. Batch "2018A1" gives "2018年"
                // here, and "Name(2018A1)" on the next line for garden "Name".
                tv_history_year.setText(entry.getBatch().substring(0, 4) + "年");
                tv_history_orchard.setText(entry.getGardenName() + "(" + entry.getBatch() + ")");
                tv_history_variety.setText(entry.getCropName());
                tv_history_output.setText(entry.getOutput());//产量
                tv_history_time.setText(TimeUtil.getDateFormString(entry.getCreateTime()));

            } catch (Exception e) {
            }
        }
    }
}
