/*
 * Tests ManureActivity and PesticideActivity, the fertiliser and spray record lists built on
 * BaseListActivity. Both load records for the batch of the saved orchard. Rows open
 * AddCommentActivity with the task, batch and record. The tests also cover a later page retried
 * after a failure, and first loads that come back empty or fail. The package-level helpers
 * useBatch, row and hint let each test choose its data by batch name and wait for what the screen
 * shows.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.base.BaseListActivity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.function.tesk.AddCommentActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Fertiliser-use and pesticide-use records. */
@RunWith(RobolectricTestRunner.class)
public class ManureActivityTest {

    /**
     * Always garden g1; only the batch changes, and the batch decides which records the server
     * returns, so each test uses a batch name of its own.
     */
    static void useBatch(String batch) {
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g1\",\"batch\":\"" + batch + "\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
    }

    /** The row of the list whose texts contain the given text, once it is shown. */
    static View row(Activity activity, RecyclerView rv, String text) {
        // A one-element array lets the lambda hand back the row it found.
        View[] found = new View[1];
        TestSupport.waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View v = rv.getChildAt(i);
                // Only attached children are searched, and the row must contain the text while the
                // activity as a whole shows it; the first such child wins.
                if (TestSupport.texts(activity).contains(text) && TestSupport.textOf(v).contains(text)) {
                    found[0] = v;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String hint(BaseListActivity a) {
        // Waits until the hint is shown and the spinner has stopped, then returns the hint's
        // message.
        TestSupport.waitFor(() -> a.hintView.isShown() && !a.refreshLayout.isRefreshing());
        return a.hintView.getTv_message().getText().toString();
    }

    @Test
    public void fertiliserRowOpensItsCommentScreen() {
        TestSupport.signIn("1");
        ManureActivity a = Robolectric.buildActivity(ManureActivity.class).setup().get();
        View r1 = row(a, a.rv_context, "已按要求施肥");
        assertTrue(TestSupport.texts(a).contains("肥料使用"));
        assertTrue(TestSupport.textOf(r1).contains("李植保"));
        assertFalse(TestSupport.texts(a).contains("第一遍药已喷完"));
        r1.findViewById(R.id.cv_root).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t1", next.getStringExtra("taskId"));
        assertEquals("20260301", next.getStringExtra("batch"));
        // The default is true, so a false result proves the extra was set to false.
        assertFalse(next.getBooleanExtra("isdelete", true));
        // The "pllist" extra carries the tapped record with its comment list.
        TaskDetailBean.ListBean bean = (TaskDetailBean.ListBean) next.getSerializableExtra("pllist");
        assertEquals("r1", bean.getId());
        assertEquals("做得好", bean.getPlList().get(0).getContent());
    }

    @Test
    public void pesticideListShowsOnlySprayRecords() {
        TestSupport.signIn("1");
        PesticideActivity a = Robolectric.buildActivity(PesticideActivity.class).setup().get();
        View r3 = row(a, a.rv_context, "第一遍药已喷完");
        assertTrue(TestSupport.texts(a).contains("农药使用"));
        assertFalse(TestSupport.texts(a).contains("已按要求施肥"));
        r3.findViewById(R.id.cv_root).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("taskId"));
    }

    @Test
    public void failedLaterPageIsAskedForAgain() {
        TestSupport.signIn("1");
        useBatch("tt-page");
        for (int i = 10; i < 22; i++) {
            // Each copy starts from the first record, so its other fields match, and only id,
            // batch and content change; i from 10 to 21 gives 12 records.
            JsonObject r = StandInServer.state.getAsJsonArray("records").get(0).getAsJsonObject().deepCopy();
            r.addProperty("id", "tt-p" + i);
            r.addProperty("batch", "tt-page");
            r.addProperty("content", "第" + i + "次施肥");
            StandInServer.state.getAsJsonArray("records").add(r);
        }
        ManureActivity a = Robolectric.buildActivity(ManureActivity.class).setup().get();
        // Waits for the content of the last copy, i = 21, to appear in a row.
        row(a, a.rv_context, "第21次施肥");
        TestSupport.withServerError("/zzjweb/app/getMakeRecordList.do", () -> {
            a.onLoadMore(a.adapter);
            TestSupport.waitForReplies();
        });
        a.onLoadMore(a.adapter);
        TestSupport.waitForReplies();
        // All 12 records are present after the retry, so the failed page is asked for again and
        // nothing is doubled.
        assertEquals(12, a.adapter.getDataList().size());
    }

    @Test
    public void emptyAndFailedLoadsShowHintAndStopSpinner() {
        TestSupport.signIn("1");
        useBatch("tt-empty");
        // Each screen has its own empty text for a batch with no records.
        assertEquals("没有施肥记录，待添加", hint(Robolectric.buildActivity(ManureActivity.class).setup().get()));
        assertEquals("没有查询到农药使用记录，待添加", hint(Robolectric.buildActivity(PesticideActivity.class).setup().get()));
        // the server breaks on this request: the first load fails, the hint says so and the spinner stops
        useBatch("tt-fail");
        // Removing the records array makes the record requests fail; finally puts it back so later
        // tests still see the records.
        JsonElement records = StandInServer.state.remove("records");
        try {
            assertTrue(hint(Robolectric.buildActivity(ManureActivity.class).setup().get()).startsWith("网络连接"));
            assertTrue(hint(Robolectric.buildActivity(PesticideActivity.class).setup().get()).startsWith("网络连接"));
        } finally {
            StandInServer.state.add("records", records);
        }
    }
}
