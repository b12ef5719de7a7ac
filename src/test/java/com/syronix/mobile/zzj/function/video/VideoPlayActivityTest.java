/*
 * Opens VideoPlayActivity for a camera id and checks the stream address it receives and the
 * commands its buttons send. Results are read back from the device entries in StandInServer.state.
 * open signs in and builds the activity. lastAction finds a device by eqNo and returns the command
 * the server last stored for it, or null when the device or the field is absent.
 */
package com.syronix.mobile.zzj.function.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private static VideoPlayActivity open(String deviceId) {
        TestSupport.signIn("1");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("deviceId", deviceId).putExtra("eqName", "果园摄像机");
        return Robolectric.buildActivity(VideoPlayActivity.class, in).setup().get();
    }

    private static String lastAction(String eqNo) {
        for (JsonElement e : StandInServer.state.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("eqNo").getAsString().equals(eqNo))
                return d.has("lastAction") ? d.get("lastAction").getAsString() : null;
        }
        return null;
    }

    @Test
    public void streamStartsAndButtonsSteerTheCamera() {
        VideoPlayActivity a = open("E02");
        // playUrl starts empty and is filled when the stream reply arrives.
        TestSupport.waitFor(() -> !a.playUrl.isEmpty());
        assertEquals("http://video.example:8091/hls/E02.m3u8", a.playUrl);
        // The same reply stores the stream host in Utils as the push address.
        assertEquals("video.example", Utils.getPushIp());
        // Waiting for every reply ensures that the offline toast is truly absent, not just still
        // pending.
        TestSupport.waitForReplies();
        assertFalse(TestSupport.showedToast("设备已离线"));
        a.rv_context.measure(0, 0);
        // An 8000-pixel width lets all fourteen buttons be bound as view holders, so
        // findViewHolderForAdapterPosition can return any of them.
        a.rv_context.layout(0, 0, 8000, 1000);
        assertEquals(14, a.rv_context.getAdapter().getItemCount());
        // This maps adapter position to the command code sent: 3 sends "4", 10 sends "15" and 13
        // sends "18". Positions 10 to 13 skip the codes 11 to 14.
        String[] codes = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "15", "16", "17", "18"};
        for (int i : new int[]{3, 10, 13}) {
            a.rv_context.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_top).performClick();
            // The loop variable of an enhanced for is effectively final, so the lambda can read
            // codes[i].
            TestSupport.waitFor(() -> codes[i].equals(lastAction("E02")));
        }
    }

    @Test
    public void unknownDeviceIsReportedOffline() {
        VideoPlayActivity a = open("NO_SUCH_CAMERA");
        TestSupport.waitFor(() -> TestSupport.showedToast("设备已离线"));
        // An unknown id leaves playUrl at its empty starting value.
        assertEquals("", a.playUrl);
    }
}
