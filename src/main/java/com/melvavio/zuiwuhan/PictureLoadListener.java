package com.melvavio.zuiwuhan;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.a.b;
import com.a.a.b.f.a;

class PictureLoadListener implements a {
	final StartUpHandler startUpHandler;

	PictureLoadListener(StartUpHandler startUpHandler) {
		this.startUpHandler = startUpHandler;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, b failReason) {
		startUpHandler.activity.showSplashPicture();
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// 图片加载完成
		if (loadedImage != null) {
			startUpHandler.activity.splashImage.setImageBitmap(loadedImage);
		}
		startUpHandler.activity.splashImage.startAnimation(startUpHandler.activity.splashAnimation);
		// 对启动页的动画进行监听
		startUpHandler.activity.splashAnimation
				.setAnimationListener(new PictureAnimationListener(this));
	}

	@Override
	public void b(String imageUri, View view) {
		startUpHandler.activity.showSplashPicture();
	}

}
