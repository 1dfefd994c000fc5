/*
 * Manages one OkHttpClient through a lazily created singleton and hands out a new request builder
 * for each HTTP method. Two static request helpers are filled with a map of common headers built
 * from login state, device details, network type and storage figures. After the first call,
 * getInstance rebuilds those headers on every call, so later requests see the current login token.
 * enqueue runs a wrapped call asynchronously, reports 4xx and 5xx responses and parse failures as
 * errors, and posts all callbacks to the main thread. The timeout and hostname verifier setters
 * replace the client with a rebuilt copy, while the tag helpers scan the dispatcher's queued and
 * running calls.
 */
package com.garvafen.app.util;

import android.os.Handler;
import android.os.Looper;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.http.builder.CustomMethodRequestBuilder;
import com.garvafen.app.http.builder.GetRequestBuilder;
import com.garvafen.app.http.builder.HeadRequestBuilder;
import com.garvafen.app.http.builder.PostRequestBuilder;
import com.garvafen.app.http.builder.PrimaryRequestHelper;
import com.garvafen.app.http.builder.SecondaryRequestHelper;
import com.garvafen.app.http.callback.ResponseCallback;
import com.garvafen.app.http.cookie.CookieJarInterceptor;
import com.garvafen.app.http.log.LoggingInterceptor;
import com.garvafen.app.http.request.RequestWrapper;
import com.garvafen.app.http.utils.HttpLog;
import com.garvafen.app.okhttp.cookie.store.CookieStore;
import com.garvafen.app.okhttp.cookie.store.HasCookieStore;
import com.garvafen.app.okhttp.cookie.store.MemoryCookieStore;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.NetworkTypeUtils;
import com.garvafen.basemoudle.utils.StorageUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;

import app.tracking.CallHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 基于 OkHttp 的网络请求管理，负责公共请求头、回调分发到主线程以及按 tag 取消请求。
 */
public class OkHttpManager {
    /**
     * Set by getInstance or initWithClient, whichever runs first; after that, initWithClient
     * ignores its argument and returns the existing manager.
     */
    private static OkHttpManager instance;
    /**
     * Created only in the first-call branch of getInstance. If initWithClient created the
     * instance, these stay null, and the getters then return a newly built helper with fresh
     * headers on each call.
     */
    private static PrimaryRequestHelper primaryHelper;
    private static SecondaryRequestHelper secondaryHelper;

    public static final int TIMEOUT_MS = 10000;

    private Handler mainHandler;
    private OkHttpClient client;

    /**
     * Verb names passed to CustomMethodRequestBuilder for methods that have no dedicated builder
     * type.
     */
    public static class HttpMethod {
        public static final String METHOD_DELETE = "DELETE";
        public static final String METHOD_PUT = "PUT";
        public static final String METHOD_HEAD = "HEAD";
        public static final String METHOD_PATCH = "PATCH";
    }

