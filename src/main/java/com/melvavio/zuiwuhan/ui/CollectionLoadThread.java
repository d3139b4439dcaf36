/*
 * Fetches the user's favourites through the CollectUID SOAP call on a worker thread and posts the
 * raw reply as code 17, the code CollectionListHandler parses into the list.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取收藏列表线程
 *
 */
class CollectionLoadThread extends Thread {

    final CollectionNewsActivity activity;
    private final String payload;

    CollectionLoadThread(CollectionNewsActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking call; a null result is forwarded and the handler skips parsing for it.
        String result = SoapClient.callSoapMethod("data", payload, "CollectUID",
                "return");
        // 发送消息
        Message msg = activity.handler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
