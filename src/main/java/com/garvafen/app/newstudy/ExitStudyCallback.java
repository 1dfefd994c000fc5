/*
 * Network reply handler tied to a NewCourseVideoActivity; a successful reply writes the raw
 * response body to the log behind a fixed prefix.
 */
package com.garvafen.app.newstudy;

import com.garvafen.app.network.callback.ResponseCallback2;

import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

class ExitStudyCallback extends ResponseCallback2 {
    final NewCourseVideoActivity activity;

    ExitStudyCallback(NewCourseVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call e, Exception why) {
    }

    @Override
    public void onResponse(String response) {
        LogUtils.log("退出学习===" + response);
    }
}
