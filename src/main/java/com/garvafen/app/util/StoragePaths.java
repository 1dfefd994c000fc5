/*
 * Computes once, when the class loads, the folder for recorded videos. It uses the app's video
 * cache path, or its temp dir if that is null or empty, adds a trailing separator and creates the
 * folder.
 */
package com.garvafen.app.util;

import com.garvafen.app.application.AppContext;

import java.io.File;

/**
 * 录制视频的保存目录（相册 DCIM 下的视频缓存目录，以分隔符结尾）。
 */
public class StoragePaths {

    public static String videoDir = withSeparator(AppContext.getInstance().videoCachePath);

    private static String withSeparator(String dir) {
        if (dir == null || dir.isEmpty()) {
            dir = AppContext.getInstance().tempDir;
        }
        if (dir != null && !dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        if (dir != null) {
            new File(dir).mkdirs();
        }
        return dir;
    }
}
