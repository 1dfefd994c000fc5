package com.sylelin.testxutils.download;

import android.content.Context;

/**
 * Holds the app-wide DownloadManager, so the download list keeps its tasks while screens come and
 * go.
 */
public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext());
        }
        return downloadManager;
    }
}
