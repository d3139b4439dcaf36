/*
 * Timer task for the password-reset countdown that sends the current number of remaining seconds
 * to the activity's countdown handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import java.util.TimerTask;

class ForgetPasswordTimerTask extends TimerTask {

	final ForgetPassWordActivity activity;
	
	ForgetPasswordTimerTask(ForgetPassWordActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void run() {
		Message m = new Message();
		// The post-decrement sends the current value and then lowers the field. A value of 60 is
		// sent as 60, and the next tick sends 59.
		m.what = activity.countdownSeconds--;
		activity.countdownHandler.sendMessage(m);
	}

}
