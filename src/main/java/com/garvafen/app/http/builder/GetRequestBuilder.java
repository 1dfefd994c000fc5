/*
 * Builds a GET request by copying every parameter into the URL's query string.
 */
package com.garvafen.app.http.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET with the parameters appended to the query string.
 */
public class GetRequestBuilder extends OkHttpRequestBuilder {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(queryUrl()).get().build();
    }

    protected HttpUrl queryUrl() {
        // HttpUrl.get throws IllegalArgumentException when the url is not a well-formed http or
        // https address.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null) {
                // Null keys are skipped and null values are sent as empty strings, so {"a":null}
                // yields ?a=. addQueryParameter percent-encodes both the name and the value.
                u.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return u.build();
    }
}
