/*
 * Sends the phone verification request (VerifyPhone) in the background and posts the raw reply to
 * the reset handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VerifyPhoneThread extends Thread {
	private final String requestJson;
	final ForgetPassWordActivity activity;
	
	VerifyPhoneThread(ForgetPassWordActivity activity, String requestJson) {
		super();
		this.activity = activity;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", requestJson, "VerifyPhone", "return");
		Message m = activity.resetHandler.obtainMessage();
		// Code 819 lets resetHandler tell this reply apart from the password-reset reply, which
		// uses 34.
		m.what = 819;
		m.obj = response;
		activity.resetHandler.sendMessage(m);
	}
	
}
