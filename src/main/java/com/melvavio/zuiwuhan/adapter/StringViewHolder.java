/*
 * Holds the single text view of one StringAdapter row.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.TextView;

public class StringViewHolder {
	final StringAdapter adapter;

	public StringViewHolder(StringAdapter adapter) {
		this.adapter = adapter;
	}

	TextView text;
}
