package com.garvafen.app.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of UrlBean (word recordings that failed to upload) in a SharedPreferences file, as
 * JSON under a tag, so that the upload can be tried again later.
 */
public class ListDataSave {
    private final SharedPreferences preferences;

    public ListDataSave(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Replaces the list stored under tag; a null or empty list is not stored.
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        if (datalist == null || datalist.size() <= 0) return;
        preferences.edit().putString(tag, new Gson().toJson(datalist)).apply();
    }

    /**
     * The list stored under tag, or an empty list when there is none.
     */
    public List<UrlBean> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) return new ArrayList<>();
        List<UrlBean> list = new Gson().fromJson(json, new TypeToken<List<UrlBean>>() {}.getType());
        return list != null ? list : new ArrayList<UrlBean>();
    }

    public void clearDataSave() {
        preferences.edit().clear().apply();
    }
}
