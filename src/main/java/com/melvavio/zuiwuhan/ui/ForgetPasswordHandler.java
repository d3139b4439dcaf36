/*
 * Handles two server replies for password recovery. Code 819 is the phone lookup: a registered
 * number is saved, the countdown starts and a thread sends the SMS code. Code 34 is the password
 * change: on success the MD5 of the new password is stored, result 3 is returned and the activity
 * finishes.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.Md5;

class ForgetPasswordHandler extends Handler {
	final ForgetPassWordActivity activity;

	ForgetPasswordHandler(ForgetPassWordActivity passWordActivity) {
		activity = passWordActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 34:// 修改密码返回
			try {
				String response = (String) msg.obj;
				// The wait dialog is closed before the null check, so a null reply still dismisses
				// it and then shows the server-error toast.
				activity.waitDialog.dismiss();
				if (response != null) {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject object = jsonObject.getJSONObject("zwh");
					if (object.getBoolean("result")) {
						activity.showToast("密码修改成功");
						AppSettings.setUserPassword(
								Md5.encode(activity.password));
						activity.setResult(3);
						activity.finish();
					} else {
						activity.showToast("密码修改失败");
					}
				} else {
					activity.showToast("服务器异常");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 819:// 查询手机号返回
			try {
				String responseJson = (String) msg.obj;
				// Unlike code 34, a null reply here is ignored and shows no message.
				if (responseJson != null) {
					JSONObject object = new JSONObject(responseJson);
					JSONObject jsonObject = object.getJSONObject("zwh");
					if (jsonObject.getBoolean("result")) {
						// savedPhone is set only once the server confirms the number, so it always
						// names a registered phone.
						activity.savedPhone = activity.phone;
						activity.startCountdown();
						// 发送验证码
						new Thread(new ForgetPasswordCodeRunnable(this)).start();
					} else {
						activity.showToast("您输入的手机号还没有注册");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
