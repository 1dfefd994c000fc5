package com.sylelin.testxutils;

import android.content.DialogInterface;

import com.sylelin.testxutils.download.DownloadTask;

/**
 * Confirm button of DownloadList's "删除此下载任务" dialog: cancels the task and takes it off the
 * manager's list, then redraws the list.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final DownloadList activity;
    private final DownloadTask task;

    ConfirmClickListener(DownloadList activity, DownloadTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadManager.removeDownload(task);
        activity.adapter.refreshLists();
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
