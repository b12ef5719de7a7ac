package com.syronix.mobile.zzj.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import me.xiaopan.assemblyadapter.e;

/**
 * Base for the holders here. Each subclass needs a matching _ViewBinding class for ButterKnife.
 */
public abstract class BaseItemHolder<T> extends e<T> {
    public BaseItemHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    // 绑定 ButterKnife 注解的控件
    @Override
    protected void a() {
        ButterKnife.bind(this, f());
    }
}
