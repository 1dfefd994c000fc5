package com.garvafen.app.util;

import android.net.Uri;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.tracking.AppNavigator;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.model.MediaWrapper;
import org.videolan.view.AudioPlayerActivity;
import org.videolan.view.PlaybackService;
import org.videolan.view.PlaybackServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the audio player screen (org.videolan.view.AudioPlayerActivity) plays and its connection
 * to the playback service. One state is kept for the process; each call to getInstance with a
 * screen makes that screen the one the service's changes are shown on.
 */
public class AudioPlaybackState implements PlaybackService.Callback, PlaybackService.Client.Callback {
    private static AudioPlaybackState state;

    private AudioPlayerActivity activity;

    public int materialType;
    public int materialId;
    public String materialName;
    public String videoUrl;
    /** 0 or less: not collected; above 0: the server's collect record id. */
    public int collectionId;
    public boolean showCollect = true;
    /** Index of the cover image; -1 when none is picked yet. */
    public int audioIndex = -1;
    /** The caller said this audio is already playing in the service. */
    public boolean playing;
    public int oldCollectionId;
    /** -1: the collect state did not change on this screen. */
    public int newCollectionId = -1;
    public PlaybackService playbackService;
    /** The media list still has to be loaded into the service before it can play. */
    public boolean needsLoad = true;
    public List<MediaWrapper> mediaList = new ArrayList<MediaWrapper>();
    public PlaybackServiceActivity.PlaybackClientHelper clientHelper;

    private AudioPlaybackState(AudioPlayerActivity activity) {
        this.activity = activity;
        clientHelper = new PlaybackServiceActivity.PlaybackClientHelper(activity, this, true);
    }

    public static synchronized AudioPlaybackState getInstance(AudioPlayerActivity activity) {
        if (state == null) {
            state = new AudioPlaybackState(activity);
        } else if (activity != null) {
            state.activity = activity;
        }
        return state;
    }

    /**
     * The screen's media list holds the one audio. Audio the service is already playing is not
     * loaded again, so opening the screen again keeps it going.
     */
    public void updateMedia(String url, String name) {
        mediaList = new ArrayList<MediaWrapper>();
        if (url != null) {
            mediaList.add(new MediaWrapper(Uri.parse(url), name, 0L));
        }
        needsLoad = !(playing && url != null && url.equals(AppContext.getInstance().playingAudioUrl));
    }

    public void playNext() {
        switchAudio(1);
    }

    public void playPrevious() {
        switchAudio(-1);
    }

    /**
     * Moves through AppContext.audioPlayingList from the current audio, wrapping at both ends, and
     * plays the audio reached. Nothing happens when the current audio is not in that list.
     */
    private void switchAudio(int offset) {
        List<AudioPlayingBean> list = AppContext.getInstance().audioPlayingList;
        int position = AppNavigator.getInstance().findAudioPlayingIndex(materialId, videoUrl);
        if (list == null || list.isEmpty() || position < 0) {
            return;
        }
        AudioPlayingBean bean = list.get((position + offset + list.size()) % list.size());
        materialId = bean.getMaterialId();
        materialType = bean.getMaterialType();
        materialName = bean.getAudioName();
        videoUrl = bean.getAudioUrl();
        collectionId = bean.getAudioCollectionId();
        oldCollectionId = collectionId;
        newCollectionId = -1;
        AppContext.getInstance().audioCollectionId = collectionId;
        playing = false;
        updateMedia(videoUrl, materialName);
        if (isShowing()) {
            activity.tvAudioName.setText(materialName);
            activity.videoName.setText(materialName);
            activity.collectBtn.setImageResource(collectionId <= 0 ? R.drawable.audio_uncollect : R.drawable.audio_collect);
            activity.setImageAnim();
        }
        if (playbackService != null) {
            needsLoad = false;
            playbackService.load(mediaList, 0);
        }
    }

    /** The screen this state was last given is still the open player screen. */
    private boolean isShowing() {
        return activity != null && AudioPlayerActivity.instance == activity;
    }

    @Override
    public void onConnected(PlaybackService service) {
        playbackService = service;
        AppContext.getInstance().playbackService = service;
        service.addCallback(this);
        update();
    }

    @Override
    public void onDisconnected() {
        if (playbackService != null) {
            playbackService.removeCallback(this);
        }
    }

    @Override
    public void update() {
        if (playbackService == null) {
            return;
        }
        if (playbackService.isPlaying() && !needsLoad) {
            AppContext.getInstance().playingAudioUrl = videoUrl;
        }
        if (isShowing()) {
            activity.setPlayBtn(playbackService.isPlaying());
            activity.setPlayTime((int) playbackService.getTime(), (int) playbackService.getLength());
        }
    }

    @Override
    public void updateProgress(int type) {
        if (playbackService != null && isShowing()) {
            activity.setPlayTime((int) playbackService.getTime(), (int) playbackService.getLength());
        }
    }

    @Override
    public void onMediaEvent(Media.Event event) {
    }

    @Override
    public void onMediaPlayerEvent(MediaPlayer.Event event) {
    }
}
