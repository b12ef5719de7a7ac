/*
 * Header rows go through the same BaseItemHolder path as the other row factories:
 * createAssemblyItem inflates item_head into a HeaderItem, whose single TextView is filled in
 * onSetData.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

/**
 * Row factory for plain text headers. isTarget accepts any String item, and the row simply shows that
 * string.
 */
public class HeadRecyclerItem extends AssemblyRecyclerItemFactory {



    @Override
    public boolean isTarget(Object o) {
        return o instanceof String;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createHeaderItem(viewGroup);
    }

    public HeaderItem createHeaderItem(ViewGroup parent) {
        return new HeaderItem(R.layout.item_head, parent);
    }

    public class HeaderItem extends BaseItemHolder<String> {

        @BindView(R.id.tv_head_name)
        TextView tv_head_name;


        public HeaderItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        /**
         * No listener is attached, so header rows do not react to taps.
         */
        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int i, String entry) {
            // The text is replaced on every bind, so a recycled header always shows its current
            // string.
            tv_head_name.setText(entry);
        }
    }
}
