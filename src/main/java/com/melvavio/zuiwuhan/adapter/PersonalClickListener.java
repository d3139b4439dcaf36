/*
 * Opens PersonalActivity from the adapter's context with no extras; unlike UserClickListener, it
 * passes no user and no commentuser flag.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.view.View;

import com.melvavio.zuiwuhan.ui.PersonalActivity;

class PersonalClickListener implements View.OnClickListener {
	final CommentHistoryAdapter adapter;

	PersonalClickListener(CommentHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, PersonalActivity.class));
	}

}
