/*
 * Turns replies from the news detail threads into screen updates on the main thread. Message 17
 * carries the article: its header fills the title, time and share fields, its numbered content
 * pieces become text or image items, and its messages array becomes the comment list. Messages 85
 * and 102 carry the outcome of posting a comment and of collecting the article; each one dismisses
 * the loading dialog and shows a toast. Every reply wraps its payload in a JSON object under the
 * key zwh.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melvavio.zuiwuhan.model.ContentItem;
import com.melvavio.zuiwuhan.model.NewsDetail;
import com.melvavio.zuiwuhan.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情界面消息分发器
 * 
 */
class NewsDetailsHandler extends Handler {
	final NewsDetailsActivity activity;

	NewsDetailsHandler(NewsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 查询新闻详情
		case 17:
			String data = (String) msg.obj;
			if (data != null) {
				try {
					// Both lists are cleared before parsing; if parsing fails part way, whatever
					// was added before the exception stays.
					activity.contentItems.clear();
					activity.comments.clear();
					JSONObject jsonVoteData = new JSONObject(data);
					JSONObject article = jsonVoteData
							.getJSONObject("zwh");
					NewsDetail detail = new NewsDetail();
					detail.setId(article.getInt("aid"));
					detail.setSendtime(article
							.getString("sendtime"));
					detail.setTitle(article
							.getString("title"));
					detail.setSubtitle(article
							.getString("subtitle"));
					activity.newsTitleText.setText(detail.getTitle());
					activity.newsTimeText.setText(detail.getSendtime());
					// These fields are stored on the activity for sharing: the title, the subtitle
					// and the image path from thumbpath.
					activity.shareTitle = detail.getTitle();
					activity.shareText = detail.getSubtitle();
					activity.shareImagePath = article
							.getString("thumbpath");
					JSONObject jsonContent = article
							.getJSONObject("content");
					// The length key gives the number of pieces; a count of 0 or less skips the
					// loop, so refreshContentList is not called.
					int contentsCount = jsonContent
							.getInt("length");
					if (contentsCount > 0) {
						for (int i = 0; i < contentsCount; i++) {
							ContentItem content = new ContentItem();
							// 正文各段以 "1"、"2"… 为键
							String piece = jsonContent
									.getString(String.valueOf(i + 1).trim())
									.trim();
							// A piece counts as an image if .jpg, .jpeg or .png appears anywhere
							// in it, as in a path ending in a.png. isImage is an activity field,
							// so after the loop it holds the flag of the last piece.
							if (piece.indexOf(".jpg") != -1
									|| piece.indexOf(".jpeg") != -1
									|| piece.indexOf(".png") != -1) {
								activity.isImage = true;
							} else {
								activity.isImage = false;
							}
							content.setContent(piece);
							content.setImage(activity.isImage);
							activity.contentItems.add(content);
						}
						detail.setContents(activity.contentItems);
						activity.refreshContentList();
					}
					// getJSONArray throws when messages is missing, and control lands in the catch
					// after the content list was already refreshed.
					JSONArray jsonArr = article
							.getJSONArray("messages");
					if (jsonArr != null && jsonArr.length() > 0) {
						activity.commentCountText.setVisibility(View.GONE);
						activity.commentListView.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArr.length(); i++) {
							JSONObject jsonComment = jsonArr.getJSONObject(i);
							Comment comment = new Comment();
							comment.setMid(jsonComment
									.getInt("mid"));
							comment.setUid(jsonComment
									.getInt("uid"));
							comment.setHeadpic(jsonComment
									.getString("headpic"));
							comment.setUsername(jsonComment
									.getString("username"));
							comment.setSchool(jsonComment
									.getString("school"));
							comment.setSendtime(jsonComment
									.getString("sendtime"));
							comment.setContent(jsonComment
									.getString("content"));
							comment.setPraise(jsonComment
									.getInt("praise"));
							comment.setTread(jsonComment
									.getInt("tread"));
							comment.setUsersex(jsonComment
									.getString("sex"));
							comment.setUserage(jsonComment
									.getString("age"));
							comment.setEmail(jsonComment
									.getString("email"));
							activity.comments.add(comment);
						}
						activity.refreshCommentList();
						detail.setMessages(activity.comments);
					} else {
						activity.commentCountText.setVisibility(View.VISIBLE);
						activity.commentListView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.showToast("加载数据失败");
				}
			}
			// This runs whether or not parsing succeeded, swapping contentLayout out for
			// commentLayout.
			activity.contentLayout.setVisibility(View.GONE);
			activity.commentLayout.setVisibility(View.VISIBLE);
			break;

		case 85:
			// The dialog is dismissed before parsing, so it closes even when the reply is null or
			// malformed.
			activity.loadingDialog.dismiss();
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonResult = new JSONObject(response);
					JSONObject jsonObject = jsonResult
							.getJSONObject("zwh");
					if (jsonObject.getBoolean("result")) {
						activity.showToast("发表成功");
						activity.commentInput.setText("");
					} else {
						activity.showToast("评论失败");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 102:
			activity.loadingDialog.dismiss();
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonResult = new JSONObject(response);
					JSONObject jsonObject = jsonResult
							.getJSONObject("zwh");
					if (jsonObject.getBoolean("result")) {
						activity.showToast("收藏成功");
					} else {
						// A false result is reported as the article having been collected already.
						activity.showToast("已经收藏过该条新闻");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
