/*
 * Runs on the main looper 500 ms after a successful non-empty reply. Unless onDestroy has nulled
 * the error layout, it sets error type 4, hands the parsed list to the adapter and turns pull to
 * refresh back on.
 */
package com.garvafen.app.view.activity;

class ShowDataRunnable implements Runnable {
    final StringResponseCallback callback;

    ShowDataRunnable(StringResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.mErrorLayout == null) {//判断对象是否被销毁
            return;
        }
        callback.activity.mErrorLayout.setErrorType(4);
        callback.adapter.setData(callback.activity.teachWeekBean.getData().getList());
        if (callback.activity.mRecycleview != null) {
            callback.activity.mRecycleview.setIsEnableRefresh(true);
        }
    }
}
