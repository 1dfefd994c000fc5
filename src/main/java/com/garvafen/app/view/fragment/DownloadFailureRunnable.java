/*
 * Runs on the UI thread after a video download for sharing fails: it dismisses the fragment's
 * progress dialog and shows a failure toast.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.commonlib.base.CommonBaseApplication;

class DownloadFailureRunnable implements Runnable {

    public DownloadFailureRunnable(VideoDownloadCallback videoDownloadCallback) {
        this.callback = videoDownloadCallback;
    }

    private final VideoDownloadCallback callback;

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        CommonBaseApplication.showToastText("资源生成失败！");
    }
}
