/*
 * Callbacks reporting media buffering percent, play position and playback completion.
 */
package com.garvafen.app.picturebook.pageview;

import android.media.MediaPlayer;

public interface PlaybackListener {
    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onPlayProgress(int cur);

    void onCompletion();
}
