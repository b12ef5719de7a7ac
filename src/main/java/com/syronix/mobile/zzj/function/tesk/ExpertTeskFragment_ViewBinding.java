/*
 * Connects the fragment's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each required id in source and casts it to the field's type. unbind sets
 * the same fields to null and then clears target, so a second unbind throws.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class ExpertTeskFragment_ViewBinding<T extends ExpertTeskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpertTeskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'recyclerView'", RecyclerView.class);
    target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
    target.tv_delay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tv_delay'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hintview = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintview'", HintView.class);
    // ll_top is only used for its visibility, so it is looked up as a plain View with no cast.
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call fail loudly instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_doing = null;
    target.tv_delay = null;
    target.tv_finish = null;
    target.refreshLayout = null;
    target.hintview = null;
    target.ll_top = null;

    this.target = null;
  }
}
