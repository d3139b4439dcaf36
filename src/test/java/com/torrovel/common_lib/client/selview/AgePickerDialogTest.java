/*
 * Checks that AgePickerDialog's sure button passes the chosen date to the listener as yyyyMMdd and
 * closes the dialog. It also checks that a day beyond the month's end is brought back into that
 * month.
 */
package com.torrovel.common_lib.client.selview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.torrovel.common_lib.R;
import com.torrovel.common_lib.client.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgePickerDialogTest {

	@Test
	public void sureHandsOverTheDateAsYyyyMMddWithTheDayInTheMonth() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AgePickerDialog picker = new AgePickerDialog(activity);
		final String[] picked = { null };
		picker.setOnPickListener(new OnDateSelectedListener() {
			public void onDateSelected(String date) {
				picked[0] = date;
			}
		});
		picker.show();
		WheelView year = (WheelView) picker.findViewById(R.id.year);
		// The year wheel's range is not known here, so it is stepped from the first item until it
		// shows 2000.
		for (int i = 0; !"2000".equals(year.getCurrentItemValue()); i++) {
			year.setCurrentItem(i);
		}
		((WheelView) picker.findViewById(R.id.day)).setCurrentItem(30);
		((WheelView) picker.findViewById(R.id.month)).setCurrentItem(1);
		picker.findViewById(R.id.btn_datetime_sure).performClick();

		assertEquals("20000229", picked[0]);
		// The sure button also dismisses the dialog.
		assertFalse(picker.isShowing());
	}
}
