package com.syronix.mobile.zzj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Shared steps of the app's tests: the stand-in server, a signed-in user, and waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server (once per run) so every host the app names answers on this machine. */
    public static void startServer() {
        try {
            StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seeded user of the given role ("1" yuanzhang, "2" zhibao, "3" zhuanjia) and garden g1, as a login and orchard pick would. */
    public static void signIn(String role) {
        startServer();
        String[][] users = {{"u1", "yuanzhang", "13800000001"}, {"u2", "zhibao", "13800000002"}, {"u3", "zhuanjia", "13800000003"}};
        String[] u = users[Integer.parseInt(role) - 1];
        Utils.saveUserId(u[0], u[1], "123456", "");
        Utils.saveAccout(u[1], role, u[2]);
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g1\",\"batch\":\"20260301\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
    }

    /** Runs the main looper until the condition holds, letting replies of the stand-in come back; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of every shown TextView of the activity's window, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
