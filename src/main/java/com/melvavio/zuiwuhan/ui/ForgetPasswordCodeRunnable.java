/*
 * On a background thread, makes a 6-character code and stores it in the activity's sentCode. It
 * then fetches the SMS URL built from the activity's phone and that code, so sentCode is set even
 * if the fetch fails.
 */
package com.melvavio.zuiwuhan.ui;

import com.melvavio.zuiwuhan.net.HttpHelper;

class ForgetPasswordCodeRunnable implements Runnable {
	final ForgetPasswordHandler handler;

	ForgetPasswordCodeRunnable(ForgetPasswordHandler forgetPasswordHandler) {
		handler = forgetPasswordHandler;
	}

	@Override
	public void run() {
		handler.activity.sentCode = HttpHelper.randomCode(true,
				6);
		String url = HttpHelper.buildSmsUrl(handler.activity.phone,
				handler.activity.sentCode, "找回密码");
		HttpHelper.fetchUrl(url);
	}
}
