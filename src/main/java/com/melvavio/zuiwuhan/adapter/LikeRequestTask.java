package com.melvavio.zuiwuhan.adapter;

import android.os.Message;
import android.widget.TextView;

import com.melvavio.zuiwuhan.webservice.SoapClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls MessagePraise for one comment off the main thread, then hands the reply to the adapter's
 * handler tagged 119.
 */
class LikeRequestTask extends Thread {
	final CommentAdapter adapter;
	private final TextView textView;
	private final String requestJson;

	LikeRequestTask(CommentAdapter adapter, String requestJson, TextView textView) {
		this.adapter = adapter;
		this.requestJson = requestJson;
		this.textView = textView;
	}

	public void run() {
		String response = SoapClient.callSoapMethod("data", this.requestJson,
				"MessagePraise", "return");
		// obtainMessage takes a pooled Message already bound to that handler.
		Message message = this.adapter.handler.obtainMessage();
		message.what = 119;
		// the handler gets the view to update together with the response
		Map map = new HashMap();
		map.put(this.textView, response);
		message.obj = map;
		this.adapter.handler.sendMessage(message);
	}
}
