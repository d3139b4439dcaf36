/*
 * Sends the phone-based password reset request (ModifyPswByPhone) on a background thread and posts
 * the raw reply to the activity's reset handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class ModifyPasswordThread extends Thread {
	
	final ForgetPassWordActivity activity;
	private final String params;
	
	ModifyPasswordThread(ForgetPassWordActivity activity, String params) {
		super();
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", params, "ModifyPswByPhone", "return");
		Message m = activity.resetHandler.obtainMessage();
		// Code 34 separates this reply from the phone-verification reply (819), which goes to the
		// same resetHandler.
		m.what = 34;
		m.obj = response;
		activity.resetHandler.sendMessage(m);
	}
	
	
	
}
