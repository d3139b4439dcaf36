/*
 * Posts a comment through the MessageAddUID SOAP call on a worker thread and hands the raw reply
 * to the banner activity's handler as code 85.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 提交评论线程
 *
 */
class MessageAddThread extends Thread {

    final BannerNewsActivity activity;
    private final String payload;

    MessageAddThread(BannerNewsActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking network call; a null reply is forwarded unchanged.
        String result = SoapClient.callSoapMethod("data", payload, "MessageAddUID", "return");
        // 发送消息
        Message msg = activity.handler.obtainMessage();
        msg.what = 85;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
