package com.sylelin.testxutils;

import android.view.View;

import com.lidroid.xutils.http.HttpHandler;
import com.sylelin.testxutils.download.DownloadManager;
import com.sylelin.testxutils.download.DownloadService;
import com.sylelin.testxutils.download.DownloadTask;

import java.util.ArrayList;

/**
 * "清空" on DownloadList's finished tab: takes every finished task off the manager's list (the
 * downloaded files stay), then redraws the list.
 */
class CleanClickListener implements View.OnClickListener {

    private final DownloadList.DownloadAdapter adapter;

    CleanClickListener(DownloadList.DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DownloadManager downloadManager = DownloadService.getDownloadManager(v.getContext());
        for (DownloadTask task : new ArrayList<DownloadTask>(downloadManager.getDownloadList())) {
            if (task.getState() == HttpHandler.State.SUCCESS) {
                downloadManager.removeDownload(task);
            }
        }
        adapter.refreshLists();
        adapter.notifyDataSetChanged();
    }
}
