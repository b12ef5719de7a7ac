/*
 * Connects a SelectOrchardItem holder to its row, storing cv_root, three TextViews and the
 * ImageView, and nulls them all on unbind, which throws if repeated. Each lookup throws naming the
 * field when the view is absent or of the wrong class.
 */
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

        target.cv_root = butterknife.internal.Utils.findRequiredView(source, R.id.cv_root, "field 'cv_root'");
        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The tv_date field is filled from the view whose id is tv_desc, matching the @BindView on
        // that field.
        target.tv_date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_date'", TextView.class);
        target.tv_status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.iv_pic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cv_root = null;
        target.tv_title = null;
        target.tv_date = null;
        target.tv_status = null;
        target.iv_pic = null;

        this.target = null;
    }
}
