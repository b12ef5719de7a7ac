/*
 * Assigns SelectRoleActivity's three required view fields from source by id, failing if any view
 * is absent. unbind nulls them once and throws if called again.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class SelectRoleActivity_ViewBinding<T extends SelectRoleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectRoleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Plain View lookups without a type check, so these fields need only be View-typed.
    target.fl_orchard = Utils.findRequiredView(source, R.id.fl_orchard, "field 'fl_orchard'");
    target.fl_expert = Utils.findRequiredView(source, R.id.fl_expert, "field 'fl_expert'");
    target.fl_farmers = Utils.findRequiredView(source, R.id.fl_farmers, "field 'fl_farmers'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_orchard = null;
    target.fl_expert = null;
    target.fl_farmers = null;
  }
}
