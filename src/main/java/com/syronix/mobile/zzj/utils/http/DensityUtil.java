/*
 * Converts between dp and px using the display density, rounding by adding 0.5 before truncating:
 * 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package com.syronix.mobile.zzj.utils.http;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversions.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Uses the system density, for callers without a Context.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
