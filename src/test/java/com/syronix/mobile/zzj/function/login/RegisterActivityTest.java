/*
 * Covers the three paths through RegisterActivity that LoginActivity links to: SMS login,
 * registration and forgotten password. Each opens from the login link so the intent carries what
 * the code screen needs to pick its title and next step. The helpers chain together. open builds
 * the code screen; getCode asks for an SMS and types the code recorded in StandInServer.lastCode;
 * next presses a button and returns the started intent. setPassword finishes ModifityPassActivity
 * and checks the return to login. Results are read back from the shared "users" array through
 * user().
 */
package com.syronix.mobile.zzj.function.login;

import static com.syronix.mobile.zzj.TestSupport.press;
import static com.syronix.mobile.zzj.TestSupport.pressForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syronix.mobile.zzj.ExpertMainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Opens the code screen from the login link, as the user does, and checks its title. */
    private static RegisterActivity open(int link, String title) {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login.findViewById(link));
        // The intent the login link starts is handed unchanged to the code screen, so the screen's
        // mode comes from whatever LoginActivity put in it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertTrue(TestSupport.texts(reg).contains(title + "\n"));
        return reg;
    }

    /** Asks for a code for the phone and types the code the SMS brings. */
    private static void getCode(RegisterActivity reg, String phone) {
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        press(reg.findViewById(R.id.bt_getma));
        // Sending is asynchronous, so the success toast is awaited before checking the button.
        TestSupport.waitFor(() -> TestSupport.showedToast("发送短信成功，请查收"));
        // After a successful send the code button is disabled, so the same number cannot ask again
        // at once.
        assertFalse(reg.findViewById(R.id.bt_getma).isEnabled());
        ((EditText) reg.findViewById(R.id.et_code)).setText(StandInServer.lastCode);
    }

    /** Presses the button and waits for the screen it opens. */
    private static Intent next(Activity from, int button) {
        press(from.findViewById(button));
        // Waits with peek, which leaves the intent in place, then takes it with
        // getNextStartedActivity.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** On the password screen: types the password twice, confirms, and returns the message shown. */
    private static String setPassword(Intent intent, String title, String password) {
        ModifityPassActivity pass = Robolectric.buildActivity(ModifityPassActivity.class, intent).setup().get();
        assertTrue(TestSupport.texts(pass).contains(title + "\n"));
        ((EditText) pass.findViewById(R.id.et_pass1)).setText(password);
        ((EditText) pass.findViewById(R.id.et_pass2)).setText(password);
        String message = pressForMessage(pass.findViewById(R.id.bt_ok));
        // Confirming the result dialog is what leads back to login, so the intent is read only
        // after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_shop).performClick();
        Intent back = shadowOf(pass).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the code and password screens do not stay under
        // the new login screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(pass.isFinishing());
        return message;
    }

    /**
     * Finds a user by phone in the shared state; null means no account was created for that
     * number.
     */
    private static JsonObject user(String tel) {
        for (JsonElement u : StandInServer.state.getAsJsonArray("users"))
            if (tel.equals(u.getAsJsonObject().get("tel").getAsString()))
                return u.getAsJsonObject();
        return null;
    }

    @Test
    public void smsLoginSavesExpertAndOpensExpertHome() {
        RegisterActivity reg = open(R.id.tv_phong_login, "手机验证登录");
        // In SMS-login mode the next button reads as a login button rather than a next step.
        assertEquals("登录", ((Button) reg.findViewById(R.id.bt_next)).getText().toString());
        getCode(reg, "13800000003");
        Intent home = next(reg, R.id.bt_next);
        assertEquals(ExpertMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("3", Utils.getRole());
        assertEquals("zhuanjia", Utils.getAccout());
        assertEquals("u3", Utils.getUserId());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registerVerifiesCodeThenSetsPassword() {
        RegisterActivity reg = open(R.id.tv_register, "注册");
        // A number no user has, so the code is sent and the flow goes on to setting a password.
        getCode(reg, "13911100051");
        Intent set = next(reg, R.id.bt_next);
        assertEquals(ModifityPassActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("13911100051", set.getStringExtra("phone"));
        // Registration passes type 1 to the password screen; the reset test below expects 2.
        assertEquals(1, set.getIntExtra("type", 0));
        assertEquals("密码设置成功", setPassword(set, "设置密码", "abc123"));
        assertEquals("abc123", user("13911100051").get("password").getAsString());
        // A newly registered account is stored with role "1".
        assertEquals("1", user("13911100051").get("role").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetThroughCode() {
        TestSupport.startServer();
        // The user is added before the screen opens so the reset flow finds an account with this
        // phone.
        StandInServer.state.getAsJsonArray("users").add(new JsonParser().parse("{userId:'u_tl6',account:'tlreset',password:'old',"
                + "tel:'13911100061',role:'2',userName:'T',headJpg:''}"));
        RegisterActivity reg = open(R.id.tv_modifity_password, "忘记密码");
        getCode(reg, "13911100061");
        Intent set = next(reg, R.id.bt_next);
        assertEquals(ModifityPassActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(2, set.getIntExtra("type", 0));
        assertEquals("修改成功", setPassword(set, "修改密码", "new456"));
        assertEquals("new456", user("13911100061").get("password").getAsString());
    }

    @Test
    public void codeScreenRejectsBadPhoneEmptyOrWrongCodeAndKnownNumber() {
        RegisterActivity reg = open(R.id.tv_register, "注册");
        EditText phone = reg.findViewById(R.id.et_phone);
        Button getma = reg.findViewById(R.id.bt_getma);
        phone.setText("1391110");
        // A seven-digit number is rejected before any request, and the code button stays enabled.
        assertEquals("请输入正确手机号码", pressForMessage(getma));
        assertTrue(getma.isEnabled());
        press(reg.findViewById(R.id.bt_next));
        // Pressing next with no code typed only toasts; no screen is started.
        assertTrue(TestSupport.showedToast("请输入验证码错误"));

        phone.setText("13800000001");
        // This phone already belongs to an existing user, so registration refuses to send a code.
        assertEquals("该手机号已注册", pressForMessage(getma));
        // The refusal arrives asynchronously; the button becomes enabled again with its original
        // text.
        TestSupport.waitFor(getma::isEnabled);
        assertEquals("获取验证码", getma.getText().toString());

        getCode(reg, "13911100052");
        ((EditText) reg.findViewById(R.id.et_code)).setText("000000".equals(StandInServer.lastCode) ? "111111" : "000000");
        assertEquals("验证码错误", pressForMessage(reg.findViewById(R.id.bt_next)));
        assertNull(shadowOf(reg).getNextStartedActivity());
        // A wrong code starts no screen and creates no user for the number.
        assertNull(user("13911100052"));
    }
}
