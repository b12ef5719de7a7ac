/*
 * Drives MainActivity to its second bottom tab under Robolectric and checks the task board against
 * the tasks held in StandInServer.state. taskTab signs in, can save an orchard whose batch and
 * crop the tests pair with matching or unmatched tasks, builds the activity and waits for the tab
 * labels. The tests then find rows through KnowledgeActivityTest.find and read their text through
 * TestSupport. Any test that adds to or removes from the shared server state undoes that change in
 * a finally block, so later tests see the seeded data.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The task board by growth stage (ExpertTeskFragment) and the device-warning tasks (WarningTeskFragment), in MyTeskFragment on the task tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTeskFragmentTest {

    /**
     * Passing a null batch skips saving an orchard and leaves whatever orchard the sign-in
     * provides.
     */
    private static MainActivity taskTab(String batch, String crop) {
        TestSupport.signIn("3");
        if (batch != null) {
            // The JSON is built by concatenation, so batch and crop must not contain quotes. The
            // orchard id g1 matches the gardenId of the task that warningTabListsDeviceTasks adds.
            Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g1\",\"batch\":\"" + batch + "\",\"crop_id\":\"" + crop + "\"}", LoginBean.ListBean.class));
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("title", "苹果")).setup().get();
        ((BottomNavigationBar) a.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Waiting for the warning tab's label means MyTeskFragment has inflated its tabs before
        // any test looks for rows or clicks a tab.
        TestSupport.waitFor(() -> TestSupport.texts(a).contains("设备预警任务"));
        return a;
    }

    /** Waits for a shown hint whose message starts with the text, and returns the message. */
    private static String hint(Activity a, String text) {
        // A one-element array lets the lambda hand the matched line back, because a lambda cannot
        // assign a local variable. When several lines match, the first one wins.
        String[] hit = new String[1];
        TestSupport.waitFor(() -> {
            for (String line : TestSupport.texts(a).split("\n")) {
                if (line.startsWith(text)) {
                    hit[0] = line;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    @Test
    public void stagesShowCountsExpandAndLeadOn() {
        MainActivity a = taskTab(null, null);
        // Counts the seeded tasks that have this batch, source "1" and peroidId "p4". For example,
        // three such tasks mean the 膨大期 header must read "/3".
        int p4 = 0;
        for (JsonElement t : StandInServer.state.getAsJsonArray("tasks")) {
            JsonObject o = t.getAsJsonObject();
            p4 += "20260301".equals(o.get("batch").getAsString()) && "1".equals(o.get("source").getAsString()) && "p4".equals(o.get("peroidId").getAsString()) ? 1 : 0;
        }
        View knowledge = KnowledgeActivityTest.find(a, "膨大期", R.id.ll_knowledge);
        // The knowledge link sits inside the stage item, so the loop climbs from its parent to the
        // first ancestor that holds tv_taskcount, which is that stage's header.
        View stage = (View) knowledge.getParent();
        while (stage.findViewById(R.id.tv_taskcount) == null) {
            stage = (View) stage.getParent();
        }
        assertEquals("/" + p4, ((TextView) stage.findViewById(R.id.tv_taskcount)).getText().toString());
        // Only the form is checked here: tv_doing must hold digits and nothing else.
        assertTrue(((TextView) a.findViewById(R.id.tv_doing)).getText().toString().matches("\\d+"));
        // the first stage with tasks (幼果期) opens by itself; its task leads to the task detail
        KnowledgeActivityTest.find(a, "追施膨果肥", R.id.layout_view).performClick();
        // getNextStartedActivity takes the intent off the queue, so each later call sees only the
        // intent started by the next click.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TeskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("taskId"));
        knowledge.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(KnowledgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p4", next.getStringExtra("periodId"));
        assertEquals("膨大期", next.getStringExtra("periodName"));
        // With sign-in "3" the add button is shown. TaskEventBusTest checks that it is hidden for
        // sign-in "1".
        View add = KnowledgeActivityTest.find(a, "膨大期", R.id.ll_add_tesk);
        assertTrue(add.isShown());
        add.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpertAddTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p4", next.getStringExtra("periodId"));
    }

    @Test
    public void warningTabListsDeviceTasks() {
        TestSupport.startServer();
        // Source "2" marks the task for the device-warning tab, where the stage board's tasks use
        // "1". Its batch tt-warn matches the orchard that taskTab saves below.
        JsonObject task = new JsonParser().parse("{\"id\":\"tt-w1\",\"gardenId\":\"g1\",\"batch\":\"tt-warn\",\"peroidId\":\"p4\",\"peroidName\":\"膨大期\","
                + "\"typeCode\":\"1\",\"type\":\"灌溉\",\"content\":\"土壤湿度过低\",\"essentials\":\"\",\"datafrom\":\"2026-12-01\",\"datato\":\"2026-12-31\","
                + "\"createUserId\":\"u3\",\"userName\":\"张专家\",\"createDate\":\"2026-12-01 08:00:00\",\"video\":\"\",\"voice\":\"\",\"source\":\"2\",\"auditStatus\":0}").getAsJsonObject();
        StandInServer.state.getAsJsonArray("tasks").add(task);
        try {
            MainActivity a = taskTab("tt-warn", "c1");
            clickText(a, "设备预警任务");
            View row = KnowledgeActivityTest.find(a, "土壤湿度过低", R.id.cv_root);
            String shown = TestSupport.textOf(row);
            // The row text must combine the task type, a record count of zero (no records are
            // seeded), the unfinished state and the end date. The message argument prints the
            // whole text if the check fails.
            assertTrue(shown, shown.contains("灌溉") && shown.contains("0条记录") && shown.contains("未完成") && shown.contains("2026-12-31"));
            row.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(TeskDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("tt-w1", next.getStringExtra("taskId"));
        } finally {
            // remove(task) matches the very object that was added, so the seeded tasks stay as
            // they were.
            StandInServer.state.getAsJsonArray("tasks").remove(task);
        }
    }

    @Test
    public void emptyBoardsAndFailedLoadShowHints() {
        // No task has batch tt-empty, so both tabs fall back to their empty hints.
        MainActivity a = taskTab("tt-empty", "tt-none");
        assertEquals("暂无记录，待专家派发任务", hint(a, "暂无记录，待专家派发任务"));
        clickText(a, "设备预警任务");
        assertEquals("暂无设备预警任务", hint(a, "暂无设备预警任务"));
        // With the whole tasks array gone, the load fails and the board shows a message beginning
        // with 网络连接. The finally block puts the array back under the same key.
        JsonElement tasks = StandInServer.state.remove("tasks");
        try {
            MainActivity b = taskTab("tt-fail", "c1");
            assertTrue(hint(b, "网络连接").startsWith("网络连接"));
        } finally {
            StandInServer.state.add("tasks", tasks);
        }
    }

    /**
     * Searches inside tab_layout only, so a row elsewhere that contains the same text is never
     * clicked.
     */
    private static void clickText(Activity a, String text) {
        View v = KnowledgeActivityTest.find(a, text, R.id.tab_layout);
        View tab = TestSupport.findText(v, text);
        // The label TextView has no click listener of its own, so the loop climbs to the first
        // ancestor that has one, which is the tab itself.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }
}
