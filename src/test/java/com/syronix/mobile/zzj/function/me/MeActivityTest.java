/*
 * Robolectric tests drive MeActivity with a signed-in session and check what it shows and starts.
 * They cover three flows: the past-season list opening HistoryMainActivity, an avatar picked
 * through the activity-result flow being uploaded to StandInServer, and cache clearing behind a
 * confirm dialog. The tests share process-wide state through Utils (session, batch, history) and
 * through the StandInServer.state JSON. For that reason leaveHistory resets the history after each
 * test, and each test signs in before opening the screen.
 */
package com.syronix.mobile.zzj.function.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    /**
     * Clears the history season that opening a row sets, so a test that fails before pressing back
     * cannot leave later tests on a past batch.
     */
    @After
    public void leaveHistory() {
        Utils.setHistory(null);
    }

    private static MeActivity open() {
        // setup() runs create, start and resume, so the views and any load started there exist
        // before the test touches them.
        return Robolectric.buildActivity(MeActivity.class).setup().get();
    }

    private static TextView dialogText() {
        // Only the latest dialog is examined, so call this right after the press that shows the
        // dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
    }

    @Test
    public void personalCentreListsPastSeasonsAndOpensTheirDashboard() {
        TestSupport.signIn("1");
        MeActivity me = open();
        RecyclerView history = me.findViewById(R.id.rv_condition);
        // The list adapter is set once the season history arrives, so wait for it before
        // measuring.
        TestSupport.waitFor(() -> history.getAdapter() != null);
        // The RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // and (1) need this 1080-wide pass; the 3000 AT_MOST height leaves room for the header and
        // a season row.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        history.layout(0, 0, 1080, history.getMeasuredHeight());
        String shown = TestSupport.texts(me);
        assertTrue(shown, shown.contains("账号：yuanzhang") && shown.contains("果园信息") && shown.contains("红富士示范园(20250301)"));
        // The header row opens nothing; a season row opens its dashboard.
        history.getChildAt(0).findViewById(R.id.sv_title).performClick();
        assertNull(shadowOf(me).getNextStartedActivity());
        history.getChildAt(1).findViewById(R.id.sv_title).performClick();
        // Row 1 is the first season, 20250301 here, and opening it switches the current batch to
        // that season's batch.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(HistoryMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("title"));
        assertEquals("20250301", Utils.getBatch());

        // The captured intent is replayed into a real HistoryMainActivity, so the dashboard is
        // checked with the extras MeActivity put.
        HistoryMainActivity past = Robolectric.buildActivity(HistoryMainActivity.class, next).setup().get();
        TestSupport.waitFor(() -> TestSupport.texts(past).contains("红富士示范园"));
        shown = TestSupport.texts(past);
        assertTrue(shown, shown.contains("苹果") && shown.contains("陕西省咸阳市礼泉县东庄村") && shown.contains("专家派发任务"));
        // Leaving the dashboard must finish it, drop the history and restore the signed-in batch
        // 20260301 that opening the row replaced.
        TestSupport.press(past.findViewById(R.id.iv_back));
        assertTrue(past.isFinishing());
        assertNull(Utils.getHistory());
        assertEquals("20260301", Utils.getBatch());
    }

    @Test
    public void newAvatarFromPickerIsUploadedAndRefusalReported() throws Exception {
        TestSupport.signIn("1");
        // Edits and reads of StandInServer.state lock on StandInServer.class.
        synchronized (StandInServer.class) {
            // Adds account metest with an empty headJpg so the upload has a known user row to
            // update.
            StandInServer.state.getAsJsonArray("users").add(new JsonParser().parse(
                    "{userId:u90,account:metest,password:'123456',tel:'13800000090',role:'1',userName:'测试园长',headJpg:''}"));
        }
        // The local session is pointed at u90/metest so the upload request names the row just
        // added.
        Utils.saveUserId("u90", "测试园长", "123456", "");
        Utils.saveAccout("metest", "1", "13800000090");
        MeActivity me = open();
        assertTrue(TestSupport.texts(me).contains("测试园长"));
        // A tiny temp file with a .png suffix is enough, since the test checks only that the saved
        // path keeps the extension.
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        TestSupport.press(me.findViewById(R.id.iv_userpic));
        // The avatar tap starts an activity for result; its intent is answered with the file URI,
        // as a gallery would answer.
        Intent picker = shadowOf(me).getNextStartedActivityForResult().intent;
        shadowOf(me).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.waitFor(() -> ShadowToast.showedToast("修改头像成功"));
        String saved = null;
        // Finds the metest row and reads the head path the server stored for it.
        synchronized (StandInServer.class) {
            for (JsonElement u : StandInServer.state.getAsJsonArray("users"))
                if (u.getAsJsonObject().get("account").getAsString().equals("metest"))
                    saved = u.getAsJsonObject().get("headJpg").getAsString();
        }
        assertTrue(saved, saved.endsWith(".png"));
        // The stored path must also be saved locally, so the session and the server agree.
        assertEquals(saved, Utils.getHeadJpg());
        // An account the server does not know is refused.
        Utils.saveAccout("nobody", "1", "13800000099");
        TestSupport.press(me.findViewById(R.id.iv_userpic));
        picker = shadowOf(me).getNextStartedActivityForResult().intent;
        // Same picker flow, now under account nobody, so the server finds no row and the failure
        // toast appears.
        shadowOf(me).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TestSupport.waitFor(() -> ShadowToast.showedToast("修改头像失败"));
    }

    @Test
    public void clearCacheAfterConfirm() throws Exception {
        TestSupport.signIn("1");
        MeActivity me = open();
        // A 4096-byte file in the cache dir gives the clear something to drop.
        File cached = new File(me.getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[4096]);
        TestSupport.press(me.findViewById(R.id.sv_clear));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否清除缓存", dialogText().getText().toString());
        // btn_dialog_shop is the confirm button; the size label and the file are checked with no
        // wait, so the clearing must finish within the click.
        d.findViewById(R.id.btn_dialog_shop).performClick();
        assertTrue(TestSupport.texts(me).contains("0.0B"));
        assertTrue(!cached.exists());
    }
}
