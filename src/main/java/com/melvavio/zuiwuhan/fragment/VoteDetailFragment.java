/*
 * Shows one vote: its details, content list, option cards, and a submit button labelled by login
 * and joined-vote state. onActivityCreated binds the views and starts VoteCurrentThread; replies
 * from the loader threads are posted to handler, a VoteHandler. When logged in, the submit button
 * sets hasVoted and starts VerifyUidThread with a uid/vid check. When logged out, it shows the
 * first-login notice or opens the login dialog, and a result of 1 from that dialog re-runs the
 * check. submitVote sends uid, oid and vid through RecordAppendThread and needs voteId and
 * selectedOption set first.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.VoteContentAdapter;
import com.melvavio.zuiwuhan.adapter.OptionAdapter;
import com.melvavio.zuiwuhan.model.ContentItem;
import com.melvavio.zuiwuhan.model.VoteOption;
import com.melvavio.zuiwuhan.ui.DialogLoginActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.MyListView;
import com.torrovel.common_lib.client.selview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvavio.zuiwuhan.net.ServerAddress;

/**
 * 投票详情
 */
public class VoteDetailFragment extends CacheFragment implements View.OnClickListener {
	RelativeLayout loadLayout;
	MyScrollView scrollView;
	TextView summaryView, titleView, sourceView, authorView, voteCountView,
			commentCountView, viewCountView;
	private MyListView contentList;
	private LinearLayout optionContainer;

	private FrameLayout itemContainer;
	private TextView itemTitleView, itemDescView,
			itemCountView;
	private ImageView itemImageView;

	private MyListView optionList;
	private MyListView replyList;
	/** 提交按钮 */
	Button submitButton;
	List<ContentItem> contentItems = new ArrayList<ContentItem>();
	/** 选项列表 */
	List<VoteOption> options = new ArrayList<VoteOption>();
	List<ContentItem> replyItems = new ArrayList<ContentItem>();
	/** 投票ID */
	int voteId = -1;
	/** 选择的投票选项 */
	VoteOption selectedOption;
	/** 回复列表显示控制 */
	private boolean replyListHidden = true;
	private VoteContentAdapter contentAdapter;
	private OptionAdapter optionAdapter;
	/**
	 * Set only on a direct button press. After a login result, checkVoteState runs without setting it.
	 */
	boolean hasVoted = false;
	/**
	 * Loader threads started from this fragment post their replies here, on the thread that
	 * constructed the fragment.
	 */
	Handler handler = new VoteHandler(this);

	private void initViews() {
		loadLayout = (RelativeLayout) findView(R.id.layout_load);
		scrollView = (MyScrollView) findView(R.id.sv_content);
		summaryView = (TextView) findView(R.id.tv_summary);

		titleView = (TextView) findView(R.id.tv_title);
		sourceView = (TextView) findView(R.id.tv_time);
		contentList = (MyListView) findView(R.id.activity_list);
		authorView = (TextView) findView(R.id.tv_author);
		optionContainer = (LinearLayout) findView(R.id.options_container);
		voteCountView = (TextView) findView(R.id.tv_xuan_count);
		commentCountView = (TextView) findView(R.id.tv_comment_count);
		viewCountView = (TextView) findView(R.id.tv_view_count);
		optionList = (MyListView) findView(R.id.comment_list);
		submitButton = (Button) findView(R.id.btn_submit_comment);
		replyList = (MyListView) findView(R.id.reply_list);
		submitButton.setOnClickListener(this);
		findView(R.id.textView6).setOnClickListener(this);
		// Logged out gets the not-login hint; logged in gets the selected hint, which is replaced
		// by the has-vote hint when the joined-vote flag is set.
		if (AppSettings.isLoginApp()) {
			submitButton.setText(getString(R.string.vote_selected_hint));
			if (AppSettings.isJoinVote()) {
				submitButton
						.setText(getString(R.string.vote_has_vote_hint));
			}
		} else {
			submitButton.setText(getString(R.string.vote_not_login_hint));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_vote_details, container, false);
		return view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 here is the login dialog opened from the submit button.
		if (requestCode == 0
				&& resultCode == 1) {
			checkVoteState();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		loadVoteDetail();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView6:
			// replyListHidden starts true, so the first tap shows the replies and the next one
			// hides them.
			if (replyListHidden) {
				replyListHidden = Boolean.FALSE;
				replyList.setVisibility(View.VISIBLE);
			} else {
				replyListHidden = Boolean.TRUE;
				replyList.setVisibility(View.GONE);
			}
			break;
		// A logged-out press shows the notice while the first-login flag is set; btn_know clears
		// that flag, so later presses open the login dialog.
		case R.id.btn_submit_comment:
			if (AppSettings.isLoginApp()) {
				hasVoted = true;
				checkVoteState();
			} else if (AppSettings.isFirstLogin()) {
				showLoginPrompt();
			} else {
				startActivityForResult(new Intent(activity, DialogLoginActivity.class), 0);
			}
			break;
		case R.id.btn_know:
			dismissDialog();
			AppSettings.setFirstLogin(Boolean.FALSE);
			break;
		default:
			break;
		}
	}

