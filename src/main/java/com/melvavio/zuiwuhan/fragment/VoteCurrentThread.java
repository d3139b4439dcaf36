/*
 * Background thread that calls the VoteCurrent SOAP method with no request data and posts the
 * reply to the VoteDetailFragment handler.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VoteCurrentThread extends Thread {
	
	final VoteDetailFragment host;

	VoteCurrentThread(VoteDetailFragment poll) {
		this.host = poll;
	}

	@Override
	public void run() {
		String voteDetails = SoapClient.callSoapMethod(null, null, "VoteCurrent", "return");
		Message msg = host.handler.obtainMessage();
		// Code 17 here goes to the handler of VoteDetailFragment, so it is handled apart from the
		// banner code 17 in ResponseHandler.
		msg.what = 17;
		msg.obj = voteDetails;
		host.handler.sendMessage(msg);
	}
}
