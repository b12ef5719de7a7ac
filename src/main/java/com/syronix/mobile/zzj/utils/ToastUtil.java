/*
 * Shows a long toast with a given Context, or, given only a message, a short toast through the
 * application context, centred on screen.
 */
package com.syronix.mobile.zzj.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String mes) {
        Toast.makeText(context, mes, Toast.LENGTH_LONG).show();
    }

    public static void show(String meg) {
        Toast toast = Toast.makeText(Utils.getApp(), meg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
