/*
 * Fills the two TextView fields of a VarietyItem from its item view. unbind clears them and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class VarietyItemFactory$VarietyItem_ViewBinding<T extends VarietyItemFactory.VarietyItem> implements Unbinder {
  protected T target;

  @UiThread
  public VarietyItemFactory$VarietyItem_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the layout as TextViews, because a missing or wrongly typed view
    // stops the binding with an exception.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_value = null;

    this.target = null;
  }
}
