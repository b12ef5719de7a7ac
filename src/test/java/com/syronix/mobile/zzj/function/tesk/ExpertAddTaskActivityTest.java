/*
 * Tests ExpertAddTaskActivity, where a signed-in role-3 user fills in a task for a growth stage
 * and sends it. The type comes from a three-item dialog, the measure is filled by
 * SelectFAActivity, and the start and end dates are checked before sending. The dispatch test
 * compares the new StandInServer task row with the form, then removes the rows it added in
 * finally, since the tasks and messages arrays outlive the test. The refusal test switches the
 * saved orchard to an unknown batch so the server rejects the send.
 */
package com.syronix.mobile.zzj.function.tesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.google.gson.Gson;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** Dispatching a task and picking a plan for it. */
@RunWith(RobolectricTestRunner.class)
public class ExpertAddTaskActivityTest {

    private static ExpertAddTaskActivity open() {
        TestSupport.signIn("3");
        // The stage-name key is spelled peroidName here; periodId p4 is the stage whose plans the
        // picker lists.
        Intent i = new Intent().putExtra("periodId", "p4").putExtra("peroidName", "膨大期");
        return Robolectric.buildActivity(ExpertAddTaskActivity.class, i).setup().get();
    }

    private static void pickType(ExpertAddTaskActivity a) {
        TestSupport.press(a.findViewById(R.id.tv_select_lx));
        // The type list is waited for, since the dialog may show only after a load.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, d.getListView().getAdapter().getCount());
        // Item 0 is the first type; it fills the label and later goes out as typeCode 1.
        shadowOf(d).clickOnItem(0);
        assertEquals("施肥", ((TextView) a.findViewById(R.id.tv_select_lx_show)).getText().toString());
    }

    private static void confirm(ExpertAddTaskActivity a) {
        // basetv_right is the title-bar action that validates and sends the form.
        TestSupport.press(a.findViewById(R.id.basetv_right));
    }

    @Test
    public void expertDispatchesTaskWithPickedPlan() {
        ExpertAddTaskActivity a = open();
        assertTrue(TestSupport.texts(a).contains("派任务"));
        String today = TimeUtil.getCuountDate_();
        // The start date defaults to today in the TimeUtil.getCuountDate_ format.
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_start_date_show)).getText().toString());
        pickType(a);
        // the plan picker lists the stage's plans and hands the ticked measure back
        TestSupport.press(a.findViewById(R.id.bt_select_fa));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectFAActivity fa = Robolectric.buildActivity(SelectFAActivity.class, pick).setup().get();
        assertTrue(TestSupport.texts(fa).contains("选方案"));
        // Ticking the plan's checkbox returns at once, because the picker sets RESULT_OK and
        // finishes.
        KnowledgeActivityTest.find(fa, "桃小食心虫", R.id.cb_select).performClick();
        assertTrue(fa.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fa).getResultCode());
        // The picker's result is handed back by hand as the answer to the pick request, which
        // fills the measure text.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(fa).getResultIntent());
        assertEquals("悬挂性诱剂并适时喷药", ((EditText) a.findViewById(R.id.et_content)).getText().toString());

        JsonArray tasks = StandInServer.state.getAsJsonArray("tasks");
        JsonArray messages = StandInServer.state.getAsJsonArray("messages");
        // Sizes are taken before sending so the new rows can be found and later trimmed.
        int before = tasks.size();
        int messagesBefore = messages.size();
        try {
            confirm(a);
            TestSupport.waitFor(a::isFinishing);
            assertTrue(TestSupport.showedToast("派发任务成功"));
            // The task just added is the last element of the array.
            JsonObject task = tasks.get(tasks.size() - 1).getAsJsonObject();
            assertEquals(before + 1, tasks.size());
            assertEquals("悬挂性诱剂并适时喷药", task.get("content").getAsString());
            assertEquals("1", task.get("typeCode").getAsString());
            assertEquals("p4", task.get("peroidId").getAsString());
            // batch comes from the signed-in orchard, not from the form.
            assertEquals("20260301", task.get("batch").getAsString());
            assertEquals("u3", task.get("createUserId").getAsString());
            assertEquals(today, task.get("datafrom").getAsString());
        } finally {
            // Trimming back to the saved sizes restores the shared arrays even when an assert
            // above fails.
            while (tasks.size() > before) {
                tasks.remove(tasks.size() - 1);
            }
            while (messages.size() > messagesBefore) {
                messages.remove(messages.size() - 1);
            }
        }
    }

    @Test
    public void missingFieldsBadDatesAndRefusalAreReported() {
        ExpertAddTaskActivity a = open();
        // Validation runs in field order (type, then measure, then dates), so each press reports
        // only the first gap.
        confirm(a);
        assertTrue(TestSupport.showedToast("请选择任务类型"));
        pickType(a);
        confirm(a);
        assertTrue(TestSupport.showedToast("请填写方案"));
        ((EditText) a.findViewById(R.id.et_content)).setText("疏果");
        ((TextView) a.findViewById(R.id.tv_start_date_show)).setText("2020-01-01");
        // A start date in the past triggers the date dialog, whose text names both date rules.
        confirm(a);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.textOf(d.getWindow().getDecorView()).contains("开始时间不能小于当前时间，结束时间不能小于开始时间"));
        d.dismiss();
        ((TextView) a.findViewById(R.id.tv_start_date_show)).setText(TimeUtil.getCuountDate_());
        ((TextView) a.findViewById(R.id.tv_end_date_show)).setText("2020-01-01");
        confirm(a);
        // An end date before the start date shows a new date dialog, distinct from the dismissed
        // one.
        assertTrue(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // the server refuses a batch it does not know
        ((TextView) a.findViewById(R.id.tv_end_date_show)).setText(TimeUtil.getCuountDate_());
        // Only the batch matters here: the server refuses tt-nobatch and adds no task.
        Utils.saveOrchard(new Gson().fromJson("{\"id\":\"g1\",\"batch\":\"tt-nobatch\",\"crop_id\":\"c1\"}", LoginBean.ListBean.class));
        int before = StandInServer.state.getAsJsonArray("tasks").size();
        confirm(a);
        TestSupport.waitFor(() -> TestSupport.showedToast("派发任务失败"));
        // On refusal the screen stays open and the task count is unchanged.
        assertFalse(a.isFinishing());
        assertEquals(before, StandInServer.state.getAsJsonArray("tasks").size());
    }

    @Test
    public void stageWithoutPlansShowsHint() {
        TestSupport.signIn("3");
        // Stage p1 has no plans, so the picker shows its hint view instead of a list.
        SelectFAActivity fa = Robolectric.buildActivity(SelectFAActivity.class, new Intent().putExtra("periodId", "p1")).setup().get();
        TestSupport.waitFor(() -> fa.hintView.isShown());
        assertEquals("此物侯期待推送方案", fa.hintView.getTv_message().getText().toString());
    }
}
