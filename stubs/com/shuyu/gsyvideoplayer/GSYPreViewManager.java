// Stand-in for GSYVideoPlayer's GSYPreViewManager (com.shuyu.gsyvideoplayer, the app's customized copy;
// not served): the player of the seek preview, here only a player slot to release.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYPreViewManager {

    private static GSYPreViewManager preViewManager;

    private MediaPlayer mediaPlayer;

    public static synchronized GSYPreViewManager instance() {
        if (preViewManager == null) {
            preViewManager = new GSYPreViewManager();
        }
        return preViewManager;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
