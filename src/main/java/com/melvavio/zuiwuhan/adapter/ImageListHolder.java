/*
 * Caches the caption and image views of one VoteContentAdapter row for reuse by recycled views.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageListHolder {
	TextView captionView;
	ImageView imageView;
	final VoteContentAdapter adapter;

	public ImageListHolder(VoteContentAdapter adapter) {
		this.adapter = adapter;
	}
}
