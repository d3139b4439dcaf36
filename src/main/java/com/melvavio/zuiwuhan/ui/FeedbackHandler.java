/*
 * Handles the suggestion-submit reply on the UI thread. It closes the progress dialog, then either
 * shows a thanks message and finishes the activity when the "zwh" result is true, or shows a
 * failure message.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackHandler extends Handler {
	final FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:// 提交意见返回
			try {
				activity.progressDialog.dismiss();
				String response = (String) msg.obj;
				// A null reply only closes the dialog and shows no message.
				if (response != null) {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject object = jsonObject.getJSONObject("zwh");
					if (object.getBoolean("result")) {
						activity.showToast("您的意见已提交,我们会及时处理");
						activity.finish();
					} else {
						activity.showToast("提交意见失败");
					}
				}
			} catch (JSONException e) {
				// A malformed reply is only printed, with the dialog already closed.
				e.printStackTrace();
			}
			break;
		}
	}

}
