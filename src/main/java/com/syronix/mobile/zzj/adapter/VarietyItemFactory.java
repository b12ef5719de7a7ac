/*
 * Makes recycler rows for HomeBean.FruitQualityBean entries; each row inflates item_variety and
 * shows the bean's name, and its value followed by its unit.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.HomeBean;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class VarietyItemFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object item) {
        return item instanceof HomeBean.FruitQualityBean;
    }

    public VarietyItemFactory() {
    }

    @Override
    public AssemblyRecyclerItem<HomeBean.FruitQualityBean> createAssemblyItem(ViewGroup parent) {
        return createVarietyItem(parent);
    }

    public VarietyItem createVarietyItem(ViewGroup parent) {
        return new VarietyItem(R.layout.item_variety, parent);
    }

    public class VarietyItem extends BaseItemHolder<HomeBean.FruitQualityBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public VarietyItem(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        /**
         * Left empty because these rows wire no clicks or other per-holder setup.
         */
        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, HomeBean.FruitQualityBean data) {
            tv_name.setText(data.getName());
            // Value and unit are concatenated with no separator, so value "12" and unit "kg" show
            // "12kg".
            tv_value.setText(data.getValue() + data.getUnit());
        }
    }
}
