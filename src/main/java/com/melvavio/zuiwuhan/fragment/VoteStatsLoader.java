/*
 * Runs the GatherUID SOAP call off the main thread with the JSON payload built by refreshUserInfo.
 * It then hands the raw reply to HomeMessageHandler as message 1365, which updates the header
 * counts.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VoteStatsLoader extends Thread {
	final HomeFragment fragment;
	private final String payload;

	VoteStatsLoader(HomeFragment fragment, String payload) {
		super();
		this.fragment = fragment;
		this.payload = payload;
	}

	@Override
	public void run() {
		String soapResult = SoapClient.callSoapMethod(
				"data", payload, "GatherUID", "return");
		Message message = fragment.handler.obtainMessage();
		message.what = 1365;
		message.obj = soapResult;
		fragment.handler.sendMessage(message);
	}
}
