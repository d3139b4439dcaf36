/*
 * Opens the article behind a comment-history record. A flag of 0 opens NewsDetailsActivity with
 * the record's aid as id; any other flag, for example 1, opens BannerNewsActivity with its bid as
 * id. The adapter's context starts the activity.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.model.CommentRecord;
import com.melvavio.zuiwuhan.ui.BannerNewsActivity;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;

class NewsClickListener implements View.OnClickListener {
	final CommentHistoryAdapter adapter;
	private final CommentRecord item;

	NewsClickListener(CommentHistoryAdapter adapter, CommentRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (item.getFlag() == 0) {
			intent = new Intent(adapter.context, NewsDetailsActivity.class);
			intent.putExtra("id", item.getAid());
		} else {
			intent = new Intent(adapter.context, BannerNewsActivity.class);
			intent.putExtra("id", item.getBid());
		}
		adapter.context.startActivity(intent);
	}

}
