package com.garvafen.app.http.utils;

import android.util.Log;

/**
 * Log output of the HTTP layer.
 */
public class HttpLog {
    private static final String TAG = "OkHttpManager";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
