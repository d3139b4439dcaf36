/*
 * Fetches the user's vote records through the VoteRecordUID SOAP call on a worker thread and posts
 * the raw reply as code 17 to messageHandler; VoteHistoryHandler parses that code.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取投票记录线程
 *
 */
class VoteRecordThread extends Thread {

    final VoteHistryActivity activity;
    private final String payload;

    VoteRecordThread(VoteHistryActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking call; a null reply is forwarded unchanged and skipped by the handler's null
        // check.
        String result = SoapClient.callSoapMethod("data", payload, "VoteRecordUID",
                "return");
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
