// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart, not served), under the
// obfuscated names the code calls: the line data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class k {
    public final List<l> dataSets;
    public float valueTextSize = 10f;

    public k(l... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int d() {
        return dataSets.size();
    }

    public l a(int index) {
        return dataSets.get(index);
    }

    /** The data changed; the chart reads it afresh when it draws. */
    public void b() {
    }

    public void a(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
