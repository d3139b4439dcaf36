/*
 * Caches the caption and image views of one ArticleAdapter row so recycled views skip
 * findViewById.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

import com.torrovel.common_lib.client.selview.ImageViewSize;

public class ImageGridHolder {
	TextView captionView;
	ImageViewSize imageView;
	final ArticleAdapter adapter;

	public ImageGridHolder(ArticleAdapter adapter) {
		this.adapter = adapter;
	}
}
