/*
 * Process-wide singleton holding playback state that screens share: a public playing flag and the
 * completion listener of the current playback. It only stores the listener and does not call it
 * itself.
 */
package com.garvafen.app.homework.player;

import android.media.MediaPlayer;

/**
 * 作业/绘本音频播放的共享状态：是否有音频在播放，以及当前播放完成时要通知的监听。
 */
public class HomeworkPlayerManager {

    /**
     * Created eagerly, so getInstance always returns the same object.
     */
    private static final HomeworkPlayerManager instance = new HomeworkPlayerManager();

    /** 是否有音频正在播放 */
    public boolean playing = false;

    private MediaPlayer.OnCompletionListener listener;

    public static HomeworkPlayerManager getInstance() {
        return instance;
    }

    public void setListener(MediaPlayer.OnCompletionListener listener) {
        this.listener = listener;
    }

}
