package com.garvafen.app.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of every OkHttp callback: OkHttpManager.enqueue parses the response on the OkHttp thread
 * (parseNetworkResponse) and then calls onResponse or onError, followed by onAfter, on the main
 * thread.
 */
public abstract class ResponseCallback<T> {

    /**
     * Used by OkHttpManager when no callback is given: reads the body and drops it.
     */
    public static final ResponseCallback CALLBACK_DEFAULT = new ResponseCallback() {
        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            return response.body() == null ? null : response.body().string();
        }

        @Override
        public void onError(Call call, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public void onAfter() {
    }
}
