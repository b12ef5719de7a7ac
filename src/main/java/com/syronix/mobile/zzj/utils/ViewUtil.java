/*
 * Static helpers that prepare common views: refresh colours, hiding or disabling controls while a
 * past season is shown, a three-column thumbnail grid, scrolling a multi-line EditText inside a
 * scroll view, and a tab indicator as wide as the text. Each helper acts on the views it is given
 * at call time and keeps no state, so a screen calls them again after rebuilding its views. The
 * grid sizes its cells from WindowUtil and DensityUtil and fills them through ImageFactory.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.ImageFactory;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.utils.http.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

/**
 * View setup shared by the screens.
 */
public final class ViewUtil {
    /**
     * Used both as the grid's span count and as the divisor for the cell width, so the two always
     * agree.
     */
    private static final int IMAGE_COLUMNS = 3;

    private ViewUtil() {
    }

    public static void setRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(R.color.colorMain);
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * A past season is read-only: while one is shown (Utils.getHistory() != null) the views are
     * hidden; otherwise they are left as they are.
     */
    public static void setViewGone(View... views) {
        // Only ever hides; nothing in this class makes the views visible again.
        if (Utils.getHistory() == null) {
            return;
        }
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    // Same rule as setViewGone, but the views stay visible and only stop taking clicks.
    public static void setViewEndable(View... views) {
        if (Utils.getHistory() == null) {
            return;
        }
        for (View view : views) {
            view.setEnabled(false);
        }
    }

    /**
     * A grid of thumbnails; the view is hidden when there is nothing to show.
     */
    public static void setImageAdapter(Activity activity, RecyclerView recyclerView, List<MediaBean> list) {
        // Null and empty lists are treated alike: the grid is hidden and the method returns before
        // any adapter is set.
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // Needed because an earlier call with an empty list may have hidden the grid.
        recyclerView.setVisibility(View.VISIBLE);
        // Cell width in px is the screen width minus 40 dp of margins, split over the columns: a
        // 1080 px screen at density 3 gives (1080 - 120) / 3 = 320 px per cell.
        int width = (WindowUtil.getInstance().getScreenWidth(activity) - DensityUtil.dp2px(activity, 40)) / IMAGE_COLUMNS;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, IMAGE_COLUMNS));
        // ImageFactory hands this list to the photo viewer as an ArrayList.
        AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList<>(list));
        // Every cell is built by ImageFactory with that width; since the adapter holds a copy,
        // later changes to the caller's list do not show until this is called again.
        adapter.addItemFactory(new ImageFactory(width));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lets a multi-line EditText scroll its own text inside a scroll view.
     */
    public static void setEditextScrollViewEnable(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a box whose text overflows takes the gesture; a box with short text lets
                // the outer scroll view scroll as usual.
                if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
                    // Keeps the parent from intercepting on every event until the finger lifts,
                    // then hands interception back on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                // Returning false keeps the EditText's own touch handling, such as cursor
                // placement and scrolling its text.
                return false;
            }
        });
    }

    // The indicator is only as wide as the tab's text.
    public static void setIndicator(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
