package com.garvafen.app.http.builder;

import okhttp3.Request;

/**
 * DELETE, PUT or PATCH with the parameters as a url-encoded form.
 */
public class CustomMethodRequestBuilder extends OkHttpRequestBuilder {
    private final String method;

    public CustomMethodRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).method(method, PostRequestBuilder.formBody(params)).build();
    }
}
