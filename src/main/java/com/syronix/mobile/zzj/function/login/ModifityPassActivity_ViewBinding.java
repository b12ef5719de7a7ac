/*
 * Binds the password screen's two fields and button after inflation by looking each up by id in
 * source and assigning it to the activity's fields; unbind nulls them. findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.syronix.mobile.zzj.function.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ModifityPassActivity_ViewBinding<T extends ModifityPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifityPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_pass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'et_pass1'", EditText.class);
    target.et_pass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'et_pass2'", EditText.class);
    target.bt_ok = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'bt_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_pass1 = null;
    target.et_pass2 = null;
    target.bt_ok = null;

    this.target = null;
  }
}
