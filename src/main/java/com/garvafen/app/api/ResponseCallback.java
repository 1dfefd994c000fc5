package com.garvafen.app.api;

import okhttp3.Call;

/**
 * Receives the server's control code, the request tag and the raw response text.
 */
public interface ResponseCallback {
    /**
     * @param code 请求返回控制码
     * @param tag 请求标记
     * @param rawResult 返回值
     */
    public void onSuccess(int code, String tag, String rawResult);

    public void onError(Call call, Exception exception);

}
