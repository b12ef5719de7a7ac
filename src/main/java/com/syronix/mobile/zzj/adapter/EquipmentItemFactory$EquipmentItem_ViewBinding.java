/*
 * Attaches the four views of an EquipmentItem card from its inflated row and clears them in
 * unbind. Here cv_root is typed as a CardView and rv_equipment as the RecyclerView that holds the
 * card's nested grid. A second unbind finds the target null and throws IllegalStateException
 * instead of clearing anything.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

@SuppressWarnings("unchecked")
public class EquipmentItemFactory$EquipmentItem_ViewBinding<T extends EquipmentItemFactory.EquipmentItem>
  implements Unbinder
{
  protected T target;

  @UiThread
  public EquipmentItemFactory$EquipmentItem_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each findRequiredViewAsType call checks both that the id exists and that the view has the
    // given class. A layout that lacks one of these four ids fails here, when the holder is built,
    // not later at bind time.
    target.rv_equipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    target.tv_qruipmentname = Utils.findRequiredViewAsType(source, R.id.tv_qruipmentname, "field 'tv_qruipmentname'", TextView.class);
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", CardView.class);
    target.tv_qruipmentno = Utils.findRequiredViewAsType(source, R.id.tv_qruipmentno, "field 'tv_qruipmentno'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_equipment = null;
    target.tv_qruipmentname = null;
    target.cv_root = null;
    target.tv_qruipmentno = null;

    this.target = null;
  }
}
