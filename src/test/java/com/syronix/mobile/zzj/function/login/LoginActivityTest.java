/*
 * Drives LoginActivity's password login against StandInServer. Account "yuanzhang" with the right
 * password stores role, user id and phone through Utils, moves on to SelectOrchardActivity, and
 * finishes the login screen. The second test walks the checks in order: empty account, then empty
 * password, each only a toast with no dialog. It then enters a wrong password, whose message comes
 * back through pressForMessage and leaves nothing saved, the button enabled and the screen open.
 */
package com.syronix.mobile.zzj.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginSavesRoleAndOpensOrchardPick() {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("yuanzhang");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // The login reply arrives asynchronously. peekNextStartedActivity does not consume the
        // intent, so the following getNextStartedActivity still returns it.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectOrchardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Utils.getRole());
        assertEquals("u1", Utils.getUserId());
        assertEquals("13800000001", Utils.getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongPassword() {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        TestSupport.press(login.findViewById(R.id.bt_login));
        // The account is checked before the password, so with both empty only the account toast is
        // expected.
        assertTrue(TestSupport.showedToast("账号名不能为空"));
        account.setText("yuanzhang");
        TestSupport.press(login.findViewById(R.id.bt_login));
        assertTrue(TestSupport.showedToast("密码不能为空"));
        // No dialog means neither empty-field case got as far as a request.
        assertNull(ShadowDialog.getLatestDialog());

        password.setText("wrong");
        assertEquals("账号或密码错误", TestSupport.pressForMessage(login.findViewById(R.id.bt_login)));
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing was stored after the refused login, so the role is still unset.
        assertEquals("", Utils.getRole());
        assertFalse(login.isFinishing());
    }
}
