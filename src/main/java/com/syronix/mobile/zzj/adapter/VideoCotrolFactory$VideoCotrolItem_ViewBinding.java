/*
 * Binds a VideoCotrolItem's title, top layout and logo views from its item view. In unbind it
 * nulls them and the target, so calling unbind twice throws IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class VideoCotrolFactory$VideoCotrolItem_ViewBinding<T extends VideoCotrolFactory.VideoCotrolItem> implements Unbinder {
  protected T target;

  @UiThread
  public VideoCotrolFactory$VideoCotrolItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_titel = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tv_titel'", TextView.class);
    // findRequiredViewAsType checks the found view against the given class, so a layout whose
    // ll_top is not a LinearLayout fails here rather than later.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_titel = null;
    target.ll_top = null;
    target.iv_logo = null;

    this.target = null;
  }
}
