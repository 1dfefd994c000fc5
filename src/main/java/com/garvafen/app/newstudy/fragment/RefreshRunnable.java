/*
 * Runs on the main looper 500 ms after ResultHandler finds a non-empty list. It hands assignments
 * to the adapter, shows the list, moves pageIndex to the next page and re-enables refresh. On the
 * pending tab it also reports unfinishedCount.
 */
package com.garvafen.app.newstudy.fragment;

import android.view.View;

import com.garvafen.app.newstudy.NewClassAssignmentActivity;

//刷新数据
class RefreshRunnable implements Runnable {
    final ResultHandler resultHandler;

    RefreshRunnable(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        NewClassAssignmentFragment fragment = resultHandler.loadTask.callback.fragment;
        fragment.adapter.setDatas(fragment.assignments);
        fragment.adapter.notifyDataSetChanged();
        fragment.mErrorLayout.setErrorType(4);
        fragment.topDivideView0.setVisibility(View.GONE);
        // Incremented only here, so a failed response leaves the next load at the same offset.
        fragment.pageIndex++;
        if (fragment.mRecyclerView != null) {
            fragment.mRecyclerView.setIsEnableRefresh(true);
        }
        if (fragment.assignmentType == 1) {
            if (NewClassAssignmentActivity.instance.presenter != null) {
                NewClassAssignmentActivity.instance.presenter.onInvoke(0, fragment.unfinishedCount);
            }
        }

    }
}
