/*
 * Sends the change-password payload through the ModifyUserPsw SOAP call on a worker thread and
 * posts the raw reply as code 17 to messageHandler; SettingMessageHandler treats that code as the
 * password reply.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;

/**
 * 修改密码线程
 *
 */
class ModifyUserPasswordThread extends Thread {

    final SettingActivity activity;
    private final String payload;

    ModifyUserPasswordThread(SettingActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // messageHandler also receives VersionRequestThread's replies under 1092, so the code
        // keeps the two apart.
        String result = SoapClient.callSoapMethod("data", payload, "ModifyUserPsw",
                "return");
        // 发送消息
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 17;
        msg.obj = result;
        activity.messageHandler.sendMessage(msg);
    }
}
