package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syronix.mobile.zzj.R;

public class VideoCotrolFactory$VideoCotrolItem_ViewBinding<T extends VideoCotrolFactory.VideoCotrolItem> implements Unbinder {
  protected T target;

  @UiThread
  public VideoCotrolFactory$VideoCotrolItem_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_titel = a_2.a(source, R.id.tv_titel, "field 'tv_titel'", TextView.class);
    target.ll_top = a_2.a(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_logo = a_2.a(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }
}
