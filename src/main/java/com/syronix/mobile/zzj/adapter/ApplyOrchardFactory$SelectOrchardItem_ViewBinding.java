/*
 * Attaches the views of a SelectOrchardItem from its inflated row and clears them in unbind, which
 * throws if called a second time. tv_date is looked up under the tv_desc id, which matches its
 * field annotation. So the address text lands in the view the layout names tv_desc.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

@SuppressWarnings("unchecked")
public class ApplyOrchardFactory$SelectOrchardItem_ViewBinding<T extends ApplyOrchardFactory.SelectOrchardItem>
  implements Unbinder
{
  protected T target;

  @UiThread
  public ApplyOrchardFactory$SelectOrchardItem_ViewBinding(T target, View source)
  {
    this.target = target;

    // findRequiredView does no type check, so any view type with this id fits the plain View
    // field.
    target.cv_root = Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_date'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cv_root = null;
    target.tv_title = null;
    target.tv_date = null;
    target.iv_pic = null;

    this.target = null;
  }
}
