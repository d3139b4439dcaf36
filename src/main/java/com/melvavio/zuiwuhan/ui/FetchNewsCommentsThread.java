/*
 * Loads every comment of an article through the SOAP call on a worker thread and posts the raw
 * reply as message 17 to the all-comments screen, where LookAllNewsCommentHandler rebuilds and
 * sorts the list.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取文章的所有评论
 * 
 */
class FetchNewsCommentsThread extends Thread {
	final LookAllNewsCommentActivity activity;
	private final String data;

	FetchNewsCommentsThread(LookAllNewsCommentActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"MessageAID", "return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 17;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}
}
