/*
 * Callbacks that a list row receives as its video stops, begins, is prepared or gets its proxy
 * address, plus the view that displays its frames.
 */
package com.garvafen.app.homework.widgets.videolist.callback;

import android.media.MediaPlayer;

import com.garvafen.app.homework.widgets.videolist.widget.TextureVideoView;

/**
 * 列表里可播放视频的条目：播放状态回调，以及提供播放画面（非视频条目返回 null）。
 */
public interface VideoPlayable {
    void videoStopped();

    void videoBeginning();

    void videoPrepared(MediaPlayer mp);

    void videoResourceReady(String proxyUrl);

    TextureVideoView getVideoView();
}
