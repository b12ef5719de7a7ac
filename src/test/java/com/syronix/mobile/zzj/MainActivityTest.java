/*
 * Checks the orchard workspace's bottom navigation for each role. tapTabs signs in and starts
 * MainActivity with the extra an orchard pick sets. It then walks the three tabs and returns every
 * shown text, which the tests search for the role's tab labels. Role "1" gets MeFragment as its
 * third tab, while roles "2" and "3" get HistoryOrchardFragment and no "我的" label.
 */
package com.syronix.mobile.zzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syronix.mobile.zzj.function.home.HistoryOrchardFragment;
import com.syronix.mobile.zzj.function.home.HomeFragment;
import com.syronix.mobile.zzj.function.me.MeFragment;
import com.syronix.mobile.zzj.function.tesk.MyTeskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Collects tab views depth-first by class simple name, as they are not found by id here; the
     * children of a matching view are not searched further.
     */
    private static void tabs(View v, List<View> out) {
        if (v.getClass().getSimpleName().endsWith("BottomNavigationTab"))
            out.add(v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                tabs(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Fragments are looked up with their class name as tag; one counts as shown only when it is
     * added and not hidden, so tab switches that hide fragments rather than remove them are
     * detected.
     */
    private static boolean shown(MainActivity a, Class<?> c) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(c.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** Opens the workspace as an orchard pick does and taps each tab; returns the tab labels shown. */
    private static String tapTabs(String role, Class<?> third) {
        TestSupport.signIn(role);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        // An always-true condition just idles the main looper once, running the work posted during
        // setup.
        TestSupport.waitFor(() -> true);
        assertTrue(shown(a, HomeFragment.class));
        List<View> tabs = new ArrayList<>();
        tabs(a.bottom_navigation_bar, tabs);
        // Every role gets exactly three tabs: home, tasks, and a third that depends on the role.
        assertEquals(3, tabs.size());
        tabs.get(1).performClick();
        TestSupport.waitFor(() -> shown(a, MyTeskFragment.class));
        assertTrue(!shown(a, HomeFragment.class));
        tabs.get(2).performClick();
        TestSupport.waitFor(() -> shown(a, third));
        tabs.get(0).performClick();
        // Going back to tab 0 must hide the third fragment again, not merely show home alongside
        // it.
        TestSupport.waitFor(() -> shown(a, HomeFragment.class) && !shown(a, third));
        // keys other than back keep their default handling (volume and the like)
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        a.onBackPressed();
        assertTrue(a.isFinishing());
        return TestSupport.texts(a);
    }

    @Test
    public void ownerGetsHomeTasksAndMe() {
        String labels = tapTabs("1", MeFragment.class);
        // The trailing newline anchors the end of a label, since texts() writes one text per line;
        // "他的任务" ends the same way and also matches.
        assertTrue(labels, labels.contains("任务\n") && labels.contains("我的"));
    }

    @Test
    public void plantDoctorAndExpertGetTheirTasksAndHistory() {
        // Roles "2" and "3" share their expectations, so each pass of the loop signs in afresh and
        // builds a new activity.
        for (String role : new String[]{"2", "3"}) {
            String labels = tapTabs(role, HistoryOrchardFragment.class);
            assertTrue(labels, labels.contains("他的任务") && labels.contains("历史信息") && !labels.contains("我的"));
        }
    }
}
