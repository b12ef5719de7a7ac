package com.syronix.mobile.zzj.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.function.home.MessageActivity;
import com.syronix.mobile.zzj.function.tesk.KnowledgeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar and list skeleton of BaseBackActivity, BaseNoSActivity and BaseListActivity, through real screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void backScreenShowsTitleInToolbarAndHomeArrowCloses() {
        TestSupport.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class)
                .putExtra("periodId", "p1").putExtra("periodName", "萌芽期");
        KnowledgeActivity a = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
        // The title joins the periodName extra with the fixed text "知识库".
        assertEquals("萌芽期知识库", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // clickMenuItem returns true only when the item was handled; here home must also finish
        // the screen.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    public void listScreenLoadsFirstPageEndsLoadMoreAndToolButtonsWork() {
        TestSupport.signIn("1");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Waits for a message text from the server's seed, which shows the first page arrived and
        // was bound.
        TestSupport.waitFor(() -> TestSupport.texts(a).contains("冬季修剪，疏除过密枝"));
        // After the first load pageIndex is 1 and the footer shows the no-more-data text, so
        // load-more ended on that page.
        assertEquals(1, a.pageIndex);
        assertFalse(a.refreshLayout.isRefreshing());
        assertTrue(TestSupport.texts(a).contains("没有更多数据了！"));
        // AtomicInteger only lets the anonymous listener change the counters; all taps run on the
        // test thread.
        AtomicInteger right = new AtomicInteger();
        AtomicInteger left = new AtomicInteger();
        a.setClickToolListener(new BaseNoSActivity.ToolClickListener() {
            public void clickLeft() {
                left.incrementAndGet();
            }

            public void clickRight() {
                right.incrementAndGet();
            }
        });
        a.setToolRightText("全部");
        // A tap on either button within 200 ms of the accepted one is ignored. The guard reads the real clock, so
        // taps the machine held apart for 200 ms or more prove nothing: those are tapped again once the guard is over.
        while (true) {
            right.set(0);
            left.set(0);
            long start = System.currentTimeMillis();
            a.basetv_right.performClick();
            a.basetv_right.performClick();
            a.basetv_left.performClick();
            // Within 200 ms end to end, all three taps fell inside one guard window, so only the
            // first right tap should count.
            if (System.currentTimeMillis() - start < 200) {
                break;
            }
            TestSupport.pastClickGuard();
        }
        // The second right tap and the left tap were both dropped; the dropped left tap also did
        // not finish the screen.
        assertEquals(1, right.get());
        assertEquals(0, left.get());
        assertFalse(a.isFinishing());
        // Without a listener the left button closes the screen.
        a.setClickToolListener(null);
        // Waits out the guard so this left tap is accepted.
        TestSupport.pastClickGuard();
        a.basetv_left.performClick();
        assertTrue(a.isFinishing());
    }
}
