/*
 * Builds year, month and day wheels, and both year and month changes call updateDays. The day
 * wheel therefore always lists exactly the days of the chosen month. Confirm hands the listener
 * the padded values joined as four, two and two digits, and either button closes the dialog.
 */
package com.torrovel.common_lib.client.selview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.torrovel.common_lib.R;
import com.torrovel.common_lib.client.wheelview.ArrayWheelAdapter;
import com.torrovel.common_lib.client.wheelview.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 出生日期选择窗口: 年、月、日三个滚轮, 选定后回调 yyyyMMdd
 */
public class AgePickerDialog extends Dialog implements View.OnClickListener, WheelView.OnItemChangedListener {

	private static final int START_YEAR = 1930;
	private static final int DEFAULT_AGE = 20;

	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private OnDateSelectedListener listener;

	public AgePickerDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_date_pick_layout);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);

		yearWheel = (WheelView) findViewById(R.id.year);
		yearWheel.setAdapter(new ArrayWheelAdapter(numbers(START_YEAR, thisYear)));
		// Index 0 is 1930, so index thisYear − 20 − 1930 preselects the year twenty years back.
		yearWheel.setCurrentItem(thisYear - DEFAULT_AGE - START_YEAR);
		monthWheel = (WheelView) findViewById(R.id.month);
		monthWheel.setAdapter(new ArrayWheelAdapter(numbers(1, 12)));
		monthWheel.setCyclic(true);
		dayWheel = (WheelView) findViewById(R.id.day);
		dayWheel.setAdapter(new ArrayWheelAdapter(numbers(1, 31)));
		dayWheel.setCyclic(true);
		// Runs after all three adapters exist because it parses each wheel's current value; the
		// day wheel gets no listener since a day change never alters the count.
		updateDays();
		yearWheel.setOnItemChangedListener(this);
		monthWheel.setOnItemChangedListener(this);

		findViewById(R.id.btn_datetime_sure).setOnClickListener(this);
		findViewById(R.id.btn_datetime_cancel).setOnClickListener(this);
	}

	public void setOnPickListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	/** from 到 to 的数字, 不足两位补 0 */
	private static String[] numbers(int from, int to) {
		// numbers(1, 12) gives "01" to "12"; %02d pads only below 10, so 1930 stays "1930".
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.format("%02d", from + i);
		}
		return items;
	}

	/** 日的滚轮跟着所选年月的天数 */
	private void updateDays() {
		int year = Integer.parseInt(yearWheel.getCurrentItemValue());
		int month = Integer.parseInt(monthWheel.getCurrentItemValue());
		// The wheel month is 1-based and GregorianCalendar's is 0-based, hence month − 1; February
		// yields 29 in a leap year, else 28.
		int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Integer.parseInt(dayWheel.getCurrentItemValue());
		dayWheel.setAdapter(new ArrayWheelAdapter(numbers(1, days)));
		// The new adapter drops the old selection, so the previous day is reselected but clamped:
		// 31 chosen, then April, gives 30 at index 29.
		dayWheel.setCurrentItem(Math.min(day, days) - 1);
	}

	@Override
	public void onItemChanged(WheelView wheel, int index) {
		updateDays();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_datetime_sure) {
			// listener is not null-checked, so setOnPickListener must be called before the user
			// can confirm.
			listener.onDateSelected(yearWheel.getCurrentItemValue() + monthWheel.getCurrentItemValue()
					+ dayWheel.getCurrentItemValue());
		}
		dismiss();
	}
}
