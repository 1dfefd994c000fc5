/*
 * Holds the shared state of audio playback as observable MutableValue holders: the play list, the
 * index of the current entry, and flags and numbers for loading, buffering, progress, speed,
 * volume, duration, seeking and play mode. The constructor gives every holder a starting value,
 * and each getter returns the holder itself rather than its value. Callers therefore read, set and
 * observe the same instances through one view model, and no logic runs here beyond the starting
 * values.
 */
package com.garvafen.app.playback.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.basemoudle.utils.MutableValue;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayingViewModel extends ViewModel {
    /**
     * The constructor seeds this with an empty ArrayList, so until a caller replaces it, reads see
     * an empty list rather than null.
     */
    private final MutableValue<List<AudioPlayingBean>> audioList = new MutableValue<List<AudioPlayingBean>>();
    /**
     * Starts at -1, which is below any valid list index, so until it is set it points at no entry
     * of audioList.
     */
    private final MutableValue<Integer> playIndex;
    private final MutableValue<Boolean> loading;
    /**
     * Starts true, unlike loading and buffering, which start false.
     */
    private final MutableValue<Boolean> prepared;
    private final MutableValue<Boolean> controlsVisible;
    private final MutableValue<Boolean> buffering;
    /**
     * progress, speed, volume, duration, bufferedPosition and seekPosition all start at 0.
     */
    private final MutableValue<Integer> progress;
    private final MutableValue<Integer> speed;
    private final MutableValue<Integer> volume;
    private final MutableValue<Integer> duration;

    private final MutableValue<Integer> bufferedPosition;
    private final MutableValue<Integer> seekPosition;
    /**
     * Starts at 2; the class gives that number no meaning of its own, and the same start value is
     * used in VideoPlayingViewModel.
     */
    private final MutableValue<Integer> playMode;
    /** Playback position of the current audio, in ms (music screen). */
    private final MutableValue<Integer> currentPosition = new MutableValue<Integer>();
    /** True while the music screen is open. */
    private final MutableValue<Boolean> pageOpened = new MutableValue<Boolean>();
    /** True once the current audio has played to its end. */
    private final MutableValue<Boolean> playCompleted = new MutableValue<Boolean>();
    /** True when the music screen must reload the collection state of the current audio. */
    private final MutableValue<Boolean> needRefreshCollection = new MutableValue<Boolean>();

    /**
     * Sets a value on each of the seventeen holders, so no getValue call made right after
     * construction returns null.
     */
    public AudioPlayingViewModel() {
        audioList.setValue(new ArrayList<AudioPlayingBean>());

        playIndex = new MutableValue<Integer>();
        playIndex.setValue(-1);

        loading = new MutableValue<Boolean>();
        loading.setValue(false);

        prepared = new MutableValue<Boolean>();
        prepared.setValue(true);

        playMode = new MutableValue<Integer>();
        playMode.setValue(2);

        controlsVisible = new MutableValue<Boolean>();
        controlsVisible.setValue(true);

        buffering = new MutableValue<Boolean>();
        buffering.setValue(false);

        progress = new MutableValue<Integer>();
        progress.setValue(0);

        speed = new MutableValue<Integer>();
        speed.setValue(0);

        volume = new MutableValue<Integer>();
        volume.setValue(0);

        duration = new MutableValue<Integer>();
        duration.setValue(0);

        bufferedPosition = new MutableValue<Integer>();
        bufferedPosition.setValue(0);

        seekPosition = new MutableValue<Integer>();
        seekPosition.setValue(0);

        currentPosition.setValue(0);
        pageOpened.setValue(false);
        playCompleted.setValue(false);
        needRefreshCollection.setValue(false);
    }

    /**
     * Each getter hands out the same holder on every call, so a value set by one screen is seen by
     * any other caller of this view model instance.
     */
    public MutableValue<List<AudioPlayingBean>> getAudioList() {
        return audioList;
    }

    public MutableValue<Integer> getPlayIndex() {
        return playIndex;
    }

    public MutableValue<Integer> getPlayMode() {
        return playMode;
    }

    public MutableValue<Integer> getVolume() {
        return volume;
    }

    public MutableValue<Boolean> getPrepared() {
        return prepared;
    }

    public MutableValue<Boolean> getLoading() {
        return loading;
    }

    public MutableValue<Boolean> getControlsVisible() {
        return controlsVisible;
    }

    public MutableValue<Boolean> getBuffering() {
        return buffering;
    }

    public MutableValue<Integer> getSpeed() {
        return speed;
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

    public MutableValue<Integer> getSeekPosition() {
        return seekPosition;
    }

    public MutableValue<Integer> getCurrentPosition() {
        return currentPosition;
    }

    public MutableValue<Boolean> getPageOpened() {
        return pageOpened;
    }

    public MutableValue<Boolean> getPlayCompleted() {
        return playCompleted;
    }

    public MutableValue<Boolean> getNeedRefreshCollection() {
        return needRefreshCollection;
    }

    /**
     * Only defers to the superclass: no holder is reset here, so the values last as long as the
     * view model instance.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
