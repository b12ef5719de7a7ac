/*
 * Tests SelectOrchardActivity, the list of a user's gardens with their review state. It also holds
 * the sign-in helpers that ApplyOrchardActivityTest and other tests reuse. signInNewRole writes a
 * user whose id, account and phone all equal the account name, plus its membership rows, into
 * StandInServer.state. It then saves the same values through Utils so the activities ask for that
 * user. Rows can be tapped only after a layout pass, which tapRow does.
 */
package com.syronix.mobile.zzj.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SelectOrchardActivityTest {

    /** Adds a user of role 1 with the given garden memberships (gardenId, status pairs) and stores it as logged in. */
    static void signInNew(String account, String... members) {
        signInNewRole("1", account, members);
    }

    /** The same for any role; also used by the expert home's test. */
    public static void signInNewRole(String role, String account, String... members) {
        // The server is started before its state is changed, so the rows added below land in the
        // state that requests will read.
        TestSupport.startServer();
        JsonObject u = new JsonObject();
        u.addProperty("userId", account);
        u.addProperty("account", account);
        u.addProperty("tel", account);
        u.addProperty("role", role);
        StandInServer.state.getAsJsonArray("users").add(u);
        // Members come in (gardenId, status) pairs, so i steps by two. For example
        // ("g2","2","g3","0") gives g2 status "2" and g3 status "0". An odd count would read past
        // the array's end.
        for (int i = 0; i < members.length; i += 2) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", account);
            m.addProperty("gardenId", members[i]);
            m.addProperty("status", members[i + 1]);
            StandInServer.state.getAsJsonArray("members").add(m);
        }
        Utils.saveUserId(account, account, "", "");
        // Storing the account name as the phone matters: tests that later save a different phone
        // make the server refuse that user.
        Utils.saveAccout(account, role, account);
    }

    static SelectOrchardActivity open() {
        SelectOrchardActivity a = Robolectric.buildActivity(SelectOrchardActivity.class).setup().get();
        // The list loads under the refresh spinner, so its end means the rows are in the adapter.
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        return a;
    }

    static void tapRow(RecyclerView rv, int i) {
        // Without measure and layout no view holders exist, and findViewHolderForAdapterPosition
        // would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cv_root).performClick();
    }

    @Test
    public void approvedOrchardTapSavesItAndOpensWorkspace() {
        TestSupport.signIn("1");
        // A stored orchard with a different id makes the later check for "g1" prove that the tap
        // saved it.
        Utils.saveOrchard(new com.google.gson.Gson().fromJson("{\"id\":\"none\"}", com.syronix.mobile.zzj.bean.main.LoginBean.ListBean.class));
        SelectOrchardActivity a = open();
        String shown = TestSupport.texts(a);
        // The list shows each garden's name and address, and the review label for one not yet
        // approved.
        assertTrue(shown, shown.contains("红富士示范园") && shown.contains("陕西省咸阳市礼泉县东庄村") && shown.contains("审核中"));
        tapRow(a.rv_context, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("title"));
        // Tapping an approved garden saves its id and batch through Utils and opens the workspace
        // titled with its crop.
        assertEquals("g1", Utils.getGardenId());
        assertEquals("20260301", Utils.getBatch());
    }

    @Test
    public void pendingAndRejectedRowsRefuseAndApplyGetsListedIds() {
        signInNew("torchard_sel", "g2", "2", "g3", "0");
        SelectOrchardActivity a = open();
        // Row 0 holds g2 with status "2", refused with the not-approved toast. Row 1 holds g3 with
        // status "0", refused with the under-review toast. Neither starts a screen.
        tapRow(a.rv_context, 0);
        assertTrue(TestSupport.showedToast("该果园，审核未通过"));
        tapRow(a.rv_context, 1);
        assertTrue(TestSupport.showedToast("该果园，正在审核中"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        a.tv_bottom.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyOrchardActivity.class.getName(), next.getComponent().getClassName());
        Map<?, ?> old = (Map<?, ?>) next.getSerializableExtra("oldmap");
        // The apply screen receives every listed garden id as a key of "oldmap", here the two
        // memberships.
        assertEquals(2, old.size());
        assertTrue(old.containsKey("g2") && old.containsKey("g3"));
    }

    @Test
    public void emptyListAndServerRefusalShowHints() {
        signInNew("torchard_none");
        SelectOrchardActivity a = open();
        assertEquals(View.VISIBLE, a.hintView.getVisibility());
        assertTrue(TestSupport.texts(a).contains("还没有申请果园，快去试试吧！"));
        // No user has this account, so the server refuses the list and the screen shows the
        // network-error text instead of the empty hint.
        Utils.saveAccout("torchard_unknown", "1", "0");
        SelectOrchardActivity b = open();
        assertTrue(TestSupport.texts(b), TestSupport.texts(b).contains("网络连接异常"));
    }

    @Test
    public void keysOtherThanBackAreLeftToTheWindow() {
        TestSupport.signIn("1");
        SelectOrchardActivity a = open();
        // onKeyDown returns false for keys other than back, leaving them to the window. Back is
        // consumed and shows the press-again-to-exit toast.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(TestSupport.showedToast("再按一次返回键退出程序"));
    }
}
