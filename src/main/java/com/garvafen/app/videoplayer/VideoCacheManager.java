/*
 * Keeps one eagerly created instance whose getCacheDir returns a video-cache folder. The folder
 * sits under the external cache dir, or under the internal cache dir when that gives null, and is
 * created if absent on every call.
 */
package com.garvafen.app.videoplayer;

import com.garvafen.app.application.AppContext;

import java.io.File;

/**
 * 视频边播边缓存的目录（应用缓存目录下的 video-cache）。播放页按 “目录/链接文件名.mp4” 找本地缓存。
 */
public class VideoCacheManager {

    private static final VideoCacheManager instance = new VideoCacheManager();

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public File getCacheDir() {
        AppContext context = AppContext.getInstance();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "video-cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
