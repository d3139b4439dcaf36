/*
 * Generates a verification code, stores it on the register activity and sends it to the entered
 * phone number through an SMS URL request.
 */
package com.melvavio.zuiwuhan.ui;

import com.melvavio.zuiwuhan.net.HttpHelper;

/**
 * 发送验证码
 * 
 */
class RegisterSmsRunnable implements Runnable {
	final RegisterHandler handler;

	RegisterSmsRunnable(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.expectedCode = HttpHelper.randomCode(true, 6);
		String smsUrl = HttpHelper.buildSmsUrl(handler.activity.phone,
				handler.activity.expectedCode, "注册最武汉");
		HttpHelper.fetchUrl(smsUrl);
	}
}
