/*
 * On a click, rebuilds VoteContentAdapter's image URL list from all its items and opens
 * ViewPagerActivity at the clicked picture. The list is rebuilt on every click, so it follows the
 * adapter's current items.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.model.ContentItem;
import com.torrovel.common_lib.client.common.base.ui.ViewPagerActivity;

import java.util.ArrayList;
import com.melvavio.zuiwuhan.net.ServerAddress;

class ImageListClickListener implements View.OnClickListener {
	final VoteContentAdapter adapter;
	private final int position;

	ImageListClickListener(VoteContentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.imageUrls = new ArrayList<String>();
		int currentPosition = 0;
		// Counts every item, image or not, so it matches the list position given to the
		// constructor; for example, items text, image, text, image with position 3 give
		// currentPosition 1.
		int itemIndex = 0;
		for (ContentItem item : adapter.getItems()) {
			if (item.isImage()) {
				// the gallery is opened at the clicked picture's index among the images
				if (itemIndex == position)
					currentPosition = adapter.imageUrls.size();
				adapter.imageUrls.add(ServerAddress.of("http://203.0.113.10:8090")
						+ item.getContent().trim());
			}
			itemIndex++;
		}

		if (adapter.imageUrls != null) {
			 // Nothing starts when the items hold no image.
			 if (adapter.imageUrls.size() > 0) {
			 Intent i = new Intent(adapter.context, ViewPagerActivity.class);
			 i.putExtra("position", currentPosition);
			 i.putStringArrayListExtra("picList", (ArrayList<String>)
			 adapter.imageUrls);
			 adapter.context.startActivity(i);
			}
		}
	}
}
