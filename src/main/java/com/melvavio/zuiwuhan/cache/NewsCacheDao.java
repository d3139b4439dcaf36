/*
 * Keeps banner rows, news rows and read markers in SQLite through NewsCacheHelper, with each row
 * tagged by a type string so every news category has its own set. Writers take plain strings, and
 * the query methods turn rows back into Banner and NewsItem objects by parsing numeric columns
 * with Integer.parseInt. A query returns null rather than an empty list when nothing matches.
 * NewsListFragment calls the count methods first to decide whether a query is worth running, and
 * ResponseHandler replaces a type's rows by deleting them before inserting new ones.
 */
package com.melvavio.zuiwuhan.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvavio.zuiwuhan.db.NewsCacheHelper;
import com.melvavio.zuiwuhan.model.Banner;
import com.melvavio.zuiwuhan.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Local cache of banner rows, news rows and read markers, keyed by a type string. Every method
 * opens the database and closes it before returning.
 */
public class NewsCacheDao {

    /**
     * Created once in the constructor; each method asks it for a database handle.
     */
    private NewsCacheHelper cacheHelper = null;
    /**
     * Reassigned and closed by each method, so no handle stays open between calls.
     */
    private SQLiteDatabase database = null;
    private ContentValues values = null;
    private String[] readColumns = {"news_id", "type"};
    /**
     * Projection for queryBanners; of these only banner_id, banner_type, banner_path and
     * banner_title are read back into a Banner.
     */
    private String[] bannerColumns = {"_id", "banner_id", "banner_type", "banner_path", "banner_title"};
    /**
     * Projection for queryNews; _id is selected but not copied into NewsItem.
     */
    private String[] newsColumns = {"_id", "news_id", "news_type", "news_path", "news_title", "news_thumbpath", "news_comment_num",
            "dataformat"};

    public NewsCacheDao(Context context) {
        cacheHelper = new NewsCacheHelper(context);
    }

    /**
     * Adds one read marker for the id and type pair; SQLiteDatabase.insert returns the new row id,
     * or -1 when the insert fails.
     */
    public long insertReadRecord(String newsId, String type) {
        database = cacheHelper.getWritableDatabase();
        values = new ContentValues();
        values.put("news_id", newsId);
        values.put("type", type);
        long rowId = database.insert("table_isread", null, values);
        database.close();
        return rowId;
    }

    /**
     * id and type are stored as strings but are parsed back to int by queryBanners, so they must
     * hold numbers, for example "12" and "5".
     */
    public long insertBanner(String id, String type, String path, String title) {
        database = cacheHelper.getWritableDatabase();
        values = new ContentValues();
        values.put("banner_id", id);
        values.put("banner_type", type);
        values.put("banner_path", path);
        values.put("banner_title", title);
        long rowId = database.insert("table_banner_cache", null, values);
        database.close();
        return rowId;
    }

    /**
     * id, commentNum and dataformat are parsed with Integer.parseInt in queryNews, so an empty or
     * non-numeric value here makes that later query throw NumberFormatException.
     */
    public long insertNews(String id, String type, String path, String title, String thumbPath, String commentNum, String dataformat) {
        database = cacheHelper.getWritableDatabase();
        values = new ContentValues();
        values.put("news_id", id);
        values.put("news_type", type);
        values.put("news_path", path);
        values.put("news_title", title);
        values.put("news_thumbpath", thumbPath);
        values.put("news_comment_num", commentNum);
        values.put("dataformat", dataformat);
        long rowId = database.insert("table_news_cache", null, values);
        database.close();
        return rowId;
    }

    /**
     * Returns the banners of one type in the order the cursor yields them. id and cid are parsed
     * from the stored strings, and the path and title are copied as stored.
     */
    public List<Banner> queryBanners(String type) {
        List<Banner> banners = null;
        Banner banner = null;
        database = cacheHelper.getReadableDatabase();
        Cursor cursor = database.query("table_banner_cache", bannerColumns, " banner_type = ? ", new String[]{type}, null, null, null);
        // With no matching rows banners stays null, so callers check for null as well as for size.
        if (cursor != null && cursor.getCount() > 0) {
            banners = new ArrayList<Banner>(cursor.getCount());
            while (cursor.moveToNext()) {
                banner = new Banner();
                banner.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("banner_id"))));
                banner.setCid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("banner_type"))));
                banner.setFilepath(cursor.getString(cursor.getColumnIndex("banner_path")));
                banner.setTitle(cursor.getString(cursor.getColumnIndex("banner_title")));
                banners.add(banner);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return banners;
    }

    /**
     * Removes every cached banner of the type; ResponseHandler calls this before writing a fresh
     * set so only the latest reply stays cached.
     */
    public void deleteBanners(String type) {
        database = cacheHelper.getReadableDatabase();
        database.delete("table_banner_cache", "banner_type = ?", new String[]{type});
        database.close();
    }

    /**
     * Returns true when at least one read marker matches both id and type, and closes the cursor
     * and the database on either path.
     */
    public boolean isRead(String id, String type) {
        database = cacheHelper.getReadableDatabase();
        Cursor cursor = null;
        cursor = database.rawQuery("select * from table_isread where news_id = ? and type = ?", new String[]{id, type});
        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            database.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
            return false;
        }
    }

    /**
     * Runs select count(*), which always yields one row, so moveToLast succeeds and a missing type
     * gives 0.
     */
    public long countBanners(String type) {
        long count = 0;
        database = cacheHelper.getReadableDatabase();
        // The type is bound as a parameter, so a value such as "5" is compared as text against
        // banner_type.
        Cursor cursor = database.rawQuery("select count(*) from table_banner_cache  where banner_type = ?", new String[]{type});
        if (cursor.moveToLast()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Rebuilds NewsItem objects for a type: news_path becomes the cover, and id, comment count and
     * dataformat are parsed from strings. The list is null when nothing matches.
     */
    public List<NewsItem> queryNews(String type) {
        List<NewsItem> news = null;
        NewsItem item = null;
        database = cacheHelper.getReadableDatabase();
        Cursor cursor = database.query("table_news_cache", newsColumns, " news_type = ?", new String[]{type}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            news = new ArrayList<NewsItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                item = new NewsItem();
                item.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("news_id"))));
                item.setType(cursor.getString(cursor.getColumnIndex("news_type")));
                item.setCover(cursor.getString(cursor.getColumnIndex("news_path")));
                item.setTitle(cursor.getString(cursor.getColumnIndex("news_title")));
                item.setThumbpath(cursor.getString(cursor.getColumnIndex("news_thumbpath")));
                // ResponseHandler writes this column as getCount() + "", so a count of 7 is stored
                // as "7" and read back as 7.
                item.setCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("news_comment_num"))));
                item.setDataformat(Integer.parseInt(cursor.getString(cursor.getColumnIndex("dataformat"))));
                news.add(item);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return news;
    }

    /**
     * Clears all cached news of the type; ResponseHandler calls it before writing at most ten new
     * rows.
     */
    public void deleteNews(String type) {
        database = cacheHelper.getReadableDatabase();
        database.delete("table_news_cache", "news_type = ?", new String[]{type});
        database.close();
    }

    /**
     * Like countBanners: count(*) always yields one row.
     */
    public long countNews(String type) {
        long count = 0;
        database = cacheHelper.getReadableDatabase();
        // NewsListFragment checks this before queryNews so an empty cache skips the query.
        Cursor cursor = database.rawQuery("select count(*) from table_news_cache where news_type = ?", new String[]{type});
        if (cursor.moveToLast()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        database.close();
        return count;
    }
}
