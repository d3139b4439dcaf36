/*
 * Opens PersonalActivity for the author of a comment. It marks the launch with commentuser=1 and
 * passes the whole Comment as a Serializable extra named user.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvavio.zuiwuhan.model.Comment;
import com.melvavio.zuiwuhan.ui.PersonalActivity;

class UserClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final Comment item;

	UserClickListener(CommentAdapter adapter, Comment item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PersonalActivity.class);
		intent.putExtra("commentuser", 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", item);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
