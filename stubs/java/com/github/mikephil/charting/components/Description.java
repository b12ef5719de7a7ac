// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served): the
// chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
