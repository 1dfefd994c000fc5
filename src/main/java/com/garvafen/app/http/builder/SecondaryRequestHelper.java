package com.garvafen.app.http.builder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the common headers of the GET requests; each url(...) starts a new GET that carries them.
 */
public class SecondaryRequestHelper {
    private Map<String, String> headers = new HashMap<>();

    public SecondaryRequestHelper headers(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        return this;
    }

    public OkHttpRequestBuilder url(String url) {
        return new GetRequestBuilder().headers(headers).url(url);
    }
}
