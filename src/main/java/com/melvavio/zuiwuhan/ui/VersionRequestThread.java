/*
 * Asks the server for its version record through the Version SOAP call on a worker thread and
 * posts the raw reply as code 1092 to messageHandler, which SettingMessageHandler parses into
 * updateInfo.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 获取版本信息（服务端版本）
 *
 */
class VersionRequestThread extends Thread {

    final SettingActivity activity;
    private final String payload;

    VersionRequestThread(SettingActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Blocking network call; a null reply is skipped by the handler's null check.
        String result = SoapClient.callSoapMethod("data", payload, "Version", "return");
        // 发送消息
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 1092;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
