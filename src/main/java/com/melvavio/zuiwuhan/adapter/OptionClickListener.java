/*
 * Handles a radio click: reports the option to the listener if one is set, then rebuilds checked
 * from getItems() with true only at this position and redraws the list. For example, three items
 * and position 1 give false, true, false.
 */
package com.melvavio.zuiwuhan.adapter;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	final OptionAdapter adapter;
	private final int position;

	OptionClickListener(OptionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onSelected(adapter.getItem(position));
		}
		adapter.checked.clear();
		for (int i = 0; i < adapter.getItems().size(); i++) {
			if (i == position) {
				adapter.checked.add(true);
			} else {
				adapter.checked.add(false);
			}
		}
		adapter.notifyDataSetChanged();

	}

}
