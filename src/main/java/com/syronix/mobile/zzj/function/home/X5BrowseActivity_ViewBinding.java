/*
 * Binds and unbinds the X5BrowseActivity's mSuperFileView field. The constructor looks the view up
 * in source by R.id.mSuperFileView and requires it to exist with type SuperFileView2. unbind
 * clears that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.SuperFileView2;

public class X5BrowseActivity_ViewBinding<T extends X5BrowseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public X5BrowseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSuperFileView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSuperFileView = null;

    this.target = null;
  }
}
