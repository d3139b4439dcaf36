/*
 * Base screen that, on creation, initialises the sharing SDK, opens a NewsCacheDao for subclasses
 * to use and sets up the push agent from the saved push preference.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Bundle;

import cn.sharesdk.framework.ShareSDK;

import com.melvavio.zuiwuhan.cache.NewsCacheDao;
import com.umeng.message.PushAgent;
import com.torrovel.common_lib.client.common.base.ui.BaseActivity;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

/**
 * 推送的base类
 *
 */
public class PushBaseActivity extends BaseActivity {

    public NewsCacheDao dbHelper;
    public PushAgent pushAgent;

    /**
     * Does its setup only while pushAgent is null; the stored AppSettings flag decides between
     * enable and disable.
     */
    private void initPush() {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(activity);
            if (AppSettings.isPushEnabled()) {
                pushAgent.enable();
            } else {
                pushAgent.disable();
            }
            PushAgent.getInstance(activity).onAppStart();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(activity);
        dbHelper = new NewsCacheDao(activity);
        initPush();
        PushAgent.getInstance(activity).onAppStart();
    }

}
