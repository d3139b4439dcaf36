package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.model.VoterStats;
import com.melvavio.zuiwuhan.ui.BannerNewsActivity;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;

class NewsClickListener implements View.OnClickListener {
	final NewsAdapter adapter;
	private final VoterStats item;

	NewsClickListener(NewsAdapter adapter, VoterStats item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (item.getTotal() == 0) {
			intent = new Intent(adapter.context, NewsDetailsActivity.class);
			intent.putExtra("id", item.getVotes());
		} else {
			intent = new Intent(adapter.context, BannerNewsActivity.class);
			intent.putExtra("id", item.getRank());
		}
		adapter.context.startActivity(intent);
	}

}
