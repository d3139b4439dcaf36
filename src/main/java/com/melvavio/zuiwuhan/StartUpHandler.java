/*
 * Parses message 17 from SplashDataThread. It reads the zwh.picture field of the JSON reply,
 * prefixes it with the server address and hands the URL to the image loader with
 * PictureLoadListener. A null reply, an empty or "null" picture value, or any JSON error shows the
 * default picture instead.
 */
package com.melvavio.zuiwuhan;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvavio.zuiwuhan.net.ServerAddress;

class StartUpHandler extends Handler {
	final StartUpActivity activity;

	StartUpHandler(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 启动页数据已获取
		case 17:
			String splashJsonString = (String) msg.obj;
			if (splashJsonString == null || splashJsonString.equals(null)) {
				// 获取SplashJson返回空的情况
				activity.showSplashPicture();
				break;
			}
			try {
				JSONObject splashJson = new JSONObject(splashJsonString);
				splashJson = splashJson.getJSONObject("zwh");
				String splashUrl = splashJson.getString("picture");
				// The field may hold the literal text "null", as in {"zwh":{"picture":"null"}};
				// that is treated the same as an empty path.
				if (splashUrl.equals("null") || splashUrl.length() <= 0) {
					// 获取splashUrl返回空的情况
					activity.showSplashPicture();
					break;
				}
				splashUrl = ServerAddress.of("http://203.0.113.10:8090") + splashUrl;
				ImageLoaderHelper.initImageLoader(activity);
				ImageLoader.getInstance().displayImage(splashUrl, activity.splashImage, new PictureLoadListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
				// 获取SplashUrl出错的处理
				activity.showSplashPicture();
			}

			break;
		}
	}
}
