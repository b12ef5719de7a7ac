package com.syronix.mobile.zzj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/** Shared steps of the app's tests: the stand-in server, a signed-in user, and waiting for replies. */
public final class TestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private TestSupport() {
    }

    /** Starts the stand-in server (once per run) so every host the app names answers on this machine. */
    public static void startServer() {
        try {
            // A failed start surfaces as IllegalStateException, so tests need no throws clause.
            StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seeded user of the given role ("1" yuanzhang, "2" zhibao, "3" zhuanjia) and garden g1, as a login and orchard pick would. */
    public static void signIn(String role) {
        startServer();
        // Indexed by role minus one: role "3" picks users[2], u3. A role outside 1 to 3 throws
        // ArrayIndexOutOfBoundsException, and a non-numeric one throws NumberFormatException.
        String[][] users = {{"u1", "yuanzhang", "13800000001"}, {"u2", "zhibao", "13800000002"}, {"u3", "zhuanjia", "13800000003"}};
        String[] u = users[Integer.parseInt(role) - 1];
        Utils.saveUserId(u[0], u[1], "123456", "");
        // The role is stored together with the account, which is what Utils.getRole later returns
        // and what the splash routes on.
        Utils.saveAccout(u[1], role, u[2]);
        // Parsed into LoginBean.ListBean, the type that Utils.saveOrchard takes; fields absent
        // from the JSON stay at their defaults.
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g1\",\"batch\":\"20260301\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
    }

    /** Runs the step while the stand-in answers this request path with an HTTP 500 and no body, as a failing server would. */
    public static void withServerError(String path, Runnable step) {
        // The finally clears every error entry, not just this path, so later steps start with none
        // even when the step throws.
        StandInServer.errors.put(path, 500);
        try {
            step.run();
        } finally {
            StandInServer.errors.clear();
        }
    }

    /** Runs the main looper until the condition holds, letting replies of the stand-in come back; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes first, so a condition made true by already-posted work passes on the
            // first round without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // The short sleep gives background network threads time to run before the looper
                // is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper until no request that the app enqueued on either of its HTTP clients is under way, and lets
     * their replies come back: OkHttp hands a reply to Retrofit, which posts it to the main looper, before it counts
     * the call as finished. For a step whose reply changes nothing that a test could wait for.
     */
    public static void waitForReplies() {
        RetrofitManager manager = RetrofitManager.getInstance();
        // Both Retrofit instances are read from RetrofitManager by field name through reflection,
        // so renaming those fields breaks this helper.
        Dispatcher[] clients = {dispatcher(manager, "mRetrofit"), dispatcher(manager, "mRetrofitNoInter")};
        waitFor(() -> {
            for (Dispatcher d : clients) {
                // Running plus queued must be zero on both dispatchers in the same pass; a call
                // started meanwhile makes the next pass wait again.
                if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                    return false;
                }
            }
            return true;
        });
        // The last idle runs the final reply's callback, which was posted before its call stopped
        // counting as running.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dispatcher dispatcher(RetrofitManager manager, String field) {
        Retrofit retrofit = ReflectionHelpers.getField(manager, field);
        // The cast holds only while each Retrofit is built on an OkHttpClient.
        return ((OkHttpClient) retrofit.callFactory()).dispatcher();
    }

    /**
     * The last toast shown in this test with this text, or null. Umeng's push SDK, which every start of the app sets
     * up, shows a toast of its own ("SDK 初始化失败…") from a thread of its own whenever that thread gets to run, so
     * the latest toast need not be the app's: look the app's up by its text instead.
     */
    public static Toast toast(String text) {
        // a copy, as Umeng's thread may add to the list meanwhile
        Object[] shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().toArray();
        // Walks from newest to oldest, so the latest toast with the text is the one returned.
        for (int i = shown.length - 1; i >= 0; i--) {
            // The text is read from the shadow's "text" field by reflection; null entries and
            // toasts without text are passed over.
            Object shownText = shown[i] == null ? null : ReflectionHelpers.getField(Shadow.extract(shown[i]), "text");
            if (shownText != null && text.equals(shownText.toString())) {
                return (Toast) shown[i];
            }
        }
        return null;
    }

    /** The next activity started on the application with this class name (others started before it are passed over), or null. */
    public static Intent startedActivity(String className) {
        // Each getNextStartedActivity call takes the intent off the queue, so non-matching intents
        // skipped here are gone for later lookups too.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(className))
                return i;
        return null;
    }

    /** Whether a toast with this text was shown in this test (see {@link #toast}). */
    public static boolean showedToast(String text) {
        return toast(text) != null;
    }

    /** The texts of every shown TextView of the activity's window, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out, true);
        return out.toString();
    }

    /** The texts of the view and of every TextView in it, shown or not, one per line. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out, false);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, boolean shownOnly) {
        // In shown-only mode a hidden view ends the walk for its whole subtree.
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews as well, so their texts are included.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, shownOnly);
            }
        }
    }

    /** The first TextView in the view whose text is the given one, or null. */
    public static View findText(View view, String text) {
        // Pre-order depth-first search: the view itself, then its children in index order,
        // returning the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits out the screens' 200 ms repeated-click guard (BaseActivity.isFastClick, on the wall clock). */
    public static void pastClickGuard() {
        try {
            // 250 ms leaves a 50 ms margin over the 200 ms guard.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks as a user would: past the click guard, then lets the click's work run. */
    public static void press(View view) {
        pastClickGuard();
        view.performClick();
        // Idling runs only work the click already posted; replies from the network still need
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the view, waits for the message dialog it brings and returns its text. */
    public static String pressForMessage(View view) {
        // The dialog from before the press is kept, so an older MessageDialog still showing is not
        // taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        press(view);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != before);
        // The text comes from tv_dialog_content inside the dialog, not from the activity's views.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
    }
}
