// Stand-in for Qiniu PLDroid Player's com.pili.pldroid.player.widget.PLVideoTextureView (vendor SDK not served):
// the player surface of pld_player_layout. Like the GSY stand-in it plays the video path through an
// android.media.MediaPlayer (no picture is drawn here): start before the clip is prepared plays it once prepared,
// and the completion listener hears when the clip ends. Only the members PLDPlayer calls.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;

public class PLVideoTextureView extends FrameLayout {
    private MediaPlayer mediaPlayer;
    private String videoPath;
    private boolean prepared;
    private boolean startWhenPrepared;
    private PLOnCompletionListener onCompletionListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Prepares the clip at path (a file or URL); it plays after start. */
    public void setVideoPath(String path) {
        stopPlayback();
        videoPath = path;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            startWhenPrepared = false;
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("PLVideoTextureView", "cannot play " + path, e);
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Plays (again after a stop, or from the start after the end), or plays once prepared. */
    public void start() {
        if (mediaPlayer == null && videoPath != null) setVideoPath(videoPath);
        startWhenPrepared = true;
        if (prepared) mediaPlayer.start();
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        startWhenPrepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
    }
}
