package com.garvafen.app.view.adapter;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

/**
 * Reply of the study record MaterialListAdapter submits when a material is opened. The record is
 * a background bookkeeping call: the reply is only logged and the list is left as it is.
 */
public class CollectCallback extends ResponseCallback2 {

    private final MaterialListAdapter adapter;

    public CollectCallback(MaterialListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.d("studyRecord onError", String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(String response) {
        LogUtils.d("studyRecord onResponse", response);
    }
}
