/*
 * Static helpers that build H5 page addresses from the configured student API address and send
 * requests through OkHttpManager, wrapping each caller's callback with shared error handling. Page
 * addresses are the host chosen by getServerHost followed by a fixed path. Each request method
 * logs the raw response and parses its code and message with JsonParser. It hands any non-zero
 * code to ServerApi.handleErrorCode when a live top activity exists, then passes the result to the
 * caller's callback. Failures show a toast before the caller's onError runs; the three post
 * methods that log parameters use the primary helper and pick the toast text by connectivity,
 * while the rest use the secondary helper.
 */
package com.garvafen.app.api;

import android.app.Activity;
import android.text.TextUtils;

import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.Map;

import app.config.ServerUrls;
import okhttp3.Call;

/**
 * api接口统一处理类
 */
public class ApiHelper {
    /**
     * Builds the account cancellation page address by appending its path to the host picked by
     * getServerHost, so it changes with whichever API address is configured.
     */
    public static String getAccountCancellationUrl() {
        return getServerHost() + "/mobile/account_cancellation/student";
    }


    // app api请求地址
    public static String getBaseUrl() {
        // String.replace removes every occurrence of /api.php, not only a trailing one, so an
        // address ending in /api.php becomes its parent path, and an address without it is
        // returned unchanged.
        return ServerUrls.STUDENT_API_URL.replace("/api.php", "");
    }

    // 隐私协议的url
    public static String getPrivacyProtocolUrl() {
        // Same host rule as the other page addresses; only the path differs.
        return getServerHost() + "/mobile/protocol/privacy_student";
    }

    // 用户协议的url
    public static String getUserProtocolUrl() {
        // The user agreement path has no role suffix, unlike the privacy and cancellation paths.
        return getServerHost() + "/mobile/protocol/user";
    }

    public static String getAppUserRoleUrl() {
        // Like the other page addresses, the result follows the branch matched in getServerHost.
        return getServerHost() + "/mobile/app_user_role/student";
    }

    /**
     * Maps the API address to the matching H5 host by prefix. The branches are checked in order
     * and the first match wins. Any API address that matches no prefix falls to the last branch:
     * the host set in system property garvafen.h5, else the local network host.
     */
    public static String getServerHost() {
        // The starting value is replaced in every branch below, so the returned host comes only
        // from the branch that matches.
        String serverHost = "https://h5.learning.example";
        // This prefix ends with a slash, so an address on the same host with nothing after the
        // host name would not match here and would fall through to the later branches.
        if (ServerUrls.STUDENT_API_URL.startsWith("https://app.learning.example/")) {
            serverHost = "https://h5.learning.example";
        } else if (ServerUrls.STUDENT_API_URL.startsWith("https://apptest.lesson.example")) {
            // The test prefix is checked without a trailing slash, so any address beginning with
            // it maps to this host on port 3012.
            serverHost = "http://203.0.113.10:3012";
        } else if (ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.20:8079")
                || ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.20:8078")) {
            // Either of the two ports on this address maps to the same H5 host on port 3012.
            serverHost = "http://203.0.113.20:3012";
        } else {
            // System.getProperty returns the second argument when the property is unset, so a run
            // without the property falls back to the local network host.
            serverHost = System.getProperty("garvafen.h5", "http://192.168.1.8");
        }
        return serverHost;
    }

