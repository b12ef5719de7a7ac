/*
 * Builds rows for OrcharHistoryBean.ListBean items, each showing one SettingView inflated from
 * item_orchard_history. Binding chooses between a fixed heading look and a per-garden title.
 * Tapping a row opens HistoryMainActivity with that row's bean, except at adapter position 0.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.function.me.HistoryMainActivity;
import com.syronix.mobile.zzj.widget.SettingView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class OrchardHistoryFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof OrcharHistoryBean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class OrchardHistory extends BaseItemHolder<OrcharHistoryBean.ListBean> {

        @BindView(R.id.sv_title)
        SettingView sv_title;

        public OrchardHistory(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            sv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is skipped, so a tap on the first row does nothing. The check
                    // uses the live adapter position at the moment of the tap.
                    if (getAdapterPosition() != 0) {
                        HistoryMainActivity.start(context, getData());
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, OrcharHistoryBean.ListBean data) {
            // An empty or null garden name gives the fixed title and icon. Otherwise the title
            // joins name and batch, so name A and batch 3 give "A(3)", and the back indicator is
            // made visible.
            if (TextUtils.isEmpty(data.getGardenName())) {
                sv_title.setTitle("果园信息");
                sv_title.setPic(R.mipmap.wd_gyxx);
            } else {
                sv_title.setTitle(data.getGardenName() + "(" + data.getBatch() + ")");
                sv_title.setBackVisable(View.VISIBLE);
            }

        }

    }

    public OrchardHistory createItem(ViewGroup parent) {
        return new OrchardHistory(R.layout.item_orchard_history, parent);
    }

}
