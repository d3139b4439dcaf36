/*
 * Wraps Universal Image Loader. initImageLoader sets the global loader configuration,
 * createDisplayOptions builds per-image display settings, and displayImage combines them for one
 * ImageView. displayImage runs initImageLoader on each call before loading, so callers need no
 * separate setup step.
 */
package com.torrovel.common_lib.client.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.torrovel.common_lib.R;

public class ImageLoaderHelper {
	/**
	 * defaultId shows while loading, and fixed drawables cover an empty URI and a failed load.
	 * Images are cached in memory and on disk, decoded as RGB_565 without scaling while honouring
	 * EXIF orientation, then faded in over 100 ms.
	 */
	public static DisplayImageOptions createDisplayOptions(int defaultId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultId).showImageForEmptyUri(R.drawable.downfile)
				.showImageOnFail(R.drawable.downfiled).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(100))
				.build();
	}

	public static void initImageLoader(Context context) {
		// The disk cache is capped at 50 MB and uses MD5-hashed file names. Memory keeps one size
		// per image, and LIFO order serves the most recently requested images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	public static void displayImage(Context c, ImageView imgView, String url,
                                    int defaultId) {
		imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		initImageLoader(c);
		// A null or empty URL skips the loader and sets defaultId as the view's background rather
		// than its image.
		if (!TextUtils.isEmpty(url))
			ImageLoader.getInstance().displayImage(url, imgView, createDisplayOptions(defaultId));
		else
			imgView.setBackgroundResource(defaultId);
	}
}
