/*
 * Serves the fragment's bannerImages array to a ViewPager, one image view per page, and attaches a
 * BannerClickListener to each image for its position.
 */
package com.melvavio.zuiwuhan.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播菜单适配器
 */
public class BannerPagerAdapter extends PagerAdapter {
	final NewsListFragment fragment;

	public BannerPagerAdapter(NewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// A new listener is attached each time a page is instantiated, keyed to that page's
		// position.
		fragment.bannerImages[position]
				.setOnClickListener(new BannerClickListener(this, position));
		try {
			((ViewPager) container).addView(fragment.bannerImages[position], 0);
		} catch (Exception e) {
		}
		return fragment.bannerImages[position];
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is its image view, so comparing by identity matches a view to its page.
		return view == object;
	}

	@Override
	public int getCount() {
		return fragment.bannerImages.length;
	}
}
