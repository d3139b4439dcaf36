/*
 * Drives the user-centre screen: a profile header with vote, comment and collect counts, and a
 * paged list of hot articles. On activity creation it binds the views, shows the user info, starts
 * HotListLoader on a background thread and meanwhile shows any hot items cached under type "8".
 * Loader threads post their replies to handler, which fills hotList and the count views. showPage
 * copies one ten-item slice of hotList into pageList per call. Pull-down and pull-up schedule
 * RefreshTask and LoadMoreTask after five seconds.
 */
package com.melvavio.zuiwuhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.NewsAdapter;
import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.ui.CollectionNewsActivity;
import com.melvavio.zuiwuhan.ui.CommentHistryActivity;
import com.melvavio.zuiwuhan.ui.DialogLoginActivity;
import com.melvavio.zuiwuhan.ui.HomeActivity;
import com.melvavio.zuiwuhan.ui.MenuStateListener;
import com.melvavio.zuiwuhan.ui.PersonalActivity;
import com.melvavio.zuiwuhan.ui.SettingActivity;
import com.melvavio.zuiwuhan.ui.VoteHistryActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.OnHeaderRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;
import com.torrovel.common_lib.client.selview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends CacheFragment implements View.OnClickListener,
		MenuStateListener, OnHeaderRefreshListener,
		OnFooterRefreshListener {
	private HomeActivity activity2;
	private RoundImageView avatarView;
	TextView voteCountView;
	TextView commentCountView;
	TextView collectCountView;
	PullToRefresh refreshLayout;
	NewsAdapter newsAdapter;
	RelativeLayout loadLayout;
	/**
	 * The whole sorted hot list; pageList accumulates the pages shown from it, from the first page
	 * up to the current one.
	 */
	List<NewsItem> hotList = new ArrayList<NewsItem>();
	private ListView listView;
	List<NewsItem> pageList = new ArrayList<NewsItem>();
	private TextView nameView;
	private int pageOffset = 0;
	/**
	 * Page number shown last, advanced by LoadMoreTask and reset to 0 by RefreshTask.
	 */
	int pageIndex = 0;
	boolean noMoreData = Boolean.FALSE;
	/**
	 * Built with the fragment, so its handler belongs to the thread that constructs the fragment,
	 * and loader threads hand results back to that thread.
	 */
	Handler handler = new HomeMessageHandler(this);

	/**
	 * The host activity is passed in because initViews registers this fragment as its menu
	 * listener; the lint check on non-default fragment constructors is suppressed above.
	 */
	public HomeFragment(HomeActivity baseActivity) {
		activity2 = baseActivity;
	}

	private void initViews() {
		// setMenuStateListener is passed this fragment so refreshUserInfo runs when the menu opens.
		loadLayout = (RelativeLayout) findView(R.id.layout_load);
		activity2.setMenuStateListener(this);
		avatarView = (RoundImageView) findView(R.id.iv_avatar);
		voteCountView = (TextView) findView(R.id.tv_vote_count);
		commentCountView = (TextView) findView(R.id.tv_commment_count);
		collectCountView = (TextView) findView(R.id.tv_collect_count);
		refreshLayout = (PullToRefresh) findView(R.id.refresh_layout);
		refreshLayout.setOnHeaderRefreshListener(this);
		refreshLayout.setOnFooterRefreshListener(this);
		listView = (ListView) findView(R.id.listView);
		nameView = (TextView) findView(R.id.tv_name);

		collectCountView.setOnClickListener(this);
		commentCountView.setOnClickListener(this);
		voteCountView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		findView(R.id.iv_set).setOnClickListener(this);
	}

	/**
	 * Logged in, it shows the stored avatar and name and requests the counts, which arrive later
	 * through handler; logged out, it shows defaults and zero counts.
	 */
	private void refreshUserInfo() {
		if (AppSettings.isLoginApp()) {
			ImageLoaderHelper.displayImage(activity, avatarView,
					AppSettings.getUserHead(),
					R.drawable.ic_person_normal);
			nameView.setText(AppSettings.getUserName());
			try {
				JSONObject object = new JSONObject();
				object.put("uid", Integer.parseInt(AppSettings.getUserId()));
				loadVoteStats(object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			avatarView.setImageResource(R.drawable.ic_person_normal);
			nameView.setText(getString(R.string.login));
			voteCountView.setText("投票 0");
			commentCountView.setText("评论 0");
			collectCountView.setText("收藏0");
		}
	}

	/**
	 * 加载热门文章数据
	 */
	protected void loadHotData() {
		new HotListLoader(this).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		return view;
	}

	/**
	 * Appends items from index*pageCount up to the end of that page, or the end of hotList if
	 * sooner, then rebuilds the adapter. With 25 hot items and pageCount 10, index 0 adds 0–9,
	 * index 1 adds 10–19, and index 2 adds 20–24 and sets noMoreData.
	 */
	public void showPage(int pageCount, int index) {
		int temp = hotList.size();
		int max = (index + 1) * pageCount;
		// noMoreData is set TRUE only when the list runs out on this page. LoadMoreTask reads TRUE as
		// "nothing left".
		if (temp > max)
			temp = max;
		else
			noMoreData = Boolean.TRUE;
		for (int i = (index * pageCount); i < temp; i++) {
			pageList.add(hotList.get(i));
		}
		pageOffset = index * pageCount;
		if (newsAdapter != null) {
			newsAdapter = null;
		}
		newsAdapter = new NewsAdapter(activity, pageList);
		listView.setAdapter(newsAdapter);
		// The adapter is new, so without this the list would start at the top instead of at the
		// page just added.
		listView.setSelection(pageOffset);
		listView.setOnItemClickListener(new HotItemClickListener(this));
	}

	/**
	 * Request 0 covers both the login dialog and the details screen; result 2 only redraws the
	 * list, and result 1 reloads the header.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0
				&& resultCode == 2) {
			newsAdapter.notifyDataSetChanged();
		}
		if (requestCode == 0
				&& resultCode == 1) {
			refreshUserInfo();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefresh refreshView) {
		// The delay runs on a Handler bound to this thread, and the header spinner stays up until
		// RefreshTask ends it.
		new Handler().postDelayed(new RefreshTask(this), 5000);
	}

	@Override
	public void onFooterRefresh(PullToRefresh refreshView) {
		new Handler().postDelayed(new LoadMoreTask(this), 5000);
	}

	/**
	 * 加载投票统计数据
	 */
	protected void loadVoteStats(String param) {
		new VoteStatsLoader(this, param).start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are bound first because refreshUserInfo and showPage write to them.
		initViews();
		refreshUserInfo();
		// The loader's reply is posted to this thread, so it is handled only after this method
		// returns; the cached page below shows until then.
		loadHotData();
		hotList.clear();
		if (newsCache.countNews("8") > 0) {
			hotList = newsCache.queryNews("8");
			if (hotList.size() > 0) {
				pageList.clear();
				showPage(10, 0);
			}
		}
	}

	@Override
	public void onMenuStateChanged(boolean isOpen) {
		if (isOpen) {
			refreshUserInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	@Override
	public void onClick(View v) {
		// The counts and the avatar share one gate: logged in opens the screen; otherwise the
		// first-login flag shows the notice, or else the login dialog opens. Only the avatar path
		// waits for a result.
		switch (v.getId()) {
		case R.id.tv_collect_count:
			if (AppSettings.isLoginApp()) {
				startActivity(new Intent(activity, CollectionNewsActivity.class));
			} else if (AppSettings.isFirstLogin()) {
				showNotLoggedIn();
			} else {
				startActivity(new Intent(activity, DialogLoginActivity.class));
			}
			break;
		case R.id.tv_commment_count:
			if (AppSettings.isLoginApp()) {
				startActivity(new Intent(activity, CommentHistryActivity.class));
			} else if (AppSettings.isFirstLogin()) {
				showNotLoggedIn();
			} else {
				startActivity(new Intent(activity, DialogLoginActivity.class));
			}
			break;
		case R.id.tv_vote_count:
			if (AppSettings.isLoginApp()) {
				startActivity(new Intent(activity, VoteHistryActivity.class));
			} else if (AppSettings.isFirstLogin()) {
				showNotLoggedIn();
			} else {
				startActivity(new Intent(activity, DialogLoginActivity.class));
			}
			break;
		case R.id.iv_avatar:
			if (AppSettings.isLoginApp()) {
				startActivity(new Intent(activity, PersonalActivity.class));
			} else if (AppSettings.isFirstLogin()) {
				showNotLoggedIn();
			} else {
				startActivityForResult(new Intent(activity, DialogLoginActivity.class), 0);
			}
			break;
		case R.id.btn_know:
			dismissDialog();
			AppSettings.setFirstLogin(Boolean.FALSE);
			break;
		case R.id.iv_set:
			startActivity(new Intent(activity, SettingActivity.class));
			break;
		}
	}

	public void showNotLoggedIn() {
		setDialogView(R.layout.dia_not_login);
		contentView.findViewById(R.id.btn_know).setOnClickListener(this);
		showDialog();
	}

}
