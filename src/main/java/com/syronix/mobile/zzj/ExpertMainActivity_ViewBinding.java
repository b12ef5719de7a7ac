/*
 * Connects ExpertMainActivity's annotated fields to views in its layout. The constructor looks up
 * each id in the source view and assigns the result to the matching field of the target. The
 * required-view helpers are passed the field name so that a missing or wrongly typed view fails
 * with a message naming that field. unbind nulls every field and drops the target, so the
 * activity's views can be released and a second unbind fails.
 */
package com.syronix.mobile.zzj;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpertMainActivity_ViewBinding<T extends ExpertMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpertMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_search = Utils.findRequiredView(source, R.id.fl_search, "field 'fl_search'");
    // The typed lookup also checks that the view is a RecyclerView before assigning it.
    target.rv_context = Utils.findRequiredViewAsType(source, R.id.rv_selectOrchard, "field 'rv_context'", RecyclerView.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
    target.tv_waring_date = Utils.findRequiredViewAsType(source, R.id.tv_waring_date, "field 'tv_waring_date'", TextView.class);
    target.tv_newrecord_date = Utils.findRequiredViewAsType(source, R.id.tv_newrecord_date, "field 'tv_newrecord_date'", TextView.class);
    target.tv_newrecord = Utils.findRequiredViewAsType(source, R.id.tv_newrecord, "field 'tv_newrecord'", TextView.class);
    target.ll_newrcord = Utils.findRequiredView(source, R.id.ll_newrcord, "field 'll_newrcord'");
    target.ll_waring = Utils.findRequiredView(source, R.id.ll_waring, "field 'll_waring'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_search = null;
    target.rv_context = null;
    target.iv_me = null;
    target.tv_number = null;
    target.tv_waring = null;
    target.tv_waring_date = null;
    target.tv_newrecord_date = null;
    target.tv_newrecord = null;
    target.ll_newrcord = null;
    target.ll_waring = null;
    target.refreshLayout = null;

    // Clearing the target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
