/*
 * Runs the MessageRemove SOAP call off the UI thread and posts the reply string to the activity's
 * handler with what 1365, which the handler reads as the delete result.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class CommentDeleteThread extends Thread {
	final CommentHistryActivity activity;
	private final String requestJson;

	CommentDeleteThread(CommentHistryActivity historyActivity,
			String requestJson) {
		activity = historyActivity;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String responseJson = SoapClient.callSoapMethod("data",
				requestJson, "MessageRemove",
				"return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 1365;
		msg.obj = responseJson;
		activity.handler.sendMessage(msg);
	}
}
