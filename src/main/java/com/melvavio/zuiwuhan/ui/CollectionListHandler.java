/*
 * Turns SOAP replies into collection-list UI on the thread whose looper the handler was created
 * on. Code 17 carries the favourites list (the code CollectionLoadThread uses): it is parsed into
 * CollectionItem objects, sorted and shown from page 0. Code 1365 carries a delete reply (the code
 * CollectionRemoveThread uses): on success the list is reloaded through loadCollections. The
 * activity's allItems and pageItems lists are shared state that this class clears and refills.
 */
package com.melvavio.zuiwuhan.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvavio.zuiwuhan.comparator.CollectionItemSendtimeDescComparator;
import com.melvavio.zuiwuhan.model.CollectionItem;

/**
 * 界面消息分发器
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
                        // Both lists are emptied before parsing, so a refresh replaces earlier
                        // items instead of appending to them.
                        activity.allItems.clear();
                        activity.pageItems.clear();
                        JSONObject responseObject = new JSONObject(result);
                        JSONArray dataArray = responseObject
                                .getJSONArray("zwh");
                        // The reply must be an object whose "zwh" key holds an array; a missing
                        // key throws and lands in the catch below.
                        if (dataArray != null && dataArray.length() > 0) {
                            activity.refreshLayout.setVisibility(View.VISIBLE);
                            activity.emptyView.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject collectObject = dataArray
                                        .getJSONObject(i);
                                CollectionItem item = new CollectionItem();
                                // Flag 0 entries read their fields from a nested "article" object;
                                // any other flag reads from "banner", which supplies bid instead
                                // of aid and no subtitle.
                                int type = collectObject.getInt("flag");

                                if (type == 0) {
                                    // NewsItem
                                    JSONObject newsObject = collectObject
                                            .getJSONObject("article");
                                    item.setAid(newsObject.getInt("aid"));
                                    item.setFilepath(newsObject.getString("filepath"));
                                    item.setMessagenum(newsObject.getInt("messagenum"));
                                    item.setSendtime(newsObject.getString("sendtime"));
                                    item.setThumbpath(newsObject.getString("thumbpath"));
                                    item.setTitle(newsObject.getString("title"));
                                    item.setSubtitle(newsObject.getString("subtitle"));
                                    item.setFlag(0);
                                } else {
                                    // BannerItem
                                    JSONObject bannerObject = collectObject
                                            .getJSONObject("banner");
                                    item.setBid(bannerObject.getInt("bid"));
                                    item.setFilepath(bannerObject.getString("filepath"));
                                    item.setMessagenum(bannerObject.getInt("messagenum"));
                                    item.setSendtime(bannerObject.getString("sendtime"));
                                    item.setThumbpath(bannerObject.getString("thumbpath"));
                                    item.setTitle(bannerObject.getString("title"));
                                    item.setFlag(1);
                                }
                                activity.allItems.add(item);
                            }

                            if (activity.allItems.size() > 0) {
                                // The full list is sorted before paging, so every page follows the
                                // same order.
                                Collections
                                        .sort(activity.allItems, new CollectionItemSendtimeDescComparator());
                                // Shows page index 0; CollectionLoadMoreTask passes the same 20
                                // with later page indexes.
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
                        // Any failure, such as a missing field in one entry, stops the whole parse
                        // and shows a toast; items added before it stay in allItems, but no page
                        // is shown.
                        activity.showToast("加载数据失败");
                    }
                }
                // Runs whether the reply was null, parsed or failed, so the loading layout is
                // always swapped for the list container.
                activity.contentLayout.setVisibility(View.GONE);
                activity.collectionLayout.setVisibility(View.VISIBLE);
                break;
            case 1365:
                String result2 = (String) msg.obj;
                System.out.println(result2 + "---");
                // A null reply is ignored silently, with no toast.
                if (result2 != null) {
                    try {
                        JSONObject responseObject = new JSONObject(result2);
                        JSONObject dataObject = responseObject
                                .getJSONObject("zwh");
                        // Expects "zwh" to be an object with a boolean "result"; true triggers a
                        // fresh load plus a success toast, false shows a network-failure toast,
                        // and parse errors are only logged.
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
