/*
 * Binds the single sv_title view of an OrchardHistory holder from its row and clears it again on
 * unbind. The lookup throws if the row lacks a SettingView with that id, and a second unbind
 * throws IllegalStateException.
 */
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

        target.sv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_title, "field 'sv_title'", SettingView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sv_title = null;

        this.target = null;
    }
}
