/*
 * Calls the BannerBID SOAP method with the given payload on a worker thread and posts the raw
 * reply string to the banner activity's handler under message code 17.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 轮播新闻内容获取线程
 *
 */
class BannerRequestThread extends Thread {

    final BannerNewsActivity activity;
    private final String payload;

    BannerRequestThread(BannerNewsActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocks on the network, which is why it runs off the main thread; a null reply is
        // forwarded unchanged and parsing is left to the handler.
        String result = SoapClient.callSoapMethod("data", payload, "BannerBID", "return");
        // 发送消息
        Message msg = activity.handler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
