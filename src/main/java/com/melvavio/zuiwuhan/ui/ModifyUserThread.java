/*
 * Submits the edited profile JSON through the SOAP call on a worker thread and posts the reply as
 * message 17, which PersonalHandler uses to save the new values locally and close the screen.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 修改用户信息线程
 * 
 */
class ModifyUserThread extends Thread {
	final PersonalActivity activity;
	private final String data;

	ModifyUserThread(PersonalActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"ModifyUser", "return");
		Message msg = activity.handler.obtainMessage();
		msg.what = 17;
		msg.obj = response;
		activity.handler.sendMessage(msg);
	}
}
