/*
 * Checks AboutActivity's manual update check. When the server's newest version equals the
 * installed 1.0.0, pressing the button only toasts and opens no dialog. Inside
 * UpdateCheckTest.withNewerVersion the same press opens an update dialog whose title and content
 * come from the server's version record. The dialog is read after the lambda returns, since
 * ShadowDialog keeps the latest dialog.
 */
package com.syronix.mobile.zzj.function.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.services.UpdateCheckTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void manualCheckSaysLatestOrOffersNewVersion() {
        TestSupport.signIn("1");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String shown = TestSupport.texts(about);
        // The screen shows the installed version as "Version:1.0.0", the same value the server
        // reports as newest in the first check.
        assertTrue(shown, shown.contains("关于我们") && shown.contains("Version:1.0.0"));
        // The server's newest is the installed 1.0.0.
        about.findViewById(R.id.bt_appup).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("已经是最新版本了"));
        // With no newer version no dialog may appear, only the toast.
        assertEquals(null, ShadowDialog.getLatestDialog());

        UpdateCheckTest.withNewerVersion(() -> {
            TestSupport.press(about.findViewById(R.id.bt_appup));
            // The check runs asynchronously, so the press is followed by a wait until a dialog
            // exists.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,是否立即更新？", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The dialog's content is the change note sent with the newer version.
        assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString());
    }
}
