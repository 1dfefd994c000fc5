package com.garvafen.app.view.activity;

import com.garvafen.app.bean.DownloadListBean;
import com.garvafen.app.view.adapter.BaseQuickAdapter;
import com.garvafen.app.view.adapter.DownloadListAdapter;

/**
 * Row click on the download list: starts the download service for the clicked entry.
 */
class DownloadItemListener implements BaseQuickAdapter.onItemClickListener {

    private final DownloadListActivity activity;

    DownloadItemListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        DownloadListBean bean = activity.downloadList.get(position);
        DownloadListAdapter.startDownloadService(activity, bean.getDownloadUrl(), bean.getDownloadName());
    }
}
