/*
 * Asks the SOAP service for the current user's head picture path on a worker thread and hands the
 * reply to the personal screen's handler as message 51. PersonalHandler starts it after a
 * successful upload, which completes the upload-then-download chain.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Message;

import com.melvavio.zuiwuhan.webservice.SoapClient;
import com.torrovel.common_lib.client.common.prefs.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载头像线程
 * 
 */
class DownloadHeadPicThread extends Thread {
	final PersonalHandler handler;

	DownloadHeadPicThread(PersonalHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonData = new JSONObject();
			// The stored user id must be numeric; otherwise the NumberFormatException is caught
			// below, no message is sent and the screen never updates.
			jsonData.put("uid",
					Integer.parseInt(AppSettings.getUserId()));
			String response = SoapClient.callSoapMethod("data",
					jsonData.toString(), "DownloadHeadPic", "return");
			Message msg = handler.activity.handler.obtainMessage();
			msg.obj = response;
			msg.what = 51;
			handler.activity.handler.sendMessage(msg);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
