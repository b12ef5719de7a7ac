/*
 * Assigns the two TextViews of a FullLongItem row from its root view and clears them again on
 * unbind. The constructor throws if either id is missing or is not a TextView.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class FullLongItemFactory$FullLongItem_ViewBinding<T extends FullLongItemFactory.FullLongItem> implements Unbinder {
  protected T target;

  @UiThread
  public FullLongItemFactory$FullLongItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", TextView.class);
    target.tv_full_number = Utils.findRequiredViewAsType(source, R.id.tv_full_number, "field 'tv_full_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_full_name = null;
    target.tv_full_number = null;

    this.target = null;
  }
}
