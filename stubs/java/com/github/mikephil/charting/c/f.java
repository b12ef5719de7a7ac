// Stand-in for MPAndroidChart's IValueFormatter (com.github.PhilJay:MPAndroidChart, not served):
// the text drawn beside each point.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.i.j;

public interface f {
    String a(float value, Entry entry, int dataSetIndex, j viewPortHandler);
}
