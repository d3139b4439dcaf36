/*
 * Opens the local SQLite database at version 1 and defines three tables: read news ids with their
 * type, cached banners and cached news entries. Every column except the autoincrement id is text.
 */
package com.melvavio.zuiwuhan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewsCacheHelper extends SQLiteOpenHelper {
	public NewsCacheHelper(Context context) {
		this(context, "zwhsqlite.db", null, 1);
	}

	public NewsCacheHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Tables are created only if missing, so this also runs without error when called again from
	 * onUpgrade.
	 */
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists table_isread( _id integer primary key autoincrement, news_id text, type text );");
		db.execSQL("create table if not exists table_banner_cache(_id integer primary key autoincrement, banner_id text, banner_type text, banner_path text, banner_title text );");
		db.execSQL("create table if not exists table_news_cache(_id integer primary key autoincrement, news_id text, news_type text, news_path text, news_title text, news_thumbpath text, dataformat text, news_comment_num text );");
	}

	/**
	 * Any version change drops all three tables and recreates them empty, discarding cached and
	 * read data.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS table_isread");
		db.execSQL("DROP TABLE IF EXISTS table_banner_cache");
		db.execSQL("DROP TABLE IF EXISTS table_news_cache");
		onCreate(db);
	}
}
