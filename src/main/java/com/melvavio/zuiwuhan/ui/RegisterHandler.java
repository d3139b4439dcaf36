/*
 * Drives registration on the main thread from two server replies. Message 819 answers whether the
 * phone number is already taken; if it is free, the countdown starts and a verification code is
 * sent by SMS. Message 17 is the registration result: on success it stores the phone and closes
 * the screen with result 1.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面消息分发器
 * 
 */
class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 查询手机号是否可用
		case 819:
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonResult = new JSONObject(response);
					JSONObject jsonObject = jsonResult
							.getJSONObject("zwh");
					// A true result here means the number is already registered, so the password,
					// confirm and code fields are cleared and no code is sent.
					if (jsonObject.getBoolean("result")) {
						activity.showToast("该手机号已经被注册");
						activity.passwordEdit.setText("");
						activity.confirmEdit.setText("");
						activity.codeEdit.setText("");
					} else {
						activity.startCountdown();
						// RegisterSmsRunnable does network work, so it runs on a new thread rather
						// than on this handler's thread.
						new Thread(new RegisterSmsRunnable(this)).start();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		// 注册用户
		case 17:
			try {
				String response = (String) msg.obj;
				activity.loadingDialog.dismiss();
				if (response != null) {
					JSONObject jsonResult = new JSONObject(response);
					JSONObject jsonObject = jsonResult
							.getJSONObject("zwh");
					boolean result = jsonObject.getBoolean("result");
					// phoneExists is checked before result, so a taken number wins over any result
					// value; if the key is missing it throws and nothing is shown.
					boolean phoneExists = jsonObject
							.getBoolean("phoneExists");
					if (phoneExists) {
						activity.showToast("该手机号已被注册");
						activity.passwordEdit.setText("");
						activity.confirmEdit.setText("");
						activity.codeEdit.setText("");
					} else {
						if (result) {
							activity.showToast("注册成功");
							AppSettings.setUserPhone(activity.phone);
							activity.setResult(1);
							activity.finish();
						} else {
							activity.showToast("注册失败");
							activity.passwordEdit.setText("");
							activity.confirmEdit.setText("");
							activity.codeEdit.setText("");
						}
					}
				} else {
					activity.showToast("服务器异常");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
