/*
 * Tests HomeFragment, the dashboard inside MainActivity. openHome() and tap() are public because
 * the other home-screen tests start from them. Shown figures are checked against
 * StandInServer.state through count(), and each card must open its screen with the right extras.
 * The banner has one page per device, and the delay counter must switch to MyTeskFragment. The
 * second test uses a garden with no devices, tasks or certificates.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.function.tesk.MyTeskFragment;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.function.video.VideoPlayActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Opens the owner's workspace on garden g1 as the orchard pick does and waits for the dashboard. */
    public static HomeFragment openHome() {
        TestSupport.signIn("1");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Waits until the garden info has arrived and the refresh spinner has stopped, so callers
        // see a filled dashboard.
        TestSupport.waitFor(() -> home.homeBean.getGardenInfo() != null && !home.refreshLayout.isRefreshing());
        return home;
    }

    /** The screen the dashboard opens when the view is tapped, as the next screen's intent. */
    public static Intent tap(HomeFragment home, int viewId) {
        // Presses the view and returns the next started intent, or null when the press starts
        // nothing; reading the intent removes it from Robolectric's queue, so each tap sees only
        // its own.
        TestSupport.press(home.getView().findViewById(viewId));
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    /**
     * pairs alternates key and value; an element counts when every key's string equals its value,
     * e.g. ("gardenId","g1","batch",…) counts only rows matching both; pairs must have even length
     * and every element must carry each key.
     */
    private static int count(String array, String... pairs) {
        int n = 0;
        for (JsonElement e : StandInServer.state.getAsJsonArray(array)) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2)
                all &= pairs[i + 1].equals(e.getAsJsonObject().get(pairs[i]).getAsString());
            n += all ? 1 : 0;
        }
        return n;
    }

    @Test
    public void dashboardShowsGardenTasksQualityAndOpensScreens() {
        HomeFragment home = openHome();
        String shown = TestSupport.texts(home.getActivity());
        assertEquals("苹果", home.tv_title.getText().toString());
        assertEquals("红富士示范园", home.tv_plantation.getText().toString());
        assertEquals("陕西省咸阳市礼泉县东庄村", home.tv_address.getText().toString());
        // One quality value must be shown and another must not.
        assertTrue(shown, shown.contains("糖度") && shown.contains("14.5%") && shown.contains("260g") && !shown.contains("13.8%"));
        assertTrue(shown, shown.contains("绿色食品认证"));
        // The doing, finished and delayed counters must add up to the server's tasks for this
        // garden, batch and source "1".
        int tasks = Integer.parseInt(home.tv_doing.getText().toString()) + Integer.parseInt(home.tv_finish.getText().toString())
                + Integer.parseInt(home.tv_delay.getText().toString());
        assertEquals(count("tasks", "gardenId", "g1", "batch", "20260301", "source", "1"), tasks);
        // The red dot is visible exactly when the user has at least one message with state "0".
        assertEquals(count("messages", "userId", "u1", "state", "0") > 0 ? View.VISIBLE : View.GONE, home.v_red.getVisibility());

        Intent task = tap(home, R.id.layout_view);
        assertEquals(TeskDetailActivity.class.getName(), task.getComponent().getClassName());
        // Passes when some server task has both the started intent's taskId and the content shown
        // in tv_desc.
        boolean match = false;
        for (JsonElement e : StandInServer.state.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            match |= t.get("id").getAsString().equals(task.getStringExtra("taskId")) && t.get("content").getAsString().equals(home.tv_desc.getText().toString());
        }
        assertTrue(match);

        Intent env = tap(home, R.id.cv_environment);
        assertEquals(EnvironmentActivity.class.getName(), env.getComponent().getClassName());
        assertEquals(2, ((List<?>) env.getSerializableExtra("equipList")).size());
        Intent full = tap(home, R.id.cv_full_long);
        assertEquals(FullLongActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("g1", ((HomeBean.GardenInfoBean) full.getSerializableExtra("info")).getGardenId());

        // the banner holds one page per device; the second is the camera E02
        home.banner.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        home.banner.layout(0, 0, 800, 400);
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Switching without smooth scroll moves at once, and the last child is then clicked as the
        // page for item 1.
        pager.setCurrentItem(1, false);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Intent video = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("E02", video.getStringExtra("deviceId"));

        tap(home, R.id.ll_delay);
        // Tapping the delay counter hides the dashboard and shows MyTeskFragment in the same
        // fragment manager; the test polls until both have happened.
        TestSupport.waitFor(() -> {
            MyTeskFragment t = (MyTeskFragment) home.getFragmentManager().findFragmentByTag(MyTeskFragment.class.getName());
            return t != null && !t.isHidden() && home.isHidden();
        });
    }

    @Test
    public void gardenWithoutDevicesTasksOrCertificates() {
        TestSupport.signIn("1");
        // Garden g3 with this batch has no devices, tasks or certificates in the server state.
        Utils.saveOrchard(new com.google.gson.Gson().fromJson("{\"id\":\"g3\",\"batch\":\"20260303\",\"crop_id\":\"c1\"}",
                com.syronix.mobile.zzj.bean.main.LoginBean.ListBean.class));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        TestSupport.waitFor(() -> home.homeBean.getGardenInfo() != null);
        assertEquals("北坡果园", home.tv_plantation.getText().toString());
        assertEquals(View.GONE, home.ll_3.getVisibility());
        assertEquals(View.GONE, home.ll_2.getVisibility());
        // With no devices the banner click shows a dialog instead of starting a screen.
        home.banner.getChildAt(1).performClick();
        assertEquals("暂无绑定设备", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        // The task area starts nothing when there is no task, so tap returns null.
        assertEquals(null, tap(home, R.id.layout_view));
    }
}
