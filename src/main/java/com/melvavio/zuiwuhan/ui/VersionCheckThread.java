/*
 * Asks the server for the latest version info in the background and passes the reply to
 * HomeActivity's handler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VersionCheckThread extends Thread {
	
	final HomeActivity activity;
	
	VersionCheckThread(HomeActivity parent) {
		super();
		activity = parent;
	}

	@Override
	public void run() {
		// The Version method is called with no parameter name or value.
		String response = SoapClient.callSoapMethod(null, null, "Version", "return");
		Message m = activity.handler.obtainMessage();
		m.what = 1092;
		m.obj = response;
		activity.handler.sendMessage(m);
	}
	
}
