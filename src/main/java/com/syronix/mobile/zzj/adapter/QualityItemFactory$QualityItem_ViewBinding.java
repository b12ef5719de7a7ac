/*
 * Fills the QualityItem holder's three view fields from its row: the two text views are checked to
 * be TextView, and rl_quality_root is taken as a plain View. unbind nulls them. Any missing id
 * makes the constructor throw with the field name, and a second unbind throws
 * IllegalStateException.
 */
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

        target.tv_quality_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_quality_title, "field 'tv_quality_title'", TextView.class);
        target.tv_quality_state = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_quality_state, "field 'tv_quality_state'", TextView.class);
        target.rl_quality_root = butterknife.internal.Utils.findRequiredView(source, R.id.rl_quality_root, "field 'rl_quality_root'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_quality_title = null;
        target.tv_quality_state = null;
        target.rl_quality_root = null;

        this.target = null;
    }
}
