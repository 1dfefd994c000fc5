/*
 * Holds the shared state of video playback as MutableValue holders: the video list, the current
 * index, the play mode, the loading flag, progress, duration and buffered position. The
 * constructor seeds each holder with a starting value, and the getters return the holders
 * themselves so that callers share them.
 */
package com.garvafen.app.playback.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.basemoudle.utils.MutableValue;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayingViewModel extends ViewModel {
    private final MutableValue<Integer> playMode;
    /**
     * Starts at -1, below any valid index of videoList, and playMode starts at 2.
     */
    private final MutableValue<Integer> playIndex;

    private final MutableValue<Boolean> loading;
    private final MutableValue<Integer> progress;
    private final MutableValue<Integer> duration;

    private final MutableValue<Integer> bufferedPosition;

    /**
     * Seeded with an empty ArrayList, so reads before any assignment see an empty list rather than
     * null.
     */
    private final MutableValue<List<VideoPlayingBean>> videoList = new MutableValue<List<VideoPlayingBean>>();

    public VideoPlayingViewModel() {
        videoList.setValue(new ArrayList<VideoPlayingBean>());

        playIndex = new MutableValue<Integer>();
        playIndex.setValue(-1);

        loading = new MutableValue<Boolean>();
        loading.setValue(false);


        playMode = new MutableValue<Integer>();
        playMode.setValue(2);


        progress = new MutableValue<Integer>();
        progress.setValue(0);


        duration = new MutableValue<Integer>();
        duration.setValue(0);

        bufferedPosition = new MutableValue<Integer>();
        bufferedPosition.setValue(0);

    }

    public MutableValue<Integer> getPlayIndex() {
        return playIndex;
    }

    public MutableValue<Integer> getPlayMode() {
        return playMode;
    }

    public MutableValue<Boolean> getLoading() {
        return loading;
    }

    public MutableValue<Integer> getProgress() {
        return progress;
    }

    public MutableValue<Integer> getDuration() {
        return duration;
    }

    public MutableValue<Integer> getBufferedPosition() {
        return bufferedPosition;
    }

    public MutableValue<List<VideoPlayingBean>> getVideoList() {
        return videoList;
    }

    /**
     * Only defers to the superclass, so no holder is reset when the view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
