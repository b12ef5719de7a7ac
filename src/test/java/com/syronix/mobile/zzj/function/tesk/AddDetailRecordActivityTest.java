/*
 * Tests AddDetailRecordActivity, which posts a new record or effect for a task. One case attaches
 * a picture from the gallery, one a clip from CameraActivity, and one is refused for an unknown
 * task. open passes the task id, title text and record type as extras, and recordOf then looks the
 * saved row up in StandInServer.state by task_id. The picture and video flows answer the
 * started-for-result intents by hand, so the order is: press, read the started intent, then
 * deliver the result.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.function.video.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddDetailRecordActivityTest {

    private static AddDetailRecordActivity open(String taskId, String recordType) {
        // contitle seeds the content box; recordType 1 gives the record screen and 2 the effect
        // screen, as the titles checked below show.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddDetailRecordActivity.class).putExtra("taskId", taskId)
                .putExtra("type", "2").putExtra("contitle", "任务" + taskId).putExtra("gardenId", "g1").putExtra("recordType", recordType);
        return Robolectric.buildActivity(AddDetailRecordActivity.class, i).setup().get();
    }

    private static JsonObject recordOf(String taskId) {
        // Returns the first record whose task_id matches, or null, under the same lock the other
        // tests take.
        synchronized (StandInServer.class) {
            for (JsonElement e : StandInServer.state.getAsJsonArray("records"))
                if (e.getAsJsonObject().get("task_id").getAsString().equals(taskId))
                    return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void recordWithPickedPictureIsSaved() throws Exception {
        TestSupport.signIn("2");
        TeskDetailActivityTest.addTask("ar1");
        AddDetailRecordActivity a = open("ar1", "1");
        assertTrue(TestSupport.texts(a).contains("添加记录"));
        EditText content = a.findViewById(R.id.et_content);
        // The content field starts out holding the contitle extra.
        assertEquals("任务ar1", content.getText().toString());
        // The add tile opens the gallery; the picked file comes back as the picker returns it.
        RecyclerView grid = a.findViewById(R.id.rv_image);
        // Measured and laid out so the grid's first child, the add tile, exists to be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The grid now holds the picked image plus the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());

        content.setText("已喷药两遍");
        a.findViewById(R.id.bt_commit).performClick();
        // Submitting uploads and then finishes, so finishing is the signal that the server saved
        // the row.
        TestSupport.waitFor(a::isFinishing);
        JsonObject r = recordOf("ar1");
        assertEquals("已喷药两遍", r.get("content").getAsString());
        assertEquals("1", r.get("record_type").getAsString());
        // u2 is the user id of the role-2 session signed in above.
        assertEquals("u2", r.get("create_user_id").getAsString());
        assertTrue(r.get("jpg_path").getAsString(), r.get("jpg_path").getAsString().endsWith(".png"));
    }

    @Test
    public void recordWithCameraVideoIsSaved() throws Exception {
        TestSupport.signIn("2");
        TeskDetailActivityTest.addTask("ar2");
        AddDetailRecordActivity a = open("ar2", "1");
        // Camera, audio and storage are granted first so the video button's permission checks
        // pass.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.ib_video).performClick();
        // findText locates the shoot entry in the chooser dialog; performClick returns true only
        // if a click listener ran.
        assertTrue(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick());
        Intent toCamera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
        // The camera screen asks the device's camera for a clip; the clip comes back as the camera returns it.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        // The camera screen's first started-for-result intent must be the video capture request.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Receiving the clip makes CameraActivity finish with a result.
        assertTrue(camera.isFinishing());
        // The camera's result code and intent are delivered to the record screen as its answer to
        // toCamera.
        shadowOf(a).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The delete button on the video preview appears once a clip is attached.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_delete).getVisibility());

        TestSupport.press(a.findViewById(R.id.bt_commit));
        TestSupport.waitFor(a::isFinishing);
        // No text is typed here, so the commit goes through with the contitle text, and the stored
        // video path keeps .mp4.
        assertTrue(recordOf("ar2").get("video").getAsString().endsWith(".mp4"));
    }

    @Test
    public void effectTitleEmptyTextAndRefusal() {
        TestSupport.signIn("2");
        // Task nosuch was never added, so the server refuses it; recordType 2 opens the effect
        // screen.
        AddDetailRecordActivity a = open("nosuch", "2");
        assertTrue(TestSupport.texts(a).contains("添加效果"));
        View commit = a.findViewById(R.id.bt_commit);
        ((EditText) a.findViewById(R.id.et_content)).setText("");
        // Commit is enabled only while the content is non-empty.
        assertFalse(commit.isEnabled());
        ((EditText) a.findViewById(R.id.et_content)).setText("效果很好");
        assertTrue(commit.isEnabled());
        // The server refuses an unknown task: the screen stays and the button comes back.
        commit.performClick();
        // onError is the toast shown for the refused request.
        TestSupport.waitFor(() -> ShadowToast.showedToast("onError"));
        assertTrue(commit.isEnabled());
        assertFalse(a.isFinishing());
    }
}
