/*
 * Drives the send-code button during the countdown. What 0 restores the button's text, color and
 * enabled state, cancels the timer and resets countdownSeconds to 120. Any other what shows the
 * remaining seconds in gray.
 */
package com.melvavio.zuiwuhan.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.R;

class ForgetPasswordCountdownHandler extends Handler {
	final ForgetPassWordActivity activity;

	ForgetPasswordCountdownHandler(ForgetPassWordActivity passWordActivity) {
		activity = passWordActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.sendCodeButton.setText(R.string.zwh_send_code);
			activity.sendCodeButton.setTextColor(activity
					.getResources().getColor(R.color.btn_text_color));
			activity.sendCodeButton.setEnabled(true);
			activity.countdownTimer.cancel();
			activity.countdownSeconds = 120;
		} else {
			activity.sendCodeButton.setText(
					activity.countdownSeconds + "秒");
			activity.sendCodeButton.setTextColor(Color.GRAY);
		}
	}

}
