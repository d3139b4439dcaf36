package com.melvavio.zuiwuhan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a row whose total is nonzero, filled by NewsAdapter2.getView.
 */
class NewsTopHolder {
    ImageView image;
    TextView titleView;
    TextView dateView;
    TextView commentView;
    final NewsAdapter2 adapter;

    NewsTopHolder(NewsAdapter2 adapter) {
        this.adapter = adapter;
    }
}
