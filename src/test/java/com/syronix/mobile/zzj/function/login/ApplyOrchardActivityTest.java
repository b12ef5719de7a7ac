/*
 * Exercises ApplyOrchardActivity: its paged orchard list with a load-more footer, ticking rows,
 * searching and submitting applications into StandInServer's "members" array. open() passes the
 * already-applied gardens as "oldmap". It then keeps laying out the list until the footer no
 * longer shows LOADING, because each layout can request another page. Outcomes are read back with
 * memberStatus. The paging tests add eleven gardens so that one search spans two pages.
 */
package com.syronix.mobile.zzj.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyOrchardActivityTest {

    private static ApplyOrchardActivity open(String... oldIds) {
        Map<String, String> old = new HashMap<>();
        // Each id maps to itself; the activity receives a Map whose keys are the gardens to show
        // as already ticked.
        for (String id : oldIds)
            old.put(id, id);
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyOrchardActivity.class);
        in.putExtra("oldmap", (java.io.Serializable) old);
        ApplyOrchardActivity a = Robolectric.buildActivity(ApplyOrchardActivity.class, in).setup().get();
        // The first page is loaded under the refresh spinner; later pages are not, hence the
        // second wait below.
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        // laying out the footer asks for the next page (once more than a page of orchards exists): let every page
        // land, so no reply of the unfiltered list comes back while a later step waits for its own
        TestSupport.waitFor(() -> {
            // Layout is repeated on every poll, since a page that has just arrived can bring the
            // footer back into view and ask for the next one.
            layout(a);
            return !TestSupport.texts(a).contains(LOADING);
        });
        return a;
    }

    /** The load-more footer's text while a page is on its way. */
    private static final String LOADING = "别着急，正在查询数据！";

    private static void layout(ApplyOrchardActivity a) {
        // Measuring and laying out by hand lets the RecyclerView bind its rows and footer without
        // a window. The 20000-pixel height is tall enough to hold every row at once.
        a.rv_context.measure(0, 0);
        a.rv_context.layout(0, 0, 1000, 20000);
    }

    /**
     * Returns the status of the first members entry matching both user and garden, or null when
     * the user never applied for that garden.
     */
    private static String memberStatus(String user, String garden) {
        for (com.google.gson.JsonElement e : StandInServer.state.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userId").getAsString().equals(user) && m.get("gardenId").getAsString().equals(garden))
                return m.get("status").getAsString();
        }
        return null;
    }

    @Test
    public void tickedOrchardsAreSubmittedAndPreTickedKeepStatus() {
        SelectOrchardActivityTest.signInNew("torchard_apply", "g1", "1");
        // The user already belongs to g1 with status "1", which open() passes on as pre-ticked.
        ApplyOrchardActivity a = open("g1");
        String shown = TestSupport.texts(a);
        assertTrue(shown, shown.contains("山地苹果园") && shown.contains("陕西省渭南市白水县林皋镇"));
        // Position 2 is a garden not yet applied for. The results below show it is g3, recorded as
        // a new application with status "0", while g1 keeps its "1" and the untouched g2 gets no
        // entry.
        a.rv_context.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cv_root).performClick();
        a.findViewById(R.id.basetv_right).performClick();
        // The screen finishes only after a successful submit, so finishing marks the reply as
        // handled.
        TestSupport.waitFor(() -> a.isFinishing());
        assertTrue(TestSupport.showedToast("提交成功，等待审核！"));
        assertEquals("1", memberStatus("torchard_apply", "g1"));
        assertEquals("0", memberStatus("torchard_apply", "g3"));
        assertEquals(null, memberStatus("torchard_apply", "g2"));
    }

    @Test
    public void nothingTickedNoMatchAndRefusedSubmit() {
        SelectOrchardActivityTest.signInNew("torchard_apply2");
        ApplyOrchardActivity a = open();
        a.findViewById(R.id.basetv_right).performClick();
        // With nothing ticked, the submit is refused locally with a dialog rather than a request.
        assertEquals("请选择果园", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        a.rv_context.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_root).performClick();
        // signInNew stored the account name as the phone. Replacing it with a phone no user has
        // makes the server refuse the submit, so the failure toast shows and the screen stays
        // open.
        Utils.saveAccout("torchard_apply2", "1", "no-such-tel");
        // Called before a repeated click on the same screen so the press is not swallowed by the
        // click guard.
        TestSupport.pastClickGuard();
        a.findViewById(R.id.basetv_right).performClick();
        TestSupport.waitFor(() -> TestSupport.showedToast("提交失败！"));
        assertTrue(!a.isFinishing());
        a.et_search.setText("没有这个果园");
        TestSupport.pastClickGuard();
        a.tv_search.performClick();
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        // A search with no match replaces the list with the no-data text.
        assertTrue(TestSupport.texts(a).contains("没有数据"));
    }

    /** Adds 11 gardens named name0..name10 to the stand-in, one more than a page. */
    private static void addGardens(String id, String name) {
        TestSupport.startServer();
        // Ids run id0 to id10 and names name0 to name10, so the last one, suffix 10, is the one
        // only the second page brings.
        for (int i = 0; i < 11; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("gardenId", id + i);
            g.addProperty("gardenName", name + i);
            g.addProperty("address", "地址" + i);
            StandInServer.state.getAsJsonArray("gardens").add(g);
        }
    }

    @Test
    public void scrollingLoadsTheNextPage() {
        addGardens("tp", "翻页测试园");
        SelectOrchardActivityTest.signInNew("torchard_apply3");
        ApplyOrchardActivity a = open();
        // opening laid out the footer, so page 2 of the unfiltered list is on its way: let it land first
        TestSupport.waitFor(() -> a.rv_context.getAdapter().getItemCount() > 11);
        a.et_search.setText("翻页测试园");
        a.tv_search.performClick();
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        layout(a);
        // The search matches eleven gardens. The first page gives ten rows plus the footer, 11
        // items, and the second page adds the last garden, so 12 means both pages arrived.
        TestSupport.waitFor(() -> {
            layout(a);
            return a.rv_context.getAdapter().getItemCount() == 12;
        });
        assertTrue(TestSupport.texts(a).contains("翻页测试园10"));
    }

    @Test
    public void failedPageIsAskedForAgain() {
        addGardens("tr", "重试测试园");
        SelectOrchardActivityTest.signInNew("torchard_apply4");
        ApplyOrchardActivity a = open();
        a.et_search.setText("重试测试园");
        TestSupport.press(a.tv_search);
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        // withServerError makes only the garden-list endpoint fail while the lambda runs. The
        // next-page request made during layout therefore fails and the footer shows its failure
        // text.
        TestSupport.withServerError("/zzjweb/app/getGardenList.do", () -> TestSupport.waitFor(() -> {
            layout(a);
            return TestSupport.texts(a).contains("Sorry！数据查询失败！");
        }));
        // the footer asks again, as it does when it comes back into view
        a.onLoadMore((AssemblyRecyclerAdapter) a.rv_context.getAdapter());
        TestSupport.waitForReplies();
        // The reply only changes the adapter; a layout pass binds the new row so its text can be
        // found.
        layout(a);
        assertTrue(TestSupport.texts(a).contains("重试测试园10"));
    }
}
