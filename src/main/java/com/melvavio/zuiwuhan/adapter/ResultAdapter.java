/*
 * Binds vote results: each row shows organization: title, the vote count followed by 人投票, and a
 * progress bar scaled on a fixed maximum.
 */
package com.melvavio.zuiwuhan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.model.VoteOption;
import com.torrovel.common_lib.client.common.base.adapter.ListDataAdapter;

import java.util.List;

/**
 * 投票结果展示
 */
public class ResultAdapter extends ListDataAdapter<VoteOption> {

	public ResultAdapter(Context c, List<VoteOption> lists) {
		super(c, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder = null;
		if (convertView == null) {
			holder = new ResultViewHolder(this);
			convertView = inflateView(R.layout.list_item_vote_result, null);
			holder.title = (TextView) convertView.findViewById(R.id.result_title);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
			holder.countText = (TextView) convertView.findViewById(R.id.count_text);

			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}

		VoteOption item = getItem(position);
		holder.title.setText(item.getOrganization() + ": " + item.getTitle());
		// For example, 42 votes shows 42人投票.
		holder.countText.setText(item.getNumber() + "人投票");
		// The scale is a fixed 1000 votes, not the total: 250 votes fill a quarter, and the bar
		// clamps counts above 1000 to full.
		holder.progressBar.setMax(1000);
		holder.progressBar.setProgress(item.getNumber());
		return convertView;
	}

}
