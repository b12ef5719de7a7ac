// Stand-in for MPAndroidChart's ColorTemplate (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** Holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
