/*
 * Covers the update path from the start-up version check to the downloaded apk and its install
 * intent. withNewerVersion swaps in a higher server version for the duration of some steps. The
 * first test runs SearUpdateIntentService with and without that version, then drives
 * UpdateActivity's dialog with the SD card removed and mounted. The second test starts
 * UpdateService directly, and compares the file it saves with the bytes served at the same
 * address.
 */
package com.syronix.mobile.zzj.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.utils.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** Runs the steps while the server offers version 1.1 (the seeded apk; two parts against the installed 1.0.0), then restores the seed's list. */
    public static void withNewerVersion(Runnable steps) {
        TestSupport.startServer();
        JsonArray saved;
        synchronized (StandInServer.class) {
            // deepCopy is needed because set(0) changes the array in place. Keeping only the
            // reference would restore nothing.
            saved = StandInServer.state.getAsJsonArray("appVersions").deepCopy();
            StandInServer.state.getAsJsonArray("appVersions").set(0,
                    new JsonParser().parse("{version:'1.1',notice:'修复若干问题',address:'zzj-1.0.0.apk'}"));
        }
        try {
            steps.run();
        } finally {
            synchronized (StandInServer.class) {
                // add replaces the appVersions key with the saved copy, even when the steps fail.
                StandInServer.state.add("appVersions", saved);
            }
        }
    }

    @Test
    public void startupCheckOffersNewVersionOnlyWhenNewer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent sear = new Intent(app, SearUpdateIntentService.class).setAction("com.syronix.mobile.hcloud.services.action.SEAR");
        withNewerVersion(() -> {
            Robolectric.buildIntentService(SearUpdateIntentService.class, sear).create().handleIntent();
            // The check replies asynchronously, so the test waits. peek leaves the intent queued,
            // so TestSupport.startedActivity can still find it afterwards.
            TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        });
        Intent update = TestSupport.startedActivity(UpdateActivity.class.getName());
        // The screen is started from a service rather than an activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("zzj-1.0.0.apk", ((UpAppBean) update.getSerializableExtra("upAppBean")).getAddress());
        // The installed 1.0.0 is the newest: once the reply is in, nothing has opened.
        Robolectric.buildIntentService(SearUpdateIntentService.class, sear).create().handleIntent();
        // Waiting for every reply shows that no screen opened, rather than that the reply had not
        // yet arrived.
        TestSupport.waitForReplies();
        assertNull(TestSupport.startedActivity(UpdateActivity.class.getName()));

        // The offer: confirm starts the download of the server's file; without an SD card it refuses.
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,是否立即更新？", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        // With storage reported as removed, confirming shows the SD card toast instead of starting
        // a download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        d.findViewById(R.id.btn_dialog_shop).performClick();
        assertTrue(ShadowToast.showedToast("sd卡不可用"));
        // A second screen is built so a new dialog exists for the mounted case.
        screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_shop).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // The download address joins the server's download base with the offered file name.
        assertEquals("http://downloads.example/app/zzj-1.0.0.apk", download.getStringExtra("url"));
        // After starting the download, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadSavesApkAndOpensInstaller() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent start = new Intent(app, UpdateService.class).putExtra("url", "http://downloads.example/app/zzj-1.0.0.apk");
        // a restart after the process is killed gets the same intent again, never a null one
        assertEquals(Service.START_REDELIVER_INTENT, Robolectric.buildService(UpdateService.class, start).create().get().onStartCommand(start, 0, 1));
        assertTrue(ShadowToast.showedToast("后台下载中..."));
        // The install intent is started only after the download completes, so the test waits for
        // it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed to the installer through the app's FileProvider authority.
        assertEquals("com.syronix.mobile.zzj.fileProvider", install.getData().getAuthority());
        byte[] served = new java.net.URL("http://downloads.example/app/zzj-1.0.0.apk").openStream().readAllBytes();
        // Fetches the same address again and checks the saved ZZJ.apk byte for byte against it.
        assertArrayEquals(served, Files.readAllBytes(new File(PathUtil.getCacheFile() + "ZZJ.apk").toPath()));
    }
}
