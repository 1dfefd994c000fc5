package com.sylelin.testxutils.download;

/**
 * Something on screen that shows one DownloadTask (a list row). The DownloadManager calls refresh
 * on the main thread whenever the task it is bound to changes state or progress.
 */
public abstract class DownloadCallback {

    /** The task this callback shows; null until setDownloadTask. */
    protected DownloadTask downloadTask;

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public abstract void refresh();
}
