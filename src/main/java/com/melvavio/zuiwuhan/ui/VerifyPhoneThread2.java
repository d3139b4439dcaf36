package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 会话线程
 *
 */
class VerifyPhoneThread2 extends Thread {

    final RegisterActivity activity;
    private final String payload;

    VerifyPhoneThread2(RegisterActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        final String method = "VerifyPhone";
        String result = SoapClient.callSoapMethod("data", payload, method, "return");
        // 发送消息
        Message msg = activity.verifyHandler.obtainMessage();
        msg.what = 819;
        msg.obj = result;
        activity.verifyHandler.sendMessage(msg);
    }
}
