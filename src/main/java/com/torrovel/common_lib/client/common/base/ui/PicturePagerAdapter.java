/*
 * Pages through a list of picture URLs, one ImageView per page, loaded asynchronously through the
 * shared ImageLoader. The page view itself is the key object, which is why isViewFromObject
 * compares by identity and destroyItem removes it as a view.
 */
package com.torrovel.common_lib.client.common.base.ui;

import java.util.List;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrovel.common_lib.R;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

/**
 * One page per picture URL of the gallery.
 */
class PicturePagerAdapter extends PagerAdapter {

	private final Context context;
	private final List<String> pictures;

	PicturePagerAdapter(Context context, List<String> pictures) {
		this.context = context;
		// Kept by reference, so the page count follows this list's size; a null list fails at
		// getCount.
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The layout's root must be an ImageView; it is inflated unattached and added below, so it
		// enters the container exactly once.
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(
				R.layout.zoomimageview, container, false);
		ImageLoader.getInstance().displayImage(pictures.get(position), imageView,
				ImageLoaderHelper.createDisplayOptions(R.drawable.downfile));
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
