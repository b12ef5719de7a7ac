/*
 * Fills every @BindView field of HistoryMainActivity from the given root view, one lookup per
 * field, and sets them all back to null in unbind. Butter Knife builds an instance when the
 * activity binds its views and keeps it as the Unbinder. The class holds only the target reference
 * and keeps no other state.
 */
package com.syronix.mobile.zzj.function.me;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class HistoryMainActivity_ViewBinding<T extends HistoryMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cv_full_long = Utils.findRequiredViewAsType(source, R.id.cv_full_long, "field 'cv_full_long'", CardView.class);
    target.cv_environment = Utils.findRequiredViewAsType(source, R.id.cv_environment, "field 'cv_environment'", CardView.class);
    target.cv_manure = Utils.findRequiredViewAsType(source, R.id.cv_manure, "field 'cv_manure'", CardView.class);
    target.cv_pesticide = Utils.findRequiredViewAsType(source, R.id.cv_pesticide, "field 'cv_pesticide'", CardView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_plantation = Utils.findRequiredViewAsType(source, R.id.tv_plantation, "field 'tv_plantation'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // ll_2 and ll_3 are declared as plain View, so findRequiredView is used and no cast is needed;
    // layout_view below works the same way.
    target.ll_2 = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_3 = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    // The layout id is Mainrefresh_layout while the field is refreshLayout; the error message uses
    // the Java field name, not the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.Mainrefresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_expert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rv_expert'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id abl maps to the appBarLayout field, so a search for the id will not turn up the field
    // name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.rv_quality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rv_quality'", RecyclerView.class);
    target.rv_variety = Utils.findRequiredViewAsType(source, R.id.rv_variety, "field 'rv_variety'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.layout_view = Utils.findRequiredView(source, R.id.layout_view, "field 'layout_view'");
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_context = Utils.findRequiredViewAsType(source, R.id.vp_context, "field 'vp_context'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is set to null here, in the same order; a field added to
    // one list needs the same line in the other.
    target.cv_full_long = null;
    target.cv_environment = null;
    target.cv_manure = null;
    target.cv_pesticide = null;
    target.iv_message = null;
    target.tv_plantation = null;
    target.tv_address = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.refreshLayout = null;
    target.rv_expert = null;
    target.tv_title = null;
    target.iv_back = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rv_quality = null;
    target.rv_variety = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_condition = null;
    target.tv_number = null;
    target.tv_show = null;
    target.layout_view = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tab_layout = null;
    target.vp_context = null;

    // Setting target to null last is what marks the binding as cleared, and the check above relies
    // on it.
    this.target = null;
  }
}
