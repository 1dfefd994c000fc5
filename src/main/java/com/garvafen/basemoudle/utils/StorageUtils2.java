/*
 * Returns the external cache directory when storage is mounted and getExternalCacheDir returns
 * one, otherwise the internal cache directory.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录。
 */
public class StorageUtils2 {

    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted; this check covers that
        // case too.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
