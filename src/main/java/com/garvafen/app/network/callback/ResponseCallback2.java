package com.garvafen.app.network.callback;

import com.garvafen.app.http.callback.ResponseCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of the student API requests: the response body is handed over as a string, on the
 * main thread.
 */
public abstract class ResponseCallback2 extends ResponseCallback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }

    @Override
    public abstract void onError(Call call, Exception e);

    @Override
    public abstract void onResponse(String response);
}
