package com.garvafen.app.api;

import android.app.Activity;

import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.app.bean.InfortionBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.fragment.HttpCallBack;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Legacy request client of the old screens (old home tab, learning tabs, message tab, old Me tab,
 * trial audio player). Every request goes through ServerApi/ApiHelper like the
 * rest of the app: a flat map whose "method" entry names the server action, posted to
 * ServerUrls.STUDENT_API_URL, replies on the main thread. ApiHelper already hands non-zero codes to
 * ServerApi.handleErrorCode; the handlers here then get their failure call.
 */
public class ApiClient {

    private static final String TAG = "ApiClient";

    /**
     * Shared handling of a server error code (token expiry, account switch, forced update, or a
     * toast of the message); true when it was handled.
     */
    public static boolean handleErrorCode(Activity act, int code, String message, String data) {
        return ServerApi.handleErrorCode(act, code, message, data);
    }

    /**
     * Same as handleErrorCode, under the name the trial audio player uses.
     */
    public static boolean handleResultCode(Activity act, int code, String message, String data) {
        return ServerApi.handleErrorCode(act, code, message, data);
    }

    /**
     * 轮播图: code is the server method of the banner set (e.g. "index_slide"); loadSuccess gets a
     * List of HomeBannerBean.
     */
    public static void getBannerList(String code, HttpCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", code);
        ApiHelper.postRequest(map, code, listCallback(HomeBannerBean.class, callBack));
    }

    /**
     * 我的云端: loadSuccess gets a List of HomeBannerBean.
     */
    public static void getCloundList(HttpCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "index_cloud");
        ApiHelper.postRequest(map, "index_cloud", listCallback(HomeBannerBean.class, callBack));
    }

    /**
     * 资讯列表 of one level: loadSuccess gets a List of InfortionBean.DataBean.ListBean.
     */
    public static void getInfortionList(String levelId, HttpCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "information_lists");
        if (levelId != null) {
            map.put("level_id", levelId);
        }
        ApiHelper.postRequest(map, "information_lists", listCallback(InfortionBean.DataBean.ListBean.class, callBack));
    }

    /**
     * 收藏素材 (user_addCollection).
     */
    public static void addCollection(String materialType, String materialId, ResponseCallback2 callback) {
        ServerApi.addCollection(materialType, materialId, null, callback);
    }

    /**
     * 取消收藏 (user_delCollection) by collection id.
     */
    public static void cancelCollection(String collectionId, ResponseCallback2 callback) {
        ServerApi.deleteCollection(collectionId, null, callback);
    }

    /**
     * 学习记录: records that the user opened a material (listed again by study_recording).
     */
    public static void submitStudyRecord(String materialType, String materialId, ResponseCallback2 callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "study_addRecording");
        map.put("material_type", materialType);
        map.put("material_id", materialId);
        ApiHelper.postRequest(map, "study_addRecording", callback);
    }

    /**
     * 班级周清单 (weekly_classWeekly).
     */
    public static void getClassWeeklyList(String classId, MyAsyncHttpResponseHandler handler) {
        ServerApi.weeklyClassWeekly(classId, null, asyncCallback(handler));
    }

    /**
     * 聊天群组列表 (user_chatList).
     */
    public static void getChatGroupList(MyAsyncHttpResponseHandler handler) {
        ServerApi.chatList(null, asyncCallback(handler));
    }

    /**
     * 消息列表: unread counts of the official/class rows and the class group conversations.
     */
    public static void getMessageList(MyAsyncHttpResponseHandler handler) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "message_lists");
        ApiHelper.postRequest(map, "message_lists", asyncCallback(handler));
    }

    /**
     * 个人页的链接 (shop, help, about).
     */
    public static void getPersonPager(StringHttpResponseHandler handler) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_personPager");
        handler.onStart();
        ApiHelper.postRequest(map, "user_personPager", textCallback(handler));
    }

    /**
     * 上传头像用的七牛 token (user_getUptoken).
     */
    public static void getAvatarToken(StringHttpResponseHandler handler) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_getUptoken");
        handler.onStart();
        ApiHelper.getRequest(map, "user_getUptoken", textCallback(handler));
    }

    /**
     * 修改头像 (user_avatar) to the uploaded file.
     */
    public static void updateAvatar(String avatar, StringHttpResponseHandler handler) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "user_avatar");
        map.put("avatar", avatar);
        handler.onStart();
        ApiHelper.getRequest(map, "user_avatar", textCallback(handler));
    }

    // ------------------------------------------------------------------ reply adapters

    /**
     * A missing or unreadable code counts as failure (1), as in ApiHelper.
     */
    private static int codeOf(String response) {
        try {
            return new JSONObject(response).optInt("code", 1);
        } catch (Exception e) {
            return 1;
        }
    }

    private static String messageOf(String response) {
        try {
            return new JSONObject(response).optString("message");
        } catch (Exception e) {
            return "数据格式不正确";
        }
    }

    /**
     * Items of "data" when it is an array, or of "data.list"; an item that does not parse is
     * skipped.
     */
    private static <T> List<T> parseList(String response, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        JsonElement data = new com.google.gson.JsonParser().parse(response).getAsJsonObject().get("data");
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("list")) {
            data = data.getAsJsonObject().get("list");
        }
        if (data == null || !data.isJsonArray()) {
            return list;
        }
        Gson gson = new Gson();
        JsonArray array = data.getAsJsonArray();
        for (JsonElement item : array) {
            try {
                list.add(gson.fromJson(item, cls));
            } catch (RuntimeException e) {
                LogUtils.log(TAG, "skip item " + item + ": " + e);
            }
        }
        return list;
    }

    private static <T> ResponseCallback2 listCallback(final Class<T> cls, final HttpCallBack callBack) {
        return new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                if (callBack != null) {
                    callBack.loadFailed();
                }
            }

            @Override
            public void onResponse(String response) {
                if (callBack == null) {
                    return;
                }
                List<T> list;
                try {
                    list = codeOf(response) == 0 ? parseList(response, cls) : null;
                } catch (RuntimeException e) {
                    LogUtils.log(TAG, "list not readable: " + e);
                    list = null;
                }
                if (list != null) {
                    callBack.loadSuccess(list);
                } else {
                    callBack.loadFailed();
                }
            }
        };
    }

    private static ResponseCallback2 asyncCallback(final MyAsyncHttpResponseHandler handler) {
        return new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                if (handler != null) {
                    handler.onFailure(0, e != null ? e.getMessage() : "");
                }
            }

            @Override
            public void onResponse(String response) {
                if (handler == null) {
                    return;
                }
                int code = codeOf(response);
                if (code == 0) {
                    handler.onSuccess(response);
                } else {
                    handler.onFailure(code, messageOf(response));
                }
            }
        };
    }

    private static ResponseCallback2 textCallback(final StringHttpResponseHandler handler) {
        return new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                handler.onFailure(0, new Header[0], null, e);
            }

            @Override
            public void onResponse(String response) {
                if (codeOf(response) == 0) {
                    handler.onSuccess(200, new Header[0], response);
                } else {
                    handler.onFailure(200, new Header[0], response, null);
                }
            }
        };
    }
}
