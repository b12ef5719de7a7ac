package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;

public class SelectFAFactory$SelectFA_ViewBinding<T extends SelectFAFactory.SelectFA> implements Unbinder {
    protected T target;

    @UiThread
    public SelectFAFactory$SelectFA_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_title = butterknife.a.a_2.a(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = butterknife.a.a_2.a(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_type = butterknife.a.a_2.a(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_requestion = butterknife.a.a_2.a(source, R.id.tv_requestion, "field 'tv_requestion'", TextView.class);
        target.cb_select = butterknife.a.a_2.a(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }
}
