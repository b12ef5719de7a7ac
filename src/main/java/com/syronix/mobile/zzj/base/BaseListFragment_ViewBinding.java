/*
 * ButterKnife binder for the list fragment: the constructor fills the recycler view, refresh
 * layout and hint view from the root view. unbind clears those three fields and the target
 * reference.
 */
package com.syronix.mobile.zzj.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseListFragment_ViewBinding(T target, View view) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field in the message.
    target.rv_context = Utils.findRequiredViewAsType(view, 
        R.id.rv_context, "field 'rv_context'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, 
        R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);

    target.hintView = Utils.findRequiredViewAsType(view,
        R.id.hintview, "field 'hintView'", HintView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_context = null;
    target.refreshLayout = null;

    target.hintView = null;

    this.target = null;
  }
}
