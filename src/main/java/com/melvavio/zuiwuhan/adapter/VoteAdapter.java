/*
 * Lists VoteRecord rows with the send time as the title line, the vote title below it and a status
 * line. Each row has an action view that opens that vote's results.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.VoteRecord;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;

import java.util.List;

/**
 * 展现列表
 */
public class VoteAdapter extends ListDataAdapter<VoteRecord> {

	public VoteAdapter(Context c, List<VoteRecord> lists) {
		super(c, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteViewHolder holder = null;
		if (convertView == null) {
			holder = new VoteViewHolder(this);
			convertView = inflateView(R.layout.list_item_vote, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.action = (TextView) convertView.findViewById(R.id.action);

			convertView.setTag(holder);
		} else {
			holder = (VoteViewHolder) convertView.getTag();
		}

		VoteRecord item = getItem(position);
		holder.title.setText(item.getSendtime());
		holder.subtitle.setText(item.getTitle());
		// Status 0 shows the vote as ended (圆满结束, finished); any other value shows it as still in
		// progress.
		if (item.getStatus() == 0) {
			holder.status.setText("圆满结束");
		} else {
			holder.status.setText("正在进行中...");
		}
		// A new listener per bind carries the current position, so a recycled row opens the vote
		// it now shows.
		holder.action.setOnClickListener(new VoteClickListener(this, position));
		return convertView;
	}

}
