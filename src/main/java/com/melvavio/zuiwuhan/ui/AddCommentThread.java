/*
 * Calls the SOAP method MessageAddUID on a background thread with the caller's JSON parameters,
 * then hands the raw response string to the activity's handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class AddCommentThread extends Thread {
	
	final LookAllBannerCommentActivity activity;
	private final String params;
	
	AddCommentThread(LookAllBannerCommentActivity parent, String params) {
		super();
		activity = parent;
		this.params = params;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", params, "MessageAddUID", "return");
		Message m = activity.handler.obtainMessage();
		// Code 85 matches the case 85 branch of CommentListHandler, which reads this response as
		// the result of posting a comment.
		m.what = 85;
		m.obj = response;
		activity.handler.sendMessage(m);
	}
	
	
}
