package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syronix.mobile.zzj.R;

public class VideoItemFactory$VideoItem_ViewBinding<T extends VideoItemFactory.VideoItem> implements Unbinder {
  protected T target;

  @UiThread
  public VideoItemFactory$VideoItem_ViewBinding(T target, View source) {
    this.target = target;

    target.cv_root = a_2.a(source, R.id.cv_root, "field 'cv_root'", CardView.class);
    target.tv_video_name = a_2.a(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.iv_show = a_2.a(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
  }
}
