/*
 * Binds the activity's views after layout inflation: each required view is looked up by id in
 * source, cast to its field's type and assigned straight to the activity's package-visible field,
 * and unbind sets those fields back to null. findRequiredViewAsType fails with an exception when a
 * view is missing or has the wrong type. Field names and ids here must stay in step with the
 * activity's @BindView annotations.
 */
package com.syronix.mobile.zzj.function.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class ApplyOrchardActivity_ViewBinding<T extends ApplyOrchardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyOrchardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_context = Utils.findRequiredViewAsType(source, R.id.rv_apply_orchard, "field 'rv_context'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintView'", HintView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.rv_context = null;
    target.refreshLayout = null;
    target.hintView = null;
    target.tv_search = null;

    // Dropping the target makes any later unbind call fail at the check above.
    this.target = null;
  }
}
