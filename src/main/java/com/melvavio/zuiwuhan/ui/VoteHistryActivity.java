/*
 * Shows the logged-in user's vote history. It fetches every record once through VoteRecordThread
 * and then reveals them 20 at a time. VoteHistoryHandler fills allVotes from the reply. loadPage
 * copies the next slice into pageVotes and rebinds the list. A footer pull schedules
 * VoteHistoryLoadMoreTask to move currentPage forward until reachedEnd is set.
 */
package com.melvavio.zuiwuhan.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.VoteAdapter;
import com.melvavio.zuiwuhan.model.VoteRecord;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak") public class VoteHistryActivity extends PushBaseActivity implements View.OnClickListener, OnFooterRefreshListener{
	RelativeLayout loadingLayout;
	LinearLayout emptyLayout;
	private ListView listView;
	private VoteAdapter adapter;
	PullToRefresh pullToRefresh;
	TextView emptyText;
	
	/**
	 * allVotes holds everything the server returned. pageVotes only grows, gaining one slice per
	 * page shown.
	 */
	List<VoteRecord> allVotes = new ArrayList<VoteRecord>();
	List<VoteRecord> pageVotes = new ArrayList<VoteRecord>();
	
	/**
	 * Set once a page reaches the end of allVotes. Nothing shown here resets it.
	 */
	boolean reachedEnd = false;
	int currentPage = 0;
	
	Handler messageHandler = new VoteHistoryHandler(this);
	
	private void initViews(){
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_screen);
		this.emptyLayout = (LinearLayout) this.findViewById(R.id.empty_view);
		
		this.pullToRefresh = (PullToRefresh) this.findViewById(R.id.refresh_view);
		this.pullToRefresh.setOnFooterRefreshListener(this);
		// Only the footer pull (load more) is enabled. Pulling down to refresh is off.
		this.pullToRefresh.setEnablePullTorefresh(false);
		
		this.listView = (ListView) this.findViewById(R.id.activity_question_list);
		this.emptyText = (TextView) this.findViewById(R.id.emptyview_text);
		
		((TextView) findViewById(R.id.imgview_title)).setText(getString(R.string.vote_history));
		findViewById(R.id.imgbtn_title).setVisibility(View.GONE);
		
		this.findViewById(R.id.back).setOnClickListener(this);
	}
	
	private void loadVoteHistory(){
		try {
			JSONObject o = new JSONObject();
			// The stored user id must be a numeric string, and it is sent as a JSON number.
			o.put("uid", Integer.parseInt(AppSettings.getUserId()));
			this.requestVoteHistory(o.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends one page slice to pageVotes. With 45 votes and pageSize 20, page 1 adds indices 20
	 * to 39. Page 2 caps end at 45, adds 40 to 44 and sets reachedEnd. The end flag is also set
	 * when the list ends exactly on a page boundary.
	 */
	public void loadPage(int pageSize, int pageNumber){
		int end = allVotes.size();
		int maxIndex = (pageNumber + 1) * pageSize;
		if(end > maxIndex){
			end = maxIndex;
		}else{
			this.reachedEnd = true;
		}
		
		int beign = pageNumber * pageSize;
		for(int i=beign;i<end;i++){
			pageVotes.add(this.allVotes.get(i));
		}
		
		if(this.adapter != null){
			adapter = null;
		}
		
		// A new adapter is bound on every page, so the list redraws the whole accumulated
		// pageVotes.
		adapter = new VoteAdapter(this.activity, this.pageVotes);
		this.listView.setAdapter(adapter);
		// Scrolls to the last row of the previous page, so new rows appear just below. Page 1 of
		// size 20 selects row 19.
		this.listView.setSelection(pageNumber * pageSize - 1);
	}
	
	@Override
	public void onFooterRefresh(PullToRefresh refView) {
		// The next page is loaded after a 2-second delay on the calling thread's looper, not at
		// once.
		new Handler().postDelayed(new VoteHistoryLoadMoreTask(this), 2000);
	}
	
	protected void requestVoteHistory(String param) {
		new VoteRecordThread(this, param).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_question_banner_list);
		this.initViews();
		// The views are initialised before the request, so the reply handler can rely on them.
		this.loadVoteHistory();
	}
	
}
