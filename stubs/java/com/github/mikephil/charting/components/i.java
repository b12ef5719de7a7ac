// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served), under the
// obfuscated names the code calls.
package com.github.mikephil.charting.components;

public class i {
    public enum a_2 {
        LEFT
    }

    public boolean drawLabels = true;
    public boolean drawGridLines = true;

    public void d(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
