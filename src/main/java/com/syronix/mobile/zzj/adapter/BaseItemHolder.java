/*
 * Base holder for the recycler items in this package: each subclass passes a layout id and parent,
 * and its BindView fields are filled before the item is configured.
 */
package com.syronix.mobile.zzj.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;

public abstract class BaseItemHolder<T> extends AssemblyRecyclerItem<T> {
    public BaseItemHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    // 绑定 ButterKnife 注解的控件
    @Override
    protected void onFindViews() {
        ButterKnife.bind(this, getItemView());
    }
}
