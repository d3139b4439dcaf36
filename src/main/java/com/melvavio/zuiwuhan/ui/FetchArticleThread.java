/*
 * Requests one article's details through the SOAP call on a worker thread and posts the raw reply
 * as message 17, which NewsDetailsHandler parses into header fields, content pieces and comments.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取新闻详情的请求线程
 * 
 */
class FetchArticleThread extends Thread {
	final NewsDetailsActivity activity;

	private final String data;

	FetchArticleThread(NewsDetailsActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	/**
	 * 请求新闻详情并把结果发给界面
	 */
	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"ArticleAID", "return");
		Message msg = activity.detailHandler.obtainMessage();
		msg.what = 17;
		msg.obj = response;
		activity.detailHandler.sendMessage(msg);
	}
}
