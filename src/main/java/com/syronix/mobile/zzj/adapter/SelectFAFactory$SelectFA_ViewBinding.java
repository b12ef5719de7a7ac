/*
 * Ties a SelectFA holder to its row by looking up four TextViews and the cb_select CheckBox by id,
 * storing them in the holder and nulling all five in unbind. Each lookup throws with the field
 * name when the id is missing or the view has another class.
 */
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

        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_requestion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_requestion, "field 'tv_requestion'", TextView.class);
        target.cb_select = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is cleared, so the holder drops its references to the row's views. A
        // second unbind throws before it reaches this point.
        target.tv_title = null;
        target.tv_desc = null;
        target.tv_type = null;
        target.tv_requestion = null;
        target.cb_select = null;

        this.target = null;
    }
}
