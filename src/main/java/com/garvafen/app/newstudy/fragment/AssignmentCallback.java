/*
 * Receives the result of one assignment-list request for a NewClassAssignmentFragment. On failure
 * it shows error type 1 at once. On success it hands the raw body to a LoadTask on
 * ThreadPool.executor, which parses it and passes it to ResultHandler on the UI thread.
 */
package com.garvafen.app.newstudy.fragment;

import android.view.View;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;

import lib.core.base.util.ThreadPool;

import okhttp3.Call;

class AssignmentCallback extends ResponseCallback2 {
    /**
     * Fragment whose views and list fields this callback and the tasks it starts all update.
     */
    final NewClassAssignmentFragment fragment;

    AssignmentCallback(NewClassAssignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call request, Exception e) {
        LogUtils.log("拓展任务列表 onError=========", e.getMessage());
        fragment.mErrorLayout.setErrorType(1);
        fragment.topDivideView0.setVisibility(View.VISIBLE);
        fragment.mRecyclerView.refreshComplete();
        if (fragment.mRecyclerView.getLoadingMoreEnabled()) {
            fragment.mRecyclerView.loadMoreComplete();
        }
        if (fragment.mRecyclerView != null) {
            // Turns refreshing back on, since loadPage turned it off when it sent the request.
            fragment.mRecyclerView.setIsEnableRefresh(true);
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.log("拓展任务列表 response66====", response);
        // 在后台线程解析返回数据
        ThreadPool.executor.execute(new LoadTask(this, response));
    }
}
