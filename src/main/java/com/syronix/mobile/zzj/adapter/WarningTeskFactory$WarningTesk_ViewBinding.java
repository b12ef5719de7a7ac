/*
 * Wires a WarningTesk holder to its seven views by id: six TextViews and the root. On unbind it
 * nulls all seven and the target, so a second unbind throws IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class WarningTeskFactory$WarningTesk_ViewBinding<T extends WarningTeskFactory.WarningTesk> implements Unbinder {
  protected T target;

  @UiThread
  public WarningTeskFactory$WarningTesk_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    // cv_root is looked up without a type, so a view of any class with that id works as the click
    // target.
    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against releasing twice, because the target is cleared only at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_desc = null;
    target.tv_condition = null;
    target.tv_number = null;
    target.tv_start = null;
    target.tv_end = null;
    target.cv_root = null;

    this.target = null;
  }
}
