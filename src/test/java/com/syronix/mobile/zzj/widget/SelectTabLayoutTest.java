/*
 * Opens MainActivity as a signed-in user, switches the bottom bar to its second tab and checks the
 * SelectTabLayout there. The strip should hold two titled tabs, each half its width. The selected
 * tab shows colorMain text and the other white, and a tap must move both the ViewPager and the
 * highlight. Each step waits with TestSupport.waitFor instead of asserting at once, because the
 * strip and the page change are awaited rather than immediate.
 */
package com.syronix.mobile.zzj.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pill tab strip of the task tab (MyTeskFragment) follows taps and page changes. */
@RunWith(RobolectricTestRunner.class)
public class SelectTabLayoutTest {

    @Test
    public void tabsAreTitledAndTapSwitchesPageAndHighlight() {
        TestSupport.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((BottomNavigationBar) a.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Waits until the fragment behind bottom tab 1 has been inflated and has filled the strip
        // with exactly two children.
        TestSupport.waitFor(() -> a.findViewById(R.id.tab_layout) != null && ((SelectTabLayout) a.findViewById(R.id.tab_layout)).getChildCount() == 2);
        SelectTabLayout tabs = a.findViewById(R.id.tab_layout);
        ViewPager pager = a.findViewById(R.id.vp_context);
        TextView first = (TextView) tabs.getChildAt(0);
        TextView second = (TextView) tabs.getChildAt(1);
        assertEquals("专家派发任务", first.getText().toString());
        assertEquals("设备预警任务", second.getText().toString());
        // The strip's measured width is split evenly among the tabs: two tabs, so half each.
        assertEquals(tabs.getMeasuredWidth() / 2, second.getLayoutParams().width);
        int main = a.getResources().getColor(R.color.colorMain);
        // Page 0 is current at start, so the first tab has the main colour and the second is
        // white.
        assertEquals(main, first.getCurrentTextColor());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        // A tap on a tab should switch the pager; once it has moved, the two colours swap.
        second.performClick();
        TestSupport.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals(main, second.getCurrentTextColor());
        first.performClick();
        TestSupport.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals(main, first.getCurrentTextColor());
    }
}
