/*
 * Handles the reply to the question-list request made by GrammarNewViewModel. A successful reply
 * is parsed with Gson and posted to the LiveData the request was made for. It then starts the
 * position lookup in the view model's updateProgress, and an empty list also reports status 3. Any
 * failure, including a parse exception, reports status 1.
 */
package com.garvafen.app.view.kmodule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.Call;

class GrammarNewResponseCallback extends ResponseCallback2 {

    /**
     * The ids are kept only to pass on to updateProgress once the list arrives.
     */
    final int unitId;
    final MutableLiveData liveData;
    final int lessonId;

    final GrammarNewViewModel outer;

    GrammarNewResponseCallback(GrammarNewViewModel outer, MutableLiveData liveData,int lessonId, int unitId) {
        this.outer = outer;
        this.liveData=liveData;
        this.lessonId = lessonId;
        this.unitId = unitId;
    }


    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log("onErrorgrammer", e.toString() + "_");
        // Listener is null after onCleared, so a late error is not shown.
        if (outer.listener != null) {
            outer.listener.showStatus(1);
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtils.print(response + "_12344444");
        Gson gson = new Gson();

        try {
            GrammerChivoxNewBean resultData = gson.fromJson(response, GrammerChivoxNewBean.class);
            if (resultData.getCode() == 0 && resultData.getData() != null) {// 当数据请求成功后，才显示数据界面
                // postValue can be called from any thread, so the thread this reply arrives on
                // does not matter.
                liveData.postValue(resultData);
                outer.updateProgress(lessonId + "", unitId + "",resultData);
                if (resultData.getData().getList().size() <= 0) {
                    outer.listener.showStatus(3);
                }
            } else {
                outer.listener.showStatus(1);
            }
        } catch (Exception e) {
            LogUtils.log("testexception", e.toString());
            if (outer.listener != null) {
                outer.listener.showStatus(1);
            }
        }
    }
}
