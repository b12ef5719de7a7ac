/*
 * Attaches the ten views of an ExpertTesk row and clears them in unbind, which throws if called a
 * second time. iv_xiala is looked up under the iv_xialai id, which matches its field annotation.
 * The four container fields (v_show, ll_knowledge, ll_left, ll_add_tesk) use findRequiredView with
 * no type check. The counts, names and nested list need the exact classes given.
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

@SuppressWarnings("unchecked")
public class ExpertTeskFactory$ExpertTesk_ViewBinding<T extends ExpertTeskFactory.ExpertTesk>
  implements Unbinder
{
  protected T target;

  @UiThread
  public ExpertTeskFactory$ExpertTesk_ViewBinding(T target, View source)
  {
    this.target = target;

    target.v_show = Utils.findRequiredView(source, R.id.v_show, "field 'v_show'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_finishcount = Utils.findRequiredViewAsType(source, R.id.tv_finishcount, "field 'tv_finishcount'", TextView.class);
    target.tv_taskcount = Utils.findRequiredViewAsType(source, R.id.tv_taskcount, "field 'tv_taskcount'", TextView.class);
    target.ll_knowledge = Utils.findRequiredView(source, R.id.ll_knowledge, "field 'll_knowledge'");
    target.rv_condition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rv_condition'", RecyclerView.class);
    target.ll_left = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left'");
    // The field and id names differ by one letter, so renaming either one must keep this lookup
    // and the @BindView in step.
    target.iv_xiala = Utils.findRequiredViewAsType(source, R.id.iv_xialai, "field 'iv_xiala'", ImageView.class);
    target.ll_add_tesk = Utils.findRequiredView(source, R.id.ll_add_tesk, "field 'll_add_tesk'");
    target.tv_add_task = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'tv_add_task'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_show = null;
    target.tv_name = null;
    target.tv_finishcount = null;
    target.tv_taskcount = null;
    target.ll_knowledge = null;
    target.rv_condition = null;
    target.ll_left = null;
    target.iv_xiala = null;
    target.ll_add_tesk = null;
    target.tv_add_task = null;

    this.target = null;
  }
}
