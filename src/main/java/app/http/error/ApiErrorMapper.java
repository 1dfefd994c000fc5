/*
 * Turns any throwable raised by a network call into an ApiException whose numeric code comes from
 * ErrorCode2 and is chosen by the throwable's runtime type, checked in a fixed order. Only a
 * ServerException keeps its own code and message; every other branch leaves the message empty.
 * ErrorResumeFunction and BaseObserver route errors through these types.
 */
package app.http.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ApiErrorMapper {


    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_TIMEOUT = 408;
    private static final int HTTP_SERVER_ERROR = 500;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_UNAVAILABLE = 503;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, ErrorCode2.SERVER_ERROR);
            // The switch has only a default branch, so every HTTP status, 401 and 503 alike, ends
            // up as SERVER_ERROR (1003) with an empty message.
            switch (httpException.code()) {
                default:
                    ex.message = "";
                    break;
            }
            return ex;

        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // The server-supplied code is passed through as is, not remapped to an ErrorCode2
            // value.
            ex = new ApiException(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;

        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {

            ex = new ApiException(e, ErrorCode2.PARSE_ERROR);
            ex.message = "";
            return ex;

        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ErrorCode2.NETWORK_ERROR);
            ex.message = "";
            return ex;

        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ErrorCode2.SSL_ERROR);
            ex.message = "";
            return ex;

        } else if (e instanceof ConnectTimeoutException) {
            ex = new ApiException(e, ErrorCode2.TIMEOUT);
            ex.message = "";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ErrorCode2.TIMEOUT);
            ex.message = "";
            return ex;

        } else {
            ex = new ApiException(e, ErrorCode2.UNKNOWN);
            ex.message = "";
            return ex;
        }
    }

    public class ErrorCode2 {

        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int SSL_ERROR = 1005;
        public static final int SERVER_ERROR = 1003;
        public static final int TIMEOUT = 1006;

    }

    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    /**
     * Exception(Throwable) derives getMessage() from the cause, so the public message field set by
     * toApiException is separate and must be read directly.
     */
    public static class ApiException extends Exception {

        public int code;
        public String message;


        public ApiException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
