package com.sylelin.testxutils.download;

import java.io.File;

/**
 * Hooks of one download's transfer, called on the main thread by the task's
 * DownloadManager.DownloadHandler after it has updated the task. This default does nothing more;
 * the bound DownloadCallback is refreshed by the handler itself.
 */
public class RequestCallback {

    public void onLoading(long total, long current) {
    }

    public void onSuccess(File file) {
    }

    public void onFailure(Throwable error) {
    }
}
