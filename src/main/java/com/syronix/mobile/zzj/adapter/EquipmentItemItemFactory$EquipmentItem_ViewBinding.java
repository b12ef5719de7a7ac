/*
 * Attaches the icon, title and description views of a single grid cell from its inflated row.
 * unbind clears the three fields and the target, and a second call throws IllegalStateException.
 * The TextView and ImageView types must match the layout, or the lookup fails when the holder is
 * built.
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
public class EquipmentItemItemFactory$EquipmentItem_ViewBinding<T extends EquipmentItemItemFactory.EquipmentItem>
  implements Unbinder
{
  protected T target;

  @UiThread
  public EquipmentItemItemFactory$EquipmentItem_ViewBinding(T target, View source)
  {
    this.target = target;

    // The quoted name is the text used in the failure raised when iv_logo is missing or is not an
    // ImageView.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_logo = null;
    target.tv_title = null;
    target.tv_desc = null;

    this.target = null;
  }
}
