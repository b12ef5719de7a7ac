/*
 * Connects the eleven annotated views of an ExpertTeskItem row to the holder's fields through
 * ButterKnife's Unbinder contract. The constructor looks up each id in the row's root view and
 * assigns the result, and unbind later nulls the same fields. Until the constructor runs, the
 * holder's fields are null.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

public class ExpertTeskItemFactory$ExpertTeskItem_ViewBinding<T extends ExpertTeskItemFactory.ExpertTeskItem> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ExpertTeskItemFactory$ExpertTeskItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted field name is used only in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    // layout_view and ll_multimedia are declared as plain View, so no type is requested for them.
    target.layout_view = Utils.findRequiredView(source, R.id.layout_view, "field 'layout_view'");
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.ll_multimedia = Utils.findRequiredView(source, R.id.ll_multimedia, "field 'll_multimedia'");
    target.tv_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tv_yuyin'", TextView.class);
    target.tv_shipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding is single-use: once the target has been cleared, another unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_desc = null;
    target.tv_condition = null;
    target.tv_number = null;
    target.tv_show = null;
    target.layout_view = null;
    target.tv_start = null;
    target.tv_end = null;
    target.ll_multimedia = null;
    target.tv_yuyin = null;
    target.tv_shipin = null;

    this.target = null;
  }
}
