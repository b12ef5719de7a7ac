/*
 * Checks the message list against messages placed in the shared StandInServer.state. The first
 * test adds one unread message to the "messages" array, opens MessageActivity, and taps its row.
 * It then expects a task-detail screen and a read state written back into that same JsonObject.
 * The second test empties the list or removes the array to see the hint text. Both tests restore
 * the shared state in finally, because StandInServer.state is static and later tests read the same
 * arrays.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void tappingUnreadMessageOpensTaskAndMarksItRead() {
        TestSupport.signIn("2");
        ManureActivityTest.useBatch("tt-msg");
        // state 0 is what makes the row's red dot visible, and sourceId "t1" is the value the tap
        // must pass on as the taskId extra.
        JsonObject m = new JsonParser().parse("{\"id\":\"tt-m1\",\"userId\":\"u2\",\"batch\":\"tt-msg\",\"source\":\"记录评论\","
                + "\"content\":\"请补充照片\",\"createTime\":\"2026-12-31 08:00:00\",\"state\":0,\"sourceId\":\"t1\"}").getAsJsonObject();
        StandInServer.state.getAsJsonArray("messages").add(m);
        try {
            MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
            View row = ManureActivityTest.row(a, a.rv_context, "请补充照片");
            assertTrue(TestSupport.texts(a).contains("消息"));
            assertTrue(TestSupport.textOf(row).contains("记录评论"));
            View red = row.findViewById(R.id.v_red);
            assertEquals(View.VISIBLE, red.getVisibility());
            // getNextStartedActivity consumes the captured intent, so it is read exactly once
            // after the click.
            row.findViewById(R.id.ll_message_top).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(TeskDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("t1", next.getStringExtra("taskId"));
            TestSupport.waitFor(() -> m.get("state").getAsInt() == 1);
            TestSupport.waitFor(() -> ManureActivityTest.row(a, a.rv_context, "请补充照片").findViewById(R.id.v_red).getVisibility() == View.GONE);
        } finally {
            // Removal is by identity of the added object, so other messages in the shared array
            // stay as they were.
            StandInServer.state.getAsJsonArray("messages").remove(m);
        }
    }

    @Test
    public void noMessagesAndFailedLoadShowHint() {
        TestSupport.signIn("2");
        ManureActivityTest.useBatch("tt-empty");
        // An empty reply for this batch leaves the list empty and shows the no-messages hint.
        assertEquals("没有消息", ManureActivityTest.hint(Robolectric.buildActivity(MessageActivity.class).setup().get()));
        ManureActivityTest.useBatch("tt-fail");
        // Removing the whole "messages" array makes the load fail, so the hint switches to the
        // network-error text. The array is put back in finally even when the assertion fails.
        JsonElement messages = StandInServer.state.remove("messages");
        try {
            assertTrue(ManureActivityTest.hint(Robolectric.buildActivity(MessageActivity.class).setup().get()).startsWith("网络连接"));
        } finally {
            StandInServer.state.add("messages", messages);
        }
    }
}
