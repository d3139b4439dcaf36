/*
 * Calls the SOAP method MessageBID in the background with the given parameters and posts the raw
 * reply to the activity's handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class FetchCommentsThread extends Thread {
	
	final LookAllBannerCommentActivity activity;
	private final String params;
	
	FetchCommentsThread(LookAllBannerCommentActivity parent, String params) {
		super();
		activity = parent;
		this.params = params;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", params, "MessageBID", "return");
		Message m = activity.handler.obtainMessage();
		// Code 17 matches the load branch in CommentListHandler, which parses and pages the
		// comment array.
		m.what = 17;
		m.obj = response;
		activity.handler.sendMessage(m);
	}
	
	
}
