package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a row whose dataformat is nonzero, filled by NewsAdapter.getView.
 */
class NewsTopHolder {
    ImageView image;
    TextView titleView;
    TextView dateView;
    TextView commentView;
    final NewsAdapter adapter;

    NewsTopHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }
}
