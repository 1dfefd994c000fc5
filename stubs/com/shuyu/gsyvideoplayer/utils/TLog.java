// Stand-in for GSYVideoPlayer's TLog (com.shuyu.gsyvideoplayer, the app's customized copy; not served):
// debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class TLog {

    public static void log(String message) {
        Log.d("GSYVideo", String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
