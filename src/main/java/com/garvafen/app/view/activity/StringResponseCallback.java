/*
 * Handles the reply to the picture book week request for a PicBookStoryActivity, reading and
 * writing that activity's fields directly. onResponse stops the refresh spinner, parses the body
 * with Gson into teachWeekBean and picks one case: missing data or list, an empty list, a
 * non-empty list passed to ShowDataRunnable, or a nonzero code sent to ServerApi.handleErrorCode.
 * onError and showLoadError set error type 1 on the error layout only for a full load, not a
 * refresh, and both turn pull to refresh back on.
 */
package com.garvafen.app.view.activity;

import android.os.Handler;

import com.garvafen.app.adapter.PicBookTeachWeekAdapter;
import com.garvafen.app.bean.PicBookTeachWeekBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yixia.camera.util.Log;

import okhttp3.Call;

class StringResponseCallback extends ResponseCallback2 {
    final PicBookStoryActivity activity;
    /**
     * True for a pull to refresh; in that case failures keep the current list instead of showing
     * the error layout.
     */
    final boolean isRefresh;
    final PicBookTeachWeekAdapter adapter;

    StringResponseCallback(PicBookStoryActivity activity, boolean isRefresh, PicBookTeachWeekAdapter adapter) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.logD("onError=========", e.getMessage());
        // A call whose message is exactly Canceled leaves the error layout as it is.
        if (!StringUtils2.isEmpty(e.getMessage()) && e.getMessage().equals("Canceled")) {

        } else if (!isRefresh && activity.mErrorLayout != null) {
            activity.mErrorLayout.setErrorType(1);
        }
        // The refresh spinner is stopped on every error, cancelled or not, as long as the list
        // view still exists.
        if (activity.mRecycleview != null) {
            activity.mRecycleview.refreshComplete();
            if (activity.mRecycleview.getLoadingMoreEnabled()) {
                activity.mRecycleview.loadMoreComplete();
            }
            if (activity.mRecycleview != null) {
                activity.mRecycleview.setIsEnableRefresh(true);
            }
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.logD("response661====", response);
        LogUtils.logD("response662====76", activity.leveId);
        // Either view being null means onDestroy has already run, so the reply is dropped.
        if (activity.mErrorLayout == null || activity.mRecycleview == null) {
            return;
        }
        activity.mRecycleview.refreshComplete();
        if (activity.mRecycleview.getLoadingMoreEnabled()) {
            activity.mRecycleview.loadMoreComplete();
        }
        Gson gson = new Gson();
        try {
            activity.teachWeekBean = gson.fromJson(response, PicBookTeachWeekBean.class);

            new Handler().postDelayed(() -> {
                Log.d("ddddd", activity.teachWeekBean != null ? activity.teachWeekBean.getMessage() : "null");
                if (activity.teachWeekBean != null && activity.teachWeekBean.equals("") && !isRefresh && activity.mErrorLayout != null) {
                    activity.mErrorLayout.setErrorType(1);
                }
            }, 5000);     //5秒后执行Runnable中的run方法

            // Code 0 takes the data path; any other code, or a null parse result, goes to the else
            // branch.
            if (activity.teachWeekBean != null && activity.teachWeekBean.getCode() == 0) {
                if (activity.teachWeekBean.getData() == null || activity.teachWeekBean.getData().getList() == null) {
                    showLoadError();
                } else if (activity.teachWeekBean.getData().getList().size() == 0) {
                    // An empty list sets error type 3 and turns refresh back on directly, without
                    // ShowDataRunnable.
                    activity.mErrorLayout.setErrorType(3);
                    if (activity.mRecycleview != null) {
                        activity.mRecycleview.setIsEnableRefresh(true);
                    }
                } else {
                    Handler handler = new Handler(activity.getMainLooper());
                    Runnable runnable = new ShowDataRunnable(this);
                    // The list is applied 500 ms later on the main looper by ShowDataRunnable,
                    // which checks again that the activity has not been destroyed.
                    handler.postDelayed(runnable, 500);
                }
            } else {
                if (activity.teachWeekBean != null) {
                    ServerApi.handleErrorCode(activity.activityInstance, activity.teachWeekBean.getCode(), activity.teachWeekBean.getMessage(), response);
                }
                showLoadError();
            }
        } catch (JsonSyntaxException e) {
            LogUtils.logD("JsonSyntaxException====", e.getMessage());
            showLoadError();
        }
    }

    /** The load failed: the error layout, unless this was a pull to refresh, and refresh on again. */
    private void showLoadError() {
        if (!isRefresh && activity.mErrorLayout != null) {
            activity.mErrorLayout.setErrorType(1);
        }
        if (activity.mRecycleview != null) {
            activity.mRecycleview.setIsEnableRefresh(true);
        }
    }
}
