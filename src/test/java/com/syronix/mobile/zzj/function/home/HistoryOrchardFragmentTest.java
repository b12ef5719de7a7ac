/*
 * Tests HistoryOrchardFragment, the third bottom tab of MainActivity, which lists past seasons of
 * the saved garden and pages through them. Tapping a season stores it through Utils.setHistory and
 * opens HistoryMainActivity. Utils holds that history beyond a single test, so the @After method
 * clears it. historyTab() builds the activity and switches tabs, and each test signs in as user
 * "2" first.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.function.me.HistoryMainActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryOrchardFragmentTest {

    @After
    public void leaveHistory() {
        // Cleared after every test so a season stored by one test cannot change how a later test's
        // screens behave.
        Utils.setHistory(null);
    }

    /** Opens the main screen as the plant-protection user's orchard pick does, on the "历史信息" tab. */
    private static MainActivity historyTab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("title", "苹果");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        return main;
    }

    @Test
    public void pastSeasonsAreListedAndOpenTheDashboard() {
        TestSupport.signIn("2");
        MainActivity main = historyTab();
        // A row label is the garden name followed by the batch in parentheses; waiting for it
        // shows the first page has loaded.
        TestSupport.waitFor(() -> TestSupport.texts(main).contains("红富士示范园(20250301)"));
        String shown = TestSupport.texts(main);
        assertTrue(shown, shown.contains("2025年") && shown.contains("苹果") && shown.contains("约26吨") && shown.contains("2025-03-01"));
        HistoryOrchardFragment f = (HistoryOrchardFragment) main.getSupportFragmentManager().findFragmentByTag(HistoryOrchardFragment.class.getName());
        RecyclerView rv = f.getView().findViewById(R.id.rv_context);
        // Clicking the first row's card stores that season and starts the next screen.
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.cv_root).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("title"));
        assertEquals("20250301", Utils.getHistory().getBatch());
    }

    @Test
    public void failedLaterPageIsAskedForAgain() {
        TestSupport.signIn("2");
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"tho_g12\",\"batch\":\"20260301\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
        // Adds twelve seasons whose batch is "20" + i + "0301", e.g. i = 10 gives "20100301" and i
        // = 21 gives "20210301".
        for (int i = 10; i < 22; i++) {
            JsonObject season = new Gson().fromJson("{\"gardenId\":\"tho_g12\",\"cropId\":\"c1\",\"output\":\"约1吨\",\"createTime\":\"2020-03-01 08:00:00\"}", JsonObject.class);
            season.addProperty("batch", "20" + i + "0301");
            StandInServer.state.getAsJsonArray("seasons").add(season);
        }
        MainActivity main = historyTab();
        // Waits for the season built with i = 21, which proves the first page has been shown.
        TestSupport.waitFor(() -> TestSupport.texts(main).contains("(20210301)"));
        HistoryOrchardFragment f = (HistoryOrchardFragment) main.getSupportFragmentManager().findFragmentByTag(HistoryOrchardFragment.class.getName());
        // The load-more request fails inside the lambda, and then the same call is made again with
        // the server working.
        TestSupport.withServerError("/zzjweb/app/getHistoryList.do", () -> {
            f.onLoadMore(f.adapter);
            TestSupport.waitForReplies();
        });
        f.onLoadMore(f.adapter);
        TestSupport.waitForReplies();
        // All 12 seasons are present after the retry: the failed page is not counted as loaded,
        // and no row is lost or doubled.
        assertEquals(12, f.adapter.getDataList().size());
    }

    @Test
    public void gardenWithoutPastSeasons() {
        TestSupport.signIn("2");
        // No seasons are seeded for g2, so the list shows its empty-history text.
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g2\",\"batch\":\"20260301\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
        MainActivity main = historyTab();
        TestSupport.waitFor(() -> TestSupport.texts(main).contains("暂无历史信息"));
    }
}
