/*
 * Connects AddCommentActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching field, checking that
 * it exists and, where a type is given, that it has that type. unbind sets every field and the
 * stored target to null, so a second call throws IllegalStateException.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class AddCommentActivity_ViewBinding<T extends AddCommentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public AddCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field so that a missing or mistyped view fails with a message saying
    // which field it was for.
    target.nsv_top = Utils.findRequiredViewAsType(source, R.id.nsv_top, "field 'nsv_top'", NestedScrollView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_pl_number = Utils.findRequiredViewAsType(source, R.id.tv_pl_number, "field 'tv_pl_number'", TextView.class);
    target.tv_zan_number = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tv_zan_number'", TextView.class);
    // Fields declared as plain View are looked up without a type check.
    target.ll_zan = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan'");
    target.ll_pl = Utils.findRequiredView(source, R.id.ll_pl, "field 'll_pl'");
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.rv_context = Utils.findRequiredViewAsType(source, R.id.rv_context, "field 'rv_context'", RecyclerView.class);
    target.tv_addcomment = Utils.findRequiredViewAsType(source, R.id.tv_addcomment, "field 'tv_addcomment'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.tv_speak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
    target.ll_speak = Utils.findRequiredView(source, R.id.ll_speak, "field 'll_speak'");
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Clearing the fields stops the activity from holding on to views of a layout that is no
    // longer bound.
    target.nsv_top = null;
    target.tv_name = null;
    target.iv_del = null;
    target.tv_condition = null;
    target.tv_creattime = null;
    target.tv_pl_number = null;
    target.tv_zan_number = null;
    target.ll_zan = null;
    target.ll_pl = null;
    target.ll_bottom = null;
    target.rv_context = null;
    target.tv_addcomment = null;
    target.et_content = null;
    target.iv_zan = null;
    target.rv_image = null;
    target.tv_speak = null;
    target.iv_video = null;
    target.iv_speak = null;
    target.ll_speak = null;
    target.ll_video = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
