/*
 * Checks a phone number through the VerifyPhone SOAP call on a worker thread and posts the raw
 * reply as code 819 to registerHandler, which CreateRegisterThread also uses with code 17.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 验证手机号线程
 *
 */
class RegisterVerifyPhoneThread extends Thread {

    final RegisterActivity activity;
    private final String payload;

    RegisterVerifyPhoneThread(RegisterActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking network call; a null reply is forwarded unchanged.
        String result = SoapClient.callSoapMethod("data", payload, "VerifyPhone", "return");
        // 发送消息
        Message msg = activity.registerHandler.obtainMessage();
        msg.what = 819;
        msg.obj = result;
        activity.registerHandler.sendMessage(msg);
    }
}
