// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, not served), under the
// obfuscated names the code calls: keeps the settings LineChart draws with.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.g;

public class h {
    public enum a_2 {
        BOTTOM
    }

    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public a_2 position = a_2.BOTTOM;
    public float granularity = 1f;
    public g formatter;

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void c(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void a(a_2 position) {
        this.position = position;
    }

    public void a(float granularity) {
        this.granularity = granularity;
    }

    public void a(g formatter) {
        this.formatter = formatter;
    }
}
