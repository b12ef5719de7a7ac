/*
 * Binds the six views of an OrchardHistory row, the clickable cv_root and five TextViews, onto the
 * holder and releases them in unbind. Lookups throw if an id is missing or has the wrong type, so
 * a row layout lacking any of these ids fails when the holder is built, not when it is first
 * bound.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class HistoryOrchardFactory$OrchardHistory_ViewBinding<T extends HistoryOrchardFactory.OrchardHistory> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryOrchardFactory$OrchardHistory_ViewBinding(T target, View source) {
    this.target = target;

    // cv_root needs no type: the holder declares it as View and only attaches a click listener to
    // it.
    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
    target.tv_history_year = Utils.findRequiredViewAsType(source, R.id.tv_history_year, "field 'tv_history_year'", TextView.class);
    target.tv_history_orchard = Utils.findRequiredViewAsType(source, R.id.tv_history_orchard, "field 'tv_history_orchard'", TextView.class);
    target.tv_history_variety = Utils.findRequiredViewAsType(source, R.id.tv_history_variety, "field 'tv_history_variety'", TextView.class);
    target.tv_history_output = Utils.findRequiredViewAsType(source, R.id.tv_history_output, "field 'tv_history_output'", TextView.class);
    target.tv_history_time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tv_history_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, once target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cv_root = null;
    target.tv_history_year = null;
    target.tv_history_orchard = null;
    target.tv_history_variety = null;
    target.tv_history_output = null;
    target.tv_history_time = null;

    this.target = null;
  }
}