	/**
	 * Binds options to optionList through OptionAdapter, and
	 * OptionSelector handles selection.
	 */
	final void refreshOptionList() {
		if (optionAdapter != null) {
			optionAdapter = null;
		}
		// Each call builds a new adapter over the current options list instead of notifying the
		// old one, so the same call serves first load and reload.
		optionAdapter = new OptionAdapter(activity, options);
		optionList.setAdapter(optionAdapter);
		optionAdapter.setListener(new OptionSelector(this));
	}

	/**
	 * Binds contentItems to contentList.
	 */
	final void refreshContentList() {
		if (contentAdapter != null) {
			contentAdapter = null;
		}
		contentAdapter = new VoteContentAdapter(activity, contentItems);
		contentList.setAdapter(contentAdapter);
	}

	/**
	 * Builds a body such as {"uid":42,"vid":7} from the stored user id and voteId and starts
	 * VerifyUidThread with it. While voteId is still -1 nothing is sent, so a press before the
	 * vote loads has no effect.
	 */
	final void checkVoteState() {
		if (voteId != -1) {
			try {
				JSONObject object = new JSONObject();
				object.put("uid", Integer.parseInt(AppSettings.getUserId()));
				object.put("vid", voteId);
				postVoteCheck(object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadVoteDetail() {
		new VoteCurrentThread(this).start();
	}

	/**
	 * 验证投票状态
	 */
	private void postVoteCheck(String param) {
		new VerifyUidThread(this, param).start();
	}

	/**
	 * 提交投票信息
	 */
	private void postVote(String param) {
		new RecordAppendThread(this, param).start();
	}

	public void showLoginPrompt() {
		setDialogView(R.layout.dia_not_login);
		contentView.findViewById(R.id.btn_know).setOnClickListener(this);
		showDialog();
	}

	/**
	 * Uses the same voteId guard as checkVoteState; the body adds the selected option's oid, such
	 * as {"uid":42,"oid":3,"vid":7}, and goes to RecordAppendThread.
	 */
	public void submitVote() {
		if (voteId != -1) {
			try {
				JSONObject object = new JSONObject();
				object.put("uid", Integer.parseInt(AppSettings.getUserId()));
				// selectedOption must be set whenever voteId is not -1, or this call
				// dereferences null.
				object.put("oid", selectedOption.getOid());
				object.put("vid", voteId);
				postVote(object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public void renderOptions() {
		for (VoteOption entity : options) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are in pixels, not density-independent units.
			params.topMargin = 20;
			LayoutInflater i = LayoutInflater.from(activity);
			// Inflated with no parent, so the params set next supply the card's width and height.
			View view = i.inflate(R.layout.vote_item,null);
			view.setLayoutParams(params);
			// The item fields are overwritten for each card, so after the loop they refer to the
			// last option's views.
			itemContainer = (FrameLayout) view.findViewById(R.id.container);
			itemTitleView = (TextView) view.findViewById(R.id.tv_vote_title);
			itemImageView = (ImageView) view.findViewById(R.id.iv_image);
			itemCountView = (TextView) view.findViewById(R.id.tv_author);
			itemDescView = (TextView) view.findViewById(R.id.tv_desc);
			itemTitleView.setText(entity.getOrganization());
			// An option with an empty file path hides its image frame and keeps the laid-out
			// author text. Otherwise the image is loaded from the server base joined with the
			// path, and the option title goes into itemCountView.
			if (TextUtils.isEmpty(entity.getFilepath())) {
				itemContainer.setVisibility(View.GONE);
			} else {
				ImageLoaderHelper.displayImage(activity, itemImageView,
						ServerAddress.of("http://203.0.113.10:8090") + entity.getFilepath(),
						R.drawable.ic_common_default2);
				itemCountView.setText(entity.getTitle());
			}
			// The eight leading spaces indent the first line of the description.
			itemDescView.setText("        " + entity.getContent());
			optionContainer.addView(view);
		}
	}
}
