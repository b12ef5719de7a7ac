package com.syronix.mobile.zzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.function.expert.SearchOrchardActivity;
import com.syronix.mobile.zzj.function.login.SelectOrchardActivityTest;
import com.syronix.mobile.zzj.function.me.MeActivity;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExpertMainActivityTest {

    /**
     * Builds the activity through onResume, waits for its first refresh to end, then measures and
     * lays out the list in a tall 1000x4000 box so the RecyclerView creates holders for its rows;
     * without that layout findViewHolderForAdapterPosition finds none.
     */
    private static ExpertMainActivity open() {
        ExpertMainActivity a = Robolectric.buildActivity(ExpertMainActivity.class).setup().get();
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        a.rv_context.measure(0, 0);
        a.rv_context.layout(0, 0, 1000, 4000);
        return a;
    }

    @Test
    public void listsAssignedOrchardsAndOpensThem() {
        TestSupport.signIn("3");
        ExpertMainActivity a = open();
        // Counts the members entries for u3 whose status is "1"; the screen must show that count,
        // e.g. two such entries mean tv_number reads "2".
        int assigned = 0;
        for (JsonElement e : StandInServer.state.getAsJsonArray("members"))
            if (e.getAsJsonObject().get("userId").getAsString().equals("u3") && e.getAsJsonObject().get("status").getAsString().equals("1"))
                assigned++;
        assertEquals(String.valueOf(assigned), a.tv_number.getText().toString());
        assertTrue(TestSupport.texts(a).contains("山地苹果园"));

        // Pressing ll_newrcord must open TeskDetailActivity, and the message text then shown must
        // belong to one of u3's messages whose sourceId is the taskId carried by that intent.
        TestSupport.press(a.ll_newrcord);
        Intent task = shadowOf(a).getNextStartedActivity();
        assertEquals(TeskDetailActivity.class.getName(), task.getComponent().getClassName());
        String shownMsg = a.tv_newrecord.getText().toString();
        boolean match = false;
        // match is or-ed over every message, so one matching entry is enough and duplicates do no
        // harm.
        for (JsonElement e : StandInServer.state.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            match |= m.get("userId").getAsString().equals("u3") && m.get("sourceId").getAsString().equals(task.getStringExtra("taskId"))
                    && m.get("content").getAsString().equals(shownMsg);
        }
        // The shown text is the failure message, so a mismatch reports what the screen displayed.
        assertTrue(shownMsg, match);

        TestSupport.press(a.fl_search);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchOrchardActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the whole orchard list as a Serializable extra, so its size
        // equals the assigned count.
        assertEquals(assigned, ((List<?>) search.getSerializableExtra("listbean")).size());

        TestSupport.press(a.iv_me);
        assertEquals(MeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Position 1 is clicked, not 0: that row's orchard is g2, and the click must store it as
        // the current garden and open MainActivity titled "苹果".
        RecyclerView.ViewHolder row = a.rv_context.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.cv_root).performClick();
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("苹果", main.getStringExtra("title"));
        assertEquals("g2", Utils.getGardenId());
    }

    @Test
    public void noMessageAndWarningCardsOnlyToast() {
        // Uses the sign-in helper of SelectOrchardActivityTest. With it the screen counts exactly
        // one orchard and has neither a new task nor a warning, so both cards toast instead of
        // starting an activity.
        SelectOrchardActivityTest.signInNewRole("3", "torchard_expert", "g3", "1", "g1", "0");
        ExpertMainActivity a = open();
        assertEquals("1", a.tv_number.getText().toString());
        TestSupport.press(a.ll_newrcord);
        assertTrue(TestSupport.showedToast("暂时无新任务"));
        TestSupport.press(a.ll_waring);
        assertTrue(TestSupport.showedToast("暂时无新预警任务"));
        // A null next activity shows that neither card started anything.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // keys other than back keep their default handling (volume and the like)
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
