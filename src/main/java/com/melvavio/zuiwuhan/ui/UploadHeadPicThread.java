/*
 * Uploads the picked head picture payload with the user id through the SOAP UploadHeadPic call on
 * a worker thread and posts the reply as message 34. PersonalHandler answers that message by
 * starting the download of the stored path.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传头像线程
 * 
 */
class UploadHeadPicThread extends Thread {
	final PersonalActivity activity;
	private final String data;

	UploadHeadPicThread(PersonalActivity activity, String data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonData = new JSONObject();
			// The id is put as the stored string; if building the JSON fails, the catch below
			// skips the request and no message reaches the handler.
			jsonData.put("uid", AppSettings.getUserId());
			jsonData.put("headpic", data);
			String response = SoapClient.callSoapMethod("data",
					jsonData.toString(), "UploadHeadPic", "return");
			Message msg = activity.handler.obtainMessage();
			msg.obj = response;
			msg.what = 34;
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
