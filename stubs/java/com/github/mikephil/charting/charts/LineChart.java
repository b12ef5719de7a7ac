// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): keeps the
// data sets and axis settings it is given and draws each set as a plain line with its points, values
// and the x-axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "";
    private LineData data;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** The data changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Scrolls so that x is the first value shown. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxX = 0;
        for (LineDataSet set : data.dataSets) {
            for (Entry entry : set.entries) {
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                maxX = Math.max(maxX, entry.getX());
            }
        }
        if (minY > maxY) {
            return;
        }
        float range = Math.max(1, Math.min(visibleXRange - 1, maxX));
        float startX = Math.max(0, Math.min(viewX, maxX - range));
        float pad = 16 * dp;
        float left = pad, right = getWidth() - pad, top = pad + data.valueTextSize * dp;
        float bottom = getHeight() - (xAxis.drawLabels ? 2 * pad : pad);
        float unitX = (right - left) / range;
        float unitY = maxY > minY ? (bottom - top) / (maxY - minY) : 0;
        paint.setColor(Color.DKGRAY);
        if (xAxis.drawAxisLine) {
            canvas.drawLine(left - pad / 2, bottom, right + pad / 2, bottom, paint);
        }
        if (axisLeft.enabled) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(maxY), 0, top, paint);
            canvas.drawText(String.valueOf(minY), 0, bottom, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        for (float x = (float) Math.ceil(startX); xAxis.drawLabels && x <= startX + range; x += xAxis.granularity) {
            String label = xAxis.formatter != null ? xAxis.formatter.getFormattedValue(x) : String.valueOf(x);
            canvas.drawText(label, left + (x - startX) * unitX, bottom + pad, paint);
        }
        canvas.save();
        canvas.clipRect(left - pad / 2, 0, right + pad / 2, getHeight());
        for (int index = 0; index < data.getDataSetCount(); index++) {
            LineDataSet set = data.getDataSetByIndex(index);
            float lastX = 0, lastY = 0;
            for (int n = 0; n < set.entries.size(); n++) {
                Entry entry = set.entries.get(n);
                float x = left + (entry.getX() - startX) * unitX;
                float y = unitY == 0 ? (top + bottom) / 2 : bottom - (entry.getY() - minY) * unitY;
                paint.setStrokeWidth(set.lineWidth * dp);
                if (n > 0) {
                    paint.setColor(set.color);
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, set.circleRadius * dp, paint);
                String value = set.valueFormatter != null
                        ? set.valueFormatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler) : String.valueOf(entry.getY());
                paint.setColor(set.valueTextColor);
                paint.setTextSize(data.valueTextSize * dp);
                canvas.drawText(value, x, y - set.circleRadius * dp - 2 * dp, paint);
                paint.setTextSize(10 * dp);
                lastX = x;
                lastY = y;
            }
        }
        canvas.restore();
    }
}
