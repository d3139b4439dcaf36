package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvavio.zuiwuhan.comparator.VoteRecordSendtimeDescComparator;
import com.melvavio.zuiwuhan.model.VoteRecord;

/**
 * 界面消息分发器
 *
 */
class VoteHistoryHandler extends Handler {

    final VoteHistryActivity activity;

    VoteHistoryHandler(VoteHistryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                try {
                    String result = (String) msg.obj;
                    if (result != null) {
                        activity.allVotes.clear();
                        activity.pageVotes.clear();
                        JSONObject responseObject = new JSONObject(result);
                        JSONArray dataArray = responseObject
                                .getJSONArray("zwh");
                        if (dataArray != null && dataArray.length() > 0) {
                            activity.pullToRefresh.setVisibility(View.VISIBLE);
                            activity.emptyText.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject courseObject = dataArray
                                        .getJSONObject(i);
                                VoteRecord vs = new VoteRecord();
                                vs.setVid(courseObject.getInt("vid"));
                                vs.setSendtime(courseObject.getString("rsendtime"));
                                vs.setTitle(courseObject.getString("title"));
                                vs.setStatus(courseObject.getInt("status"));
                                activity.allVotes.add(vs);
                            }
                            if (activity.allVotes.size() > 0) {
                                Collections.sort(activity.allVotes,
                                        new VoteRecordSendtimeDescComparator());
                                activity.loadPage(20, 0);
                            } else {
                                activity.pullToRefresh.setVisibility(View.GONE);
                                activity.emptyText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            activity.pullToRefresh.setVisibility(View.GONE);
                            activity.emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    activity.showToast("加载数据失败");
                }
                activity.loadingLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
