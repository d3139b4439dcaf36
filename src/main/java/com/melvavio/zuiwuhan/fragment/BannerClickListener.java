/*
 * Opens BannerNewsActivity when a banner image is tapped, passing the id of the banner at this
 * listener's position as the "id" extra; BannerPagerAdapter attaches one listener to each page.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.ui.BannerNewsActivity;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	private final int position;

	BannerClickListener(BannerPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.activity,
				BannerNewsActivity.class);
		// The position indexes banners directly.
		intent.putExtra("id", adapter.fragment.banners.get(position).getId());
		adapter.fragment.startActivity(intent);
	}
}
