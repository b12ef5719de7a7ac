/*
 * Lays out a real RecyclerView of three fixed-size rows and checks the offsets two decorations
 * give the first two rows. It also checks the error for an unknown divider orientation.
 */
package com.syronix.mobile.app.widget.decoration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syronix.mobile.zzj.utils.http.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SpacingItemDecoration pads the first row's top only; ListDividerDecoration reserves 1 px below each row. */
@RunWith(RobolectricTestRunner.class)
public class DecorationsTest {

    @Test
    public void spacingTopOnlyOnFirstRowAndDividerReservesOnePixel() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                View v = new View(a);
                // Fixed 100 x 50 rows, so layout always produces children at positions 0 and 1.
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        a.setContentView(rv);
        // Runs pending main-looper work so the layout happens and getChildAt returns the rows.
        shadowOf(a.getMainLooper()).idle();
        // The decoration's 8 is taken as dp, and its px value depends on the test device's
        // density, so it is computed here rather than written out.
        int px = DensityUtil.dp2px(8);
        SpacingItemDecoration spacing = new SpacingItemDecoration(8);
        Rect first = new Rect();
        Rect second = new Rect();
        // A null State is passed, so these decorations must work out offsets from the child and
        // parent alone.
        spacing.getItemOffsets(first, rv.getChildAt(0), rv, null);
        spacing.getItemOffsets(second, rv.getChildAt(1), rv, null);
        assertEquals(new Rect(px, px, px, px), first);
        // Only the top differs: the first row's bottom padding already separates it from the
        // second, which gets no top padding.
        assertEquals(new Rect(px, 0, px, px), second);
        Rect divider = new Rect();
        new ListDividerDecoration(a, LinearLayoutManager.HORIZONTAL).getItemOffsets(divider, rv.getChildAt(1), rv, null);
        // Even with HORIZONTAL, the divider reserves its single pixel below the row.
        assertEquals(new Rect(0, 0, 0, 1), divider);
        try {
            new ListDividerDecoration(a, 5);
            throw new AssertionError("accepted a bad orientation");
        } catch (IllegalArgumentException e) {
            // The exact message is compared, so changing its text breaks this test.
            assertEquals("请输入正确的参数！", e.getMessage());
        }
    }
}
