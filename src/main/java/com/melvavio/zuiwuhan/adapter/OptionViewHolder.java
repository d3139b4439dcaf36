/*
 * Holds the radio button and label of one OptionAdapter row.
 */
package com.melvavio.zuiwuhan.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

public class OptionViewHolder {
	final OptionAdapter adapter;

	public OptionViewHolder(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	RadioButton radio;
	TextView text;
}
