package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvavio.zuiwuhan.comparator.VoterNameDescComparator;
import com.melvavio.zuiwuhan.model.Voter;

/**
 * 消息对象
 *
 */
class CollectionListHandler extends Handler {

    final CollectionNewsActivity activity;

    CollectionListHandler(CollectionNewsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                String result = (String) msg.obj;
                if (result != null) {
                    try {
                        activity.allItems.clear();
                        activity.pageItems.clear();
                        JSONObject responseObject = new JSONObject(result);
                        JSONArray dataArray = responseObject
                                .getJSONArray("zwh");
                        if (dataArray != null && dataArray.length() > 0) {
                            activity.refreshLayout.setVisibility(View.VISIBLE);
                            activity.emptyView.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject collectObject = dataArray
                                        .getJSONObject(i);
                                Voter item = new Voter();
                                int type = collectObject.getInt("flag");

                                if (type == 0) {
                                    // NewsItem
                                    JSONObject newsObject = collectObject
                                            .getJSONObject("article");
                                    item.setId(newsObject.getInt("aid"));
                                    item.setSchool(newsObject.getString("filepath"));
                                    item.setAge(newsObject.getInt("messagenum"));
                                    item.setName(newsObject.getString("sendtime"));
                                    item.setAvatar(newsObject.getString("thumbpath"));
                                    item.setAddress(newsObject.getString("title"));
                                    item.setUrl(newsObject.getString("subtitle"));
                                    item.setVotes(0);
                                } else {
                                    // BannerItem
                                    JSONObject bannerObject = collectObject
                                            .getJSONObject("banner");
                                    item.setRank(bannerObject.getInt("bid"));
                                    item.setSchool(bannerObject.getString("filepath"));
                                    item.setAge(bannerObject.getInt("messagenum"));
                                    item.setName(bannerObject.getString("sendtime"));
                                    item.setAvatar(bannerObject.getString("thumbpath"));
                                    item.setAddress(bannerObject.getString("title"));
                                    item.setVotes(1);
                                }
                                activity.allItems.add(item);
                            }

                            if (activity.allItems.size() > 0) {
                                Collections
                                        .sort(activity.allItems, new VoterNameDescComparator());
                                activity.showPage(20, 0);
                            } else {
                                activity.refreshLayout.setVisibility(View.GONE);
                                activity.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            activity.refreshLayout.setVisibility(View.GONE);
                            activity.emptyView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        activity.showToast("加载数据失败");
                    }
                }
                activity.contentLayout.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.VISIBLE);
                break;
            case 1365:
                String result2 = (String) msg.obj;
                System.out.println(result2 + "---");
                if (result2 != null) {
                    try {
                        JSONObject responseObject = new JSONObject(result2);
                        JSONObject dataObject = responseObject
                                .getJSONObject("zwh");
                        boolean flag = dataObject.getBoolean("result");
                        if (flag) {
                            activity.loadCollections();
                            activity.showToast("删除成功");
                        } else {
                            activity.showToast("删除失败，请检查网络");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
