/*
 * Opens the detail screen for a tapped favourite: flag 0 items go to the news detail activity with
 * their aid, and every other flag goes to the banner activity with its bid, both under the extra
 * "id".
 */
package com.melvavio.zuiwuhan.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.zuiwuhan.model.CollectionItem;

/**
 * 点击条目监听
 *
 */
class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final CollectionNewsActivity activity;

    CollectionItemClickListener(CollectionNewsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        CollectionItem item = activity.adapter.getItem(position);
        Intent intent;

        // Any non-zero flag is treated as a banner here, while the delete listener sends a bid
        // only for flag 1.
        if (item.getFlag() == 0) {
            //news
            intent = new Intent(activity.activity, NewsDetailsActivity.class);
            intent.putExtra("id", item.getAid());
        } else {
            //banner
            intent = new Intent(activity.activity, BannerNewsActivity.class);
            intent.putExtra("id", item.getBid());
        }
        activity.startActivity(intent);
    }
}
