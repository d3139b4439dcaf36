/*
 * Sends the suggestion JSON through the SuggestionAddUID SOAP call on a background thread. It
 * posts the reply to FeedbackActivity's handler with what 17, the only code FeedbackHandler acts
 * on.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class FeedbackSubmitThread extends Thread {
	final FeedbackActivity activity;
	private final String requestJson;

	FeedbackSubmitThread(FeedbackActivity feedbackActivity, String requestJson) {
		activity = feedbackActivity;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String responseJson = SoapClient.callSoapMethod("data",
				requestJson, "SuggestionAddUID",
				"return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 17;
		msg.obj = responseJson;
		activity.handler.sendMessage(msg);
	}

}
