/*
 * Looks up the WebView with id wv_context inside the row and stores it in the holder's webView
 * field, throwing if it is absent or of another type. unbind nulls the field and throws if called
 * twice.
 */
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

        target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wv_context, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;

        this.target = null;
    }
}
