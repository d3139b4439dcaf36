/*
 * Opens ViewPagerActivity over every URL ArticleAdapter has collected, starting at the clicked
 * row's image index.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.torrovel.common_lib.client.common.base.ui.ViewPagerActivity;

import java.util.ArrayList;

class ImageGridClickListener implements View.OnClickListener {
	final ArticleAdapter adapter;
	private final int position;

	ImageGridClickListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The index comes from positionMap, which getView fills when it binds this row as an
		// image.
		int pos = adapter.positionMap.get(position);
		if (adapter.imageUrls != null) {
			// No activity starts while no image URL has been collected.
			if (adapter.imageUrls.size() > 0) {
				Intent i = new Intent(adapter.context, ViewPagerActivity.class);
				i.putExtra("position", pos);
				i.putStringArrayListExtra("picList",
						(ArrayList<String>) adapter.imageUrls);
				adapter.context.startActivity(i);
			}
		}
	}
}
