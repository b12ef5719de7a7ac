package com.syronix.mobile.zzj.function.login;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginSavesRoleAndOpensOrchardPick() {
        TestSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("yuanzhang");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectOrchardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Utils.getRole());
    }
}
