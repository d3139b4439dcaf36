/*
 * Loads an article when the activity starts: onCreate records the id/type pair as read, builds the
 * views, then starts FetchArticleThread with {"aid": newsId}. refreshContentList and
 * refreshCommentList rebind the contentItems and comments lists by building fresh adapters over
 * them. onClick is the single dispatcher for the title bar, the options popup, the share and login
 * dialogs and the send button. ShareSDK reports each share outcome through onComplete, onError or
 * onCancel. Each of these sends a message through UIHandler back to handleMessage, which shows a
 * toast.
 */
package com.melvavio.zuiwuhan.ui;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

/**
 * Shows one article by the "id" and "type" extras, its paragraphs and comments, and offers
 * share, favourite and comment actions; network work runs on threads whose replies go to
 * detailHandler.
 */
public class NewsDetailsActivity extends PushBaseActivity implements
		Handler.Callback, GestureDetector.OnGestureListener,
		View.OnClickListener, PlatformActionListener {
	TextView newsTitleText, newsTimeText, commentCountText;
	EditText commentInput;
	private Button sendButton;
	RelativeLayout contentLayout;
	private RelativeLayout popupAnchor;
	LinearLayout commentLayout;
	private PopupWindow popupMenu;
	private String commentContent;
	private CommentAdapter commentAdapter;
	private ArticleAdapter contentAdapter;
	MyListView commentListView;
	private MyListView contentListView;
	/**
	 * Stays -1 when the "id" extra is absent, and is then sent as aid -1 in every request body
	 * below.
	 */
	private int newsId = -1;
	List<Comment> comments = new ArrayList<Comment>();
	List<ContentItem> contentItems = new ArrayList<ContentItem>();
	LoadingDialog loadingDialog;
	boolean isImage = false;
	/**
	 * These start empty and the share methods concatenate them as they stand. Until they are
	 * assigned, a share carries an empty title and text, and an image URL that is only the server
	 * base.
	 */
	String shareTitle = "", shareText = "", shareImagePath = "";
	private int newsType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_details);
		newsId = getIntent().getIntExtra("id", -1);
		newsType = getIntent().getIntExtra("type", -1);
		// The read record is keyed by both values as strings, so id 12 and type 3 are stored as
		// "12" and "3". The isRead check keeps a second visit from inserting the same pair again.
		if (!dbHelper.isRead(newsId + "", newsType + "")) {
			dbHelper.insertReadRecord(newsId + "", newsType + "");
		}
		initViews();
		loadNewsDetail();
	}

	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		commentLayout = (LinearLayout) findViewById(R.id.comment_all);
		popupAnchor = (RelativeLayout) findViewById(R.id.title_right_button);
		((TextView) findViewById(R.id.title_name_text))
				.setText(getString(R.string.title_news_details));
		newsTitleText = (TextView) findViewById(R.id.news_detail_title);
		newsTimeText = (TextView) findViewById(R.id.news_time_text);

		contentListView = (MyListView) findViewById(R.id.news_items_list_view);
		commentInput = (EditText) findViewById(R.id.comment_input);
		sendButton = (Button) findViewById(R.id.comment_send_button);
		commentListView = (MyListView) findViewById(R.id.news_comment_list_view);
		commentCountText = (TextView) findViewById(R.id.comment_count_text);
		sendButton.setOnClickListener(this);
		popupAnchor.setOnClickListener(this);
		findViewById(R.id.title_back_button).setOnClickListener(this);
		findViewById(R.id.comment_all_text).setOnClickListener(this);

		// Shown before the comment and favourite requests start. A touch outside cannot dismiss
		// it.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setCanceledOnTouchOutside(false);

		// The watcher receives the activity itself, so it can reach the input and the send button
		// fields directly.
		commentInput.addTextChangedListener(new CommentInputWatcher(this));
	}

	final void refreshContentList() {
		if (contentAdapter != null) {
			contentAdapter = null;
		}
		// Always builds a new adapter over contentItems, so the list shows whatever that list holds
		// now.
		contentAdapter = new ArticleAdapter(activity, contentItems);
		contentListView.setAdapter(contentAdapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns result code 2 like the title back button; the other keys go on as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(2);
			finish();
		}
		// Returns true for Back, so the key counts as handled after setting result 2. Any other
		// key gets whatever super returns.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Inflates a new popup layout and creates a new PopupWindow on every tap of the title-right
	 * button. popupMenu always refers to the most recent one.
	 */
	private void showPopupMenu() {
		View contentView = LayoutInflater.from(activity).inflate(
				R.layout.popupwindow_details_options, null);
		contentView.findViewById(R.id.popup_share).setOnClickListener(
				NewsDetailsActivity.this);
		contentView.findViewById(R.id.popup_favourite).setOnClickListener(
				NewsDetailsActivity.this);
		contentView.findViewById(R.id.popup_comment).setOnClickListener(this);
		// Half the screen width; the y offset below is one and a half times the height of the title
		// bar, for example 80 px gives 120 px.
		popupMenu = new PopupWindow(popupAnchor, FileUtils.getScreenWidth(
				activity) / 2, LayoutParams.WRAP_CONTENT);
		popupMenu.setContentView(contentView);
		// The background drawable together with focusable and outside-touchable lets a tap outside
		// the popup close it.
		popupMenu.setBackgroundDrawable(new PaintDrawable());
		popupMenu.setFocusable(true);
		popupMenu.setOutsideTouchable(true);
		popupMenu.showAtLocation(popupAnchor, Gravity.RIGHT | Gravity.TOP, 0,
				findViewById(R.id.news_top_bar).getHeight()
						+ findViewById(R.id.news_top_bar).getHeight() / 2);
	}

	private void shareToWeChat() {
		Wechat.ShareParams wechat = new Wechat.ShareParams();
		wechat.setTitle(shareTitle);
		wechat.setText(shareText);
		// The image link is the ServerAddress.of base followed by shareImagePath. The page link
		// appends newsId, so id 57 ends in "aid=57".
		wechat.setImageUrl(ServerAddress.of("http://203.0.113.1:8090") + shareImagePath);
		wechat.setUrl(ServerAddress.of("http://203.0.113.1:8090/wh/pages/mobile/article.jsp?aid=") + newsId);
		wechat.setShareType(4);
		Platform wechatplatform = ShareSDK.getPlatform(activity, Wechat.NAME);
		wechatplatform.setPlatformActionListener(this);
		wechatplatform.share(wechat);
	}

	private void shareToQq() {
		QQ.ShareParams qq = new QQ.ShareParams();
		qq.setTitle(shareTitle);
		// QQ is given the same article page link both as the title link and as the site link.
		qq.setTitleUrl(ServerAddress.of("http://203.0.113.1:8090/wh/pages/mobile/article.jsp?aid=") + newsId);
		qq.setText(shareText);
		qq.setSiteUrl(ServerAddress.of("http://203.0.113.1:8090/wh/pages/mobile/article.jsp?aid=") + newsId);
		Platform qzone = ShareSDK.getPlatform(activity, QQ.NAME);
		qzone.setPlatformActionListener(this);
		qzone.share(qq);
	}

	private void shareToWeibo() {
		SinaWeibo.ShareParams sina = new SinaWeibo.ShareParams();
		sina.setTitle(shareTitle);
		// The Weibo text is the title followed directly by the article link, with no separator
		// between them.
		sina.setText(shareTitle + ServerAddress.of("http://203.0.113.1:8090/wh/pages/mobile/article.jsp?aid=") + newsId);
		sina.setImageUrl(ServerAddress.of("http://203.0.113.1:8090") + shareImagePath);
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.SSOSetting(true);
		weibo.setPlatformActionListener(this);
		weibo.share(sina);
	}

	/**
	 * A JSONException from put is only printed, and in that case no request thread starts.
	 */
	private void loadNewsDetail() {
		try {
			JSONObject object = new JSONObject();
			object.put("aid", newsId);
			postNewsRequest(object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sorts comments with CommentSendtimeDescComparator before binding, so the adapter shows them in that order.
	 */
	public void refreshCommentList() {
		if (this.commentAdapter != null) {
			this.commentAdapter = null;
		}
		// Sorts the comments field in place, so any other holder of that list also sees the new
		// order.
		Collections.sort(comments, new CommentSendtimeDescComparator());
		this.commentAdapter = new CommentAdapter(activity, comments);
		this.commentListView.setAdapter(this.commentAdapter);
	}

	/**
	 * Created during field initialisation, so it exists before onCreate starts any request thread.
	 */
	Handler detailHandler = new NewsDetailsHandler(this);

	public void postNewsRequest(String str) {
		new FetchArticleThread(this, str).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_send_button:
			// The input is trimmed before it is counted. "abcd" passes the check, while " abc "
			// trims to 3 characters and gets the toast.
			commentContent = commentInput.getText().toString().trim();
			if (commentContent.length() > 3) {
				if (AppSettings.isLoginApp()) {
					loadingDialog.show();
					try {
						JSONObject object = new JSONObject();
						object.put("aid", newsId);
						// The stored user id string is parsed so that uid goes into the JSON as a
						// number, not as text.
						object.put("uid",
								Integer.parseInt(AppSettings.getUserId()));
						object.put("content", commentContent);
						this.postComment(object.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					// A user who is not logged in sees the ask-login dialog until they press its
					// OK button (my_ok_bt), which clears the first-login flag. After that, the
					// same action opens DialogLoginActivity.
					if (AppSettings.isFirstLogin()) {
						showCommentDialog();
					} else {
						startActivity(new Intent(activity,
								DialogLoginActivity.class));
					}
				}
			} else {
				showToast("字数太少");
			}
			break;
		case R.id.title_back_button:
			setResult(2);
			finish();
			break;
		case R.id.title_right_button:
			showPopupMenu();
			break;
		case R.id.popup_share:
			// popupMenu is non-null here, because these three ids are only wired up inside
			// showPopupMenu after the window is created.
			popupMenu.dismiss();
			// setDialogView swaps in the share layout, and the buttons are then looked up on
			// contentView. All four route back into this onClick, where each share button shares
			// and then closes the dialog.
			setDialogView(R.layout.dialog_share_options);
			contentView.findViewById(R.id.my_cancel_bt).setOnClickListener(this);
			contentView.findViewById(R.id.share_wchat_button).setOnClickListener(this);
			contentView.findViewById(R.id.share_qq_button).setOnClickListener(this);
			contentView.findViewById(R.id.share_weibo_button).setOnClickListener(this);
			showDialog();
			break;
		case R.id.popup_favourite:
			popupMenu.dismiss();
			if (AppSettings.isLoginApp()) {
				loadingDialog.show();
				try {
					JSONObject object = new JSONObject();
					object.put("aid", newsId);
					object.put("uid",
							Integer.parseInt(AppSettings.getUserId()));
					this.postFavorite(object.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if (AppSettings.isFirstLogin()) {
					// The same login gate as the send button: favouriting requires a logged-in
					// user whose id parses as an integer.
					showCommentDialog();
				} else {
					startActivity(new Intent(activity,
							DialogLoginActivity.class));
				}
			}
			break;
		case R.id.popup_comment:
			popupMenu.dismiss();
			openAllComments();
			break;
		case R.id.comment_all_text:
			openAllComments();
			break;
		case R.id.share_wchat_button:
			shareToWeChat();
			dismissDialog();
			break;
		case R.id.share_qq_button:
			shareToQq();
			dismissDialog();
			break;
		case R.id.share_weibo_button:
			shareToWeibo();
			dismissDialog();
			break;
		case R.id.my_cancel_bt:
			dismissDialog();
			break;
		case R.id.my_ok_bt:
			dismissDialog();
			AppSettings.setFirstLogin(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Also reused by the favourite path. Its OK button is handled by the my_ok_bt case, which
	 * turns off the first-login prompt.
	 */
	public void showCommentDialog() {
		setDialogView(R.layout.dialog_ask_login);
		contentView.findViewById(R.id.my_ok_bt).setOnClickListener(this);
		showDialog();
	}

	protected void postComment(String str) {
		new PostNewsCommentThread(this, str).start();
	}

	public void openAllComments() {
		Intent intent = new Intent(activity, LookAllNewsCommentActivity.class);
		// The article id is passed under "aid", the key the comment list screen is opened with.
		intent.putExtra("aid", newsId);
		startActivity(intent);
	}

	protected void postFavorite(String str) {
		new CollectArticleThread(this, str).start();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// what is always 2 in all three callbacks, and handleMessage ignores it. arg1 carries the
		// outcome (1 success, 2 error, 3 cancel), arg2 the ShareSDK action, and obj the platform
		// or throwable.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The error is printed, then reported like the other outcomes, with the throwable itself
		// as obj.
		t.printStackTrace();
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only arg1 decides the toast. Returning false leaves the message unconsumed for any
		// further handling.
		switch (msg.arg1) {
		case 1:
			showToast("分享成功");
			break;
		case 2:
			showToast("分享失败");
			break;
		case 3:
			showToast("分享取消");
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Each gesture callback does nothing or returns false, so this activity consumes no gesture
	 * through these methods.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

}
