/*
 * Timer tick for the registration countdown: each run sends the current countdownSeconds as the
 * message code to countdownHandler, then decrements the field.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时任务
 *
 */
class CountdownTask extends TimerTask {

    final RegisterActivity activity;

    CountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        // Post-decrement: with 60 left, the message carries 60 and the field becomes 59.
        message.what = activity.countdownSeconds--;
        activity.countdownHandler.sendMessage(message);
    }
}
