/*
 * Calls the ArticleHot SOAP method off the main thread with a null parameter name and value. It
 * posts the raw reply to the fragment's handler as message 17.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class HotListLoader extends Thread {
	final HomeFragment fragment;

	HotListLoader(HomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		String soapResult = SoapClient.callSoapMethod(null, null,
				"ArticleHot", "return");
		Message message = fragment.handler.obtainMessage();
		message.what = 17;
		message.obj = soapResult;
		fragment.handler.sendMessage(message);
	}
}
