package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 会话线程
 *
 */
class CreateRegisterThread extends Thread {

    final RegisterActivity activity;
    private final String payload;

    CreateRegisterThread(RegisterActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        final String method = "Create";
        String result = SoapClient.callSoapMethod("data", payload, method, "return");
        //发送消息
        Message msg = activity.verifyHandler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.verifyHandler.sendMessage(msg);
    }
}
