/*
 * Listener attached when no network connection is detected. When the splash animation ends, it
 * schedules the delayed switch to the home screen.
 */
package com.melvavio.zuiwuhan;

import android.view.animation.Animation;

class NoNetworkAnimationListener implements Animation.AnimationListener {
	final StartUpActivity activity;

	NoNetworkAnimationListener(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.scheduleSkipToHome();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
