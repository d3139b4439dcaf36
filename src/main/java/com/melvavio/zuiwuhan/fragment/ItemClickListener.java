/*
 * Opens NewsDetailsActivity for a tapped news row, passing the article id and the fragment's news
 * type. It starts the activity with request code 0 so that NewsListFragment.onActivityResult can
 * redraw the list when it returns.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.ui.NewsDetailsActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListFragment fragment;

    ItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Intent intent = new Intent(fragment.activity, NewsDetailsActivity.class);

        // When banners exist, the banner header sits at list position 0, so the adapter index is
        // position - 1; tapping the first news row gives position 1 and adapter item 0. With no
        // banners the position is used as it is.
        if (fragment.banners != null) {
            if (fragment.banners.size() > 0) {
                intent.putExtra("id", fragment.newsAdapter.getItem(position - 1).getId());
            } else {
                intent.putExtra("id", fragment.newsAdapter.getItem(position).getId());
            }
        } else {
            intent.putExtra("id", fragment.newsAdapter.getItem(position).getId());
        }
        intent.putExtra("type", fragment.getNewsType());
        fragment.startActivityForResult(intent, 0);
    }
}
