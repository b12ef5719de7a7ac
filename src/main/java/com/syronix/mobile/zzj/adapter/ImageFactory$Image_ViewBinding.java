/*
 * Attaches the image, the video marker and the top FrameLayout of an Image row to the holder's
 * fields and clears them in unbind. Each id must exist in the row with the listed class, ImageView
 * or FrameLayout, or the constructor throws. unbind works only once per binding.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ImageFactory$Image_ViewBinding<T extends ImageFactory.Image> implements Unbinder {
  protected T target;

  @UiThread
  public ImageFactory$Image_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.iv_video = null;
    target.ll_top = null;

    this.target = null;
  }
}
