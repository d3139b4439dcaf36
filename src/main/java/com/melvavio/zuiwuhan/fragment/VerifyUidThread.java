/*
 * Background thread that sends a JSON request to the VoteVerifyUID SOAP method and posts the
 * reply, even a null one, to the VoteDetailFragment handler as message 273.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VerifyUidThread extends Thread {
	
	final VoteDetailFragment host;
	private final String requestJson;

	VerifyUidThread(VoteDetailFragment fragment, String requestJson) {
		this.host = fragment;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String reply = SoapClient.callSoapMethod("data", requestJson, "VoteVerifyUID", "return");
		Message msg = host.handler.obtainMessage();
		msg.what = 273;
		msg.obj = reply;
		host.handler.sendMessage(msg);
	}
}
