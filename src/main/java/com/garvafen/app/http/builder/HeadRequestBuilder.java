package com.garvafen.app.http.builder;

import okhttp3.Request;

/**
 * HEAD with the parameters in the query string.
 */
public class HeadRequestBuilder extends GetRequestBuilder {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(queryUrl()).head().build();
    }
}
