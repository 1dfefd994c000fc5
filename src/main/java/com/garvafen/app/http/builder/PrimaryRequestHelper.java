package com.garvafen.app.http.builder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the common headers of the POST requests; each url(...) starts a new form POST that carries
 * them.
 */
public class PrimaryRequestHelper {
    private Map<String, String> headers = new HashMap<>();

    public PrimaryRequestHelper headers(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        return this;
    }

    public OkHttpRequestBuilder url(String url) {
        return new PostRequestBuilder().headers(headers).url(url);
    }
}
