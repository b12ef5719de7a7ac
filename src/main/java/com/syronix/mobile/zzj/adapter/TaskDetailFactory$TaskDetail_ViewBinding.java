package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syronix.mobile.zzj.R;

public class TaskDetailFactory$TaskDetail_ViewBinding<T extends TaskDetailFactory.TaskDetail> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailFactory$TaskDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Entries with no class argument match fields declared as plain View: cv_root, ll_zan, ll_pl
    // and ll_multimedia.
    target.cv_root = a_2.a(source, R.id.cv_root, "field 'cv_root'");
    target.tv_name = a_2.a(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_del = a_2.a(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tv_condition = a_2.a(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
    target.tv_creattime = a_2.a(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_pl_number = a_2.a(source, R.id.tv_pl_number, "field 'tv_pl_number'", TextView.class);
    target.tv_zan_number = a_2.a(source, R.id.tv_zan_number, "field 'tv_zan_number'", TextView.class);
    target.ll_zan = a_2.a(source, R.id.ll_zan, "field 'll_zan'");
    target.ll_pl = a_2.a(source, R.id.ll_pl, "field 'll_pl'");
    target.iv_zan = a_2.a(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.rv_image = a_2.a(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_multimedia = a_2.a(source, R.id.ll_multimedia, "field 'll_multimedia'");
    target.tv_yuyin = a_2.a(source, R.id.tv_yuyin, "field 'tv_yuyin'", TextView.class);
    target.tv_shipin = a_2.a(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
  }
}
