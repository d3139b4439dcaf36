/*
 * Turns a birth date picked in the selector into a whole-year age and writes it into the personal
 * screen's age field.
 */
package com.melvavio.zuiwuhan.ui;

import com.torrovel.common_lib.client.selview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 出生年月选择事件监听器
 * 
 */
class AgeSelectListener implements OnDateSelectedListener {
	final PersonalActivity activity;

	AgeSelectListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String date) {
		String nowDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Both values are yyyyMMdd integers, so a difference of 339895 divided by 10000 gives 33;
		// a date string with non-digits makes parseInt throw.
		int nowAge = Integer.parseInt(nowDate) - Integer.parseInt(date);
		nowAge = nowAge / 10000;
		activity.ageText.setText(nowAge + "");
	}
}
