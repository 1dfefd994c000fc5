package com.garvafen.app.view.activity;

import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * Result of the class week list request of ClassWeekListActivity: the list is shown on success,
 * the error layout (type 1) otherwise; the refresh indicator is stopped either way.
 */
class WeekListCallback extends ResponseCallback2 {
    final ClassWeekListActivity activity;

    WeekListCallback(ClassWeekListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.debug("onError=========", e.getMessage());
        // The bound views are gone once the screen is destroyed.
        if (activity.mRecyclerView == null) {
            return;
        }
        activity.mRecyclerView.refreshComplete();
        activity.mErrorLayout.setErrorType(1);
    }

    @Override
    public void onResponse(String response) {
        LogUtils.debug("classWeekList=========", response);
        if (activity.mRecyclerView == null) {
            return;
        }
        activity.mRecyclerView.refreshComplete();
        try {
            ClassWeeklyListBean bean = new Gson().fromJson(response, ClassWeeklyListBean.class);
            if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                activity.weeklyList = bean;
                activity.adapter.setData(bean.getData());
                activity.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                activity.mErrorLayout.setErrorType(1);
            }
        } catch (Exception e) {
            LogUtils.debug("parseClassWeekList", e.toString());
            activity.mErrorLayout.setErrorType(1);
        }
    }
}
