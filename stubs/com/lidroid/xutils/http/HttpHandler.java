// Stand-in for xUtils 2's com.lidroid.xutils.http.HttpHandler (library not served): the handle of one HTTP
// download, holding the callback that follows it and the states a download passes through.
package com.lidroid.xutils.http;

public class HttpHandler<T> {

    public enum State {
        WAITING,
        STARTED,
        LOADING,
        FAILURE,
        CANCELLED,
        SUCCESS
    }

    private final Object requestCallBack;

    public HttpHandler(Object requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    /** The callback given when the download was started. */
    public Object getRequestCallBack() {
        return requestCallBack;
    }
}
