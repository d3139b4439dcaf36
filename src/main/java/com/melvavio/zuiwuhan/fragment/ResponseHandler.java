package com.melvavio.zuiwuhan.fragment;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.comparator.CandidateNameDescComparator;
import com.melvavio.zuiwuhan.comparator.VoteProjectLinkDescComparator;
import com.melvavio.zuiwuhan.model.Candidate;
import com.melvavio.zuiwuhan.model.UserProfile;
import com.melvavio.zuiwuhan.model.VoteProject;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles service replies on the main thread. Code 17 carries banners, 68 the article id list, and
 * 153 the article details for one page.
 */
class ResponseHandler extends Handler {

    final NewsListFragment fragment;

    ResponseHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        UserProfile banner = null;
        JSONObject obj = null;
        JSONArray jsonAry = null;
        String jsonStr = null;

        switch (msg.what) {
            case 17: // 处理新闻横幅界面滚动数据

                try {
                    jsonStr = (String) msg.obj;
                    if (jsonStr != null) {
                        // The list is replaced even when parsing later fails, leaving a partially
                        // built list behind.
                        fragment.banners = new ArrayList<UserProfile>();
                        obj = new JSONObject(jsonStr);
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            banner = new UserProfile();
                            obj = jsonAry.getJSONObject(i);
                            banner.setId(obj.getInt("bid"));
                            banner.setRank(obj.getInt("cid"));
                            banner.setName(obj.getString("content"));
                            banner.setAvatar(obj.getString("filepath"));
                            banner.setSchool(obj.getString("thumbpath"));
                            banner.setAddress(obj.getString("sendtime"));
                            banner.setUrl(obj.getString("title"));
                            fragment.banners.add(banner);
                        }
                        // The cache is replaced only when the server returned at least one banner,
                        // so an empty reply keeps the old cache.
                        if (fragment.banners.size() > 0) {
                            fragment.newsCache.deleteBanners(fragment.getNewsType() + "");
                            fragment.dotContainer.removeAllViews();
                            for (UserProfile ban : fragment.banners) {
                                fragment.newsCache.insertBanner(ban.getId() + "", ban.getRank() + "", ban.getAvatar(), ban.getUrl());
                            }
                            if (!fragment.headerAdded) {
                                fragment.newsList.addHeaderView(fragment.bannerHeader, null, false);
                                fragment.headerAdded = true;
                            }
                            fragment.showBanners();
                        } else {
                            if (fragment.headerAdded) {
                                fragment.newsList.removeHeaderView(fragment.bannerHeader);
                                fragment.headerAdded = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 68: // 获取新闻类数据(只有id和时间)

                try {
                    jsonStr = (String) msg.obj;
                    System.out.println(jsonStr + "获取新闻类数据(只有id和时间)");
                    if (jsonStr != null) {
                        // Items are reset here and appended by each 153 reply, so pages accumulate
                        // until the next 68 reply.
                        fragment.newsItems = new ArrayList<VoteProject>();
                        fragment.articleIds = new ArrayList<Candidate>();
                        Candidate item = null;
                        obj = new JSONObject(jsonStr);
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            item = new Candidate();
                            obj = jsonAry.getJSONObject(i);
                            item.setId(obj.getInt("aid"));
                            item.setName(obj.getString("sendtime"));
                            item.setVotes(obj.getInt("dataformat"));
                            fragment.articleIds.add(item);
                        }
                        if (fragment.articleIds.size() > 0) {
                            // Sorted before paging, so the page windows follow the comparator
                            // order.
                            Collections.sort(fragment.articleIds, new CandidateNameDescComparator());
                            fragment.loadNewsPage(10, 0);
                        }
                    }
                } catch (Exception e) {
                }
                break;

            case 153: // 获得新闻列表中首页展示数据(已经得到了新闻id集合)
                try {
                    jsonStr = (String) msg.obj;
                    System.out.println(jsonStr + "获得新闻列表中首页展示数据");
                    if (jsonStr != null) {
                        VoteProject voteItem = null;
                        obj = new JSONObject(jsonStr);
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            voteItem = new VoteProject();
                            obj = jsonAry.getJSONObject(i);
                            voteItem.setId(obj.getInt("aid"));
                            voteItem.setTitle(obj.getString("thumbpath"));
                            voteItem.setCover(obj.getString("filepath"));
                            voteItem.setDescription(obj.getString("title"));
                            voteItem.setSendTime(obj.getString("subtitle"));
                            voteItem.setCount(obj.getInt("messagenum"));
                            voteItem.setLink(obj.getString("sendtime"));
                            // dataformat is optional here; when it is absent, total keeps the
                            // default from VoteProject.
                            if (!obj.isNull("dataformat")) {
                                voteItem.setTotal(obj.getInt("dataformat"));
                            }
                            voteItem.setSummary(fragment.getNewsType() + "");
                            fragment.newsItems.add(voteItem);
                        }

                        if (fragment.newsItems.size() > 0) {
                            Collections.sort(fragment.newsItems, new VoteProjectLinkDescComparator());
                            fragment.showNewsList();

                            // 清空已有新闻缓存
                            fragment.newsCache.deleteNews(fragment.getNewsType() + "");
                            // 最多缓存前十条新闻
                            if (fragment.newsItems.size() > 10) {
                                for (int i = 0; i < 10; i++) {
                                    VoteProject project = fragment.newsItems.get(i);
                                    fragment.newsCache.insertNews(project.getId() + "", fragment.getNewsType() + "", project.getCover(),
                                            project.getDescription(), project.getTitle(), project.getCount() + "", project.getTotal() + "");
                                }
                            } else {
                                for (VoteProject project : fragment.newsItems) {
                                    fragment.newsCache.insertNews(project.getId() + "", fragment.getNewsType() + "", project.getCover(),
                                            project.getDescription(), project.getTitle(), project.getCount() + "", project.getTotal() + "");
                                }
                            }

                        } else {
                            fragment.showToast("加载数据失败");
                        }
                    }
                } catch (Exception e) {
                    fragment.showToast("加载数据失败");
                }
                break;
            default:
                break;
        }

    }
}
