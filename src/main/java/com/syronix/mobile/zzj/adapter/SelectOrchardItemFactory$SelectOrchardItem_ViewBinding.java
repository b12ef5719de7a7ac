package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;

public class SelectOrchardItemFactory$SelectOrchardItem_ViewBinding<T extends SelectOrchardItemFactory.SelectOrchardItem> implements Unbinder {
    protected T target;

    @UiThread
    public SelectOrchardItemFactory$SelectOrchardItem_ViewBinding(T target, View source) {
        this.target = target;

        target.cv_root = butterknife.a.a_2.a(source, R.id.cv_root, "field 'cv_root'");
        target.tv_title = butterknife.a.a_2.a(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date = butterknife.a.a_2.a(source, R.id.tv_desc, "field 'tv_date'", TextView.class);
        target.tv_status = butterknife.a.a_2.a(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.iv_pic = butterknife.a.a_2.a(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }
}
