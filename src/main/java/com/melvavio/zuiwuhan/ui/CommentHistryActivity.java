/*
 * Lists the comments the current user has posted, paged on the client in the same way as the
 * collection screen. loadComments sends {"uid": ...} through requestComments. showPage appends
 * slices of allComments into pageComments, which backs the list. A footer pull waits two seconds
 * before a LoadMoreCommentHistoryRunnable runs, and row taps go to a CommentItemClickListener
 * built with this activity.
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
import com.melvavio.zuiwuhan.adapter.CommentHistoryAdapter;
import com.melvavio.zuiwuhan.model.CommentRecord;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentHistryActivity extends PushBaseActivity implements
		View.OnClickListener, OnFooterRefreshListener {
	private ListView commentListView;
	RelativeLayout contentLayout;
	PullToRefresh refreshLayout;
	CommentHistoryAdapter adapter;
	LinearLayout commentHistoryLayout;

	TextView emptyView;
	/**
	 * allComments holds everything fetched. pageComments keeps growing with each page shown and is
	 * never cleared here.
	 */
	List<CommentRecord> allComments = new ArrayList<CommentRecord>();
	List<CommentRecord> pageComments = new ArrayList<CommentRecord>();
	/**
	 * reachedEnd is flipped to true by showPage when the requested slice reaches the end of
	 * allComments.
	 */
	boolean reachedEnd = false;
	int currentPage = 0;
	
	Handler handler = new CommentHistoryHandler(this);
	

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
		commentHistoryLayout = (LinearLayout) findViewById(R.id.commentHistoryLayout);
		refreshLayout = (PullToRefresh) findViewById(R.id.commentRefreshLayout);
		refreshLayout.setOnFooterRefreshListener(this);
		// Only the footer pull is active, so the list can load more but not refresh from the top.
		refreshLayout.setEnablePullTorefresh(false);

		commentListView = (ListView) findViewById(R.id.commentHistoryListView);
		emptyView = (TextView) findViewById(R.id.commentEmptyView);

		((TextView) findViewById(R.id.headerTitleView))
				.setText(getString(R.string.title_my_comment));
		findViewById(R.id.moreLayout).setVisibility(View.GONE);

		findViewById(R.id.headerBackView).setOnClickListener(this);
		
		commentListView.setOnItemClickListener(new CommentItemClickListener(this));
	}

	final void loadComments() {
		try {
			JSONObject queryObject = new JSONObject();
			queryObject.put("uid", AppSettings.getUserId());
			requestComments(queryObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * For page n the slice runs from pageSize*n to pageSize*(n+1), capped at the list size. For
	 * example pageSize 10, page 0 and 4 comments copy indices 0 to 3 and set reachedEnd. The
	 * adapter is rebuilt over the whole accumulated list each time.
	 */
	public void showPage(final int pageSize, int showPage) {
		int begin = pageSize * showPage;
		int end = pageSize * (showPage + 1);
		int total = allComments.size();
		if (total <= end) {
			end = total;
			// set once the last comments have been shown
			reachedEnd = true;
		}
		for (int i = begin; i < end; i++) {
			pageComments.add(allComments.get(i));
		}
		if (adapter != null) {
			adapter = null;
		}
		adapter = new CommentHistoryAdapter(activity, pageComments);
		commentListView.setAdapter(adapter);
		commentListView.setSelection(begin - 1);
	}

	@Override
	public void onFooterRefresh(PullToRefresh view) {
		// The 2000 ms delay runs on a Handler created inside this callback, so the runnable
		// executes on the same thread.
		new Handler().postDelayed(new LoadMoreCommentHistoryRunnable(this), 2000);
	}

	protected void requestComments(final String requestJson) {
		// Hands the uid query and this activity to a new CommentHistoryFetchThread and calls
		// start().
		new CommentHistoryFetchThread(this, requestJson).start();
	}

	protected void requestCommentDelete(final String requestJson) {
		new CommentDeleteThread(
				this, requestJson).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerBackView:
			finish();
			break;
		// The cancel button of a choice dialog only closes the dialog.
		case R.id.dialog_choice_button_cancel:
			dismissDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_history);

		initViews();

		loadComments();
	}
}
