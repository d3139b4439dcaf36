/*
 * Holds the views of one comment row (avatar, names, time, text and two counters) with the
 * CommentAdapter that made it.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

import com.torrovel.common_lib.client.selview.RoundImageView;

public class CommentViewHolder {
	RoundImageView avatar;
	TextView username;
	TextView school;
	TextView timeText;
	TextView contentText;
	TextView likeText;
	TextView supportText;
	final CommentAdapter adapter;

	public CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
