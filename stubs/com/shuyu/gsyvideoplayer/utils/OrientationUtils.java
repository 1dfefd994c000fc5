// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer, not served): turns the screen
// with the player's full-screen state. Only the calls the app makes.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Back to portrait, e.g. when leaving full screen. */
    public void backToProtVideo() {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        activity = null;
    }
}
