/*
 * Listener attached after a downloaded splash picture is shown. When that animation ends, it
 * reaches the activity through the load listener's handler and schedules the home screen switch.
 */
package com.melvavio.zuiwuhan;

import android.view.animation.Animation;

class PictureAnimationListener implements Animation.AnimationListener {
	final PictureLoadListener pictureListener;

	PictureAnimationListener(PictureLoadListener pictureListener) {
		this.pictureListener = pictureListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		pictureListener.startUpHandler.activity.scheduleSkipToHome();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
