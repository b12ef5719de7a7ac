/*
 * Drives three DialogUtil helpers on a Robolectric activity and reaches each dialog through
 * ShadowDialog.getLatestDialog. The first is a message dialog with a single closing button and no
 * leftover timer thread. The second is a DatePickerDialog that starts from a TextView's date and
 * writes the pick back with that text's separator. The third is a list dialog that hands the
 * tapped item to a callback and closes.
 */
package com.syronix.mobile.zzj.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message dialog, the date chooser and the single-choice list of DialogUtil. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    @Test
    public void messageShowsTextWithOnlyOkButtonWhichCloses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtil.showMessage(a, "验证码错误");
        // The cast fails the test unless showMessage builds a MessageDialog.
        MessageDialog d = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码错误", ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString());
        // For a plain message the btn_dialog_shop button is hidden, leaving btn_dialog_pay as the
        // only button, and clicking it must dismiss.
        assertEquals(View.GONE, d.findViewById(R.id.btn_dialog_shop).getVisibility());
        d.findViewById(R.id.btn_dialog_pay).performClick();
        assertFalse(d.isShowing());
        // a dialog that never closes by itself starts no timer thread that would outlive it
        for (Thread t : Thread.getAllStackTraces().keySet())
            assertFalse(t.getName(), t.getName().startsWith("Timer-"));
    }

    @Test
    public void chooseDateStartsFromFieldAndWritesPickBackWithItsSeparator() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextView field = new TextView(a);
        field.setText("2024-03-05");
        AtomicReference<String> confirmed = new AtomicReference<>();
        // The picker should open on the field's date: "2024-03-05" gives month 2, because
        // DatePicker months start at 0.
        DialogUtil.ChooseDate(a, field, () -> confirmed.set(field.getText().toString()));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, d.getDatePicker().getYear());
        assertEquals(2, d.getDatePicker().getMonth());
        // updateDate followed by the positive button mimics a user's pick. Month 0, day 9 is
        // written back zero-padded as 2025-01-09, and the callback runs after the field is
        // updated, so it reads the new text.
        d.getDatePicker().updateDate(2025, 0, 9);
        d.onClick(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2025-01-09", field.getText().toString());
        assertEquals("2025-01-09", confirmed.get());
        field.setText("2024.11.30");
        // With a dotted field and TIME_TYPE_D the output keeps dots: month index 11 plus one gives
        // 2024.12.01.
        DialogUtil.ChooseDate(a, field, null, DialogUtil.TIME_TYPE_D);
        d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.getDatePicker().updateDate(2024, 11, 1);
        d.onClick(d, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024.12.01", field.getText().toString());
        // Text that is not a date opens no picker; the latest dialog is still the previous one.
        field.setText("未选择");
        DialogUtil.ChooseDate(a, field);
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void choiceListHandsBackPickedItem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> picked = new AtomicReference<>();
        DialogUtil.dialogChoice(a, Arrays.asList("施肥", "打药"), picked::set);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second entry; the callback gets the list element itself, and the
        // dialog closes.
        d.getListView().performItemClick(null, 1, 1);
        assertEquals("打药", picked.get());
        assertFalse(d.isShowing());
    }
}
