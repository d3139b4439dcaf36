/*
 * Handles the OK button of the delete dialog. It closes the dialog, takes the comment at the saved
 * position from the activity's adapter, and builds a JSON request holding the user id and the
 * comment's aid or bid. It then passes that request to the activity's delete call.
 */
package com.melvavio.zuiwuhan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import org.json.JSONObject;

import com.melvavio.zuiwuhan.model.CommentRecord;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

class CommentDeleteClickListener implements OnClickListener {
	final CommentItemClickListener listener;
	private final int position;

	CommentDeleteClickListener(CommentItemClickListener listener,
			int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		listener.activity.dismissDialog();
		CommentRecord item = listener.activity.adapter
				.getItem(position);
		String jsonString;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", AppSettings.getUserId());
			// Flag 0 sends aid and flag 1 sends bid. Any other flag sends only uid.
			if (item.getFlag() == 0) {
				jsonObject.put("aid", item.getAid());
			} else if (item.getFlag() == 1) {
				jsonObject.put("bid", item.getBid());
			}
			jsonString = jsonObject.toString();
			listener.activity.requestCommentDelete(jsonString);
		} catch (Exception e) {
			// A JSON failure is only printed, so no request is sent and the user sees nothing.
			e.printStackTrace();
		}
	}

}
