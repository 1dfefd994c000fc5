/*
 * Handles the reply to the relearn request from the course video screen. A successful reply is
 * only logged.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

class RelearnCallback extends ResponseCallback2 {
    final CourseVideoActivity activity;

    RelearnCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored; the user sees no message.
     */
    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        LogUtils.log("重新学习" + "===" + response);
    }
}
