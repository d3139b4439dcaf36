/*
 * Sends the login request JSON through the Login SOAP call on a background thread. It passes the
 * reply to DialogLoginActivity's handler as what 17, which LoginHandler parses.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class LoginThread extends Thread {
	final DialogLoginActivity activity;
	private final String requestJson;

	LoginThread(DialogLoginActivity loginActivity, String requestJson) {
		activity = loginActivity;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", requestJson,
				"Login", "return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 17;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}

}
