/*
 * Static helpers for an Android app covering dp conversion, size formatting, package version
 * lookup, storage checks, recursive size and delete over directory trees, input validation and
 * screen width. getCacheSize and clearAppData cover the same three places: the app's files
 * directory, its cache directory and its folder under external Android/data. getFileSize totals
 * them, and clearDirectory with deleteFile empties them. deleteFile and clearDirectory call each
 * other to walk nested folders.
 */
package com.torrovel.common_lib.client.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

	/**
	 * Root of primary external storage with a trailing separator, read once when the class loads.
	 * The Android/data paths below are built on it.
	 */
	public static final String externalStoragePath = Environment
			.getExternalStorageDirectory() + File.separator;

	public FileUtils() {
	};

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at density
	 * 1.5 gives 15.5, cast to 15, and at density 2.75 gives 28.0, cast to 28.
	 */
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * 格式化单位
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size) {
		// Picks the largest unit the size reaches and prints two decimals. For example, 1536 bytes
		// is below 1048576, so it prints 1.50KB, while 500 prints 500.00B.
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// Stays -- when the package lookup throws NameNotFoundException.
		String versionName = "--";
		try {
			packageInfo = packageManager.getPackageInfo(context
					.getApplicationContext().getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	public static int getVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// Stays -1 when the package lookup throws NameNotFoundException.
		int versionCode = -1;
		try {
			packageInfo = packageManager.getPackageInfo(context
					.getApplicationContext().getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Sums file lengths recursively, and a path that does not exist counts as 0. A directory's own
	 * entry adds nothing beyond its contents.
	 */
	static public long getFileSize(File file) {
		long size = 0;
		if (file.exists()) {
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (File f : files) {
					size += getFileSize(f);
				}
			} else {
				size = file.length();
			}
		}
		return size;
	}

	/**
	 * A missing path counts as deleted. A directory is emptied first because File.delete only
	 * removes empty directories.
	 */
	public static boolean deleteFile(File file) {
		if (!file.exists()) {
			return true;
		} else if (file.isDirectory()) {
			clearDirectory(file);
			return file.delete();
		} else {
			return file.delete();
		}

	}

	public static boolean clearAppData(Context cxt) {

		// Deletes the app database of this name before emptying the three directories.
		cxt.deleteDatabase("zwhsqlite.db");
		String externalDir = externalStoragePath + "Android/data/"
				+ cxt.getPackageName() + File.separator;

		File filesFile = cxt.getFilesDir();
		File cacheFile = cxt.getCacheDir();
		File externalFile = new File(externalDir);

		// stops at the first directory that could not be fully cleared
		return clearDirectory(filesFile) && clearDirectory(cacheFile)
				&& clearDirectory(externalFile);
	}

	/**
	 * Empties the directory but keeps the directory itself. It returns true for a missing path and
	 * false for a plain file or when listFiles gives null. Otherwise it returns true only when
	 * every entry was deleted, and it keeps deleting the remaining entries after a failure.
	 */
	public static boolean clearDirectory(File directory) {
		boolean hasDeleted = false;

		if (!directory.exists()) {
			return true;
		}
		if (directory.isDirectory()) {
			File list[] = directory.listFiles();
			if (list != null) {
				boolean isAll = true;
				for (int i = 0; i < list.length; i++) {
					hasDeleted = deleteFile(list[i]);
					isAll = hasDeleted && isAll;
				}
				hasDeleted = isAll;
			}
		}
		return hasDeleted;
	}

	/**
	 * Totals the same three locations that clearAppData empties, then formats the sum with
	 * formatFileSize.
	 */
	public static String getCacheSize(Context cxt) {
		long cacheSize = 0;
		File filesFile = cxt.getFilesDir();
		File cacheFile = cxt.getCacheDir();
		String externalDir = externalStoragePath + "Android/data/"
				+ cxt.getPackageName() + File.separator;
		File externalFile = new File(externalDir);
		cacheSize += getFileSize(filesFile);
		cacheSize += getFileSize(cacheFile);
		cacheSize += getFileSize(externalFile);

		return formatFileSize(cacheSize);
	}

	/**
	 * 检测邮箱地址合法性
	 * @param email
	 * @return
	 */
	public static boolean isValidEmail(String email) {
		String regex = "[a-zA-Z0-9_.]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+){1,3}";
		return email.matches(regex);
	}

	/**
	 * 检测手机号合法性
	 * 
	 * @param phoneNum
	 * @return
	 */
	public static boolean isValidPhone(String phoneNum) {
		// Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. For
		// example, 13812345678 passes and 12812345678 fails on its second digit.
		String reg = "^[1][3-9][0-9]{9}$";
		Pattern pattern=Pattern.compile(reg);
		Matcher matcher=pattern.matcher(phoneNum);
		return matcher.matches();
	} 

	/**
	 * 获得屏幕宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		// The context must be an Activity, because any other Context throws ClassCastException at
		// the cast.
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

}
