// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the one shared
// media player, here an android.media.MediaPlayer (as IjkMediaPlayer), reporting to one listener.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** Releases the old player and prepares a new one for the url; the listener hears onPrepared. */
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed) {
        // The prepare runs on the caller's thread and ignores the headers and speed, unlike
        // GSYVideoPlayer, which prepares on its own handler thread, hands the headers to the data
        // source and applies the speed.
        releaseMediaPlayer();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onAutoCompletion();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listener != null) listener.onSeekComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (listener != null) listener.onInfo(what, extra);
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) listener.onVideoSizeChanged();
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("GSYVideoManager", "prepare " + url, e);
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
