package com.garvafen.app.api;

/**
 * Handler of the legacy ApiClient requests of the message and weekly screens. onSuccess gets the
 * raw response text when the server code is 0; onFailure gets the server code and message, or 0
 * and the exception text when the request failed. Both run on the main thread.
 */
public interface MyAsyncHttpResponseHandler {

    void onSuccess(String response);

    void onFailure(int statusCode, String errorMessage);
}
