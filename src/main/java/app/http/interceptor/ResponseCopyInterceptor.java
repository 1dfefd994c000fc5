/*
 * Reads each response body fully into a string and returns a rebuilt response carrying that text,
 * so later code still gets a readable body.
 */
package app.http.interceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCopyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        String entityParam = request.url().toString();

        try {
            Response response = chain.proceed(request);
            // string() loads the whole body into memory and closes the original stream, which is
            // why a new body must be attached below.
            String bodyString = response.body() == null ? "" : response.body().string();
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyString)).build();
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
