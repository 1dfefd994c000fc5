package com.garvafen.basemoudle.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.basemoudle.R;
import com.garvafen.app.player.view.MediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import app.player.CompletionListener;

/**
 * Video player view (layout pld_player_layout: a cover view over the PLDroid video surface).
 * Play state: setPlayState(1) plays, 2 pauses, 3 stops. The surface itself is the vendor player,
 * which plays the source; this class keeps the state and the callbacks, and hears the end from it.
 */
public class PLDPlayer extends FrameLayout {

    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    private View coverView;
    private PLVideoTextureView videoView;
    private View bufferLoadingView;
    private MediaController mediaController;
    private CompletionListener completionListener;
    private PLOnCompletionListener plCompletionListener;
    private String source;
    private boolean loop;
    private int screen;
    private int playState = STATE_STOP;
    private boolean stopped;

    public PLDPlayer(Context context) {
        this(context, null);
    }

    public PLDPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            View root = LayoutInflater.from(context).inflate(R.layout.pld_player_layout, this, true);
            coverView = root.findViewById(R.id.cover_view);
            // looked up in the inflated layout: this view itself may carry the id player
            videoView = getChildAt(0).findViewById(R.id.player);
            videoView.setOnCompletionListener(this::onCompletion);
        }
    }

    public View getCoverView() {
        return coverView;
    }

    public void setSource(String source) {
        this.source = source;
        if (videoView != null) {
            videoView.setVideoPath(source);
        }
    }

    public String getSource() {
        return source;
    }

    /** 1 small window, 2 popup window (how the surface is laid out) */
    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMediaController(MediaController controller) {
        this.mediaController = controller;
    }

    /** Title shown in the controller; the title bar is only used when show is true */
    public void showTitle(boolean show, String title) {
        if (mediaController != null) {
            TextView titleView = mediaController.findViewById(android.R.id.title);
            if (titleView != null) {
                titleView.setVisibility(show ? VISIBLE : GONE);
                titleView.setText(title);
            }
        }
    }

    /** View shown while the video buffers */
    public void setBufferLoading(View view) {
        this.bufferLoadingView = view;
    }

    public void setCompleteCallBack(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void setCompleteCallBack(PLOnCompletionListener listener) {
        this.plCompletionListener = listener;
    }

    public void setPlayState(int state) {
        this.playState = state;
        if (videoView != null) {
            if (state == STATE_PLAY) {
                if (stopped && source != null) {
                    videoView.setVideoPath(source);
                }
                stopped = false;
                videoView.start();
            } else if (state == STATE_PAUSE) {
                videoView.pause();
            } else {
                videoView.stopPlayback();
                stopped = true;
            }
        }
        if (coverView != null) {
            coverView.setVisibility(state == STATE_PLAY ? GONE : VISIBLE);
        }
        if (bufferLoadingView != null && state != STATE_PLAY) {
            bufferLoadingView.setVisibility(GONE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAY;
    }

    /** Called when the video reaches its end: replays when looping, otherwise stops and reports */
    public void onCompletion() {
        if (loop) {
            setPlayState(STATE_PLAY);
            return;
        }
        setPlayState(STATE_STOP);
        if (completionListener != null) {
            completionListener.onCompletion();
        }
        if (plCompletionListener != null) {
            plCompletionListener.onCompletion();
        }
    }
}
