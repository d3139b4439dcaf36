/*
 * Sends the collect request for a news item through the SOAP call on a worker thread and posts the
 * raw reply, possibly null, to the news details handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 收藏新闻线程
 * 
 */
class CollectArticleThread extends Thread {
	final NewsDetailsActivity activity;
	private final String data;

	CollectArticleThread(NewsDetailsActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"CollectAddAID", "return");
		Message msg = activity.detailHandler.obtainMessage();
		// Code 102 is the NewsDetailsHandler case that dismisses the loading dialog and reports
		// the collect outcome.
		msg.what = 102;
		msg.obj = response;
		activity.detailHandler.sendMessage(msg);
	}
}
