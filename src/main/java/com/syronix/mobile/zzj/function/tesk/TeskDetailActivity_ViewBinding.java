/*
 * Binds 21 view fields of TeskDetailActivity from its root view and clears them all in unbind. The
 * constructor looks each one up by id. rl_top, ll_speak and ll_video are found as plain views, and
 * the rest are cast to their declared types: scroll view, two RecyclerViews, refresh layout, hint
 * view, text and image views, floating action buttons and menu, LineView and LineChart. A missing
 * id or a wrong type makes the lookup fail at construction. unbind nulls every field and the
 * target, so it can run only once per binding.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.HintView;
import com.syronix.mobile.zzj.widget.line.LineView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.LineChart;

public class TeskDetailActivity_ViewBinding<T extends TeskDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so this field and ll_speak and ll_video are assigned
    // without a type check.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.nsv_top = Utils.findRequiredViewAsType(source, R.id.nsv_top, "field 'nsv_top'", NestedScrollView.class);
    target.rv_context = Utils.findRequiredViewAsType(source, R.id.rv_context, "field 'rv_context'", RecyclerView.class);
    target.rv_effor = Utils.findRequiredViewAsType(source, R.id.rv_effor, "field 'rv_effor'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The field is hintView while the id is hintview; they differ only in case.
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hintview, "field 'hintView'", HintView.class);
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.fab_effect = Utils.findRequiredViewAsType(source, R.id.fab_effect, "field 'fab_effect'", FloatingActionButton.class);
    target.fab_record = Utils.findRequiredViewAsType(source, R.id.fab_record, "field 'fab_record'", FloatingActionButton.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionsMenu.class);
    target.tv_essentials = Utils.findRequiredViewAsType(source, R.id.tv_essentials, "field 'tv_essentials'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_speak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tv_speak'", TextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
    target.ll_speak = Utils.findRequiredView(source, R.id.ll_speak, "field 'll_speak'");
    target.ll_video = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", LineView.class);
    // mChart is bound to R.id.line_chart; the field name and the id do not match, so searching for
    // one will not find the other.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line.
    target.rl_top = null;
    target.nsv_top = null;
    target.rv_context = null;
    target.rv_effor = null;
    target.refreshLayout = null;
    target.hintView = null;
    target.tv_auto = null;
    target.tv_time = null;
    target.tv_finish_time = null;
    target.fab_effect = null;
    target.fab_record = null;
    target.fab_menu = null;
    target.tv_essentials = null;
    target.tv_type = null;
    target.tv_speak = null;
    target.iv_video = null;
    target.iv_speak = null;
    target.ll_speak = null;
    target.ll_video = null;
    target.weather = null;
    target.mChart = null;

    // Dropping target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
