/*
 * Receives replies from the request threads on the handler's thread and applies them to
 * NewsListFragment. Message 17 carries banners, 68 carries the category's article ids with send
 * times, and 153 carries full details for one page of ids. Each reply is a JSON object whose "zwh"
 * array holds the rows. The banner and news cases also replace that type's cached rows in
 * NewsCacheDao, and the id case starts paging by sorting the ids and calling loadNewsPage for page
 * 0.
 */
package com.melvavio.zuiwuhan.fragment;

import android.os.Handler;
import android.os.Message;

import com.melvavio.zuiwuhan.comparator.ArticleIdSendtimeDescComparator;
import com.melvavio.zuiwuhan.comparator.NewsItemSendTimeDescComparator;
import com.melvavio.zuiwuhan.model.ArticleId;
import com.melvavio.zuiwuhan.model.Banner;
import com.melvavio.zuiwuhan.model.NewsItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseHandler extends Handler {

    final NewsListFragment fragment;

    ResponseHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Banner banner = null;
        // Holds the whole reply first and is then reused for each array row.
        JSONObject obj = null;
        JSONArray jsonAry = null;
        String jsonStr = null;

        switch (msg.what) {
            case 17: // 处理新闻横幅界面滚动数据

                try {
                    // A null reply, which BannerRequestThread can post, leaves the banners and the
                    // header as they were.
                    jsonStr = (String) msg.obj;
                    if (jsonStr != null) {
                        fragment.banners = new ArrayList<Banner>();
                        obj = new JSONObject(jsonStr);
                        // A missing "zwh" or a missing row field throws JSONException, which is
                        // caught below; banners then holds the rows parsed so far, and nothing is
                        // cached or shown.
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            banner = new Banner();
                            obj = jsonAry.getJSONObject(i);
                            banner.setId(obj.getInt("bid"));
                            banner.setCid(obj.getInt("cid"));
                            banner.setContent(obj.getString("content"));
                            banner.setFilepath(obj.getString("filepath"));
                            banner.setThumbpath(obj.getString("thumbpath"));
                            banner.setSendtime(obj.getString("sendtime"));
                            banner.setTitle(obj.getString("title"));
                            fragment.banners.add(banner);
                        }
                        if (fragment.banners.size() > 0) {
                            // Old rows are deleted first so the cache holds only this reply. The
                            // dots are cleared because showBanners appends a new set.
                            fragment.newsCache.deleteBanners(fragment.getNewsType() + "");
                            fragment.dotContainer.removeAllViews();
                            for (Banner ban : fragment.banners) {
                                // id and cid are stored as strings, so 12 becomes "12", and
                                // queryBanners parses them back.
                                fragment.newsCache.insertBanner(ban.getId() + "", ban.getCid() + "", ban.getFilepath(), ban.getTitle());
                            }
                            // The header is re-added here when onActivityCreated removed it for
                            // lack of cached banners.
                            if (!fragment.headerAdded) {
                                fragment.newsList.addHeaderView(fragment.bannerHeader, null, false);
                                fragment.headerAdded = true;
                            }
                            fragment.showBanners();
                        } else {
                            // An empty banner array removes the header but leaves the cached
                            // banners in place, because deleteBanners runs only when rows arrived.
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
                        // A fresh newsItems means the page replies that follow append to an empty
                        // list, so a refresh does not show old items twice.
                        fragment.newsItems = new ArrayList<NewsItem>();
                        fragment.articleIds = new ArrayList<ArticleId>();
                        ArticleId item = null;
                        // Any parse error is swallowed by the empty catch below. articleIds then
                        // keeps the rows read so far, and no page is requested.
                        obj = new JSONObject(jsonStr);
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            item = new ArticleId();
                            obj = jsonAry.getJSONObject(i);
                            item.setId(obj.getInt("aid"));
                            item.setSendtime(obj.getString("sendtime"));
                            item.setDataformat(obj.getInt("dataformat"));
                            fragment.articleIds.add(item);
                        }
                        if (fragment.articleIds.size() > 0) {
                            // The ids are sorted with ArticleIdSendtimeDescComparator before
                            // paging, so each ten-id slice follows that order.
                            Collections.sort(fragment.articleIds, new ArticleIdSendtimeDescComparator());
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
                        NewsItem newsItem = null;
                        // Rows are appended to newsItems, so after a load-more it holds every page
                        // loaded since the last id reply.
                        obj = new JSONObject(jsonStr);
                        jsonAry = obj.getJSONArray("zwh");
                        for (int i = 0; i < jsonAry.length(); i++) {
                            newsItem = new NewsItem();
                            obj = jsonAry.getJSONObject(i);
                            newsItem.setId(obj.getInt("aid"));
                            newsItem.setThumbpath(obj.getString("thumbpath"));
                            newsItem.setCover(obj.getString("filepath"));
                            newsItem.setTitle(obj.getString("title"));
                            newsItem.setSubtitle(obj.getString("subtitle"));
                            newsItem.setCount(obj.getInt("messagenum"));
                            newsItem.setSendTime(obj.getString("sendtime"));
                            // dataformat is optional here; when it is absent, the field keeps the
                            // default from NewsItem.
                            if (!obj.isNull("dataformat")) {
                                newsItem.setDataformat(obj.getInt("dataformat"));
                            }
                            // The type comes from the fragment's category, not from the reply.
                            newsItem.setType(fragment.getNewsType() + "");
                            fragment.newsItems.add(newsItem);
                        }

                        if (fragment.newsItems.size() > 0) {
                            // The whole accumulated list is re-sorted and shown, and then the
                            // type's cache is replaced.
                            Collections.sort(fragment.newsItems, new NewsItemSendTimeDescComparator());
                            fragment.showNewsList();

                            // 清空已有新闻缓存
                            fragment.newsCache.deleteNews(fragment.getNewsType() + "");
                            // 最多缓存前十条新闻
                            if (fragment.newsItems.size() > 10) {
                                // Only the first ten items after sorting are cached; 23 loaded
                                // items write 10 rows, and 7 items write all 7.
                                for (int i = 0; i < 10; i++) {
                                    NewsItem project = fragment.newsItems.get(i);
                                    // Count and dataformat are written as strings here and are
                                    // read back with Integer.parseInt by queryNews.
                                    fragment.newsCache.insertNews(project.getId() + "", fragment.getNewsType() + "", project.getCover(),
                                            project.getTitle(), project.getThumbpath(), project.getCount() + "", project.getDataformat() + "");
                                }
                            } else {
                                for (NewsItem project : fragment.newsItems) {
                                    fragment.newsCache.insertNews(project.getId() + "", fragment.getNewsType() + "", project.getCover(),
                                            project.getTitle(), project.getThumbpath(), project.getCount() + "", project.getDataformat() + "");
                                }
                            }

                        } else {
                            // An empty array is treated as a failure, and the adapter is not
                            // rebuilt.
                            fragment.showToast("加载数据失败");
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a JSONException from a missing field, ends with the
                    // same toast; rows parsed before it stay in newsItems.
                    fragment.showToast("加载数据失败");
                }
                break;
            default:
                break;
        }

    }
}
