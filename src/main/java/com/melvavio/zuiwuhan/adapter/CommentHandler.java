/*
 * Receives the reply to a like request (what 119) or a support request (what 136) on the adapter's
 * thread and clears the matching in-flight flag. If the JSON says zwh.result is true, it
 * increments the adapter's count and writes it into the clicked view; otherwise it shows a toast.
 */
package com.melvavio.zuiwuhan.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

class CommentHandler extends Handler {
	final CommentAdapter adapter;

	CommentHandler(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 119:
			adapter.likeRequesting = false;
			try {
				// msg.obj must be a map from the clicked TextView to the reply text; the loop
				// keeps the last entry, so a one-entry map is expected.
				Map<TextView, String> map = (Map) msg.obj;
				Iterator iter = map.entrySet().iterator();
				TextView textview = null;
				// An empty map leaves this empty string, which JSONObject rejects, so that case
				// ends in the failure toast; a null value skips the update with no toast.
				String jsonData = "";
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					textview = (TextView) entry.getKey();
					jsonData = (String) entry.getValue();
				}
				if (jsonData != null) {
					JSONObject jsonObject = new JSONObject(jsonData);
					JSONObject object = jsonObject.getJSONObject("zwh");
					boolean result = object.getBoolean("result");
					if (result) {
						adapter.likeCount++;
						textview.setText(adapter.likeCount + "");
					} else {
						adapter.showToast("点赞失败");
					}
				}
			} catch (Exception e) {
				adapter.showToast("点赞失败");
			}
			break;
		case 136:
			adapter.supportRequesting = false;
			try {
				Map<TextView, String> map = (Map) msg.obj;
				Iterator iter = map.entrySet().iterator();
				TextView textview = null;
				String jsonData = "";
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					textview = (TextView) entry.getKey();
					jsonData = (String) entry.getValue();
				}
				if (jsonData != null) {
					JSONObject jsonObject = new JSONObject(jsonData);
					JSONObject object = jsonObject.getJSONObject("zwh");
					boolean result = object.getBoolean("result");
					if (result) {
						adapter.supportCount++;
						textview.setText(adapter.supportCount + "");
					} else {
						adapter.showToast("点赞失败");
					}
				}
			} catch (Exception e) {
				adapter.showToast("点赞失败");
			}
			break;
		}
	}
}
