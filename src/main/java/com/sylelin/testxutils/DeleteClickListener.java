package com.sylelin.testxutils;

import android.view.View;

import com.lidroid.xutils.http.HttpHandler;
import com.sylelin.testxutils.download.DownloadManager;
import com.sylelin.testxutils.download.DownloadTask;

/**
 * Stop button of a DownloadList row: a running or waiting task is stopped, any other (stopped or
 * failed) task is started again. The row is redrawn with the new state.
 */
class DeleteClickListener implements View.OnClickListener {

    private final DownloadList.DownloadAdapter adapter;
    private final DownloadTask task;
    private final DownloadManager downloadManager;

    DeleteClickListener(DownloadList.DownloadAdapter adapter, DownloadTask task, DownloadManager downloadManager) {
        this.adapter = adapter;
        this.task = task;
        this.downloadManager = downloadManager;
    }

    @Override
    public void onClick(View v) {
        HttpHandler.State state = task.getState();
        if (state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING) {
            downloadManager.stopDownload(task);
        } else {
            downloadManager.resumeDownload(task);
        }
        adapter.notifyDataSetChanged();
    }
}
