/*
 * Background thread that sends a JSON request to the ArticleCID SOAP method and hands a non-null
 * reply to the fragment's handler as message 68, which ResponseHandler parses into article ids.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class ArticleRequestThread extends Thread {
	
	final NewsListFragment fragment;
	private final String requestJson;

	ArticleRequestThread(NewsListFragment fragment, String requestJson) {
		this.fragment = fragment;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String reply = SoapClient.callSoapMethod("data", requestJson, "ArticleCID", "return");
		// A null reply posts nothing, so the fragment keeps whatever list it already shows.
		if (reply != null) {
			Message msg = fragment.handler.obtainMessage();
			msg.what = 68;
			msg.obj = reply;
			fragment.handler.sendMessage(msg);
		}
	}
}
