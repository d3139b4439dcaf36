/*
 * Runs the MessageUID SOAP call on a background thread and posts the reply string to the
 * activity's handler as what 17, where it is parsed into the comment list.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class CommentHistoryFetchThread extends Thread {
	final CommentHistryActivity activity;
	private final String requestJson;

	CommentHistoryFetchThread(CommentHistryActivity historyActivity,
			String requestJson) {
		activity = historyActivity;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String responseJson = SoapClient.callSoapMethod("data", requestJson,
				"MessageUID", "return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 17;
		msg.obj = responseJson;
		activity.handler.sendMessage(msg);
	}
}
