package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.syronix.mobile.zzj.utils.Utils;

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

    // Each field type here must match the view type in the layout.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }
}
