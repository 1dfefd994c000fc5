package com.garvafen.app.api;

import org.apache.http.Header;

/**
 * Text handler of the legacy ApiClient requests of the old Me tab. onStart runs before the request
 * is sent. onSuccess gets HTTP status 200 and the raw response text when the server code is 0;
 * onFailure gets 200 and the raw response when the server answered with another code (so the
 * caller can read that code), or 0, no response and the exception when the request failed. No
 * headers are passed on (empty array). Replies run on the main thread.
 */
public abstract class StringHttpResponseHandler {

    public void onStart() {
    }

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
