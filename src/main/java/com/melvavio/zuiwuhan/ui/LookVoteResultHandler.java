/*
 * Fills the vote result screen from the message 546 reply: it sets the title from zwh.vtitle,
 * rebuilds voteItems from zwh.options and asks the activity to show the list. A null reply is
 * ignored, and any parse error shows a load-failure toast.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.model.VoteOption;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 界面消息分发器
 * 
 */
class LookVoteResultHandler extends Handler {
	final LookVoteResultActivity activity;

	LookVoteResultHandler(LookVoteResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 获取投票结果完成
		case 546:
			String data = (String) msg.obj;
			if (data != null) {
				try {
					// The list is cleared first, so a repeated load does not append to the
					// previous options.
					activity.voteItems.clear();
					JSONObject jsonMessages = new JSONObject(data);
					JSONObject jsonObject = jsonMessages
							.getJSONObject("zwh");
					activity.voteTitleText.setText(jsonObject
							.getString("vtitle"));
					JSONArray jsonArr = jsonObject
							.getJSONArray("options");
					if (jsonArr != null && jsonArr.length() > 0) {
						for (int i = 0; i < jsonArr.length(); i++) {
							JSONObject jsonOption = jsonArr.getJSONObject(i);
							VoteOption option = new VoteOption();
							option.setNumber(jsonOption
									.getInt("number"));
							option.setOrganization(jsonOption
									.getString("organization"));
							option.setTitle(jsonOption
									.getString("title"));
							activity.voteItems.add(option);
						}
						// toggleVoteList runs only when at least one option was parsed; an empty
						// options array leaves only the title shown.
						if (activity.voteItems.size() > 0) {
							activity.toggleVoteList();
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
