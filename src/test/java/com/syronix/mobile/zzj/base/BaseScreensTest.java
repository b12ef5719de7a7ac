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

/** C15: the toolbar and list skeleton of BaseBackActivity, BaseNoSActivity and BaseListActivity, through real screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void backScreenShowsTitleInToolbarAndHomeArrowCloses() {
        TestSupport.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class)
                .putExtra("periodId", "p1").putExtra("periodName", "萌芽期");
        KnowledgeActivity a = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
        assertEquals("萌芽期知识库", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    @Test
    public void listScreenLoadsFirstPageEndsLoadMoreAndToolButtonsWork() {
        TestSupport.signIn("1");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TestSupport.waitFor(() -> TestSupport.texts(a).contains("冬季修剪，疏除过密枝"));
        assertEquals(1, a.pageIndex);
        assertFalse(a.refreshLayout.isRefreshing());
        assertTrue(TestSupport.texts(a).contains("没有更多数据了！"));
        AtomicInteger right = new AtomicInteger();
        a.setClickToolListener(new BaseNoSActivity.ToolClickListener() {
            public void clickLeft() {
            }

            public void clickRight() {
                right.incrementAndGet();
            }
        });
        a.setToolRightText("全部");
        a.basetv_right.performClick();
        a.basetv_right.performClick();
        assertEquals(1, right.get());
        a.setClickToolListener(null);
        a.basetv_left.performClick();
        assertFalse(a.isFinishing());
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        a.basetv_left.performClick();
        assertTrue(a.isFinishing());
    }
}
