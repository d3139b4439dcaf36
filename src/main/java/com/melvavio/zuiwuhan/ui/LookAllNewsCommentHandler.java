/*
 * Applies replies from the comment threads to the all-comments screen on the main thread. Message
 * 17 carries the full comment list; the handler rebuilds allComments from it, sorts it newest
 * first and shows the first page. Message 85 carries the result of posting a comment and, on
 * success, reloads the list so the new comment appears. Both replies wrap their payload in a JSON
 * object under the key zwh.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melvavio.zuiwuhan.model.Comment;
import com.melvavio.zuiwuhan.comparator.CommentSendtimeDescComparator;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面消息分发器
 * 
 */
class LookAllNewsCommentHandler extends Handler {
	final LookAllNewsCommentActivity activity;

	LookAllNewsCommentHandler(LookAllNewsCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 显示所有评论
		case 17:
			String data = (String) msg.obj;
			if (data != null) {
				try {
					// Both lists are cleared before parsing, so a reply that fails to parse leaves
					// the screen with no comments rather than stale ones.
					activity.allComments.clear();
					activity.pageComments.clear();
					JSONObject jsonMessages = new JSONObject(data);
					JSONArray jsonArray = jsonMessages
							.getJSONArray("zwh");
					if (jsonArray != null && jsonArray.length() > 0) {
						activity.refreshView.setVisibility(View.VISIBLE);
						activity.emptyText.setVisibility(View.GONE);
						// A missing key or a wrong type in any entry throws and drops to the catch
						// with a toast; entries parsed before that point stay in allComments.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							Comment comment = new Comment();
							comment.setMid(jsonObject
									.getInt("mid"));
							comment.setUid(jsonObject
									.getInt("uid"));
							comment
									.setHeadpic(jsonObject
											.getString("headpic"));
							comment
									.setUsername(jsonObject
											.getString("username"));
							comment.setUsersex(jsonObject
									.getString("sex"));
							comment.setUserage(jsonObject
									.getString("age"));
							comment.setSchool(jsonObject
									.getString("school"));
							comment.setEmail(jsonObject
									.getString("email"));
							comment
									.setSendtime(jsonObject
											.getString("sendtime"));
							comment
									.setContent(jsonObject
											.getString("content"));
							comment
									.setPraise(jsonObject
											.getInt("praise"));
							comment
									.setTread(jsonObject
											.getInt("tread"));
							activity.allComments.add(comment);
						}
						if (activity.allComments.size() > 0) {
							Collections.sort(activity.allComments,
									new CommentSendtimeDescComparator());
							// This shows page index 0 with a page size of 20;
							// LoadMoreCommentsRunnable continues paging from here.
							activity.showPage(20, 0);
						} else {
							activity.refreshView.setVisibility(View.GONE);
							activity.emptyText.setVisibility(View.VISIBLE);

						}
					} else {
						activity.refreshView.setVisibility(View.GONE);
						activity.emptyText.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					activity.showToast("加载数据失败");
				}
			}
			// This runs even for a null reply or a parse failure, so the loading view is always
			// replaced by the content view.
			activity.rootLayout.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
			break;

		case 85:
			try {
				// The button is re-enabled first, so the user can submit again even when the reply
				// is null or cannot be parsed.
				activity.submitButton.setEnabled(true);
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonResult = new JSONObject(response);
					JSONObject jsonObject = jsonResult
							.getJSONObject("zwh");
					if (jsonObject.getBoolean("result")) {
						activity.showToast("发表成功");
						activity.commentInput.setText("");
						activity.loadComments();
					} else {
						activity.showToast("评论失败");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
