package com.garvafen.app.view.activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Pull-to-refresh of ClassWeekListActivity: the whole week list comes in one request, so only a
 * refresh loads data and load-more has nothing to do.
 */
class RefreshListener implements XRecyclerView.LoadingListener {
    final ClassWeekListActivity activity;

    RefreshListener(ClassWeekListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onLoadMore() {
    }
}
