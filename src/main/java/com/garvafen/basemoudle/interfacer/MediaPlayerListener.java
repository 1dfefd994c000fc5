/*
 * Playback callbacks for progress in milliseconds, for completion, and for buffering progress,
 * which arrives with its MediaPlayer.
 */
package com.garvafen.basemoudle.interfacer;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onPlayProgress(int timeMillis);//视频播放进度回调
    void onCompletion();//播放完成回调
    void onBufferingUpdate(MediaPlayer mediaPlayer, int progress);//视频缓冲回调
}
