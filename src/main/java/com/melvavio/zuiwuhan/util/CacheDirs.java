package com.melvavio.zuiwuhan.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class CacheDirs {

    // 在外部存储的 Android/data/<包名>/cache 下创建子目录，创建失败时返回 null
    private static File ensureCacheDir(Context context, String dir) {
        // For dir "img" this is <external storage>/Android/data/<package>/cache/img. Returns null
        // only when mkdirs fails.
        File data = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(new File(data, context.getPackageName()), "cache"), dir);
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // The .nomedia file is made only when the directory is new, and failing to make it
                // is ignored.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return appCacheDir;
    }

    /**
     * Get a usable cache directory (external if available, internal otherwise)
     * 
     * @param context
     *            the application context to use
     * @param isExternal
     *            whether we want external or internal storage
     * @param uniqueName
     *            a unique name to append to the cache dir
     * @return a File representing a valid disk cache path
     */
    public static File getDiskCacheDir(Context context, boolean isExternal, String uniqueName) {
        // Tries the external dir first, only if it is requested, mounted and permitted. Then it
        // tries getCacheDir(), then a fixed /data/data path. It never returns null, but the last
        // path is not created here.
        File cacheDir = null;
        if (isExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        && hasStoragePermission(context)) {
            cacheDir = ensureCacheDir(context, uniqueName);
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    private static boolean hasStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

}
