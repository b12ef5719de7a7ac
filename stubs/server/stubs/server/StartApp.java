/*
 * Stands in for the device that launches the app: starts the stand-in servers, opens WelcomeActivity
 * through the real MyApplication and manifest under Robolectric, grants the storage permission the
 * splash asks for as the user would, lets the splash end, and prints the screen that opens with its
 * visible texts. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.server;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syronix.mobile.zzj.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // the splash fades in for 2 s before it asks for the permission
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // the user taps "allow" in the permission dialog the splash opened
        android.app.Fragment asker = splash.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] asked = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(splash.getApplication()).grantPermissions(asked);
        if (asker != null)
            asker.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next == null) {
            System.out.println("No screen opened; splash finishing: " + splash.isFinishing());
            return;
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // let the screen's requests to the stand-in come back
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0)
                System.out.println("  " + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
