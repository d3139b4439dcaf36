/*
 * Background thread that sends a JSON request to the BannerCID SOAP method and posts the reply to
 * the fragment's handler as message 17.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class BannerRequestThread extends Thread {
	
	final NewsListFragment fragment;
	private final String requestJson;

	BannerRequestThread(NewsListFragment fragment, String requestJson) {
		this.fragment = fragment;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String reply = SoapClient.callSoapMethod("data", requestJson, "BannerCID", "return");
		// The message is posted even when reply is null; ResponseHandler's case 17 skips a null
		// string, so nothing changes then.
		Message msg = fragment.handler.obtainMessage();
		msg.what = 17;
		msg.obj = reply;
		fragment.handler.sendMessage(msg);
	}
}
