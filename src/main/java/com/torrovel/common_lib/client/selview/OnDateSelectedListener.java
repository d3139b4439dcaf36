package com.torrovel.common_lib.client.selview;

/**
 * 日期选定后回调, date 格式为 yyyyMMdd
 */
public interface OnDateSelectedListener {
	/**
	 * Called by AgePickerDialog's sure button with year, month and day joined.
	 */
	public void onDateSelected(String date);
}
