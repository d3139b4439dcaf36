/*
 * Shows vote options as radio rows labelled organization: title and keeps a single selection in a
 * parallel checked list. OptionClickListener rewrites that list and calls notifyDataSetChanged,
 * and getView copies each entry into the recycled radio button.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.VoteOption;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 展现投票选项，包含参与机构及投票内容
 * 
 */
public class OptionAdapter extends ListDataAdapter<VoteOption> {

	/**
	 * May stay null; clicks then only change the selection.
	 */
	OnOptionSelectedListener listener;
	List<Boolean> checked = new ArrayList<Boolean>();

	public OptionAdapter(Context c, List<VoteOption> lists) {
		super(c, lists);
		// One false per option, so nothing starts selected; the list is sized from the items given
		// here.
		for (int i = 0; i < lists.size(); i++) {
			checked.add(false);
		}
	}

	public void setListener(OnOptionSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder = null;
		if (convertView == null) {
			holder = new OptionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_option, null);
			holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (OptionViewHolder) convertView.getTag();
		}

		VoteOption item = getItem(position);
		holder.text.setText(item.getOrganization() + ": " + item.getTitle());
		// Set from checked on every bind, so a recycled radio never keeps the state of its
		// previous row.
		holder.radio.setChecked(checked.get(position));
		holder.radio.setOnClickListener(new OptionClickListener(this,position));
		return convertView;
	}
}
