/*
 * Simulates tapping push notifications by calling the click handler the app registered with
 * PushAgent, then checks which screen opens and what the server records. tap builds a UMessage
 * from the given body and extra and dispatches it the way the SDK would. stateOf reads a message's
 * state from StandInServer.state and returns -1 when no message has the id. The first test seeds
 * an unread message whose sourceId equals the pushed task id, and expects the tap to mark it read.
 */
package com.syronix.mobile.zzj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushUtilTest {

    /**
     * Hands a tapped notification to the click handler the app installed at start-up, as the push SDK does after
     * reading its after_open ("go_app" launches the app, "go_custom" is the custom action).
     */
    private static void tap(String body, String extra) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cast relies on the app having installed an UmengNotificationClickHandler at
        // start-up.
        UmengNotificationClickHandler handler = (UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler();
        // body and extra are inserted as raw JSON objects in lenient syntax, so the callers pass
        // object text, not quoted strings.
        UMessage msg = new UMessage(new JSONObject("{msg_id:'p1',display_type:'notification',body:" + body + ",extra:" + extra + "}"));
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open))
            handler.dealWithCustomAction(app, msg);
        else
            handler.launchApp(app, msg);
    }

    private static int stateOf(String messageId) {
        synchronized (StandInServer.class) {
            for (JsonElement m : StandInServer.state.getAsJsonArray("messages"))
                if (m.getAsJsonObject().get("id").getAsString().equals(messageId))
                    return m.getAsJsonObject().get("state").getAsInt();
        }
        return -1;
    }

    @Test
    public void taskNotificationOpensTaskAndMarksMessageRead() throws Exception {
        TestSupport.signIn("2");
        synchronized (StandInServer.class) {
            // The message starts with state 0, and its sourceId matches the taskId in the tap
            // below.
            StandInServer.state.getAsJsonArray("messages").add(new JsonParser().parse(
                    "{id:pm1,userId:u91,batch:'20990301',source:'新派任务',content:'推送任务',createTime:'2026-12-10 09:00:00',state:0,sourceId:pushtask}"));
        }
        // Target "0" with a taskId and gardenId in the extra routes the tap to the task detail
        // screen.
        tap("{after_open:'go_app',title:'新任务',text:'推送任务',ticker:'新任务'}", "{target:'0',taskId:pushtask,gardenId:g2}");
        Intent task = TestSupport.startedActivity(TeskDetailActivity.class.getName());
        assertNotNull(task);
        assertEquals("pushtask", task.getStringExtra("taskId"));
        assertEquals("g2", task.getStringExtra("gardenId"));
        // The activity is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, task.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read mark reaches the server asynchronously, so the test waits for state 1 instead
        // of asserting it at once.
        TestSupport.waitFor(() -> stateOf("pm1") == 1);
    }

    @Test
    public void otherTargetsOpenNoTaskAndCustomActionToasts() throws Exception {
        TestSupport.signIn("2");
        // Target "1" must not open the task detail, even though the extra carries a task id.
        tap("{after_open:'go_app',title:'通知',text:'通知'}", "{target:'1',taskId:t1,gardenId:g1}");
        assertNull(TestSupport.startedActivity(TeskDetailActivity.class.getName()));
        // A go_custom tap shows the message's custom text as a toast.
        tap("{after_open:'go_custom',custom:'请查看新方案',title:'通知',text:'通知'}", "{}");
        assertTrue(ShadowToast.showedToast("请查看新方案"));
    }
}
