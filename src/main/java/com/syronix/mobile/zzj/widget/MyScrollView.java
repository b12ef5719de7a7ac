/*
 * ScrollView that takes over a gesture only when it moves more vertically than horizontally, so
 * horizontal swipes stay with its children.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalGestureListener());
        setFadingEdgeLength(0);//取消fading edge
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both must agree. Because && short-circuits, the detector sees an event only when the
        // superclass would intercept it.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    /**
     * 用gestureDetector通过onTouchEvent来处理事件。
     * 判断滑动是垂直还是水平，从而决定是否拦截。
     */
    class VerticalGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, distanceX 3 and distanceY 10 give true, so the scroll view takes the
            // gesture.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
