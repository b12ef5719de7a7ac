/*
 * Binds ProblemActivity's RecyclerView, SwipeRefreshLayout and HintView fields from a root view by
 * id, and clears them again. The constructor fails if any id is missing or has another type;
 * unbind nulls the fields and the stored target.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_recyclerFragment_content, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerFragment, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hintview = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintview'", HintView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.hintview = null;

    this.target = null;
  }
}
