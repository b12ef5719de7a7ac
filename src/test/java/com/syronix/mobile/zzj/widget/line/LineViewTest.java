package com.syronix.mobile.zzj.widget.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C2: the line chart takes an adapter's points, draws them and scrolls within its content. */
@RunWith(RobolectricTestRunner.class)
public class LineViewTest {

    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }

    @Test
    public void pointsDrawAndDragStaysWithinTheContent() {
        LineView view = new LineView(RuntimeEnvironment.getApplication());
        LineView.LineAdapter adapter = new LineView.LineAdapter() {
            @Override
            public int getCount() {
                return 20;
            }

            @Override
            public int getValue(int index) {
                return index * 5;
            }
        };
        view.setAdapter(adapter);
        // setting the same adapter again detaches the view first instead of registering it twice
        view.setAdapter(adapter);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 400);
        view.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));

        // 20 points 120 px apart make 2280 px of content in a 1000 px view: offsets stay in -1280..0
        assertTrue(view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 900)));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        assertEquals(-300, view.offsetX);
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -3000));
        assertEquals(-1280, view.offsetX);
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5000));
        assertEquals(0, view.offsetX);
    }
}
