/*
 * Tests the stage knowledge screens by tapping through them: KnowledgeActivity cards open
 * ProblemActivity lists of varieties, plans or problems, whose rows open detail screens. find
 * walks the window's view tree for a shown view with a given id whose row contains a text, and
 * follow replays the last started intent into the expected activity; other test classes reuse both
 * helpers. The load-more test forces one server error and checks that the retry still ends with
 * every entry.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.google.gson.JsonParser;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** The stage knowledge base: KnowledgeActivity, ProblemActivity, ProblemDetailActivity, KnowDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    /** The shown view with this id whose list row (or window) holds the text, once it appears. */
    static View find(Activity a, String text, int id) {
        // A one-slot array lets the lambda store the match it found while polling.
        View[] hit = new View[1];
        TestSupport.waitFor(() -> (hit[0] = search(a.getWindow().getDecorView(), text, id)) != null);
        return hit[0];
    }

    private static View search(View v, String text, int id) {
        // A matching id alone is not enough; the view's row must also hold the text.
        if (v.getId() == id && v.isShown()) {
            View item = v;
            // Climbs to the RecyclerView's direct child, the whole row, so text elsewhere in that
            // row counts; outside a list it climbs to the window's top view.
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            if (TestSupport.textOf(item).contains(text)) {
                return v;
            }
        }
        // Depth-first search, returning the first hit in child order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = search(((ViewGroup) v).getChildAt(i), text, id);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Opens the screen the last tap started, with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails fast if the last tap started a different screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static Activity problems(int card, String periodId) {
        TestSupport.signIn("3");
        Intent i = new Intent().putExtra("periodId", periodId).putExtra("periodName", "膨大期");
        KnowledgeActivity k = Robolectric.buildActivity(KnowledgeActivity.class, i).setup().get();
        // card indexes these titles: 0 varieties, 1 plans, 2 problems.
        String[] titles = {"品种知识库", "方案库", "问题库"};
        find(k, titles[card], R.id.cv_root).performClick();
        // Every card opens ProblemActivity; the card decides which list it shows.
        return follow(k, ProblemActivity.class);
    }

    @Test
    public void problemCardListsProblemsAndOpensMeasures() {
        Activity list = problems(2, "p4");
        assertTrue(TestSupport.texts(list).contains("膨大期问题库"));
        // The tap both shows the problem's description in its row and starts the detail screen,
        // which follow picks up below.
        find(list, "苹果轮纹病", R.id.cw_know).performClick();
        assertTrue(TestSupport.textOf(find(list, "苹果轮纹病", R.id.tv_desc)).contains("果实出现褐色同心轮纹"));
        ProblemDetailActivity detail = follow(list, ProblemDetailActivity.class);
        String shown = TestSupport.texts(detail);
        // A problem's detail uses the plain measures label, not the technical-measures label that
        // plan details use.
        assertTrue(shown, shown.contains("苹果轮纹病") && shown.contains("措施：") && !shown.contains("技术措施："));
    }

    @Test
    public void varietyAndPlanCardsOpenTheirDetails() {
        Activity varieties = problems(0, "p4");
        find(varieties, "红富士", R.id.cw_know).performClick();
        assertTrue(TestSupport.texts(follow(varieties, KnowDetailActivity.class)).contains("红富士"));
        Activity plans = problems(1, "p4");
        find(plans, "桃小食心虫", R.id.layout_view).performClick();
        String shown = TestSupport.texts(follow(plans, ProblemDetailActivity.class));
        assertTrue(shown, shown.contains("桃小食心虫") && shown.contains("技术措施："));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        TestSupport.signIn("3");
        synchronized (StandInServer.class) {
            // Adds eleven problems under stage pm, so the final count is known.
            for (int n = 1; n <= 11; n++)
                StandInServer.state.getAsJsonArray("problems").add(new JsonParser().parse("{id:pm" + n + ",cropId:c1,periodId:pm,title:'问题" + n + "',content:'',coverJpg:'',cropName:'苹果'}"));
        }
        ProblemActivity list = Robolectric.buildActivity(ProblemActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProblemActivity.class)
                .putExtra("type", ProblemActivity.KNOWLEDGE_PROBLEM).putExtra("periodId", "pm")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_recyclerFragment_content);
        TestSupport.waitFor(() -> rv.getAdapter() != null);
        AssemblyRecyclerAdapter adapter = (AssemblyRecyclerAdapter) rv.getAdapter();
        // The list endpoint fails only for this load-more; waitForReplies lets the failed reply
        // land before the error is lifted.
        TestSupport.withServerError("/zzjweb/hyProblem/app/listJson", () -> {
            list.onLoadMore(adapter);
            TestSupport.waitForReplies();
        });
        // The footer's retry asks again.
        list.onLoadMore(adapter);
        // The retry must request the same page the failed call asked for; a skipped or repeated
        // page would not give exactly 11.
        TestSupport.waitFor(() -> adapter.getDataCount() == 11);
    }

    @Test
    public void stageWithoutEntriesShowsHints() {
        // Hint text per card index; the plan card has its own wording.
        String[] hints = {"此物侯期待推送", "此物侯期待推送方案", "此物侯期待推送"};
        for (int card = 0; card < 3; card++) {
            // Stage p1 has no entries for any of the cards.
            ProblemActivity list = (ProblemActivity) problems(card, "p1");
            TestSupport.waitFor(() -> list.hintview.isShown());
            assertEquals(hints[card], list.hintview.getTv_message().getText().toString());
        }
    }
}
