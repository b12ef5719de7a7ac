/*
 * Picks dark status bar text in two steps: the one-argument statusBarLightMode chooses a variant
 * from the SDK level, and the two-argument overload applies it by turning on BarUtils light mode,
 * but only for TYPE_ANDROID_M.
 */
package com.syronix.mobile.zzj.utils.Bar;

import android.app.Activity;
import android.os.Build;

import com.syronix.mobile.zzj.utils.BarUtils;

/**
 * Dark status bar text. The variant is found once and then applied.
 */
public class BarHelper {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ANDROID_M = 3;

    /**
     * Returns the light-mode variant this device supports (0 = none).
     */
    public static int statusBarLightMode(Activity activity) {
        // API 23 (M) is the first level with the light status bar flag; below it, TYPE_NONE makes
        // the apply call do nothing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? TYPE_ANDROID_M : TYPE_NONE;
    }

    public static void statusBarLightMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M) {
            BarUtils.setStatusBarLightMode(activity, true);
        }
    }
}
