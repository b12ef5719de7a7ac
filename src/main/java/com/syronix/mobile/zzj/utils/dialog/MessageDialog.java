/*
 * An AlertDialog with a custom layout whose content, title and pay/shop button visibility are set
 * through chained setters before it is shown, then applied to the views in onCreate. Pay and shop
 * clicks call the MessageListion and close the dialog. show records the show time. When timeout is
 * positive, show also starts a Timer whose task posts to a Handler that dismisses the dialog on
 * the thread that built it.
 */
package com.syronix.mobile.zzj.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提示框
 */

public class MessageDialog extends AlertDialog {
    private TextView tv_dialog_title, tv_dialog_content, btn_return, btn_dialog_pay, btn_dialog_shop;
    private MessageListion messageListion;
    private Timer timer;
    private long timeout = -1;//小于等于0时不自动关闭
    /**
     * Created without an explicit Looper, so it runs on the thread that constructed the dialog;
     * the timer thread only sends it a message, and dismiss happens here only while the dialog is
     * still showing.
     */
    private Handler dialogCancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (this != null && isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private Context mcontext;
    private long currentTime;

    public MessageDialog(@NonNull Context context) {
        super(context);
        mcontext = context;
    }

    String mcon = null;
    boolean misShowshop = true;
    boolean misShowpay = true;
    String title = "";

    public MessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mcontext = context;
    }

    protected MessageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mcontext = context;
        dismiss();
    }

    /**
     * Runs when the dialog is first shown, so the setter values stored before that are what the
     * views display; changing them afterwards does not update the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_layout);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_content = findViewById(R.id.tv_dialog_content);
        btn_dialog_pay = findViewById(R.id.btn_dialog_pay);
        btn_return = findViewById(R.id.btn_return);
        btn_dialog_shop = findViewById(R.id.btn_dialog_shop);
        btn_dialog_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // messageListion is called without a null check, so setListion must be called
                // before the pay or shop button can be pressed.
                messageListion.onclickPay();
                dismiss();
            }
        });
        btn_dialog_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                messageListion.onclickShop();
                dismiss();
            }
        });
        if (mcon != null) {
            tv_dialog_content.setText(mcon);
        }
        if (!misShowshop) {
            btn_dialog_shop.setVisibility(View.GONE);
        }
        if (!misShowpay) {
            btn_dialog_pay.setVisibility(View.GONE);
        }
        // The title view is made visible only for a non-empty title; otherwise the layout's own
        // visibility for it is kept.
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }
    }


    public MessageDialog setListion(MessageListion messageListion) {
        this.messageListion = messageListion;
        return this;
    }

    public interface MessageListion {
        void onclickReturn();

        void onclickPay();

        void onclickShop();
    }

    @Override
    public void show() {
        super.show();
        currentTime = System.currentTimeMillis();
        if (timeout > 0) {
            timer = new Timer();
            // The task calls timer.cancel from its own run, so the Timer thread ends after sending
            // this single dismiss message.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    dialogCancelHandler.sendEmptyMessage(0);
                    timer.cancel();
                }
            }, timeout);
        }
    }


    public MessageDialog setContent(String con) {
        mcon = con;
        return this;
    }


    public boolean isShowshop() {
        return misShowshop;
    }

    public MessageDialog setShowshop(boolean showshop) {
        this.misShowshop = showshop;
        return this;
    }


    public MessageDialog setpayShow(boolean showpay) {
        this.misShowpay = showpay;
        return this;
    }


    public MessageDialog setTitel(String con) {
        title = con;
        return this;
    }

    /**
     * Wraps setCancelable so it can sit in the setter chain.
     */
    public MessageDialog setcanable(boolean b) {
        setCancelable(b);

        return this;
    }
}
