/*
 * Finds the tab layout, the pager and the toolbar in the inflated layout and stores them on the
 * fragment. unbind sets all three to null and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.SelectTabLayout;

public class MyTeskFragment_ViewBinding<T extends MyTeskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyTeskFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SelectTabLayout.class);
    // The view with id vp_context is stored in the viewPager field, and any failure message quotes
    // the field name, not the id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_context, "field 'viewPager'", ViewPager.class);
    // Each field is set on its own from source, so the lookup order has no effect.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layout = null;
    target.viewPager = null;
    target.toolbar = null;

    this.target = null;
  }
}
