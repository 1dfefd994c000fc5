package com.garvafen.app.view.fragment;

/**
 * Result of a legacy ApiClient list request (banners, cloud strip, information list): loadSuccess
 * gets the parsed list, loadFailed is called on a network error or a non-zero server code. Both
 * run on the main thread.
 */
public abstract class HttpCallBack {

    /**
     * The request values the caller started the request with (e.g. the banner method name), kept
     * so a callback knows which request it answers.
     */
    protected final String[] params;

    public HttpCallBack(String... params) {
        this.params = params;
    }

    public abstract void loadSuccess(Object obj);

    public abstract void loadFailed();
}
