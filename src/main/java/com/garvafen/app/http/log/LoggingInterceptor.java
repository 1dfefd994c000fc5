/*
 * An OkHttp interceptor that logs each request's method and URL. When response logging is on, it
 * also logs either the status code alone or the code followed by the body, depending on the
 * content type.
 */
package com.garvafen.app.http.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and, when showResponse is set, the response code and body under the given
 * tag.
 */
public class LoggingInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggingInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        if (!showResponse || response.body() == null) {
            return response;
        }
        MediaType type = response.body().contentType();
        if (type == null || !("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml"))) {
            Log.d(tag, String.valueOf(response.code()));
            return response;
        }
        // peekBody copies the body into a separate buffer, so the returned response still has its
        // body unread. The Long.MAX_VALUE limit keeps the whole body in memory.
        String body = response.peekBody(Long.MAX_VALUE).string();
        Log.d(tag, response.code() + " " + body);
        return response;
    }
}
