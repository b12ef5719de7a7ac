/*
 * Connects a TaskDetail holder to its inflated item view and releases it again. The constructor
 * looks up each of the fourteen views by id, casts the typed ones, and stores them in the holder's
 * fields. unbind nulls those same fields and then drops the holder, so a second unbind throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class TaskDetailFactory$TaskDetail_ViewBinding<T extends TaskDetailFactory.TaskDetail> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailFactory$TaskDetail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing from the item
    // view, so the layout must contain every id looked up here.
    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_pl_number = Utils.findRequiredViewAsType(source, R.id.tv_pl_number, "field 'tv_pl_number'", TextView.class);
    target.tv_zan_number = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tv_zan_number'", TextView.class);
    target.ll_zan = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan'");
    target.ll_pl = Utils.findRequiredView(source, R.id.ll_pl, "field 'll_pl'");
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_multimedia = Utils.findRequiredView(source, R.id.ll_multimedia, "field 'll_multimedia'");
    target.tv_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tv_yuyin'", TextView.class);
    target.tv_shipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and this check stops the bindings from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cv_root = null;
    target.tv_name = null;
    target.iv_del = null;
    target.tv_condition = null;
    target.tv_creattime = null;
    target.tv_pl_number = null;
    target.tv_zan_number = null;
    target.ll_zan = null;
    target.ll_pl = null;
    target.iv_zan = null;
    target.rv_image = null;
    target.ll_multimedia = null;
    target.tv_yuyin = null;
    target.tv_shipin = null;

    // Dropping the target last is what makes any later unbind fail the null check above.
    this.target = null;
  }
}
