/*
 * Holds the image, name, description and comment-count views of one ImageListAdapter row.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageViewHolder {
	final ImageListAdapter adapter;

	public ImageViewHolder(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView image;
	TextView name;
	TextView description;
	TextView comments;

}