    /**
     * With null, a client is built from a new OkHttpClient.Builder; a client that is passed in is
     * used unchanged. Either way, the main-thread handler is created last so the callbacks have
     * somewhere to post.
     */
    public OkHttpManager(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            client = builder.build();
            // 拦截打印请求信息和返回结果
            if (NetworkUtils.DEBUG && NetworkUtils.isNetworkConnected()) {
                builder.addInterceptor(new LoggingInterceptor("okHttpClient", true));
                builder.cookieJar(new CookieJarInterceptor(new MemoryCookieStore()));
            }
            builder.hostnameVerifier((hostname, session) -> client.hostnameVerifier().verify("https://service.example/", session));
        } else {
            client = okHttpClient;
        }
        initHandler();
    }

    /**
     * Each factory returns a new builder, so requests being built share no builder state.
     */
    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    public static PostRequestBuilder post() {
        return new PostRequestBuilder();
    }

    public static CustomMethodRequestBuilder delete() {
        return new CustomMethodRequestBuilder(HttpMethod.METHOD_DELETE);
    }

    public static CustomMethodRequestBuilder put() {
        return new CustomMethodRequestBuilder(HttpMethod.METHOD_PUT);
    }

    public static HeadRequestBuilder head() {
        return new HeadRequestBuilder();
    }

    public static CustomMethodRequestBuilder patch() {
        return new CustomMethodRequestBuilder(HttpMethod.METHOD_PATCH);
    }


    /**
     * 公共Header
     *
     * @return 公共请求头
     */
    private static Map<String, String> buildCommonHeaders() {
        // Builds a new map on each call from the current app state, so the result reflects the
        // login and device state at that moment. Authorization is sent only when the user is
        // logged in with a non-empty access token, and uid only when logged in.
        Map<String, String> headers = new HashMap<>();
        headers.put("Cache-Control", "max-age=60");
        headers.put("Accept-Language", Locale.getDefault().toString());
        if (AppContext.getInstance().isLoggedIn() &&
                !StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getAccesstoken())) {
            headers.put("Authorization", "Bearer " + AppContext.getInstance().getLoginUser().getAccesstoken());
            LogUtils.log("getAccesstoken", " ************** ");
        }
        headers.put("Connection", "Keep-Alive");
        //标记设备信息
        headers.put("UA", NetworkUtils.getUserAgent(AppContext.getInstance()));
        headers.put("appversion", NetworkUtils.getAppVersion());//app版本号
        headers.put("appclient", "student");
        if (AppContext.getInstance().isLoggedIn()) {
            headers.put("uid", AppContext.getInstance().getLoginUser().getStudent_id());
        }
        headers.put("version", "9.2");
        headers.put("ostype", "2");

        headers.put("systemversion", DeviceUtils2.getSystemVersion(BaseApplication.appContext));
        String device = DeviceUtils2.getDeviceBrand(BaseApplication.appContext) + " " + DeviceUtils2.getDeviceModel(BaseApplication.appContext);
        headers.put("cellphone-model", device);
        // The device token header is optional and is left out while the stored property is empty.
        if (!StringUtils2.isEmpty(AppContext.getInstance().getProperty("deviceToken"))) {
            headers.put("devicetoken", AppContext.getInstance().getProperty("deviceToken"));
        }
        // 增加设备信息统计上送
        String callInfo = new CallHelper(AppContext.getInstance()).isSimReady() + "";
        headers.put("canMakePhoneCalls", "" + callInfo);
        headers.put("isPad", "" + NetworkUtils.isPad());
        headers.put("isSimulator", "" + new NetworkUtils().isEmulator());
        headers.put("machineModle", "");
        headers.put("machineModleName", "");
        // An uptime of 0 is sent as an empty string, not as "0".
        headers.put("systemUptime", new NetworkUtils().getSystemUptime() != 0 ? "" + new NetworkUtils().getSystemUptime() : "");
        // An empty network type is sent as the fixed text "unknow", so the header is always
        // present.
        headers.put("networkType", !StringUtils2.isEmpty(NetworkTypeUtils.getNetworkType(AppContext.getInstance())) ? NetworkTypeUtils.getNetworkType(AppContext.getInstance()) : "unknow");
        headers.put("appLoginStartTime", AppContext.getInstance().getAppLoginStartTime());

        // Each storage figure has its own try block, so a failure drops only that one header and
        // leaves the rest. The value is URL-encoded as UTF-8 so the header carries only ASCII
        // characters, which OkHttp requires in header values.
        try {
            String memoryFree = new StorageUtils().getMemoryUsage(AppContext.getInstance(), false);
            // The two escaped unit labels are replaced by GB and TB before encoding, so the usual
            // case sends plain ASCII units.
            memoryFree = memoryFree.replace("\u5409\u5b57\u8282", "GB").replace("\u592a\u5b57\u8282", "TB");
            memoryFree = URLEncoder.encode(memoryFree, "utf-8");
            headers.put("memoryFree", memoryFree);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String memoryTotal = new StorageUtils().getMemoryUsage(AppContext.getInstance(), true);
            memoryTotal = memoryTotal.replace("\u5409\u5b57\u8282", "GB").replace("\u592a\u5b57\u8282", "TB");
            memoryTotal = URLEncoder.encode(memoryTotal, "utf-8");
            headers.put("memoryTotal", memoryTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String diskSpaceTotal = new StorageUtils().formatDataDirSize(AppContext.getInstance(), true);
            diskSpaceTotal = diskSpaceTotal.replace("\u5409\u5b57\u8282", "GB").replace("\u592a\u5b57\u8282", "TB");
            diskSpaceTotal = URLEncoder.encode(diskSpaceTotal, "utf-8");
            headers.put("diskSpace", diskSpaceTotal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String diskSpaceFree = new StorageUtils().formatDataDirSize(AppContext.getInstance(), false);
            diskSpaceFree = diskSpaceFree.replace("\u5409\u5b57\u8282", "GB").replace("\u592a\u5b57\u8282", "TB");
            diskSpaceFree = URLEncoder.encode(diskSpaceFree, "utf-8");
            headers.put("diskspaceFree", diskSpaceFree);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headers.put("exitType", !StringUtils2.isEmpty(AppContext.getInstance().getExitType()) ? AppContext.getInstance().getExitType() : "");
        return headers;

    }

    /**
     * The first call creates the manager and builds the header map once for each helper. Every
     * later call rebuilds both maps, reading device, storage and login data each time, so a
     * changed token reaches later requests at the cost of this work on every call.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager(null);
                    if (primaryHelper == null) {
                        primaryHelper = new PrimaryRequestHelper();
                        primaryHelper.headers(buildCommonHeaders());
                    }
                    if (secondaryHelper == null) {
                        secondaryHelper = new SecondaryRequestHelper();
                        secondaryHelper.headers(buildCommonHeaders());
                    }
                }
            }
        } else {
            if (primaryHelper != null) {
                primaryHelper.headers(buildCommonHeaders());
            }
            if (secondaryHelper != null) {
                secondaryHelper.headers(buildCommonHeaders());
            }
        }
        return instance;
    }

    /**
     * Creates the singleton around the given client only if none exists yet; it does not create
     * the two request helpers.
     */
    public static OkHttpManager initWithClient(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager(okHttpClient);
                }
            }
        }
        return instance;
    }

    /**
     * ***************
     * 对外接口
     * ****************
     */

    public CookieStore getCookieStore2() {
        // Returns a cookie store only when the client's cookie jar implements HasCookieStore;
        // otherwise it returns null, after a log line if the jar itself is null.
        CookieJar cookieJar = client.cookieJar();
        if (cookieJar == null) {
            HttpLog.log("you should invoked okHttpClientBuilder.cookieJar() to set a cookieJar.");
        }
        if (cookieJar instanceof HasCookieStore) {
            return ((HasCookieStore) cookieJar).getCookieStore();
        }
        return null;
    }

    public void setConnectTimeout(int timeout, TimeUnit units) {
        // The newBuilder copy shares OkHttp's connection pool and dispatcher; calls already made
        // keep the settings of the client that created them.
        client = getClient().newBuilder().connectTimeout(timeout, units).build();

    }

    public void setReadTimeout(int timeout, TimeUnit units) {
        client = getClient().newBuilder().readTimeout(timeout, units).build();
    }

    public void setWriteTimeout(int timeout, TimeUnit units) {
        client = getClient().newBuilder().writeTimeout(timeout, units).build();

    }

    public void setCertificates(InputStream... certificates) {
    }

    public void setCertificates(InputStream[] cerInputStreams, InputStream clientInputStream, String clientPw) {
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        client = getClient().newBuilder().hostnameVerifier(hostnameVerifier).build();
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Returns the shared helper when it exists; otherwise each call builds a new, unshared helper
     * with headers taken at that moment.
     */
    public PrimaryRequestHelper getPrimaryHelper() {
        if (primaryHelper == null) {
            return new PrimaryRequestHelper().headers(buildCommonHeaders());
        }
        return primaryHelper;
    }

    public SecondaryRequestHelper getSecondaryHelper() {
        return secondaryHelper == null ?
                new SecondaryRequestHelper().headers(buildCommonHeaders()) :
                secondaryHelper;
    }


    /**
     * Cancels every queued and running call whose request tag equals the given tag. A null tag
     * does nothing, and exceptions from the dispatcher are printed and swallowed.
     */
    public void cancelByTag(Object tag) {
        if (tag == null) {
            return;
        }
        try {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }

            for (Call call : client.dispatcher().runningCalls()) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether any queued or running call carries an equal tag; it returns false for a null
     * tag or when the scan throws.
     */
    public boolean isTagged(Object tag) {
        if (tag == null) {
            return false;
        }
        try {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag != null && tag.equals(call.request().tag())) {
                    return true;
                }
            }

            for (Call call : client.dispatcher().runningCalls()) {
                if (tag != null && tag.equals(call.request().tag())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void enqueue(final RequestWrapper requestWrapper, ResponseCallback responseCallback) {
        // A null callback is replaced by ResponseCallback.CALLBACK_DEFAULT, so the result
        // callbacks always have a target.
        final ResponseCallback callback = responseCallback == null ? ResponseCallback.CALLBACK_DEFAULT : responseCallback;

        requestWrapper.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackError(call, e, callback);
            }

            // Runs on an OkHttp dispatcher thread, so parsing happens off the main thread and only
            // the result is posted. Codes below 400, including 3xx, go to parseNetworkResponse.
            @Override
            public void onResponse(final Call call, final Response response) {
                // 4xx、5xx 状态码按错误回调，错误信息为响应体内容
                if (response.code() >= 400 && response.code() <= 599) {
                    // If reading the error body throws IOException, the exception is only printed
                    // and the callback gets neither onError nor onAfter.
                    try {
                        callbackError(call, new RuntimeException(response.body().string()), callback);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                try {
                    Object o = callback.parseNetworkResponse(response);
                    callbackSuccess(o, callback);
                } catch (Exception e) {
                    callbackError(call, e, callback);
                }
            }
        });

    }

    /**
     * In both the success and error paths, onAfter runs on the main thread right after the result
     * callback, in the same posted Runnable.
     */
    public void callbackSuccess(final Object o, final ResponseCallback callback) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(o);
                callback.onAfter();
            }
        });
    }


    public void callbackError(final Call call, final Exception e, final ResponseCallback callback) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }

    /**
     * Binding to the main Looper makes every posted callback run on the UI thread, whatever thread
     * the response arrives on.
     */
    private void initHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
