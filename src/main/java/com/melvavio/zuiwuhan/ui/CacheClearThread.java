/*
 * Clears app data on a worker thread and reports the outcome to the settings screen's
 * updateHandler as code 1 on success or -1 if any exception is thrown.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.torrovel.common_lib.client.common.utils.FileUtils;

/**
 * 缓存清理线程
 *
 */
class CacheClearThread extends Thread {

    final SettingActivity activity;

    CacheClearThread(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Message msg = new Message();
        try {
            FileUtils.clearAppData(activity.activity);
            msg.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            msg.what = -1;
        }
        // SettingCacheHandler treats only 1 as success; any other code counts as failure.
        activity.updateHandler.sendMessage(msg);
    }
}
