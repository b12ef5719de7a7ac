package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syronix.mobile.zzj.R;

public class VarietyItemFactory$VarietyItem_ViewBinding<T extends VarietyItemFactory.VarietyItem> implements Unbinder {
  protected T target;

  @UiThread
  public VarietyItemFactory$VarietyItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = a_2.a(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_value = a_2.a(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }
}
