// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served), under the
// obfuscated names the code calls: keeps the data sets and axis settings it is given and draws
// each set as a plain line with its points, values and the x-axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.i.j;

public class LineChart extends View {
    private final Description description = new Description();
    private final h xAxis = new h();
    private final i axisLeft = new i();
    private final i axisRight = new i();
    private final j viewPortHandler = new j();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "";
    private k data;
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

    public h getXAxis() {
        return xAxis;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public k getData() {
        return data;
    }

    public void setData(k data) {
        this.data = data;
        invalidate();
    }

    /** The data changed. */
    public void h() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Scrolls so that x is the first value shown. */
    public void a(float x) {
        viewX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.d() == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxX = 0;
        for (l set : data.dataSets) {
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
        if (axisLeft.drawLabels) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(maxY), 0, top, paint);
            canvas.drawText(String.valueOf(minY), 0, bottom, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        for (float x = (float) Math.ceil(startX); xAxis.drawLabels && x <= startX + range; x += xAxis.granularity) {
            String label = xAxis.formatter != null ? xAxis.formatter.a(x) : String.valueOf(x);
            canvas.drawText(label, left + (x - startX) * unitX, bottom + pad, paint);
        }
        canvas.save();
        canvas.clipRect(left - pad / 2, 0, right + pad / 2, getHeight());
        for (int index = 0; index < data.d(); index++) {
            l set = data.a(index);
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
                        ? set.valueFormatter.a(entry.getY(), entry, index, viewPortHandler) : String.valueOf(entry.getY());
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
