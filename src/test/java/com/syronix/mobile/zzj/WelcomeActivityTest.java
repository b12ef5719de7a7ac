/*
 * Checks app start-up and the splash screen's routing. The first test checks that MyApplication is
 * the running application and the one held by Utils and the Baidu map SDK. It also checks that the
 * launch intent names WelcomeActivity. The other tests build the splash from that intent and run
 * its looper past the 2 s fade. With storage granted, it must open the screen for the stored role
 * and start SearUpdateIntentService; on a denial it opens only the permission request and
 * finishes.
 */
package com.syronix.mobile.zzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.luck.picture.lib.permissions.RxPermissions;
import com.syronix.mobile.zzj.app.MyApplication;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.function.login.SelectOrchardActivity;
import com.syronix.mobile.zzj.services.SearUpdateIntentService;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Builds the splash as the launcher does and lets its 2 s fade run to the permission request. */
    private static WelcomeActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // 2100 ms moves the looper's clock just past the 2 s fade, so the permission request that
        // follows it has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return welcome;
    }

    @Test
    public void startUpPreparesAppAndLaunchesSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getApp());
        assertSame(app, Utils.getApp());
        assertSame(app, SDKInitializer.getContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // A fresh run has no stored role, and getRole gives the empty string rather than null.
        assertEquals("", Utils.getRole());
    }

    @Test
    public void splashRoutesByStoredRoleOnceStorageIsGranted() {
        // Granting before any splash starts lets the permission check pass at once, with no answer
        // needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each row pairs a stored role with the screen expected: none goes to login, "1" and "2"
        // to orchard selection, "3" straight to ExpertMainActivity.
        String[][] routes = {{"", LoginActivity.class.getName()}, {"1", SelectOrchardActivity.class.getName()},
                {"2", SelectOrchardActivity.class.getName()}, {"3", ExpertMainActivity.class.getName()}};
        for (String[] route : routes) {
            // Only the role varies between rows, and each pass overwrites the role the previous
            // one stored.
            Utils.saveAccout("someone", route[0], "13800000009");
            WelcomeActivity welcome = splash();
            // The role is the assertion message, so a wrong route names the row that failed.
            assertEquals(route[0], route[1], shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
            Intent service = shadowOf(welcome).getNextStartedService();
            assertEquals(SearUpdateIntentService.class.getName(), service.getComponent().getClassName());
            // The splash finishes on every route.
            assertTrue(welcome.isFinishing());
        }
    }

    @Test
    public void deniedStorageClosesSplashWithoutOpeningAnything() {
        Utils.saveAccout("yuanzhang", "1", "13800000001");
        WelcomeActivity welcome = splash();
        // Without a grant the splash has added RxPermissions' fragment under the tag
        // "RxPermissions"; calling its result method directly delivers a denial as the system
        // dialog would.
        RxPermissions.PermissionsFragment asked = (RxPermissions.PermissionsFragment)
                welcome.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        asked.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The first started activity is the system permission request, known by its action;
        // nothing after it, neither activity nor service, is started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(welcome).getNextStartedActivity().getAction());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(shadowOf(welcome).getNextStartedService());
        assertTrue(welcome.isFinishing());
    }
}
