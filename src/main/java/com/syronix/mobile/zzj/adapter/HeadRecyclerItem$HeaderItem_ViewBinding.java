/*
 * Looks up tv_head_name as a TextView in a header row's view and stores it on the HeaderItem;
 * unbind nulls it. A missing or mistyped id throws in the constructor, and a second unbind throws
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

public class HeadRecyclerItem$HeaderItem_ViewBinding<T extends HeadRecyclerItem.HeaderItem> implements Unbinder {
  protected T target;

  @UiThread
  public HeadRecyclerItem$HeaderItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_head_name = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tv_head_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_head_name = null;

    this.target = null;
  }
}
