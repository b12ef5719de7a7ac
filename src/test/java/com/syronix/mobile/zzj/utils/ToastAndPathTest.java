package com.syronix.mobile.zzj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C16 ToastUtil and C12 PathUtil. */
@RunWith(RobolectricTestRunner.class)
public class ToastAndPathTest {

    @Test
    public void shortCentredToastAndLongToastWithContext() {
        ToastUtil.show("网络错误");
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        Toast t = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, t.getDuration());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, t.getGravity());
        ToastUtil.show(Robolectric.buildActivity(Activity.class).setup().get(), "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void cacheDirectoriesAreCreatedUnderTheAppRoot() {
        String[] paths = {PathUtil.getCacheFile(), PathUtil.getCacheImg(), PathUtil.getCacheAudio(), PathUtil.getCacheVideo(),
                PathUtil.getDOWNLOAD(), PathUtil.getAppLogPath()};
        String[] ends = {"cache/file/", "cache/images/", "cache/audio/", "cache/video/", "download/", "log/"};
        for (int i = 0; i < paths.length; i++) {
            assertEquals(PathUtil.ROOT + ends[i], paths[i]);
            assertTrue(paths[i], new File(paths[i]).isDirectory());
        }
        assertTrue(PathUtil.ROOT.endsWith("/syronix/"));
    }
}
