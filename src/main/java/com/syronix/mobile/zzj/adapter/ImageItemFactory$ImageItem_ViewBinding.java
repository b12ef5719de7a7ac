/*
 * Looks up iv_image as an ImageView in an ImageItem row and stores it on the holder, throwing if
 * the view is missing or of another type. unbind nulls it and may run only once.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ImageItemFactory$ImageItem_ViewBinding<T extends ImageItemFactory.ImageItem> implements Unbinder {
  protected T target;

  @UiThread
  public ImageItemFactory$ImageItem_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;

    this.target = null;
  }
}
