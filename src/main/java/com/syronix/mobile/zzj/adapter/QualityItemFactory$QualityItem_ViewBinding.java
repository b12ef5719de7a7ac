package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;

public class QualityItemFactory$QualityItem_ViewBinding<T extends QualityItemFactory.QualityItem> implements Unbinder {
    protected T target;

    @UiThread
    public QualityItemFactory$QualityItem_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_quality_title = butterknife.a.a_2.a(source, R.id.tv_quality_title, "field 'tv_quality_title'", TextView.class);
        target.tv_quality_state = butterknife.a.a_2.a(source, R.id.tv_quality_state, "field 'tv_quality_state'", TextView.class);
        target.rl_quality_root = butterknife.a.a_2.a(source, R.id.rl_quality_root, "field 'rl_quality_root'");
    }
}
