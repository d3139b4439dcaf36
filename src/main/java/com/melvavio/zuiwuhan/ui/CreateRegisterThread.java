/*
 * Submits the registration payload through the Create SOAP call on a worker thread and posts the
 * raw reply as code 17 to the register screen's registerHandler.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 注册线程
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
        // registerHandler is also used by RegisterVerifyPhoneThread with code 819, so the message
        // code is what tells the two replies apart.
        String result = SoapClient.callSoapMethod("data", payload, "Create", "return");
        //发送消息
        Message msg = activity.registerHandler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.registerHandler.sendMessage(msg);
    }
}
