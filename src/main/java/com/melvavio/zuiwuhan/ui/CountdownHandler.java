/*
 * Updates the register screen's send-code button on the main thread: message 0 ends the countdown
 * and restores the button, and any other message shows the seconds left in the activity's
 * countdownSeconds field.
 */
package com.melvavio.zuiwuhan.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.R;

/**
 * 倒计时消息分发器
 * 
 */
class CountdownHandler extends Handler {
	final RegisterActivity activity;

	CountdownHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.sendCodeButton.setText(R.string.get_vcode);
			activity.sendCodeButton.setTextColor(activity.getResources()
					.getColor(R.color.colorPrimary));
			activity.sendCodeButton.setEnabled(true);
			// Cancelling the timer and resetting the counter to 120 lets the next send start a
			// fresh countdown.
			activity.countdownTimer.cancel();
			activity.countdownSeconds = 120;
		} else {
			activity.sendCodeButton.setText(activity.countdownSeconds + "秒");
			activity.sendCodeButton.setTextColor(Color.GRAY);
		}
	}
}
