/*
 * Handles the two background replies for a banner article page and one other reply, all on the UI
 * thread. Code 17 carries the article JSON. Its numbered content parts fill articleList, its
 * messages fill commentList, and it sets the share title and image. Code 85 reports a posted
 * comment and reloads the banner when the post succeeds. Code 102 reports an add-to-favourites
 * attempt. Each branch reads msg.obj as a JSON string wrapped in a "zwh" object and writes
 * straight into fields of the owning BannerNewsActivity.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melvavio.zuiwuhan.model.ContentItem;
import com.melvavio.zuiwuhan.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerNewsHandler extends Handler {
	
	final BannerNewsActivity activity;
	
	BannerNewsHandler(BannerNewsActivity bannerNewsActivity) {
		super();
		activity = bannerNewsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 17:
				String resultString = (String) msg.obj;
				if(resultString != null){
					try {
						// Both lists are cleared before parsing, so a reload replaces the old data
						// instead of appending to it.
						activity.articleList.clear();
						activity.commentList.clear();
						JSONObject mainObject = new JSONObject(resultString).getJSONObject("zwh");
						activity.headerTitle.setText(mainObject.getString("title"));
						activity.shareTitle = mainObject.getString("title");
						activity.shareImagePath = mainObject.getString("thumbpath");
						JSONObject contentObject = mainObject.getJSONObject("content");
						// The content object stores its parts under the keys "1" to length, not in
						// an array. A length of 3 reads keys "1", "2" and "3".
						int length = contentObject.getInt("length");
						if(length > 0){
							for(int i=0; i<length; i++){
								ContentItem item = new ContentItem();
								String content = contentObject.getString(String.valueOf(i+1)).trim();
								// A part counts as an image when its text contains .jpg, .jpeg or
								// .png anywhere, so "a.png?x" is also treated as an image.
								boolean isImage = (content.indexOf(".jpg") != -1 || content.indexOf(".jpeg") != -1 || content.indexOf(".png") != -1);
								item.setContent(content);
								item.setImage(isImage);
								activity.articleList.add(item);
							}
							activity.refreshArticleList();
						}
						
						// A missing messages key throws JSONException and falls through to the
						// toast below. By then the article list may already be filled.
						JSONArray array = mainObject.getJSONArray("messages");
						if(array != null && array.length() > 0){
							activity.bannerCountView.setVisibility(View.GONE);
							activity.commentListView.setVisibility(View.VISIBLE);
							for(int i=0;i<array.length();i++){
								JSONObject commentObject = array.getJSONObject(i);									
								Comment m = new Comment();
								m.setMid(commentObject.getInt("mid"));
								m.setUid(commentObject.getInt("uid"));
								m.setHeadpic(commentObject.getString("headpic"));
								m.setUsername(commentObject.getString("username"));
								m.setSchool(commentObject.getString("school"));
								m.setSendtime(commentObject.getString("sendtime"));
								m.setContent(commentObject.getString("content"));
								m.setPraise(commentObject.getInt("praise"));
								m.setTread(commentObject.getInt("tread"));
								m.setUsersex(commentObject.getString("sex"));
								m.setUserage(commentObject.getString("age"));
								m.setEmail(commentObject.getString("email"));
								
								activity.commentList.add(m);
							}
							
							activity.refreshCommentList();
						}else{
							// When there are no comments, the count view is shown in place of the
							// comment list.
							activity.bannerCountView.setVisibility(View.VISIBLE);
							activity.commentListView.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						activity.showToast("加载数据失败");
					}
				}
				
				// The loading layout is hidden and the bottom bar shown even after a null or
				// failed response, so the page never stays on the loader.
				activity.contentLayout.setVisibility(View.GONE);
				activity.bottomBar.setVisibility(View.VISIBLE);

				break;
			case 85:
				// The submit button is re-enabled before parsing, so a malformed reply cannot
				// leave it disabled.
				activity.submitButton.setEnabled(true);
				try {
					resultString = (String) msg.obj;
					if(resultString != null){
						JSONObject mainObject = new JSONObject(resultString).getJSONObject("zwh");
						if(mainObject.getBoolean("result")){
							activity.showToast("发表成功");
							activity.commentInput.setText("");
							// Refetching the banner rebuilds the comment list, so the new comment
							// shows up.
							activity.fetchBanner();
						}else{
							activity.showToast("评论失败");
						}
					}else{
						activity.showToast("服务器异常");
					}
				} catch (JSONException e) {
					// Only JSONException is caught, so the dismiss below still runs after bad
					// JSON.
					e.printStackTrace();
				}
				
				activity.progressDialog.dismiss();
				break;
			case 102:
				try{
					resultString = (String) msg.obj;
					if(resultString != null){
						// A null reply here shows no toast. Only the progress dialog is closed.
						JSONObject mainObject = new JSONObject(resultString).getJSONObject("zwh");
						boolean addResult = mainObject.getBoolean("result");
						if(addResult){
							activity.showToast("收藏成功");
						}else{
							activity.showToast("收藏失败");
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				
				activity.progressDialog.dismiss();
				break;
		}
	}
}
