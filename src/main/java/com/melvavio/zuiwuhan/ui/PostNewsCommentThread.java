/*
 * Makes the same MessageAddUIDA call as PostCommentThread, but its message 85 goes to the news
 * details handler, which dismisses the loading dialog and clears the comment input on success.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 发表评论线程
 * 
 */
class PostNewsCommentThread extends Thread {
	final NewsDetailsActivity activity;
	private final String data;

	PostNewsCommentThread(NewsDetailsActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"MessageAddUIDA", "return");
		Message msg = activity.detailHandler.obtainMessage();
		msg.what = 85;
		msg.obj = response;
		activity.detailHandler.sendMessage(msg);
	}
}
