package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a row whose total is 0, filled by NewsAdapter2.getView.
 */
class NewsItemHolder {
	ImageView image;
	TextView titleView;
	TextView dateView;
	TextView commentView;
	final NewsAdapter2 adapter;

	NewsItemHolder(NewsAdapter2 adapter) {
		this.adapter = adapter;
	}
}
