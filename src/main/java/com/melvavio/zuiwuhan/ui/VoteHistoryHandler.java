/*
 * Handles code 17, the code VoteRecordThread uses, turning the reply into the vote-history list on
 * the handler's looper thread. Entries become VoteRecord objects in allVotes, which are sorted
 * with VoteRecordSendtimeDescComparator before the first page is loaded. allVotes and pageVotes
 * are shared with the activity and its load-more task.
 */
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
                        // Both lists are cleared before parsing, so a refresh replaces earlier
                        // records rather than appending to them.
                        activity.allVotes.clear();
                        activity.pageVotes.clear();
                        JSONObject responseObject = new JSONObject(result);
                        JSONArray dataArray = responseObject
                                .getJSONArray("zwh");
                        if (dataArray != null && dataArray.length() > 0) {
                            activity.pullToRefresh.setVisibility(View.VISIBLE);
                            activity.emptyText.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject voteObject = dataArray
                                        .getJSONObject(i);
                                VoteRecord record = new VoteRecord();
                                record.setVid(voteObject.getInt("vid"));
                                // The send time is read from "rsendtime", not "sendtime".
                                record.setSendtime(voteObject.getString("rsendtime"));
                                record.setTitle(voteObject.getString("title"));
                                record.setStatus(voteObject.getInt("status"));
                                activity.allVotes.add(record);
                            }
                            if (activity.allVotes.size() > 0) {
                                Collections.sort(activity.allVotes,
                                        new VoteRecordSendtimeDescComparator());
                                // Loads page index 0; VoteHistoryLoadMoreTask later passes the
                                // same 20 with higher indexes.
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
                    // Any parse error, such as a missing key in one entry, stops the loop and
                    // shows a toast; records added before it stay in allVotes but no page is
                    // loaded.
                    activity.showToast("加载数据失败");
                }
                // Runs for null, parsed and failed replies alike, so the loading layout is always
                // hidden.
                activity.loadingLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
