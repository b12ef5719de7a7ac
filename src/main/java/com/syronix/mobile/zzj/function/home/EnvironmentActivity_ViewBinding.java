/*
 * Binds tab_layout and vp_context from the layout into EnvironmentActivity on construction, and
 * nulls both in unbind.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class EnvironmentActivity_ViewBinding<T extends EnvironmentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EnvironmentActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // layout must hold a TabLayout and a ViewPager with these ids.
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.vp_context = Utils.findRequiredViewAsType(source, R.id.vp_context, "field 'vp_context'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would find the target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.vp_context = null;
    }
}