    /**
     * 请求网络接口数据，并打印请求参数
     *
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void postRequest(Map<String, String> params, final Object tag, final ResponseCallback2 callback) {
        // Parameters are logged before the request is built; a null map skips the loop and is then
        // still passed to params as it is.
        if (null != params) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                LogUtils.log("请求参数_" + tag, " ************** " + key + " : " + value);
            }
        }

        // Uses the primary helper with the caller's tag attached to the request; the anonymous
        // callback does the shared handling before delegating to the caller.
        OkHttpManager.getInstance().getPrimaryHelper().url(ServerUrls.STUDENT_API_URL).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // The exception or its message can be null, and the message can be empty; each of
                // these cases ends in the fixed retry text, so the toast is never blank.
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                if (TextUtils.isEmpty(message)) {
                    message = "网络请求失败,请稍后再试...";
                }
                // Connectivity only chooses the toast text: with a network the exception or
                // fallback message is shown, without one a fixed no-connection message replaces
                // it, and the caller's onError still runs in both cases.
                if (NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast(message);
                } else {
                    CommonBaseApplication.showToast("网络连接不可用，请检查网络");
                }
                // A null callback is allowed; by this point the toast has already been shown.
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                // When the parser returns null, code stays 1 and the message is the format error
                // text, so an unreadable body is handled like a server error; for example a null
                // bean gives code 1, which is non-zero, so handleErrorCode receives 1 and that
                // text.
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                LogUtils.log("返回数据_code", " ************** " + code);
                // Only code 0 counts as success. Any other code goes to ServerApi.handleErrorCode,
                // but only when a top activity exists and is not finishing, because it is handed
                // that activity as its context; otherwise no error handling happens here.
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                // The caller receives the raw response even when the code is non-zero, so callers
                // must check the code themselves.
                if (null != callback) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * 请求网络接口数据
     *
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void getRequest(Map<String, String> params, final Object tag, final ResponseCallback2 callback) {
        // Unlike postRequest, parameters are not logged, the secondary helper is used, and the
        // error toast does not check connectivity.
        OkHttpManager.getInstance().getSecondaryHelper().url(ServerUrls.STUDENT_API_URL).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                // Null or empty exception messages fall back to the retry text; a toast is shown
                // whether or not a network is available.
                CommonBaseApplication.showToast(TextUtils.isEmpty(message) ? "网络请求失败,请稍后再试..." : message);
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                // The same defaults apply as in postRequest: a null bean leaves code 1 with the
                // format error text.
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                // Same success rule as postRequest: non-zero codes go to handleErrorCode when a
                // live top activity exists, then the callback gets the raw response.
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                if (null != callback) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * 根据外部传入的 Url 参数，来请求接口数据
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void getRequestWithUrl(String url, Map<String, String> params, final Object tag, final ResponseCallback2 callback) {
        // The caller supplies the full address instead of the student API address; handling
        // otherwise matches getRequest.
        OkHttpManager.getInstance().getSecondaryHelper().url(url).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                CommonBaseApplication.showToast(TextUtils.isEmpty(message) ? "网络请求失败,请稍后再试..." : message);
                if (null != callback) {
                    callback.onError(call, e);
                }

            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                // Error handling here is tied to the top activity, not to any screen that started
                // the request.
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                if (null != callback) {
                    callback.onResponse(response);
                }
            }
        });
    }

    /**
     * 请求网络接口数据，回调中带有返回的 code 和 message
     *
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void getRequestWithCode(Map<String, String> params, final Object tag, final ResponseCallback callback) {
        // The caller's callback is a ResponseCallback, while the wrapper given to the helper is a
        // ResponseCallback2, so the parsed code and message can be forwarded in onResponse.
        OkHttpManager.getInstance().getSecondaryHelper().url(ServerUrls.STUDENT_API_URL).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                CommonBaseApplication.showToast(TextUtils.isEmpty(message) ? "网络请求失败,请稍后再试..." : message);
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }

                if (null != callback) {
                    // onSuccess is called for every response that arrives, including non-zero
                    // codes: an unreadable body gives code 1 and the format error text, a body
                    // with code 0 gives 0 and the server's message.
                    callback.onSuccess(code, message, response);
                }
            }
        });
    }

    /**
     * 请求网络接口数据，但是没有设置请求标签
     *
     * @param params 请求参数
     */
    public static void postRequestNoTag(Map<String, String> params, final ResponseCallback2 callback) {
        // No tag is set on this request, and it uses the secondary helper with the student API
        // address.
        OkHttpManager.getInstance().getSecondaryHelper().url(ServerUrls.STUDENT_API_URL).params(params).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                CommonBaseApplication.showToast(TextUtils.isEmpty(message) ? "网络请求失败,请稍后再试..." : message);
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                // Without a tag the log key ends at the underscore.
                LogUtils.log("返回数据_", " ************** " + response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                // Same rule as the tagged variants: non-zero codes reach handleErrorCode only with
                // a live top activity.
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                if (null != callback) {
                    callback.onResponse(response);
                }
            }
        });
    }


    /**
     * 根据外部传入的 Url 参数请求网络接口数据，并打印请求参数
     *
     * @param url    请求地址
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void postRequestWithUrl(String url, Map<String, String> params, final Object tag, final ResponseCallback2 callback) {
        // Same parameter logging as postRequest, so each key and value appears under the tag.
        if (null != params) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                LogUtils.log("请求参数_" + tag, " ************** " + key + " : " + value);
            }
        }

        // Same primary helper and connectivity-aware error toast as postRequest, but sent to the
        // caller's url.
        OkHttpManager.getInstance().getPrimaryHelper().url(url).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                if (TextUtils.isEmpty(message)) {
                    message = "网络请求失败,请稍后再试...";
                }
                if (NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast(message);
                } else {
                    CommonBaseApplication.showToast("网络连接不可用，请检查网络");
                }
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                // The parsed code is logged separately, as in postRequest, before any error
                // handling.
                LogUtils.log("返回数据_code", " ************** " + code);
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                if (null != callback) {
                    callback.onResponse(response);
                }
            }
        });
    }


    /**
     * 请求网络接口数据，并打印请求参数，回调中带有返回的 code 和 message
     *
     * @param params 请求参数
     * @param tag    请求标签
     */
    public static void postRequestWithCode(Map<String, String> params, final Object tag, final ResponseCallback callback) {
        // Parameters are logged as in postRequest before the request is sent.
        if (null != params) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                LogUtils.log("请求参数_" + tag, " ************** " + key + " : " + value);
            }
        }

        // Primary helper and student API address as in postRequest; only the callback type and
        // delivery differ.
        OkHttpManager.getInstance().getPrimaryHelper().url(ServerUrls.STUDENT_API_URL).params(params).tag(tag).build().execute(new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                if (TextUtils.isEmpty(message)) {
                    message = "网络请求失败,请稍后再试...";
                }
                // The toast text depends on connectivity as in postRequest, then the caller's
                // onError runs.
                if (NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast(message);
                } else {
                    CommonBaseApplication.showToast("网络连接不可用，请检查网络");
                }
                if (null != callback) {
                    callback.onError(call, e);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("返回数据_" + tag, " ************** " + response);
                CodeMessageBean bean = JsonParser.parseResultCode(response);
                int code = 1;
                String message = "数据格式不正确";
                if (null != bean) {
                    code = bean.getCode();
                    message = bean.getMessage();
                }
                LogUtils.log("返回数据_code", " ************** " + code);
                if (code != 0) {
                    Activity context = AppNavigator.getInstance().getTopActivity();
                    if (null != context && !context.isFinishing()) {
                        ServerApi.handleErrorCode(context, code, message, response);
                    }
                }
                if (null != callback) {
                    // As in getRequestWithCode, onSuccess receives the code and message for
                    // non-zero codes as well, after handleErrorCode has had its chance to run.
                    callback.onSuccess(code, message, response);
                }
            }
        });
    }


}
