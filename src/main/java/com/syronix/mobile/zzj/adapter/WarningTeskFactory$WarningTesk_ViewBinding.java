package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syronix.mobile.zzj.R;

public class WarningTeskFactory$WarningTesk_ViewBinding<T extends WarningTeskFactory.WarningTesk> implements Unbinder {
  protected T target;

  @UiThread
  public WarningTeskFactory$WarningTesk_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = a_2.a(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = a_2.a(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_condition = a_2.a(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_number = a_2.a(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_start = a_2.a(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = a_2.a(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.cv_root = a_2.a(source, R.id.cv_root, "field 'cv_root'");
  }
}
