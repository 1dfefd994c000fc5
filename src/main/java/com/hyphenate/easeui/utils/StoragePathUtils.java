/*
 * Resolves a cache directory for chat files. It prefers an "hxchat" folder under the app's
 * Android/data directory on mounted external storage, falls back to the Context cache directory,
 * and last of all to a fixed path under /data/data named after the package.
 * getIndividualCacheDirectory appends "chat-cache" to whichever directory was chosen.
 */
package com.hyphenate.easeui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 存储地址
 */
public class StoragePathUtils {
    private static final String INDIVIDUAL_DIR_NAME = "chat-cache";

    @SuppressLint("LongLogTag")
    private static File getCacheDirectory(Context context, boolean preferExternal) {
        String extr = "";
        try{
            extr = Environment.getExternalStorageState();
        }catch(NullPointerException ne){
            // 获取外部存储状态失败时按未挂载处理
        }

        File appCacheFile = null;
        // External storage is only tried when the caller prefers it and the state reads as
        // mounted.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(extr)) {
            appCacheFile = getExternalCacheDir(context);
        }
        if (null == appCacheFile) {
            appCacheFile = context.getCacheDir();
        }
        if (null == appCacheFile) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/hxchat/";
            Log.d("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.", "11");
            appCacheFile = new File(cacheDirPath);
        }

        return appCacheFile;
    }

    @SuppressLint("LongLogTag")
    private static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "hxchat");
        // The external folder is created on demand; if mkdirs fails, null is returned and the
        // caller falls back to internal storage.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.d("Unable to create external cache directory", "11");
                return null;
            }
        }
        return appCacheDir;
    }

    public static File getIndividualCacheDirectory(Context context) {
        File cacheDir = StoragePathUtils.getCacheDirectory(context, true);
        // Only a File object is built here; the "chat-cache" directory is not created.
        return new File(cacheDir, INDIVIDUAL_DIR_NAME);
    }

}
