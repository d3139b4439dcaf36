/*
 * Shows a list of strings, one per row in list_item_sample's textView, reusing recycled rows
 * through StringViewHolder so that each bind only sets the text.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;

import java.util.List;

public class StringAdapter extends ListDataAdapter<String> {

	public StringAdapter(Context c, List<String> lists) {
		super(c, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder = null;
		// Inflation and view lookup happen only for a new row; a recycled row carries its holder
		// in its tag.
		if (convertView == null) {
			convertView = inflateView(R.layout.list_item_sample, null);
			holder = new StringViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}
		String item = getItem(position);
		holder.text.setText(item);
		return convertView;
	}

}
