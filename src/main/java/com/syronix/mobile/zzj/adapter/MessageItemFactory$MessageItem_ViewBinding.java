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

        target.tv_title = butterknife.a.a_2.a(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date = butterknife.a.a_2.a(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_logo = butterknife.a.a_2.a(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_desc = butterknife.a.a_2.a(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.ll_message_top = butterknife.a.a_2.a(source, R.id.ll_message_top, "field 'll_message_top'");
        target.v_red = butterknife.a.a_2.a(source, R.id.v_red, "field 'v_red'");
    }
}
