/*
 * A DatePickerDialog that hides the soft keyboard. After creation it recolours the selection
 * dividers of the spinner-style NumberPickers with colorMain by setting their private
 * mSelectionDivider field through reflection.
 */
package com.syronix.mobile.zzj.utils.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.syronix.mobile.zzj.R;

import java.lang.reflect.Field;

public class MyDatePickerDialog extends DatePickerDialog {
	Context mContext;
	@SuppressLint("InlinedApi")
	public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear,
							  int dayOfMonth) {
		// The theme argument is not passed on; R.style.DateDialog is always used.
		super(context, R.style.DateDialog, listener, year, monthOfYear, dayOfMonth);
		mContext = context;
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		DatePicker datePicker = getDatePicker();
		setDatePickerDividerColor(datePicker);
	}
	
	/**
	 * Empty body, so DatePickerDialog's own onStop is never called.
	 */
	@Override
	protected void onStop() {
	}
	
	/**
	 * Walks from the DatePicker to its first child LinearLayout, then to that layout's first child
	 * LinearLayout holding the spinners; if the layout does not have that shape the method returns
	 * and nothing is recoloured.
	 */
	@SuppressLint("NewApi")
	private void setDatePickerDividerColor(DatePicker datePicker) {
		// Divider changing:
		if (datePicker.getChildCount() <= 0 || !(datePicker.getChildAt(0) instanceof LinearLayout))
			return;

		// 获取 mSpinners
		LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
		if (llFirst.getChildCount() <= 0 || !(llFirst.getChildAt(0) instanceof LinearLayout))
			return;

		// 获取 NumberPicker
		LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
		for (int i = 0; i < mSpinners.getChildCount(); i++) {
			if(!(mSpinners.getChildAt(i) instanceof  NumberPicker))
				continue;
			NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

			Field[] pickerFields = NumberPicker.class.getDeclaredFields();
			for (Field pf : pickerFields) {
				if (pf.getName().equals("mSelectionDivider")) {
					pf.setAccessible(true);
					try {
						// A fresh ColorDrawable is made for each picker; a failed set is only
						// printed.
						pf.set(picker, new ColorDrawable(mContext.getResources().getColor(R.color.colorMain)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			}

		}

	}
}
