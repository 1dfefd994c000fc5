/*
 * OkHttp interceptor that copies the provider's headers onto each outgoing request before passing
 * it down the chain.
 */
package app.http.interceptor;

import android.text.TextUtils;

import app.http.HeaderProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private HeaderProvider headers;

    public HeaderInterceptor(HeaderProvider headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (String key : headers.getHeaders().keySet()) {
                // Null or empty values are skipped; addHeader appends, so a header already on the
                // request stays alongside the new one.
                if (!TextUtils.isEmpty(headers.getHeaders().get(key))) {
                    builder.addHeader(key, headers.getHeaders().get(key));
                }
            }
        }

        return chain.proceed(builder.build());

    }

}
