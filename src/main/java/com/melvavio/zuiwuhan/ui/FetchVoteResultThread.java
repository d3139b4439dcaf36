/*
 * Fetches a vote's results through the SOAP call on a worker thread and posts the raw reply,
 * possibly null, as message 546, the only case LookVoteResultHandler handles.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取投票结果
 * 
 */
class FetchVoteResultThread extends Thread {
	final LookVoteResultActivity activity;
	private final String data;

	FetchVoteResultThread(LookVoteResultActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", data,
				"VoteResult", "return");
		Message msg = activity.voteHandler.obtainMessage();
		msg.what = 546;
		msg.obj = response;
		activity.voteHandler.sendMessage(msg);
	}
}
