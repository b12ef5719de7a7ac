/*
 * RecyclerView meant to be nested: it measures to the full height of its content and never takes
 * touches away from its children.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义处理消息事件的RecyclerView
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec lets the list take the height of all its items. Shifting by 2 keeps the
        // size inside the 30 bits that MeasureSpec reserves for it.
        heightSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Children always get the gesture first; the list can still scroll through its own
        // onTouchEvent when no child consumes the event.
        return false;
    }

}
