/*
 * Opens LookVoteResultActivity for the vote at a stored position, reading the item only when
 * clicked and passing its vid.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.model.VoteRecord;
import com.melvavio.zuiwuhan.ui.LookVoteResultActivity;

class VoteClickListener implements View.OnClickListener {
	final VoteAdapter adapter;
	private final int position;

	VoteClickListener(VoteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		VoteRecord item = adapter.getItem(position);
		Intent intent = new Intent(adapter.context, LookVoteResultActivity.class);
		intent.putExtra("vid", item.getVid());
		adapter.context.startActivity(intent);
	}

}
