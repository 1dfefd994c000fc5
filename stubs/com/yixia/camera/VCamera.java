// Stand-in for Yixia VCamera's com.yixia.camera.VCamera (vendor jar + ffmpeg library, not served): keeps the
// video cache folder; there is no native recorder to start.
package com.yixia.camera;

import android.content.Context;

public class VCamera {
    private static String videoCachePath;
    private static boolean debugMode;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void initialize(Context context) {
    }
}
