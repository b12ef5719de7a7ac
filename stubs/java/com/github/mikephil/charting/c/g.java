// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.PhilJay:MPAndroidChart, not
// served): x-axis labels taken from a list by index.
package com.github.mikephil.charting.c;

import java.util.List;

public class g {
    private final List<String> values;

    public g(List<String> values) {
        this.values = values;
    }

    public String a(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
