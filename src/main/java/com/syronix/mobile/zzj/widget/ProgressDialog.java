/*
 * A dialog that holds only a ProgressBar, cannot be closed by an outside tap, and has an optional
 * timer that dismisses it.
 */
package com.syronix.mobile.zzj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs. With setTimeout it dismisses itself after that long.
 */
public class ProgressDialog extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeout = -1;//小于等于0时不自动关闭
    private final Runnable timeoutDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Read at the next show; a dialog already showing keeps its old timer.
     */
    public void setTimeout(long millis) {
        timeout = millis;
    }

    @Override
    public void show() {
        super.show();
        // Any earlier timer is dropped first, so showing again restarts the wait instead of adding
        // a second dismissal.
        handler.removeCallbacks(timeoutDismiss);
        if (timeout > 0) {
            handler.postDelayed(timeoutDismiss, timeout);
        }
    }

    @Override
    public void dismiss() {
        // Cancels the timer so it cannot fire after a manual dismiss.
        handler.removeCallbacks(timeoutDismiss);
        super.dismiss();
    }
}
