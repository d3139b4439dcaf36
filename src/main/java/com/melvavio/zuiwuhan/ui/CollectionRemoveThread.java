/*
 * Sends a delete-favourite request through the CollectRemove SOAP call on a worker thread and
 * posts the raw reply as code 1365, which CollectionListHandler checks for a result flag.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 删除收藏线程
 *
 */
class CollectionRemoveThread extends Thread {

    final CollectionNewsActivity activity;
    private final String payload;

    CollectionRemoveThread(CollectionNewsActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Runs off the main thread because the call blocks on the network; a null reply is
        // forwarded unchanged.
        String result = SoapClient.callSoapMethod("data", payload, "CollectRemove", "return");
        // 发送消息
        Message msg = activity.handler.obtainMessage();
        msg.what = 1365;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
