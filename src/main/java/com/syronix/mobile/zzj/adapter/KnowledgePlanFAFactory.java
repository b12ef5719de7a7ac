/*
 * Lists PlanFABean.ListBean entries as rows showing a type label, the problem text and the measure
 * text, and opens ProblemDetailActivity when a row is tapped. ProblemDetailActivity.start takes a
 * ProblemBean.ListBean, so the tap handler builds one from the plan entry rather than passing the
 * entry itself. The factory holds one background drawable that every row's type label uses.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.PlanFABean;
import com.syronix.mobile.zzj.bean.task.ProblemBean;
import com.syronix.mobile.zzj.function.tesk.ProblemDetailActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class KnowledgePlanFAFactory extends AssemblyRecyclerItemFactory {
    /**
     * Created once per factory and assigned to the type label of every row, so all rows share this
     * single Drawable instance.
     */
    Drawable backgroundDrawable =DrawableUtil.getBackgroundGrean2();

    @Override
    public boolean isTarget(Object o) {
        return o instanceof PlanFABean.ListBean;
    }
    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public KnowledgeFA createItem(ViewGroup p) {
        return new KnowledgeFA(R.layout.item_fang_an,p);
    }



    public class KnowledgeFA extends BaseItemHolder<PlanFABean.ListBean> {


        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_requestion)
        TextView tv_requestion;
        @BindView(R.id.layout_view)
        View layout_view;


        public KnowledgeFA(int layout, ViewGroup parent) {
            super(layout, parent);
        }


        @Override
        protected void onConfigViews(Context context) {
            // getData is called inside the lambda, so the conversion uses whichever entry is bound
            // when the tap happens.
            layout_view.setOnClickListener(v -> {
                ProblemBean.ListBean listBean =new ProblemBean.ListBean();
                // Mapping: problem becomes the title, measure becomes the content and the crop
                // name is copied as is; no other field of the new bean is set.
                listBean.setTitle(getData().getProblem());
                listBean.setContent(getData().getMeasure());
                listBean.setCropName(getData().getCropName());
                ProblemDetailActivity.start(context,listBean);
            });

        }

        @Override
        protected void onSetData(int currentPosition, PlanFABean.ListBean data) {
            // The background is set on every bind, so a recycled row carries it no matter which
            // entry it showed before.
            tv_type.setBackground(backgroundDrawable);
            tv_type.setText(data.getType());
            tv_desc.setText(data.getProblem());
            tv_requestion.setText(data.getMeasure());
        }

    }

}
