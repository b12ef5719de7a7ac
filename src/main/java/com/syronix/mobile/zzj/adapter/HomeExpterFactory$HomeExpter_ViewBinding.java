/*
 * Fills a HomeExpter row's name TextView and circular avatar from the inflated layout and nulls
 * both on unbind. civ_userpic is looked up as the project's CircleImageView, so the layout must
 * use that class for the id or the constructor throws. A repeated unbind throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.CircleImageView;

public class HomeExpterFactory$HomeExpter_ViewBinding<T extends HomeExpterFactory.HomeExpter> implements Unbinder {
  protected T target;

  @UiThread
  public HomeExpterFactory$HomeExpter_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.civ_userpic = Utils.findRequiredViewAsType(source, R.id.civ_userpic, "field 'civ_userpic'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_username = null;
    target.civ_userpic = null;

    this.target = null;
  }
}
