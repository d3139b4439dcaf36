/*
 * Displays one banner item, picked by the int "id" intent extra, as a list of article items and a
 * list of comments. The user can share it, collect it or comment on it. onCreate binds the views,
 * then fetchBanner sends {"bid": bannerId} through requestBanner. Collect and comment build JSON
 * with "bid" and "uid" and hand it to a worker object that this activity starts. ShareSDK results
 * arrive through the PlatformActionListener callbacks, which post a Message via UIHandler.
 * handleMessage then picks a toast from msg.arg1.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.ArticleAdapter;
import com.melvavio.zuiwuhan.adapter.CommentAdapter;
import com.melvavio.zuiwuhan.model.ContentItem;
import com.melvavio.zuiwuhan.model.Comment;
import com.melvavio.zuiwuhan.selview.LoadingDialog;
import com.melvavio.zuiwuhan.comparator.CommentSendtimeDescComparator;
import com.mob.tools.utils.UIHandler;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.selview.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class BannerNewsActivity extends PushBaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {
	private MyListView detailListView;
	MyListView commentListView;
	EditText commentInput;
	private PopupWindow sharePopup;
	RelativeLayout contentLayout;
	private RelativeLayout moreLayout;
	private CommentAdapter commentAdapter;
	private ArticleAdapter articleAdapter;
	/**
	 * Stays 0 until onCreate reads the "id" extra, which gives -1 when the extra is absent. The
	 * value is sent as "bid" in every request and appended to each share link.
	 */
	private int bannerId = 0;
	/**
	 * Holds the trimmed input from the latest submit press; it is set only in onClick.
	 */
	private String commentText;

	LinearLayout bottomBar;
	/**
	 * Sorted in place by refreshCommentList, so its order changes on every refresh.
	 */
	List<Comment> commentList = new ArrayList<Comment>();
	LoadingDialog progressDialog;
	Button submitButton;
	List<ContentItem> articleList = new ArrayList<ContentItem>();
	TextView headerTitle;

	/**
	 * Both start as empty strings. The share methods read whatever the fields hold at click time,
	 * and the image path is appended to the server base address.
	 */
	String shareTitle = "";
	String shareImagePath = "";
	Handler handler = new BannerNewsHandler(this);
	TextView bannerCountView;

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		moreLayout = (RelativeLayout) findViewById(R.id.moreLayout);

		((TextView) findViewById(R.id.headerTitleView))
				.setText(getString(R.string.title_banner_news));

		headerTitle = (TextView) findViewById(R.id.newsTitle);
		detailListView = (MyListView) findViewById(R.id.detailListView);
		commentInput = (EditText) findViewById(R.id.commentInput);
		submitButton = (Button) findViewById(R.id.submitButton);
		commentListView = (MyListView) findViewById(R.id.commentListView);
		bannerCountView = (TextView) findViewById(R.id.bannerCountView);

		// Submit starts disabled. The submit branch of onClick also disables it again just before
		// a comment is sent.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);
		moreLayout.setOnClickListener(this);

		findViewById(R.id.headerBackView).setOnClickListener(this);

		findViewById(R.id.commentMoreBtn).setOnClickListener(this);

		// The progress dialog ignores touches outside it, so it stays up while a collect or
		// comment request is pending.
		progressDialog = new LoadingDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
	}

	/**
	 * Builds a fresh ArticleAdapter over the current articleList on each call instead of notifying
	 * the old one. Any change to articleList shows only after this runs.
	 */
	final void refreshArticleList() {
		if (articleAdapter != null) {
			articleAdapter = null;
		}
		articleAdapter = new ArticleAdapter(activity, articleList);
		detailListView.setAdapter(articleAdapter);
	}

	/**
	 * Inflates the menu view anew on every call, and its three buttons route back to onClick. The
	 * popup is half the screen wide and anchored top-right. Its y offset is one and a half
	 * title-bar heights: a 96 px title bar gives 96 + 48 = 144 px.
	 */
	private void showMorePopup() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.view_news_more, null);

		view.findViewById(R.id.shareBtn).setOnClickListener(this);
		view.findViewById(R.id.collectBtn).setOnClickListener(this);
		view.findViewById(R.id.commentBtn).setOnClickListener(this);

		sharePopup = new PopupWindow(moreLayout,
				FileUtils.getScreenWidth(activity) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
		sharePopup.setContentView(view);
		// Setting a background drawable together with setOutsideTouchable lets a touch outside the
		// popup close it.
		sharePopup.setBackgroundDrawable(new PaintDrawable());
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.showAtLocation(moreLayout, Gravity.RIGHT | Gravity.TOP, 0,
				findViewById(R.id.titleLayout).getHeight()
						+ findViewById(R.id.titleLayout).getHeight() / 2);
	}

	/** 分享到微信 */
	private void shareToWechat() {
		
		// Builds the WeChat share from the title, an image URL (base address plus shareImagePath)
		// and a banner page link ending in bannerId.
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setTitle(shareTitle);
		sp.setImageUrl(ServerAddress.of("http://203.0.113.10:8090") + shareImagePath);
		sp.setUrl(ServerAddress.of("http://203.0.113.10:8090/wh/pages/mobile/banner.jsp?bid=") + bannerId);
		sp.setShareType(4);

		Platform wechat = ShareSDK.getPlatform(activity,
				Wechat.NAME);
		wechat.setPlatformActionListener(this);
		// 执行图文分享
		wechat.share(sp);
	}

	/** 分享到QQ */
	private void shareToQQ() {
		// The QQ share sets no image. Both the title link and the site link point at the same
		// banner page for bannerId.
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(shareTitle);
		sp.setTitleUrl(ServerAddress.of("http://203.0.113.10:8090/wh/pages/mobile/banner.jsp?bid=") + bannerId); // 标题的超链接
		sp.setSiteUrl(ServerAddress.of("http://203.0.113.10:8090/wh/pages/mobile/banner.jsp?bid=") + bannerId);

		Platform qzone = ShareSDK.getPlatform(activity, QQ.NAME);
		qzone.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		qzone.share(sp);
	}

	/** 分享到微博 */
	private void shareToWeibo() {
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setTitle(shareTitle);
		// Weibo gets the link appended directly to the title text, with no separator in between.
		// SSO is enabled before sharing.
		sp.setText(shareTitle
				+ ServerAddress.of("http://203.0.113.10:8090/wh/pages/mobile/banner.jsp?bid=") + bannerId);
		sp.setImageUrl(ServerAddress.of("http://203.0.113.10:8090") + shareImagePath); // 网络图片的url
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.SSOSetting(true);
		weibo.setPlatformActionListener(this); // 设置微博分享事件回调
		weibo.share(sp); // 执行分享
	}

	final void fetchBanner() {
		try {
			// Wraps bannerId in a one-field query; for example bannerId 12 becomes {"bid":12}.
			JSONObject queryObject = new JSONObject();
			queryObject.put("bid", bannerId);

			requestBanner(queryObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void refreshCommentList() {
		if (commentAdapter != null) {
			commentAdapter = null;
		}

		// Sorts with CommentSendtimeDescComparator before building a new CommentAdapter, so the
		// adapter sees the list already in that order.
		Collections.sort(commentList, new CommentSendtimeDescComparator());

		commentAdapter = new CommentAdapter(activity, commentList);
		commentListView.setAdapter(commentAdapter);
	}

	public void requestBanner(final String requestJson) {
		// Hands the query JSON to a new BannerRequestThread together with this activity, then
		// calls start().
		new BannerRequestThread(this, requestJson).start();
	}

	/**
	 * Shown from collect or submit when the user is not logged in and the first-login flag is
	 * still set. Its vertifyLaterBtn clears that flag in onClick.
	 */
	public void showCommentDialog() {
		this.setDialogView(R.layout.view_finish_login);

		contentView.findViewById(R.id.vertifyLaterBtn).setOnClickListener(this);

		this.showDialog();
	}

	protected void submitComment(final String requestJson) {
		new MessageAddThread(this, requestJson).start();
	}

	public void openAllComments() {
		Intent i = new Intent(activity, LookAllBannerCommentActivity.class);
		// The banner id goes out under the extra key "bid", while this activity itself reads "id".
		i.putExtra("bid", bannerId);
		startActivity(i);
	}

	protected void submitCollect(final String requestJson) {
		new CollectAddThread(this, requestJson).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 is set by the three listener callbacks: 1 from onComplete, 2 from onError and 3
		// from onCancel. Any other value shows no toast. Returning false reports the message as
		// not consumed.
		switch (msg.arg1) {
		case 1: {
			// 成功
			showToast("分享成功");
		}
			break;
		case 2: {
			// 失败
			showToast("分享失败");
		}
			break;
		case 3: {
			// 取消
			showToast("分享取消");
		}
			break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// All three share callbacks use what = 2 and let arg1 choose the outcome; here obj carries
		// the platform.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onClick(View v) {
		// One dispatcher serves the header, the popup menu, the share dialog and the login-hint
		// dialog, so every button id set in this class must have a case here.
		switch (v.getId()) {
		case R.id.headerBackView:
			finish();
			break;
		case R.id.moreLayout:
			showMorePopup();
			break;
		case R.id.shareBtn:
			// The popup is closed first, then the dialog content is swapped to the share layout.
			// Its buttons get listeners each time it is opened.
			sharePopup.dismiss();
			setDialogView(R.layout.view_share_dialog);
			contentView.findViewById(R.id.cancelBtn).setOnClickListener(this);
			contentView.findViewById(R.id.shareToWechatBtn).setOnClickListener(this);
			contentView.findViewById(R.id.shareToQQBtn).setOnClickListener(this);
			contentView.findViewById(R.id.shareToWeiboBtn).setOnClickListener(this);
			showDialog();
			break;
		case R.id.cancelBtn:
			dismissDialog();
			break;
		case R.id.shareToWechatBtn:
			// Each share button starts the share and closes the dialog at once. The result comes
			// back later through the listener callbacks.
			shareToWechat();
			dismissDialog();
			break;
		case R.id.shareToQQBtn:
			shareToQQ();
			dismissDialog();
			break;
		case R.id.shareToWeiboBtn:
			shareToWeibo();
			dismissDialog();
			break;
		case R.id.collectBtn:
			sharePopup.dismiss();
			// When logged in, this shows progress and sends {"bid","uid"} with uid parsed to an
			// int. Otherwise the user gets the login hint while the first-login flag is set, or
			// DialogLoginActivity after that.
			if(AppSettings.isLoginApp()){
				progressDialog.show();
				try {
					JSONObject queryObject = new JSONObject();
					queryObject.put("bid", bannerId);
					queryObject.put("uid", Integer.parseInt(AppSettings.getUserId()));
					submitCollect(queryObject.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				if(AppSettings.isFirstLogin()){
					showCommentDialog();
				}else{
					startActivity(new Intent(activity, DialogLoginActivity.class));
				}
			}
			break;
		case R.id.commentBtn:
			sharePopup.dismiss();
			openAllComments();
			break;
		case R.id.vertifyLaterBtn:
			dismissDialog();
			// Clearing the flag means later collect or comment attempts go straight to
			// DialogLoginActivity.
			AppSettings.setFirstLogin(false);
			break;
		case R.id.submitButton:
			commentText = commentInput.getText().toString().trim();
			// Text must be longer than 3 characters after trimming. For example "good" (4) is
			// sent, while "ok!" (3) is dropped with no message.
			if (commentText.length() > 3) {				
				if(AppSettings.isLoginApp()){
					progressDialog.show();
					try {
						// Disabling the button before building the request stops a second tap from
						// sending the same comment twice.
						submitButton.setEnabled(false);
						JSONObject queryObject = new JSONObject();
						queryObject.put("bid", bannerId);
						queryObject.put("uid", Integer.parseInt(AppSettings.getUserId()));
						queryObject.put("content", commentText);
						submitComment(queryObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					if(AppSettings.isFirstLogin()){
						showCommentDialog();
					}else{
						startActivity(new Intent(activity, DialogLoginActivity.class));
					}
				}
				
			}
			break;
		case R.id.commentMoreBtn:
			openAllComments();
			break;

		default:
			break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = 2;
		// Success is arg1 = 1, with the platform as obj.
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_news);

		bannerId = getIntent().getIntExtra("id", -1);
		
		initViews();
		
		// Runs after initViews so the bound views exist before any result is applied.
		fetchBanner();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		// Unlike the other two callbacks, obj here is the Throwable, not the platform.
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}
}
