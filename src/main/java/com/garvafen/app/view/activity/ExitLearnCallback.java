/*
 * Handles the reply to the exit-learning request from the course video screen. A successful reply
 * is only written to the log.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

class ExitLearnCallback extends ResponseCallback2 {
    final CourseVideoActivity activity;

    ExitLearnCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are dropped here, and nothing is shown to the user.
     */
    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        LogUtils.log("退出学习" + "===" + response);
    }
}
