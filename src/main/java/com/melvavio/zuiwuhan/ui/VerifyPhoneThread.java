package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

class VerifyPhoneThread extends Thread {
	private final String phone;
	final ForgetPassWordActivity activity;
	
	VerifyPhoneThread(ForgetPassWordActivity activity, String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		String response = SoapClient.callSoapMethod("data", phone, "VerifyPhone", "return");
		Message m = activity.resetHandler.obtainMessage();
		m.what = 819;
		m.obj = response;
		activity.resetHandler.sendMessage(m);
	}
	
}
