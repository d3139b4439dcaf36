/*
 * Image loading callbacks for ImageListAdapter that act only on completion, putting the decoded
 * bitmap into the target view.
 */
package com.melvavio.zuiwuhan.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
	final ImageListAdapter adapter;

	ImageLoadListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String uri, View view) {
	}

	@Override
	public void onLoadingFailed(String uri, View view, FailReason why) {
	}

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bmp) {
		// A null bitmap leaves the placeholder in place; the view is assumed to be an ImageView.
		if (null != bmp) {
			((ImageView) view).setImageBitmap(bmp);
		}
	}

	@Override
	public void onLoadingCancelled(String uri, View view) {
	}
}
