/*
 * A single shared instance that reads the screen width in pixels from the given context's display
 * metrics, for sizing layouts.
 */
package com.syronix.mobile.zzj.utils;

import android.content.Context;

/**
 * Screen metrics.
 */
public class WindowUtil {
    private static final WindowUtil INSTANCE = new WindowUtil();

    private WindowUtil() {
    }

    public static WindowUtil getInstance() {
        return INSTANCE;
    }

    // In px.
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
