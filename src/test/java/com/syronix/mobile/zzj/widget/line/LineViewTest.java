/*
 * Drives LineView without a window: draw() measures, lays out and draws into a bitmap-backed
 * canvas, and that pass is what makes the view lay out its points, content width and path. The
 * tests read the package-visible offsetX and linePath directly. One test checks that horizontal
 * drags keep offsetX inside the content, and the other that a single point draws and that
 * redrawing at a new height moves the line.
 */
package com.syronix.mobile.zzj.widget.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.syronix.mobile.zzj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The line chart takes an adapter's points, draws them and scrolls within its content. */
@RunWith(RobolectricTestRunner.class)
public class LineViewTest {

    /**
     * Time and y are fixed; only x matters for a horizontal drag.
     */
    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }

    @Test
    public void pointsDrawAndDragStaysWithinTheContent() {
        LineView view = new LineView(RuntimeEnvironment.getApplication());
        // Twenty values: 0, 5, …, 95.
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
        draw(view, 1000, 400);

        // 20 points 120 px apart make 2280 px of content in a 1000 px view: offsets stay in -1280..0
        assertTrue(view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 900)));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        // Dragging from x 900 to 600 shifts the content 300 px left.
        assertEquals(-300, view.offsetX);
        // A move to x -3000 would go far past the left end and stops at -1280, that is 1000 −
        // 2280; a move to 5000 stops at 0.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -3000));
        assertEquals(-1280, view.offsetX);
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 5000));
        assertEquals(0, view.offsetX);
    }

    /**
     * A full measure–layout–draw pass with exact sizes, so the view's size-dependent state is
     * recomputed on each call.
     */
    private static void draw(LineView view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void lineFollowsANewSizeAndASinglePointDraws() {
        LineView view = new LineView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.curve_evenlySpaced, "true").build());
        view.setAdapter(new LineView.LineAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public int getValue(int index) {
                return 100;
            }
        });
        draw(view, 1000, 400);
        // A second adapter on an already drawn view must replace the single point, not add to it.
        view.setAdapter(new LineView.LineAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public int getValue(int index) {
                return index * 50;
            }
        });
        draw(view, 1000, 400);
        // half the height: the lowest point (0) moves from y 350 to 150, inside the view
        draw(view, 1000, 200);
        RectF bounds = new RectF();
        // computeBounds with exact set measures the path itself, whose bottom is its lowest point:
        // about y 150 in a view 200 px tall.
        view.linePath.computeBounds(bounds, true);
        assertEquals(150f, bounds.bottom, 0.5f);
    }
}
