/*
 * Opens SelectRoleActivity and taps the expert tile. It checks both effects: the role read back
 * through Utils.getRole and the LoginActivity intent recorded by Robolectric's shadow.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a role saves its code under Constant.ROLE and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectRoleActivityTest {

    @Test
    public void tappedRoleIsSavedBeforeLogin() {
        SelectRoleActivity a = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        a.findViewById(R.id.fl_expert).performClick();
        // The expert tile stores role code "3", the same code the SMS login test expects for the
        // expert account.
        assertEquals("3", Utils.getRole());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
