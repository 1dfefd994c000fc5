// Stand-in for GSYVideoPlayer's AudioPlayCallback (com.shuyu.gsyvideoplayer, the app's customized copy;
// not served): what the player tells its host (see ListGSYVideoPlayer.addCallback).
package com.shuyu.gsyvideoplayer.interfacer;

public interface AudioPlayCallback {
    /** The playing item ended or moved; the value is the player's result code. */
    void OnAudioBackResult(int result);

    void onLongClickScreen();
}
