/*
 * Sends an add-to-favourites request through the CollectAddBID SOAP call on a worker thread and
 * posts the raw reply to the banner activity's handler under code 102.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 添加收藏线程
 *
 */
class CollectAddThread extends Thread {

    final BannerNewsActivity activity;
    private final String payload;

    CollectAddThread(BannerNewsActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking network call; a null reply is passed on as is.
        String result = SoapClient.callSoapMethod("data", payload, "CollectAddBID", "return");
        // 发送消息
        Message msg = activity.handler.obtainMessage();
        msg.what = 102;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
