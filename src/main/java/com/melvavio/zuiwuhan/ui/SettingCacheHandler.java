/*
 * Receives the cache-clear outcome on its looper thread: code 1 shows a success toast and resets
 * statusText to the events_me_zero string, and any other code shows a failure toast.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.R;

/**
 * 缓存清理回调
 *
 */
class SettingCacheHandler extends Handler {

    final SettingActivity activity;

    SettingCacheHandler(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.showToast("缓存清理成功！");
            activity.statusText.setText(R.string.events_me_zero);
        } else {
            activity.showToast("缓存清理失败，请稍后再试！");
        }

    }
}
