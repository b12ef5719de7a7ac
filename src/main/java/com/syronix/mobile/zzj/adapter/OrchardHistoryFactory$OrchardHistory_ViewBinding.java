package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.widget.SettingView;

public class OrchardHistoryFactory$OrchardHistory_ViewBinding<T extends OrchardHistoryFactory.OrchardHistory> implements Unbinder {
    protected T target;

    @UiThread
    public OrchardHistoryFactory$OrchardHistory_ViewBinding(T target, View source) {
        this.target = target;

        target.sv_title = butterknife.a.a_2.a(source, R.id.sv_title, "field 'sv_title'", SettingView.class);
    }
}
