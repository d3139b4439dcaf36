/*
 * Receives the background threads' replies on the handler's thread and updates the comment history
 * screen. Code 17 rebuilds the comment lists from the "zwh" array, sorts them newest first by
 * sendtime and shows the first page, or shows the empty view instead. Code 1365 checks the delete
 * result and reloads the list when it succeeds.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvavio.zuiwuhan.model.CommentRecord;
import com.melvavio.zuiwuhan.comparator.CommentRecordSendtimeDescComparator;

class CommentHistoryHandler extends Handler {
	final CommentHistryActivity activity;

	CommentHistoryHandler(CommentHistryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:// 评论列表返回
			String json = (String) msg.obj;
			if (json != null) {
				try {
					// Both lists are cleared before parsing, so a reload replaces the old records
					// rather than appending to them.
					activity.allComments.clear();
					activity.pageComments.clear();
					JSONObject object = new JSONObject(json);
					JSONArray jsonArray = object.getJSONArray("zwh");
					if (jsonArray != null && jsonArray.length() > 0) {
						activity.refreshLayout.setVisibility(View.VISIBLE);
						activity.emptyView.setVisibility(View.GONE);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object2 = jsonArray.getJSONObject(i);
							CommentRecord record = new CommentRecord();
							record.setAid(object2.getInt("aid"));
							record.setBid(object2.getInt("bid"));
							record.setAtitle(object2.getString("atitle"));
							record.setBtitle(object2.getString("btitle"));
							record.setContent(object2.getString("content"));
							record.setSendtime(object2.getString("sendtime"));
							record.setMid(object2.getInt("mid"));
							record.setFlag(object2.getInt("flag"));
							activity.allComments.add(record);
						}
						if (activity.allComments.size() > 0) {
							Collections.sort(activity.allComments,
									new CommentRecordSendtimeDescComparator());
							// A page holds 20 records, the same size that
							// LoadMoreCommentHistoryRunnable uses when it shows later pages.
							activity.showPage(20, 0);
						} else {
							activity.refreshLayout.setVisibility(View.GONE);
							activity.emptyView.setVisibility(View.VISIBLE);
						}
					} else {
						activity.refreshLayout.setVisibility(View.GONE);
						activity.emptyView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					// A missing key or a wrong type in any record lands here, and the lists keep
					// the records added before the failure.
					activity.showToast("加载数据失败");
				}
			}
			// This runs even for a null or failed reply, so the history layout always replaces the
			// content layout.
			activity.contentLayout.setVisibility(View.GONE);
			activity.commentHistoryLayout.setVisibility(View.VISIBLE);
			break;
		case 1365:// 删除评论返回
			String response = (String) msg.obj;
			System.out.println(response + "---");
			if (response != null) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject object = jsonObject.getJSONObject("zwh");
					if (object.getBoolean("result")) {
						// On success the whole list is fetched again rather than one row being
						// removed locally, so the screen matches the server.
						activity.loadComments();
						activity.showToast("删除成功");
					} else {
						activity.showToast("删除失败，请检查网络");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

}
