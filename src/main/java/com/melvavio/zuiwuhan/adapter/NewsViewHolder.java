package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

import com.torrovel.common_lib.client.selview.RoundImageView;

public class NewsViewHolder {
    final NewsAdapter adapter;

    public NewsViewHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    RoundImageView avatar;
    TextView nickname;
    TextView subtitle;
    TextView title;
    TextView summary;
    TextView originalText;
}
