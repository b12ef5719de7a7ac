/*
 * Attaches a VideoItem to its card, name and preview views by id, typed as CardView, TextView and
 * ImageView. unbind nulls those fields and the target, so it works once and then throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class VideoItemFactory$VideoItem_ViewBinding<T extends VideoItemFactory.VideoItem> implements Unbinder {
  protected T target;

  @UiThread
  public VideoItemFactory$VideoItem_ViewBinding(T target, View source) {
    this.target = target;

    // The root must be a CardView in the layout, or the typed lookup throws an exception naming
    // field 'cv_root'.
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", CardView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cv_root = null;
    target.tv_video_name = null;
    target.iv_show = null;

    this.target = null;
  }
}
