/*
 * Drives PlantationActivity the way the equipment list starts it: a "title" extra and a
 * ParamterBean carrying equipNo. It then picks days through the activity's date dialog. pickDate
 * and the test read the activity's own fields: refreshLayout, hintview, adapter and mProgress. A
 * picked day installs a new adapter, so the test compares against the adapter held before the pick
 * to know the new readings arrived. The date label must start at today's date in yyyy.MM.dd form.
 */
package com.syronix.mobile.zzj.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PlantationActivityTest {

    /**
     * Takes a 1-based month, opens the dialog by pressing the date label, and confirms it with the
     * positive button. It returns once loading has stopped and the hint view exists.
     */
    private static void pickDate(PlantationActivity a, int year, int month, int day) {
        TestSupport.press(a.tv_plantation_date);
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so month 12 is passed on as 11 and month 1 as
        // 0.
        dlg.updateDate(year, month - 1, day);
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing() && a.hintview != null);
    }

    @Test
    public void pickedDayListsOneChartPerReadingOrNoRecord() {
        TestSupport.signIn("1");
        // as the device card of the equipment list starts it
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PlantationActivity.class).putExtra("title", "气象站")
                .putExtra("parm", new Gson().fromJson("{\"equipNo\":\"E01\"}", EquipmentBean.ListBean.ParamterBean.class));
        PlantationActivity a = Robolectric.buildActivity(PlantationActivity.class, in).setup().get();
        // The first load of today's readings uses the refresh spinner, so its end marks the screen
        // as ready.
        TestSupport.waitFor(() -> !a.refreshLayout.isRefreshing());
        assertEquals("气象站", a.tv_plantation_title.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), a.tv_plantation_todate_formdate.getText().toString());

        // a picked day is asked for without the refresh spinner; its readings come back as a list of their own, so
        // wait for that list (today's readings, if any, are already listed)
        Object today = a.adapter;
        pickDate(a, 2026, 12, 14);
        TestSupport.waitFor(() -> a.adapter != null && a.adapter != today);
        assertEquals("2026.12.14", a.tv_plantation_todate_formdate.getText().toString());
        // One chart per reading, so two readings on the picked day give exactly two list entries.
        assertEquals(2, a.adapter.getDataList().size());
        assertEquals(View.GONE, a.hintview.getVisibility());
        // The progress dialog must also be closed once the picked day's list is shown.
        assertFalse(a.mProgress.isShowing());

        // A day with no readings leaves the hint visible with the no-record text instead of a
        // list.
        pickDate(a, 2020, 1, 1);
        TestSupport.waitFor(() -> a.hintview.getVisibility() == View.VISIBLE);
        assertTrue(TestSupport.texts(a).contains("暂无记录"));
    }
}
