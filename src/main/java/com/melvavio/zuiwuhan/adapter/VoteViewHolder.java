/*
 * Holds the title, subtitle, status and action views of one VoteAdapter row.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

public class VoteViewHolder {
	final VoteAdapter adapter;

	public VoteViewHolder(VoteAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView subtitle;
	TextView status;
	TextView action;
}
