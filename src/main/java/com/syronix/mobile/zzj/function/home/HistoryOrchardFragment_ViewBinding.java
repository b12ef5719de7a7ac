/*
 * Binds the four HistoryOrchardFragment view fields by id from the inflated view and clears them
 * on unbind, in the ButterKnife pattern. A missing id makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class HistoryOrchardFragment_ViewBinding<T extends HistoryOrchardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryOrchardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown for a missing or wrongly
    // typed view.
    target.rv_context = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_context, "field 'rv_context'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.hintView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintView'", HintView.class);
    target.toolbar =  butterknife.internal.Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_context = null;
    target.refreshLayout = null;
    target.hintView = null;
    target.toolbar = null;
    // Clearing target makes the guard at the top trip on any repeat call.
    this.target = null;

    }
}
