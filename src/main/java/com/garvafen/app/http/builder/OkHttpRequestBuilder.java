/*
 * Fluent setters collect the address, parameters, headers and tag. build() then copies the headers
 * and tag into an OkHttp Request.Builder and lets the subclass's buildRequest add the URL, method
 * and body. Parameters and headers keep their insertion order, and repeated calls merge into them
 * rather than replace them.
 */
package com.garvafen.app.http.builder;

import com.garvafen.app.http.request.RequestWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the request builders: address, parameters, headers and tag; build() makes the
 * OkHttp request and wraps it for execution through OkHttpManager.
 */
public abstract class OkHttpRequestBuilder {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Map<String, String> headers = new LinkedHashMap<>();

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        if (params != null) {
            // putAll merges the maps, so a later map overwrites values that share a key with an
            // earlier one.
            this.params.putAll(params);
        }
        return this;
    }

    public OkHttpRequestBuilder headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestWrapper build() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Entries with a null key or value are skipped, and header() replaces any earlier
            // value of the same name.
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        if (tag != null) {
            builder.tag(tag);
        }
        // buildRequest runs last, after headers and tag are on the builder. Nothing is sent here;
        // the wrapper sends the request only when it is executed.
        return new RequestWrapper(buildRequest(builder));
    }

    protected abstract Request buildRequest(Request.Builder builder);
}
