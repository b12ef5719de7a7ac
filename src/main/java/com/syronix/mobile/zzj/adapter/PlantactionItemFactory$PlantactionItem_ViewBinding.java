package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;

public class PlantactionItemFactory$PlantactionItem_ViewBinding<T extends PlantactionItemFactory.PlantactionItem> implements Unbinder {
    protected T target;

    @UiThread
    public PlantactionItemFactory$PlantactionItem_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = butterknife.a.a_2.a(source, R.id.wv_context, "field 'webView'", WebView.class);
    }
}
