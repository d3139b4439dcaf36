package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 会话线程
 *
 */
class ModifyPasswordThread2 extends Thread {

    final SettingActivity activity;
    private final String payload;

    ModifyPasswordThread2(SettingActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        final String method = "ModifyUserPsw";
        String result = SoapClient.callSoapMethod("data", payload, method,
                "return");
        // 发送消息
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
