/*
 * Copies the gender wheel's current value into the gender field and closes the gender dialog when
 * the confirm button is clicked.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;

/**
 * 性别选择窗口中“确定”按钮的事件监听器
 * 
 */
class PickerConfirmListener implements View.OnClickListener {
	final PersonalActivity activity;

	PickerConfirmListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.genderText.setText(activity.genderWheel.getCurrentItemValue());
		activity.genderDialog.dismiss();
	}
}
