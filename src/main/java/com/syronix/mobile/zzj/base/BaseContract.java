/*
 * Lifecycle hooks a screen implements; extending View.OnClickListener lets the same object be set
 * as the listener on its own views.
 */
package com.syronix.mobile.zzj.base;

import android.os.Bundle;
import android.view.View;

/**
 * The screen template shared by BaseActivity and BaseFragment: initData, bindLayout, initView and
 * doBusiness run in that order, and clicks end in onWidgetClick.
 */
public interface BaseContract extends View.OnClickListener {

    // The intent's extras or the fragment's arguments; may be null.
    void initData(Bundle bundle);

    /**
     * Layout resource id that is inflated as the content view.
     */
    int bindLayout();

    void initView(Bundle savedInstanceState, View contentView);

    void doBusiness();

    void onWidgetClick(View view);
}
