/*
 * Receives the outcome of the remote splash image load. On success it animates the splash view and
 * attaches the listener that schedules the home screen timer. On failure or cancellation it falls
 * back to the default picture, whose own listener schedules the same switch.
 */
package com.melvavio.zuiwuhan;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PictureLoadListener implements ImageLoadingListener {
	final StartUpHandler startUpHandler;

	PictureLoadListener(StartUpHandler startUpHandler) {
		this.startUpHandler = startUpHandler;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		startUpHandler.activity.showSplashPicture();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// 图片加载完成
		if (loadedImage != null) {
			startUpHandler.activity.splashImage.setImageBitmap(loadedImage);
		}
		// The animation runs even when no bitmap arrived, so the view keeps whatever it showed
		// before.
		startUpHandler.activity.splashImage.startAnimation(startUpHandler.activity.splashAnimation);
		// 对启动页的动画进行监听
		startUpHandler.activity.splashAnimation
				.setAnimationListener(new PictureAnimationListener(this));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		startUpHandler.activity.showSplashPicture();
	}

}
