package com.garvafen.app.http.request;

import com.garvafen.app.http.callback.ResponseCallback;
import com.garvafen.app.util.OkHttpManager;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request; execute(...) sends it through OkHttpManager's client and delivers the result
 * to the callback on the main thread.
 */
public class RequestWrapper {
    private final Request request;
    private Call call;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    public Call getCall() {
        if (call == null) {
            call = OkHttpManager.getInstance().getClient().newCall(request);
        }
        return call;
    }

    public void execute(ResponseCallback callback) {
        OkHttpManager.getInstance().enqueue(this, callback);
    }
}
