/*
 * Applies, on the handler's thread, the replies posted by the hot-list and count loader threads.
 * Message 17 carries the hot-article reply. It is parsed from the "zwh" array into NewsItems,
 * sorted with NewsItemSendTimeDescComparator, shown as the first page, and used to rewrite the
 * type "8" cache with at most ten items. Message 1365 carries the count reply: it writes the three
 * header counts, or zeros when the reply is null.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melvavio.zuiwuhan.model.NewsItem;
import com.melvavio.zuiwuhan.comparator.NewsItemSendTimeDescComparator;

class HomeMessageHandler extends Handler {
	final HomeFragment fragment;

	HomeMessageHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:
			// The loading view is swapped for the list even when the reply is null.
			fragment.loadLayout.setVisibility(View.GONE);
			fragment.refreshLayout.setVisibility(View.VISIBLE);
			String soapResult = (String) msg.obj;
			if (soapResult != null) {
				try {
					// Both lists and noMoreData are reset before parsing, so a refresh starts
					// paging again from the first slice of the new data.
					fragment.pageList.clear();
					fragment.hotList.clear();
					fragment.noMoreData = Boolean.FALSE;
					JSONObject jsonObj = new JSONObject(soapResult);
					JSONArray jsonArray = jsonObj.getJSONArray("zwh");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							NewsItem item = new NewsItem();
							item.setId(obj.getInt("aid"));
							item.setCover(obj.getString("filepath"));
							item.setThumbpath(obj.getString("thumbpath"));
							item.setCount(obj.getInt("messagenum"));
							item.setSendTime(obj.getString("sendtime"));
							item.setSubtitle(obj.getString("subtitle"));
							item.setTitle(obj.getString("title"));
							// Type "8" tags these as hot items, the same type key used for the
							// cache.
							item.setType("8");
							fragment.hotList.add(item);
						}
						if (fragment.hotList.size() > 0) {
							Collections.sort(fragment.hotList,
									new NewsItemSendTimeDescComparator());
							fragment.showPage(10, 0);
							fragment.newsCache.deleteNews("8");
							// Only the first ten sorted items are cached, matching the first page;
							// 25 items store indexes 0–9.
							if (fragment.hotList.size() <= 10) {
								for (NewsItem entity : fragment.hotList) {
									fragment.newsCache.insertNews(entity.getId() + "", "8",
											entity.getCover(), entity.getTitle(),
											entity.getThumbpath(), entity.getCount() + "", entity.getDataformat() + "");
								}
							} else {
								for (int i = 0; i < 10; i++) {
									NewsItem entity = fragment.hotList.get(i);
									fragment.newsCache.insertNews(entity.getId() + "", "8",
											entity.getCover(), entity.getTitle(),
											entity.getThumbpath(), entity.getCount() + "", entity.getDataformat() + "");
								}
							}
						} else
							fragment.showToast("加载数据失败");
					}
				} catch (Exception e) {
					fragment.showToast("加载数据失败");
				}
			}
			break;
		case 1365:
			String soapResult1 = (String) msg.obj;
			if (soapResult1 != null) {
				try {
					JSONObject jsonObj = new JSONObject(soapResult1);
					// A missing key or malformed JSON leaves the previous counts on screen.
					JSONObject obj = jsonObj.getJSONObject("zwh");
					fragment.voteCountView.setText("投票 " + obj.getInt("vnumber"));
					fragment.commentCountView
							.setText("评论 " + obj.getInt("mnumber"));
					fragment.collectCountView.setText("收藏"
							+ obj.getInt("cnumber"));
				} catch (Exception e) {
				}
			} else {
				// A null reply resets the header to zero counts.
				fragment.voteCountView.setText("投票 0");
				fragment.commentCountView.setText("评论 0");
				fragment.collectCountView.setText("收藏0");
			}
			break;
		default:
			break;
		}
	}

}
