/*
 * Connects a MessageItem holder to its row layout. The constructor looks up six views inside the
 * inflated row and stores them in the holder's fields. unbind later nulls those fields and may run
 * only once.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syronix.mobile.zzj.R;

public class MessageItemFactory$MessageItem_ViewBinding<T extends MessageItemFactory.MessageItem> implements Unbinder {
    protected T target;

    @UiThread
    public MessageItemFactory$MessageItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source. The
        // typed lookups also throw when the view is not of the given class.
        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_logo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_desc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.ll_message_top = butterknife.internal.Utils.findRequiredView(source, R.id.ll_message_top, "field 'll_message_top'");
        target.v_red = butterknife.internal.Utils.findRequiredView(source, R.id.v_red, "field 'v_red'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call stops here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_date = null;
        target.iv_logo = null;
        target.tv_desc = null;
        target.ll_message_top = null;
        target.v_red = null;

        this.target = null;
    }
}
