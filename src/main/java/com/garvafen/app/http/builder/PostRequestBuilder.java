/*
 * Builds a POST whose body is the parameters encoded as a url-encoded form.
 */
package com.garvafen.app.http.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST with the parameters as a url-encoded form.
 */
public class PostRequestBuilder extends OkHttpRequestBuilder {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).post(formBody(params)).build();
    }

    /**
     * This helper is package-private and shared by the form-body builders. Null keys are dropped
     * and null values become empty, so {"a":null,"b":"1"} encodes as a=&b=1.
     */
    static FormBody formBody(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return form.build();
    }
}
