package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a row whose dataformat is 0, filled by NewsAdapter.getView.
 */
class NewsItemHolder {
	ImageView image;
	TextView titleView;
	TextView dateView;
	TextView commentView;
	final NewsAdapter adapter;

	NewsItemHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
}
