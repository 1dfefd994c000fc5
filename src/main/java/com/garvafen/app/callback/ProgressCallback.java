package com.garvafen.app.callback;

/**
 * 播放状态回调：onProgress 传当前播放状态，onRangeChanged 传 (进度, 当前时间, 总时长)。
 */
public interface ProgressCallback {
    void onProgress(int state);

    void onCompletion();

    void onRangeChanged(int progress, int currentTime, int duration);
}
