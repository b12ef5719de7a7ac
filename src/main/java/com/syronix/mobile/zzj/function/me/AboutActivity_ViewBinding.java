/*
 * Fills the two @BindView fields of AboutActivity from the given root view, then sets them back to
 * null in unbind.
 */
package com.syronix.mobile.zzj.function.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_verison = Utils.findRequiredViewAsType(source, R.id.tv_verison, "field 'tv_verison'", TextView.class);
    target.bt_appup = Utils.findRequiredViewAsType(source, R.id.bt_appup, "field 'bt_appup'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_verison = null;
    target.bt_appup = null;

    this.target = null;
  }
}
