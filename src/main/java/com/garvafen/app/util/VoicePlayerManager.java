package com.garvafen.app.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Player of chat voice messages, shared by the chat screen; ChatFragment releases it when its view
 * goes away so no voice keeps playing.
 */
public class VoicePlayerManager {
    private static VoicePlayerManager instance;

    private MediaPlayer mediaPlayer;

    public static synchronized VoicePlayerManager getInstance() {
        if (instance == null) {
            instance = new VoicePlayerManager();
        }
        return instance;
    }

    /** Stops and frees the player, if one is playing. */
    public void release(Context context) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
