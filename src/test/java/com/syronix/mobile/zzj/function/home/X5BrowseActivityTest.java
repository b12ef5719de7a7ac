/*
 * Follows certificate rows from the home tab of MainActivity to either PhotoActivity or
 * X5BrowseActivity, and checks that the reader downloads the document into a cache file. cached()
 * builds the same path the download is checked at, so a test can delete the file before opening
 * the reader and poll its length afterwards. Extra certificates are appended to the first garden's
 * "authentication" array in StandInServer.state and removed again in finally.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.base.PhotoActivity;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import stubs.server.StandInServer;

/** Viewing a certification: the home page's certificate rows (QualityItemFactory), up to the document reader. */
@RunWith(RobolectricTestRunner.class)
public class X5BrowseActivityTest {

    private static final String DOC = "zzj-1.0.0.apk";

    /**
     * The cache path is the external storage root, then folder "007", then MD5Utils.hashKey of the
     * document's full attachment address, with an ".apk" suffix taken from DOC.
     */
    private static File cached() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/"
                + MD5Utils.hashKey("http://files.example/attachment/" + DOC) + ".apk");
    }

    /**
     * setup() only starts the activity; the download runs in the background, so a non-empty cache
     * file is the signal that it finished.
     */
    private static void waitForDownload(Intent intent) {
        Robolectric.buildActivity(X5BrowseActivity.class, intent).setup();
        TestSupport.waitFor(() -> cached().length() > 0);
    }

    @Test
    public void certificatePictureOpensViewerAndDocumentIsDownloaded() {
        TestSupport.signIn("3");
        ManureActivityTest.useBatch("tt-cert");
        // The first garden's authentication list feeds the rv_quality rows on the home tab, so an
        // entry added here appears as one more certificate row.
        JsonArray certs = StandInServer.state.getAsJsonArray("gardens").get(0).getAsJsonObject().getAsJsonArray("authentication");
        JsonObject doc = new JsonParser().parse("{\"certification\":\"" + DOC + "\",\"certification_name\":\"质检报告\"}").getAsJsonObject();
        certs.add(doc);
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("title", "苹果")).setup().get();
            ((BottomNavigationBar) a.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
            TestSupport.waitFor(() -> a.findViewById(R.id.rv_quality) != null);
            RecyclerView list = a.findViewById(R.id.rv_quality);
            View picture = ManureActivityTest.row(a, list, "绿色食品认证");
            // A picture certificate opens the photo viewer, passing its image address inside a
            // MediaBean list under "uriList".
            picture.findViewById(R.id.rl_quality_root).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            ArrayList<MediaBean> media = (ArrayList<MediaBean>) next.getSerializableExtra("uriList");
            assertEquals("http://files.example/attachment/cert_g1.jpg", media.get(0).getUrl());
            // A document certificate opens the reader instead, with the file name under
            // "filename".
            ManureActivityTest.row(a, list, "质检报告").findViewById(R.id.rl_quality_root).performClick();
            next = shadowOf(a).getNextStartedActivity();
            assertEquals(X5BrowseActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(DOC, next.getSerializableExtra("filename"));
            // Deleting the cached copy means a non-empty file can only come from this reader's own
            // download.
            cached().delete();
            waitForDownload(next);
        } finally {
            certs.remove(doc);
        }
    }

    @Test
    public void emptyCachedCopyIsDownloadedAgain() throws Exception {
        TestSupport.signIn("1");
        // The folder must exist for createNewFile, and the file is deleted first because
        // createNewFile returns false when it already exists.
        cached().getParentFile().mkdirs();
        cached().delete();
        assertTrue(cached().createNewFile());
        // The reader is started with a zero-length file already in place. The wait ends only if
        // that empty copy is not taken as cached and the file is fetched again.
        waitForDownload(new Intent().putExtra("filename", DOC).putExtra("title", "质检报告"));
    }
}
