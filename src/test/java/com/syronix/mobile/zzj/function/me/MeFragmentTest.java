/*
 * Tests the account actions reached from MeActivity: changing the password through
 * ModifityPassActivity, and logging out. Both end at a confirm dialog that must wipe the session
 * and restart LoginActivity, and confirmAndExpectLogin holds that shared ending. The tests seed
 * StandInServer users and the Utils session before opening a screen. The password test watches the
 * server's JSON row change in place.
 */
package com.syronix.mobile.zzj.function.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.function.login.ModifityPassActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /** Confirms the shown message dialog; the screen must go back to a fresh login with the session wiped. */
    private static void confirmAndExpectLogin(Activity activity) {
        // Clicks confirm and then drains the main looper, so posted work such as starting login
        // and finishing has run before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the signed-in back stack is dropped; the mask
        // test passes whatever other flags are also set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Role and account read back as empty strings once the session is cleared.
        assertEquals("", Utils.getRole());
        assertEquals("", Utils.getAccout());
        assertTrue(activity.isFinishing());
    }

    private static MeActivity openMe() {
        return Robolectric.buildActivity(MeActivity.class, new Intent()).setup().get();
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        TestSupport.signIn("1");
        // mine is the very object added to the users array, so later reads of its password see the
        // server's updates without a search.
        JsonObject mine = new JsonParser().parse("{userId:'u_tl7',account:'tlchange',password:'old',tel:'13911100071',"
                + "role:'1',userName:'T',headJpg:''}").getAsJsonObject();
        StandInServer.state.getAsJsonArray("users").add(mine);
        // Points the session at tlchange, so the phone extra comes from that account.
        Utils.saveAccout("tlchange", "1", "13911100071");
        MeActivity me = openMe();
        TestSupport.press(me.findViewById(R.id.sv_modify));
        Intent intent = shadowOf(me).getNextStartedActivity();
        assertEquals(ModifityPassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13911100071", intent.getStringExtra("phone"));
        // type 2 is the mode MeActivity starts with; the pass screen then shows the
        // change-password title.
        assertEquals(2, intent.getIntExtra("type", 0));

        ModifityPassActivity pass = Robolectric.buildActivity(ModifityPassActivity.class, intent).setup().get();
        assertTrue(TestSupport.texts(pass).contains("修改密码\n"));
        EditText pass1 = pass.findViewById(R.id.et_pass1);
        EditText pass2 = pass.findViewById(R.id.et_pass2);
        pass1.setText("chg789");
        pass2.setText("chg780");
        // Mismatched entries are rejected on the screen, and the server row keeps password old.
        assertEquals("两次密码输入不同，请确认", TestSupport.pressForMessage(pass.findViewById(R.id.bt_ok)));
        assertEquals("old", mine.get("password").getAsString());

        pass2.setText("chg789");
        // Matching entries reach the server, and the row's password becomes chg789 before the
        // success dialog is confirmed.
        assertEquals("修改成功", TestSupport.pressForMessage(pass.findViewById(R.id.bt_ok)));
        assertEquals("chg789", mine.get("password").getAsString());
        confirmAndExpectLogin(pass);
    }

    @Test
    public void logOutAfterConfirmClearsSessionAndOpensLogin() {
        TestSupport.signIn("1");
        MeActivity me = openMe();
        // The exit press only asks; role is still 1 until the dialog is confirmed.
        assertEquals("是否确认退出", TestSupport.pressForMessage(me.findViewById(R.id.bt_exit)));
        assertEquals("1", Utils.getRole());
        confirmAndExpectLogin(me);
    }
}
