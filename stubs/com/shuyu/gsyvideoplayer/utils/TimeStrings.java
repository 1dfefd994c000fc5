// Stand-in for GSYVideoPlayer's TimeStrings (com.shuyu.gsyvideoplayer, the app's customized copy; not
// served): time formatting for voice lengths.
package com.shuyu.gsyvideoplayer.utils;

public class TimeStrings {

    public static String millisToString(long millis) {
        return CommonUtil.stringForTime((int) millis);
    }
}
