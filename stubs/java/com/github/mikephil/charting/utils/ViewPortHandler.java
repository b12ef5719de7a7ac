// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart, not served):
// handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
