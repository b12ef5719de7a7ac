/*
 * Binds the login screen's views after inflation: each required view is found by id in source,
 * cast to its field's type and assigned directly to the activity's package-visible fields, and
 * unbind nulls them again. A missing view or a wrong type makes findRequiredViewAsType throw, so
 * ids and field names must match the activity's @BindView annotations.
 */
package com.syronix.mobile.zzj.function.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_modifity_password = Utils.findRequiredViewAsType(source, R.id.tv_modifity_password, "field 'tv_modifity_password'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_phong_login = Utils.findRequiredViewAsType(source, R.id.tv_phong_login, "field 'tv_phong_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_account = null;
    target.et_password = null;
    target.bt_login = null;
    target.tv_modifity_password = null;
    target.tv_register = null;
    target.tv_phong_login = null;

    this.target = null;
  }
}
