/*
 * Applies a parsed list response on the UI thread. It first ends the refresh and load-more
 * spinners. On success it merges the parsed items into the fragment's assignments and, when there
 * are any, schedules RefreshRunnable 500 ms later; otherwise it shows the empty state. Failure
 * codes go to ServerApi.handleErrorCode first, and otherwise the server message, if any, is
 * toasted.
 */
package com.garvafen.app.newstudy.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.util.JsonParser;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

//处理数据
class ResultHandler implements Runnable {
    /**
     * Gives access to the raw response and, through its callback, to the fragment.
     */
    final LoadTask loadTask;
    /**
     * Parsed code and message; when null, the last branch shows error type 1.
     */
    final CodeMessageBean result;

    ResultHandler(LoadTask loadTask, CodeMessageBean result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public void run() {
        NewClassAssignmentFragment callbackAssignmentFragment = loadTask.callback.fragment;
        // Both spinners are ended before branching, so every outcome leaves the list idle.
        callbackAssignmentFragment.mRecyclerView.refreshComplete();
        if (callbackAssignmentFragment.mRecyclerView.getLoadingMoreEnabled()) {
            callbackAssignmentFragment.mRecyclerView.loadMoreComplete();
        }

        //请求成功
        if (result != null && result.getCode() == 0) {
            // The parsed count becomes both totalCount, which ends load-more, and unfinishedCount,
            // which the pending tab reports.
            callbackAssignmentFragment.totalCount = callbackAssignmentFragment.unfinishedCount = JsonParser.parseCount(loadTask.response);
            List<SchoolAssignmentListBean> result = new ArrayList<>();
            // From here on, result names the parsed item list, not the field.
            result = JsonParser.parseSchoolAssignments(loadTask.response);

            // Page 0 replaces the list and later pages append; example: with pageIndex 1 and 20
            // items held, 20 more make 40.
            if (callbackAssignmentFragment.pageIndex == 0) {
                callbackAssignmentFragment.assignments.clear();
            }
            callbackAssignmentFragment.assignments.addAll(result);
            if (callbackAssignmentFragment.assignments != null && callbackAssignmentFragment.assignments.size() > 0) {
                // The adapter update waits 500 ms via RefreshRunnable, while the empty state below
                // is shown at once.
                new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(this), 500);
            } else {
                // Nothing loaded even after merging: the list shows error type 3.
                callbackAssignmentFragment.mErrorLayout.setErrorType(3);
                callbackAssignmentFragment.topDivideView0.setVisibility(View.VISIBLE);
                if (callbackAssignmentFragment.mRecyclerView != null) {
                    callbackAssignmentFragment.mRecyclerView.setIsEnableRefresh(true);
                }
            }

        }
        //错误码已由统一处理
        else if (result != null && ServerApi.handleErrorCode(callbackAssignmentFragment.getActivity(), result.getCode(), result.getMessage(), loadTask.response)) {
            // handleErrorCode returned true, so only the error layout is updated here.
            callbackAssignmentFragment.mErrorLayout.setErrorType(1);
            callbackAssignmentFragment.topDivideView0.setVisibility(View.VISIBLE);
            if (callbackAssignmentFragment.mRecyclerView != null) {
                callbackAssignmentFragment.mRecyclerView.setIsEnableRefresh(true);
            }
        } else {
            // Failure that handleErrorCode did not take: the server message is toasted if present,
            // and both cases show error type 1.
            if (result != null && !StringUtils2.isEmpty(result.getMessage())) {
                CommonBaseApplication.showToastText(result.getMessage());
                callbackAssignmentFragment.mErrorLayout.setErrorType(1);
                callbackAssignmentFragment.topDivideView0.setVisibility(View.VISIBLE);
                if (callbackAssignmentFragment.mRecyclerView != null) {
                    callbackAssignmentFragment.mRecyclerView.setIsEnableRefresh(true);
                }
            } else {
                callbackAssignmentFragment.mErrorLayout.setErrorType(1);
                callbackAssignmentFragment.topDivideView0.setVisibility(View.VISIBLE);
                if (callbackAssignmentFragment.mRecyclerView != null) {
                    callbackAssignmentFragment.mRecyclerView.setIsEnableRefresh(true);
                }
            }
        }
    }
}
