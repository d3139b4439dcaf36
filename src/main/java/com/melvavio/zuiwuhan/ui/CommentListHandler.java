/*
 * Turns the comment-list replies for LookAllBannerCommentActivity into UI updates on the main
 * thread. Code 17 carries a JSON array under "zwh". It is parsed into allComments, sorted newest
 * first by send time, and the first page of 20 is shown through showPage. The later pages are
 * added by LoadMoreRunnable. Code 85 reports a new comment and, on success, clears the input and
 * reloads the whole list.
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

class CommentListHandler extends Handler {
	
	final LookAllBannerCommentActivity activity;
	
	CommentListHandler(LookAllBannerCommentActivity parent) {
		super();
		activity = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 17:
				String resultString = (String) msg.obj;
				if(resultString != null){
					try {
						// Both the full list and the page list are reset, so a reload starts again
						// from page 0 with no duplicates.
						activity.allComments.clear();
						activity.pageComments.clear();
						// A missing "zwh" key or a value that is not an array throws, which shows
						// the load-failure toast.
						JSONArray mainObject = new JSONObject(resultString).getJSONArray("zwh");
						if(mainObject != null && mainObject.length() > 0){
							activity.refreshView.setVisibility(View.VISIBLE);
							activity.emptyText.setVisibility(View.GONE);
							for(int i=0;i<mainObject.length();i++){
								JSONObject commentObject = mainObject.getJSONObject(i);									
								Comment comment = new Comment();
								comment.setMid(commentObject.getInt("mid"));
								comment.setUid(commentObject.getInt("uid"));
								comment.setHeadpic(commentObject.getString("headpic"));
								comment.setUsername(commentObject.getString("username"));
								comment.setUsersex(commentObject.getString("sex"));
								comment.setUserage(commentObject.getString("age"));
								comment.setSchool(commentObject.getString("school"));
								comment.setEmail(commentObject.getString("email"));
								comment.setSendtime(commentObject.getString("sendtime"));
								comment.setContent(commentObject.getString("content"));
								comment.setPraise(commentObject.getInt("praise"));
								comment.setTread(commentObject.getInt("tread"));
								
								activity.allComments.add(comment);
							}
							
							if(activity.allComments.size() > 0){
								// Sorting happens before paging, so page 0 holds the 20 most
								// recent comments.
								Collections.sort(activity.allComments, new CommentSendtimeDescComparator());
								activity.showPage(20, 0);
							}else{
								activity.refreshView.setVisibility(View.GONE);
								activity.emptyText.setVisibility(View.VISIBLE);
							}
						}else{
							activity.refreshView.setVisibility(View.GONE);
							activity.emptyText.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						activity.showToast("加载数据失败");
					}
				}
				
				// The loading layout is swapped for the content layout in every outcome, including
				// a null response or a parse failure.
				activity.rootLayout.setVisibility(View.GONE);
				activity.contentLayout.setVisibility(View.VISIBLE);
				
				break;
				
			case 85:
				try {
					// The submit button is re-enabled first, so it works again even when the reply
					// is null or malformed.
					activity.submitButton.setEnabled(true);
					String s = (String) msg.obj;
					if(s != null){
						JSONObject mainObject = new JSONObject(s).getJSONObject("zwh");
						if(mainObject.getBoolean("result")){
							activity.showToast("发表成功");
							activity.commentInput.setText("");
							// On success the full list is reloaded through a new code 17 round
							// trip.
							activity.loadComments();
						}else{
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
