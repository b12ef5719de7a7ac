/*
 * Grid layout manager whose scrolling on both axes can be switched off at runtime. The superclass
 * still allows only its own orientation. The flag is checked each time RecyclerView asks whether
 * it may scroll.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 自定义GridLayout，充许设置是否可以滚动
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Starts as true, so the manager scrolls normally until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;


    public void setScrollEnabled(boolean flag){

        this.scrollEnabled = flag;
    }

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        //When scrollEnabled = true then it allows to scroll
        return scrollEnabled && super.canScrollVertically();
    }
    @Override
    public boolean canScrollHorizontally() {


        // The superclass returns true only for a horizontal grid, so turning the flag on never
        // adds a scroll direction.
        return scrollEnabled && super.canScrollHorizontally();
    }

}
