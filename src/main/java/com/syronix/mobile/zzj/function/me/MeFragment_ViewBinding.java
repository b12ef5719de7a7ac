/*
 * Connects MeFragment's view fields to views looked up by id in the given source view, and
 * releases them again. The constructor assigns each of the eleven fields a required view of its
 * declared type. unbind nulls every field, then the held target.
 */
package com.syronix.mobile.zzj.function.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.SettingView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field description is the text used in the error when the id is missing or the view has
    // another type.
    target.rv_condition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rv_condition'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_userpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'iv_userpic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.bt_exit = Utils.findRequiredViewAsType(source, R.id.bt_exit, "field 'bt_exit'", Button.class);
    target.sv_about = Utils.findRequiredViewAsType(source, R.id.sv_about, "field 'sv_about'", SettingView.class);
    target.sv_modify = Utils.findRequiredViewAsType(source, R.id.sv_modify, "field 'sv_modify'", SettingView.class);
    target.sv_clear = Utils.findRequiredViewAsType(source, R.id.sv_clear, "field 'sv_clear'", SettingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_condition = null;
    target.iv_back = null;
    target.iv_userpic = null;
    target.tv_username = null;
    target.tv_account = null;
    target.iv_message = null;
    target.bt_exit = null;
    target.sv_about = null;
    target.sv_modify = null;
    target.sv_clear = null;
    target.toolbar = null;

    // Dropping the target last lets the fragment be released and makes any later unbind throw.
    this.target = null;
  }
}
