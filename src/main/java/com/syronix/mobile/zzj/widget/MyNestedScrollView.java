/*
 * NestedScrollView that can hand touch gestures to a listener instead of scrolling. While a
 * listener is registered, a gesture is consumed and sent to the listener when it starts inside the
 * target view or when scrolling is switched off. The scrollEnabled flag is shared between the
 * touch path and setScroll. ACTION_DOWN clears the flag so that the rest of the gesture keeps
 * going to the listener, and UP or CANCEL sets it again.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TouchEventListener {
        void onTouchDown(MotionEvent e);

        void onTouchUp(MotionEvent e);

        void onTouchMove(MotionEvent e);

    }

    private TouchEventListener touchListener;
    private boolean scrollEnabled = true;//是否允许滚动
    private View scrollTarget;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // When scrollEnabled is true, isTouchInside runs and reads scrollTarget, so
        // setScrollTouchEvent must have been given a non-null view.
        if (touchListener != null && (!scrollEnabled || isTouchInside(scrollTarget, ev))) {

            // Other actions, such as extra pointers, are consumed with no callback.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollEnabled = false;//当点击下去时，滚动状态为 不允许滚动
                    touchListener.onTouchDown(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    scrollEnabled = true;//当手指抬起时，滚动状态为 允许滚动
                    touchListener.onTouchUp(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchListener.onTouchMove(ev);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    scrollEnabled = true;//当事件取消时，滚动状态为 允许滚动
                    // A cancelled gesture is reported through onTouchUp, just like a lift.
                    touchListener.onTouchUp(ev);
                    break;
            }
            // Returning true without calling super means neither this scroll view nor its children
            // see the event.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public TouchEventListener getScrollTouchEvent() {
        return touchListener;
    }

    public void setScrollTouchEvent(TouchEventListener scrollTouchEvent, View view) {
        this.touchListener = scrollTouchEvent;
        this.scrollTarget = view;
    }
    /**
     * Passing false sends every touch to the listener until an UP or CANCEL sets the flag back to
     * true.
     */
    public void setScroll(boolean b) {

        this.scrollEnabled = b;
    }

    /**
     * 判断该事件是否发生在view内
     */
    private boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        // Screen coordinates are used so they match getRawX and getRawY. For example, a 1080x300
        // target at screen position (0,500) contains touches with rawY from 500 to 800, edges
        // included.
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = location[0] + view.getMeasuredWidth();
        int top = location[1];
        int bottom = location[1] + view.getMeasuredHeight();
        if (ev.getRawY() < top || ev.getRawY() > bottom || ev.getRawX() < left || ev.getRawX() > right) {
            return false;
        }
        return true;
    }
}
