/*
 * Background thread that sends a JSON request to the RecordAppendUID SOAP method and posts the
 * reply, even a null one, to the VoteDetailFragment handler as message 546.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class RecordAppendThread extends Thread {
	
	final VoteDetailFragment host;
	private final String requestJson;

	RecordAppendThread(VoteDetailFragment fragment, String requestJson) {
		this.host = fragment;
		this.requestJson = requestJson;
	}

	@Override
	public void run() {
		String reply = SoapClient.callSoapMethod("data", requestJson, "RecordAppendUID", "return");
		Message msg = host.handler.obtainMessage();
		msg.what = 546;
		msg.obj = reply;
		host.handler.sendMessage(msg);
	}
}
