/*
 * Dispatches settings-screen SOAP replies on the handler's looper thread. Code 17 is the
 * change-password reply: on success the new password's MD5 is stored, the login and
 * remember-password flags are cleared and the screen closes. Code 1092 is the version reply: it
 * fills activity.updateInfo and sets hasUpdate and versionText by comparing the server code with
 * the installed version code.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.model.VersionInfo;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.client.common.utils.Md5;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面消息分发器
 *
 */
class SettingMessageHandler extends Handler {

    final SettingActivity activity;

    SettingMessageHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                try {
                    // A null reply leaves the screen unchanged, with no toast.
                    String result = (String) msg.obj;
                    if (result != null) {
                        JSONObject responseObject = new JSONObject(result);
                        JSONObject dataObject = responseObject
                                .getJSONObject("zwh");
                        boolean flag = dataObject.getBoolean("result");
                        if (flag) {
                            activity.showToast("修改成功");
                            // Stores only the hash of activity.newPassword, which must already
                            // hold the entered value; the dialog is dismissed before finish().
                            AppSettings.setUserPassword(Md5
                                    .encode(activity.newPassword));
                            AppSettings.setLoginApp(false);
                            AppSettings.setRememberPw(false);
                            activity.dismissDialog();
                            activity.finish();
                        } else {
                            activity.showToast("旧密码错误");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showToast("服务器异常");
                }
                break;

            case 1092:
                String result = (String) msg.obj;
                if (result != null) {
                    try {
                        JSONObject responseObject = new JSONObject(result);
                        JSONObject dataObject = responseObject.getJSONObject("zwh");
                        if (dataObject != null) {
                            activity.updateInfo = new VersionInfo();
                            activity.updateInfo.setCode(dataObject.getString("code"));
                            activity.updateInfo.setUrl(dataObject.getString("vpath"));
                            activity.updateInfo.setDescription(dataObject.getString("vdesc"));

                            // Compared as integers, so "12" from the server beats an installed 11
                            // and marks an update, while 11 against 11 reports the latest version.
                            int local = FileUtils.getVersionCode(activity);

                            // A non-numeric "code" throws NumberFormatException into the catch,
                            // leaving updateInfo already replaced but hasUpdate unchanged.
                            int server = Integer.parseInt(activity
                                    .updateInfo.getCode());
                            if (server > local) {
                                activity.versionText.setText("有更新");
                                activity.hasUpdate = true;
                            } else {
                                activity.hasUpdate = false;
                                activity.versionText.setText("当前是最新版本");
                            }
                        }
                    } catch (Exception e) {
                        activity.showToast("加载数据失败");
                    }
                }
                break;
        }
    }
}
