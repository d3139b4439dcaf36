/*
 * Shows the comments for one banner, whose id comes from the intent extra "bid" and defaults to
 * -1. loadComments sends that id on a FetchCommentsThread, and the full result is kept in
 * allComments. showPage copies one slice at a time into pageComments, which keeps growing, and
 * each call rebinds a new adapter over it. A footer pull waits 2 seconds before running
 * LoadMoreRunnable. Submitting posts the bid, the user id and the text on an AddCommentThread.
 * CommentListHandler is the Handler built from this activity.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.CommentAdapter;
import com.melvavio.zuiwuhan.model.Comment;
import com.melvavio.zuiwuhan.selview.LoadingDialog;
import com.torrovel.common_lib.client.common.base.ui.BaseActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for show all comments.
 */
public class LookAllBannerCommentActivity extends BaseActivity implements
		View.OnClickListener, OnFooterRefreshListener {

	PullToRefresh refreshView;
	private ListView commentList;
	private CommentAdapter commentAdapter;
	TextView emptyText;
	EditText commentInput;
	Button submitButton;
	RelativeLayout rootLayout;
	LinearLayout contentLayout;
	private LoadingDialog loadingDialog;

	private int bannerId;

	private String commentContent;

	List<Comment> allComments = new ArrayList<Comment>();
	/**
	 * Grows with each page shown and is never cleared here, so the list shows every page loaded so
	 * far.
	 */
	List<Comment> pageComments = new ArrayList<Comment>();
	/**
	 * Becomes true once a page reaches the last comment, including when the total fits a page
	 * exactly.
	 */
	boolean reachedEnd = false;
	int currentPage = 0;

	/**
	 * Initialize views.
	 */
	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		refreshView = (PullToRefresh) findViewById(R.id.pull_refresh_list);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setEnablePullTorefresh(false);
		commentList = (ListView) findViewById(R.id.comment_list);
		emptyText = (TextView) findViewById(R.id.empty_list_text);
		commentInput = (EditText) findViewById(R.id.comment_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		// Submit starts disabled, and the text watcher added below is given this activity.
		submitButton.setEnabled(false);

		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(getString(R.string.comments_detail));
		findViewById(R.id.btn_choice).setVisibility(View.GONE);
		findViewById(R.id.back_button).setOnClickListener(this);

		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setCanceledOnTouchOutside(false);
		commentInput.addTextChangedListener(new CommentInputWatcher(this));
	}

	/**
	 * Load all comments and display at list.
	 * 
	 */
	public void loadComments() {
		JSONObject commentJson;
		try {
			commentJson = new JSONObject();
			commentJson.put("bid", bannerId);
			requestComments(commentJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Show page data.
	 * 
	 * @param page
	 *            , page size for loading.
	 * @param pageIndex
	 *            , current pageIndex.
	 */
	public void showPage(int page, int pageIndex) {
		int total = allComments.size();
		// For example, page 10, pageIndex 1 and 15 comments give end 20. Because 15 is not greater
		// than 20, end becomes 15 and reachedEnd becomes true, and items 10 to 14 are appended.
		int end = (pageIndex + 1) * page;
		if (total > end) {
			end = end;
		} else {
			end = total;
			reachedEnd = true;
		}
		for (int i = pageIndex * page; i < end; i++) {
			pageComments.add(allComments.get(i));
		}
		if (commentAdapter != null) {
			commentAdapter = null;
		}
		commentAdapter = new CommentAdapter(activity, pageComments);
		commentList.setAdapter(commentAdapter);
		// scroll to last item which is visible before refresh.
		commentList.setSelection(pageIndex * page - 1);
	}

	/**
	 * Load the next page after a short delay.
	 */
	@Override
	public void onFooterRefresh(PullToRefresh view) {
		// The next page is loaded 2000 ms after the footer pull, on a Handler created on the
		// calling thread.
		new Handler().postDelayed(new LoadMoreRunnable(this), 2000);

	}

	/**
	 * Request comments list.
	 */
	public void requestComments(String json) {
		new FetchCommentsThread(this, json).start();
	}

	protected void postComment(String json) {
		new AddCommentThread(this, json).start();
	}

	/**
	 * Click listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.submit_button:
			commentContent = commentInput.getText().toString().trim();
			// Only text longer than three characters after trimming is sent; shorter input is
			// ignored without any message.
			if (commentContent.length() > 3) {
				if (AppSettings.isLoginApp()) {
					JSONObject jsonObj;
					try {
						// The button is disabled before the request so the same comment is not
						// posted twice while it is in flight.
						submitButton.setEnabled(false);
						jsonObj = new JSONObject();
						jsonObj.put("bid", bannerId);
						// The user id stored in AppSettings is parsed to an int for the uid field.
						jsonObj.put("uid", Integer.parseInt(AppSettings
								.getUserId()));
						jsonObj.put("content", commentContent);
						postComment(jsonObj.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else
					showToast("登录后才能评论");
			}
			break;
		}
	}

	Handler handler = new CommentListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lookall_comments);
		// The banner id is read before loadComments, which places it in the request; a missing
		// extra yields -1.
		bannerId = getIntent().getIntExtra("bid", -1);
		initViews();
		loadComments();
	}
}
