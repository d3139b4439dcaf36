/*
 * Lists the user's collected items with paging done on the client. loadCollections sends {"uid":
 * ...} through requestCollections. showPage then appends one page at a time from allItems to
 * pageItems, which backs the list view. Pull-down refresh is turned off. Pulling the footer
 * schedules a CollectionLoadMoreTask two seconds later, and reachedEnd and currentPage hold the
 * paging state. Item clicks and long clicks go to listener objects built with this activity, and
 * deletes go out through requestCollectionDelete.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.ImageListAdapter;
import com.melvavio.zuiwuhan.model.CollectionItem;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionNewsActivity extends PushBaseActivity implements
		View.OnClickListener, OnFooterRefreshListener {
	private ListView newsListView;
	RelativeLayout contentLayout;
	PullToRefresh refreshLayout;
	ImageListAdapter adapter;
	LinearLayout collectionLayout;

	TextView emptyView;
	/**
	 * allItems is the full result set. pageItems only grows, since each page is appended to what
	 * was already shown.
	 */
	List<CollectionItem> allItems = new ArrayList<CollectionItem>();
	List<CollectionItem> pageItems = new ArrayList<CollectionItem>();
	/**
	 * Becomes true once showPage has copied the last item of allItems.
	 */
	boolean reachedEnd = false;
	int currentPage = 0;
	
	Handler handler = new CollectionListHandler(this);
	

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
		collectionLayout = (LinearLayout) findViewById(R.id.collectionLayout);
		refreshLayout = (PullToRefresh) findViewById(R.id.collectionRefreshLayout);
		refreshLayout.setOnFooterRefreshListener(this);
		refreshLayout.setEnablePullTorefresh(false);

		newsListView = (ListView) findViewById(R.id.newsListView);
		emptyView = (TextView) findViewById(R.id.collectionEmptyView);

		((TextView) findViewById(R.id.headerTitleView))
				.setText(getString(R.string.title_collection));
		findViewById(R.id.moreLayout).setVisibility(View.GONE);

		findViewById(R.id.headerBackView).setOnClickListener(this);

		newsListView.setOnItemClickListener(new CollectionItemClickListener(this));
		newsListView.setOnItemLongClickListener(new CollectionItemLongClickListener(this));
	}

	final void loadCollections() {
		try {
			JSONObject queryObject = new JSONObject();
			// uid is sent as the stored string here, not parsed to an int.
			queryObject.put("uid", AppSettings.getUserId());
			requestCollections(queryObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends indices from pageSize*showPage up to min(pageSize*(showPage+1), total). With
	 * pageSize 10, page 2 and 25 items, begin is 20 and end 30 is cut to 25, so 5 items are copied
	 * and reachedEnd is set. A new adapter is then set over all of pageItems, and the list scrolls
	 * to index begin-1, here 19.
	 */
	public void showPage(final int pageSize, int showPage) {
		int begin = pageSize * showPage;
		int end = pageSize * (showPage + 1);
		int total = allItems.size();
		if (total <= end) {
			end = total;
			// set once the last items have been shown
			reachedEnd = true;
		}
		for (int i = begin; i < end; i++) {
			pageItems.add(allItems.get(i));
		}
		if (adapter != null) {
			adapter = null;
		}
		adapter = new ImageListAdapter(activity, pageItems);
		newsListView.setAdapter(adapter);
		newsListView.setSelection(begin - 1);
	}

	@Override
	public void onFooterRefresh(PullToRefresh view) {
		// A new Handler made in this callback posts CollectionLoadMoreTask 2000 ms later on the
		// same thread's looper.
		new Handler().postDelayed(new CollectionLoadMoreTask(this), 2000);
	}

	protected void requestCollections(final String requestJson) {
		// Passes this activity and the JSON to a new CollectionLoadThread and calls start().
		new CollectionLoadThread(this, requestJson).start();
	}

	protected void requestCollectionDelete(final String requestJson) {
		// Deletion goes through a separate CollectionRemoveThread that also receives this
		// activity.
		new CollectionRemoveThread(
				this, requestJson).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerBackView:
			finish();
			break;
		case R.id.dialog_back_button:
			dismissDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_news);

		initViews();

		loadCollections();
	}
}
