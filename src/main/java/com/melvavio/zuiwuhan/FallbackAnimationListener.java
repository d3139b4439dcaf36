/*
 * Animation listener for the default splash picture. When the splash animation ends, it asks the
 * activity to schedule the timed switch to the home screen.
 */
package com.melvavio.zuiwuhan;

import android.view.animation.Animation;

class FallbackAnimationListener implements Animation.AnimationListener {
	final StartUpActivity activity;

	FallbackAnimationListener(StartUpActivity activity) {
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
