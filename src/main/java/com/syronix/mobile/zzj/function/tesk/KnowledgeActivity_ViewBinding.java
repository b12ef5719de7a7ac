/*
 * Binds the knowledge list's RecyclerView to rv_knowlegge from the inflated layout and clears it
 * on unbind. A second unbind throws because target is already null by then.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class KnowledgeActivity_ViewBinding<T extends KnowledgeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowledgeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if rv_knowlegge is missing or is not a RecyclerView.
    target.rv_knowlegge = Utils.findRequiredViewAsType(source, R.id.rv_knowlegge, "field 'rv_knowlegge'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_knowlegge = null;

    this.target = null;
  }
}
