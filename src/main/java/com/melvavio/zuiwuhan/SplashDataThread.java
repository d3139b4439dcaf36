/*
 * Background thread that makes the SOAP "Welcome" call and posts the reply, which may be null, to
 * the activity's handler as message 17 for StartUpHandler to parse.
 */
package com.melvavio.zuiwuhan;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class SplashDataThread extends Thread {
	final StartUpActivity activity;

	SplashDataThread(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String reply = SoapClient.callSoapMethod(null, null, "Welcome", "return");
		Message msg = activity.handler.obtainMessage();
		// 启动页数据已获取
		msg.what = 17;
		msg.obj = reply;
		activity.handler.sendMessage(msg);
	}
}
