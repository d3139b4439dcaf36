/*
 * Push switch on the settings screen: saves the new state to AppSettings, then enables or disables
 * activity.pushAgent to match.
 */
package com.melvavio.zuiwuhan.ui;

import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.selview.togglebutton.OnToggleChanged;

/**
 * 推送开关监听器
 *
 */
class SettingToggleListener implements OnToggleChanged {

    final SettingActivity activity;

    SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
        // activity.pushAgent is called without a null check, so it must be set before the first
        // toggle.
        if (on) {
            AppSettings.setPushEnabled(on);
            activity.pushAgent.enable();
        } else {
            AppSettings.setPushEnabled(on);
            activity.pushAgent.disable();
        }
    }
}
