/*
 * Timer task that opens the home activity and finishes the start-up activity. It runs on the
 * Timer's own thread 3000 ms after scheduleSkipToHome queues it.
 */
package com.melvavio.zuiwuhan;

import android.content.Intent;

import com.melvavio.zuiwuhan.ui.HomeActivity;

import java.util.TimerTask;

class SkipToHomeTask extends TimerTask {
	final StartUpActivity activity;

	SkipToHomeTask(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
