/*
 * Runs on the UI thread after a video download for sharing succeeds, and passes the callback's
 * type and local path to ChatFragment.downloadAndShare.
 */
package com.garvafen.app.view.fragment;

class DownloadSuccessRunnable implements Runnable {

    public DownloadSuccessRunnable(VideoDownloadCallback videoDownloadCallback) {
        this.callback = videoDownloadCallback;
    }

    private final VideoDownloadCallback callback;

    @Override
    public void run() {
        callback.fragment.downloadAndShare(callback.type, callback.localPath);
    }
}
