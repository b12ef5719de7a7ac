/*
 * Checks that an EventBean posted on RxBus makes the first child fragment of MyTeskFragment reload
 * its counts with no user action. The test opens the task tab and waits until that fragment's
 * stage list rv_time has rows. It then writes a non-number into tv_doing and posts events. Only a
 * reload can turn that text back into digits, which is what the final wait looks for.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.luck.picture.lib.rxbus2.RxBus;
import com.syronix.mobile.zzj.Event.EventBean;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The EventBean that adding or deleting a record posts reaches ExpertTeskFragment, which reloads its counts. */
@RunWith(RobolectricTestRunner.class)
public class TaskEventBusTest {

    @Test
    public void recordChangedEventReloadsExpertTaskCounts() {
        TestSupport.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((BottomNavigationBar) a.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // The fragment is added after selectTab returns, so the test waits for the tag lookup
        // before using it.
        TestSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(MyTeskFragment.class.getName()) != null);
        // Takes the first child of MyTeskFragment's child manager as the expert board.
        Fragment expert = a.getSupportFragmentManager().findFragmentByTag(MyTeskFragment.class.getName())
                .getChildFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> expert.getView() != null && expert.getView().findViewById(R.id.rv_time).isShown()
                && ((android.view.ViewGroup) expert.getView().findViewById(R.id.rv_time)).getChildCount() > 0);
        // the add-task button on each stage is the expert's alone
        assertFalse(expert.getView().findViewById(R.id.ll_add_tesk).isShown());
        TextView doing = expert.getView().findViewById(R.id.tv_doing);
        // "x" can never match the digits pattern, so the later wait passes only after a reload has
        // rewritten the count.
        doing.setText("x");
        // Events are posted with both values of the first argument for task t1. The test passes if
        // either event triggers the reload.
        RxBus.getDefault().post(new EventBean(2, 1, "t1"));
        RxBus.getDefault().post(new EventBean(1, 1, "t1"));
        TestSupport.waitFor(() -> doing.getText().toString().matches("\\d+"));
    }
}
