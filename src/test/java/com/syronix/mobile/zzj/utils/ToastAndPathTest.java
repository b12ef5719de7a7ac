/*
 * Checks that ToastUtil shows a short, centred toast when called without a context and a long
 * toast when given an Activity. It also checks that each PathUtil getter returns ROOT plus a fixed
 * suffix and leaves that directory existing on disk. Toasts are found by their text through
 * TestSupport, not taken as the latest toast shown.
 */
package com.syronix.mobile.zzj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.syronix.mobile.zzj.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ToastUtil and PathUtil. */
@RunWith(RobolectricTestRunner.class)
public class ToastAndPathTest {

    @Test
    public void shortCentredToastAndLongToastWithContext() {
        // looked up by text: Umeng's SDK may show a toast of its own at any moment (TestSupport.toast)
        ToastUtil.show("网络错误");
        Toast t = TestSupport.toast("网络错误");
        assertNotNull(t);
        assertEquals(Toast.LENGTH_SHORT, t.getDuration());
        // Centred both ways: the expected gravity is the OR of the horizontal and vertical centre
        // flags.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, t.getGravity());
        // The overload with an Activity shows LENGTH_LONG instead.
        ToastUtil.show(Robolectric.buildActivity(Activity.class).setup().get(), "已保存");
        Toast saved = TestSupport.toast("已保存");
        assertNotNull(saved);
        assertEquals(Toast.LENGTH_LONG, saved.getDuration());
    }

    @Test
    public void cacheDirectoriesAreCreatedUnderTheAppRoot() {
        String[] paths = {PathUtil.getCacheFile(), PathUtil.getCacheImg(), PathUtil.getCacheAudio(), PathUtil.getCacheVideo(),
                PathUtil.getDOWNLOAD(), PathUtil.getAppLogPath()};
        // Suffixes pair with paths by index, and each must keep its trailing slash.
        String[] ends = {"cache/file/", "cache/images/", "cache/audio/", "cache/video/", "download/", "log/"};
        for (int i = 0; i < paths.length; i++) {
            assertEquals(PathUtil.ROOT + ends[i], paths[i]);
            // A correct string is not enough: after the getter runs, the path must already be a
            // directory.
            assertTrue(paths[i], new File(paths[i]).isDirectory());
        }
        assertTrue(PathUtil.ROOT.endsWith("/syronix/"));
    }
}
