package com.garvafen.app.tools;

import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers of the legacy Me tab.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The array under key of the JSON object json, each item read as cls. Unreadable JSON or a
     * missing / non-array key gives an empty list, never null.
     */
    public static <T> List<T> parseList(String json, String key, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            JsonObject obj = new JsonParser().parse(json).getAsJsonObject();
            JsonElement element = obj.get(key);
            if (element != null && element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(GSON.fromJson(item, cls));
                }
            }
        } catch (RuntimeException e) {
            LogUtils.d("GsonUtils", "parseList: " + e);
        }
        return list;
    }

    /**
     * json read as cls; null when it is not readable.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            LogUtils.d("GsonUtils", "fromJson: " + e);
            return null;
        }
    }
}
