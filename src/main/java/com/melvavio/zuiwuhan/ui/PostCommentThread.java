/*
 * Posts a new comment through the SOAP MessageAddUIDA call on a worker thread and sends the reply
 * as message 85 to the all-comments screen. That screen re-enables submitting and reloads the list
 * on success.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 发表评论线程
 * 
 */
class PostCommentThread extends Thread {
	final LookAllNewsCommentActivity activity;
	private final String data;

	PostCommentThread(LookAllNewsCommentActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"MessageAddUIDA", "return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 85;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}
}
