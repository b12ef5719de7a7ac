// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, not served), under
// the obfuscated names the code calls: the points of one line and how LineChart draws it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.components.i;

import java.util.List;

public class l {
    public List<Entry> entries;
    public final String label;
    public i.a_2 axisDependency = i.a_2.LEFT;
    public int color = Color.BLACK;
    public int circleColor = Color.BLACK;
    public int valueTextColor = Color.BLACK;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public f valueFormatter;

    public l(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void a(List<Entry> entries) {
        this.entries = entries;
    }

    public void a(i.a_2 axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void c(int color) {
        this.color = color;
    }

    public void h(int circleColor) {
        this.circleColor = circleColor;
    }

    public void d(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void d(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void a(f valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Fill alpha: no filled area is drawn. */
    public void j(int alpha) {
    }

    /** Fill colour: no filled area is drawn. */
    public void i(int color) {
    }

    /** Highlight colour: nothing is highlighted. */
    public void a(int color) {
    }

    /** Filled area: never drawn. */
    public void a(boolean drawFilled) {
    }
}
