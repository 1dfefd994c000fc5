/*
 * Handles the reply to GrammarViewModel's question-list request, where the data is a plain list. A
 * reply with code 0 and data is posted to the request's LiveData and then handed to updateProgress
 * for the resume position. An empty list also reports status 3. A non-zero code, missing data or
 * any exception while parsing or handling reports status 1.
 */
package com.garvafen.app.view.kmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.Call;

class GrammarResponseCallback extends ResponseCallback2 {

    final int unitId;
    final MutableLiveData liveData;
    final int lessonId;

    /**
     * Used to reach its listener and updateProgress; listener is null after onCleared, so each
     * call to it checks for null first.
     */
    final GrammarViewModel outer;

    GrammarResponseCallback(GrammarViewModel outer, MutableLiveData liveData, int lessonId, int unitId) {
        this.outer = outer;
        this.liveData = liveData;
        this.lessonId = lessonId;
        this.unitId = unitId;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log("onErrorgrammer", e.toString() + "_");
        if (outer.listener != null) outer.listener.showStatus(1);
    }

    @Override
    public void onResponse(String response) {
        LogUtils.print(response + "_12344444");
        Gson gson = new Gson();

        try {
            // Gson returns null for an empty or null body, so getCode then throws and the catch
            // reports status 1.
            GrammerChivoxBean resultData = gson.fromJson(response, GrammerChivoxBean.class);

            if (resultData.getCode() == 0 && resultData.getData() != null) {// 当数据请求成功后，才显示数据界面
                liveData.postValue(resultData);
                // Status 3 is sent after updateProgress has started, so that request's later reply
                // can still send 4.
                outer.updateProgress(lessonId + "", unitId + "", resultData);
                if (resultData.getData().size() <= 0) {
                    if (outer.listener != null) outer.listener.showStatus(3);
                }
            } else {
                if (outer.listener != null) outer.listener.showStatus(1);
            }
        } catch (Exception e) {
            LogUtils.log("testexception", e.toString());
            if (outer.listener != null) outer.listener.showStatus(1);
        }
    }
}
