/*
 * Sends the given JSON, trimmed, as the "data" parameter of the ArticleSimpleAID SOAP call on a
 * background thread. It then posts the raw reply to the NewsListFragment's handler as message 153.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import org.json.JSONObject;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 加载单条文章摘要
 */
class SimpleArticleFetcher extends Thread {
	final NewsListFragment fragment;
	private final JSONObject requestJson;

	SimpleArticleFetcher(NewsListFragment fragment, JSONObject requestJson) {
		this.fragment = fragment;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String soapResult = SoapClient.callSoapMethod("data", requestJson
				.toString().trim(), "ArticleSimpleAID", "return");
		Message message = fragment.handler.obtainMessage();
		message.what = 153;
		message.obj = soapResult;
		fragment.handler.sendMessage(message);
	}

}
