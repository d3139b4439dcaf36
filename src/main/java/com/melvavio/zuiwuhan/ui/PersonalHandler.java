/*
 * Handles the personal screen's server replies on the main thread. Message 17 is the profile save
 * result: on success the activity is finished and the edited name, sex, age, school and email are
 * written to the app settings. Message 34 is the head picture upload result, and on success it
 * starts DownloadHeadPicThread. That thread's message 51 reply gives the stored picture path,
 * which is shown in the avatar view and saved as the user's head URL.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.R;
import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvavio.zuiwuhan.net.ServerAddress;

/**
 * 界面消息分发器
 * 
 */
class PersonalHandler extends Handler {
	final PersonalActivity activity;

	PersonalHandler(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 修改个人信息
		case 17:
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject jsonData = jsonObject
							.getJSONObject("zwh");
					boolean result = jsonData.getBoolean("result");
					if (result) {
						// finish only schedules the activity to close, so the settings writes and
						// the toast below still run.
						activity.finish();
						AppSettings.setUserName(activity.username);
						AppSettings.setUserSex(activity.sex);
						AppSettings.setUserAge(activity.age);
						AppSettings.setUserSchool(activity.school);
						AppSettings.setUserEmail(activity.email);
						activity.showToast("信息保存成功");
					} else {
						activity.showToast("信息保存失败");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		// 上传头像
		case 34:
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject jsonData = jsonObject
							.getJSONObject("zwh");
					boolean result = jsonData.getBoolean("result");
					if (result) {
						// Passing this lets the download thread reach the activity and post its
						// reply back here as message 51.
						new DownloadHeadPicThread(this).start();
					} else {
						activity.showToast("头像设置失败");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		// 下载用户头像
		case 51:
			try {
				String response = (String) msg.obj;
				if (response != null) {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject jsonData = jsonObject
							.getJSONObject("zwh");
					String headPicPath = jsonData
							.getString("headpic");
					// The server returns a relative path, so the server base is put in front of
					// it; the same full URL is both displayed and stored.
					ImageLoaderHelper
							.displayImage(
									activity.activity,
									activity.avatarView,
									ServerAddress.of("http://203.0.113.10:8090") + headPicPath,
									R.drawable.default_photo);
					AppSettings.setUserHead(ServerAddress.of("http://203.0.113.10:8090") + headPicPath);
					activity.showToast("头像设置成功");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
