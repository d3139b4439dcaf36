/*
 * Holds the title, progress bar and count views of one ResultAdapter row.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultViewHolder {
	final ResultAdapter adapter;

	public ResultViewHolder(ResultAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	ProgressBar progressBar;
	TextView countText;
}
