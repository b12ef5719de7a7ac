/*
 * Connects PlantationActivity's annotated view fields to the views of the given layout. The
 * constructor looks up each id in source and assigns the matching field, and the lookup fails if a
 * view with that id and type is missing. unbind clears every field and drops the target, so any
 * later use of those fields finds null.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class PlantationActivity_ViewBinding<T extends PlantationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlantationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The label string names the field in the failure message when the view is missing or has
    // another type.
    target.rv_context = Utils.findRequiredViewAsType(source, R.id.rv_plantation, "field 'rv_context'", RecyclerView.class);
    target.tv_plantation_title = Utils.findRequiredViewAsType(source, R.id.tv_plantation_title, "field 'tv_plantation_title'", TextView.class);
    target.hintview = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintview'", HintView.class);
    target.tv_plantation_date = Utils.findRequiredViewAsType(source, R.id.tv_plantation_date, "field 'tv_plantation_date'", TextView.class);
    target.tv_plantation_todate_formdate = Utils.findRequiredViewAsType(source, R.id.tv_plantation_todate_formdate, "field 'tv_plantation_todate_formdate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_context = null;
    target.tv_plantation_title = null;
    target.hintview = null;
    target.tv_plantation_date = null;
    target.tv_plantation_todate_formdate = null;
    target.refreshLayout = null;
  }
}
