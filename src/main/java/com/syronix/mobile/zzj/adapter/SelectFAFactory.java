/*
 * Provides rows for PlanFABean.ListBean entries using item_select_fang_an, each showing the
 * entry's type, problem and measure. Ticking the checkbox reports the row to the CardClickListener
 * given to the constructor, which every SelectFA holder of this factory shares.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.PlanFABean;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class SelectFAFactory extends AssemblyRecyclerItemFactory {

    CardClickListener listener;

    public SelectFAFactory(CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof PlanFABean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class SelectFA extends BaseItemHolder<PlanFABean.ListBean> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_requestion)
        TextView tv_requestion;
        @BindView(R.id.cb_select)
        CheckBox cb_select;

        public SelectFA(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and bean are read at click time, so the callback matches the
                    // currently bound entry. A null listener makes this line throw.
                    listener.onClickCard(getAdapterPosition(),getData());
                }
            });
        }

        @Override
        protected void onSetData(int position, PlanFABean.ListBean data) {
            // getType goes to tv_type, getProblem to tv_desc and getMeasure to tv_requestion. The
            // names do not match, so a change must follow the pairing here rather than the names.
            tv_type.setText(data.getType());
            tv_desc.setText(data.getProblem());
            tv_requestion.setText(data.getMeasure());
        }

    }

    public SelectFA createItem(ViewGroup parent) {
        return new SelectFA(R.layout.item_select_fang_an, parent);
    }

}
