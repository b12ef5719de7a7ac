// Stand-in for MPAndroidChart's ColorTemplate (com.github.PhilJay:MPAndroidChart, not served).
package com.github.mikephil.charting.i;

import android.graphics.Color;

public class a_2 {
    /** Holo blue. */
    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
