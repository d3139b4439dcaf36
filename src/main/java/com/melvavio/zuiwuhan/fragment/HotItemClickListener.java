/*
 * Opens NewsDetailsActivity for a tapped hot item, passing its id and type 8. It starts the
 * activity for request code 0, so HomeFragment.onActivityResult handles the return.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;

class HotItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	HotItemClickListener(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent it = new Intent(fragment.activity, NewsDetailsActivity.class);
		NewsItem entity = fragment.newsAdapter
				.getItem(position);
		it.putExtra("id", entity.getId());
		it.putExtra("type", 8);
		fragment.startActivityForResult(it, 0);
	}
}
