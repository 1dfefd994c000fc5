/*
 * Animates a speaker icon through three frames while audio plays, and toggles that animation per
 * item. startAnimation records the active item (playId, playVariant) and its view. It then
 * schedules a Timer task every 400 ms that, while the public playing flag is true, sends the next
 * frame to an IconHandler, which sets the image on the handler's thread. Once playing turns false
 * after having been true, the task posts stopAnimation, which cancels the timer and restores the
 * idle image. The playing flag is set from outside; MediaPlayerManager clears it on completion.
 */
package com.garvafen.basemoudle.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.example.basemoudle.R;

import java.util.Timer;
import java.util.TimerTask;

public class PlayingIconAnimator {

    private static PlayingIconAnimator instance;
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Shared across runs and never reset, so each new run continues the frame cycle where the last
     * one stopped.
     */
    private int frameIndex = 1;
    private IconHandler handler = null;
    public boolean playing;
    /**
     * -1 means no active item; stopAnimation puts it back to -1.
     */
    private int playId = -1;
    private int playVariant = -1;

    private ImageView iconView;

    public static PlayingIconAnimator getInstance() {
        if (instance == null) {
            instance = new PlayingIconAnimator();
        }
        return instance;
    }

    /**
     * Calling again for the active item toggles it off: the same playId with an equal playVariant,
     * or with no stored variant, stops and returns. Example: (5, 2) then (5, 2) stops; (5, 2) then
     * (5, 3) or (6, 2) stops the old view and starts again.
     */
    public void startAnimation(final ImageView iconView, int playId, int playVariant) {
        // 如果当前正在播放的时候，需要终止
        if (this.playId != -1 && this.iconView != null) {
            if (this.playId != playId) {
                stopAnimation(this.iconView);
            } else {
                if (this.playVariant != -1 && this.playVariant != playVariant) {
                    stopAnimation(this.iconView);
                } else {
                    // 终止后直接返回，本次不再重新启动
                    if (this.playId == playId) {
                        if (this.playVariant == -1) {
                            playing = false;
                            stopAnimation(this.iconView);
                            return;
                        } else {
                            if (this.playVariant == playVariant) {
                                playing = false;
                                stopAnimation(this.iconView);
                                return;
                            }
                        }
                    }
                }
            }
        }

        this.playId = playId;
        this.playVariant = playVariant;
        this.iconView = iconView;
        timer = new Timer();

        // A handler still set from a run that was not stopped gets the idle frame for its own
        // view.
        if (handler != null) {
            Message btnMsg = new Message();
            btnMsg.what = 3;
            handler.sendMessage(btnMsg);
        }
        // The task keeps its own handler: a stop on the main thread nulls the field meanwhile.
        final IconHandler iconHandler = new IconHandler(iconView);
        handler = iconHandler;

        timerTask = new TimerTask() {

            public boolean wasPlaying = false;

            @Override
            public void run() {
                if (playing) {
                    wasPlaying = true;
                    // Starting from 1, the ticks give 2, 0, 1, …, which shows frames f3, f1, f2 in
                    // turn.
                    frameIndex = (frameIndex + 1) % 3;
                    Message btnMsg = new Message();
                    btnMsg.what = frameIndex;
                    iconHandler.sendMessage(btnMsg);
                } else {
                    Message btnMsg = new Message();
                    btnMsg.what = 3;
                    iconHandler.sendMessage(btnMsg);
                    // Stops only after a playing-to-idle transition, so a task started with
                    // playing false keeps sending idle messages. The stop sets the view's image,
                    // so it runs on the main thread.
                    if (wasPlaying) {
                        wasPlaying = false;
                        iconHandler.post(() -> stopAnimation(iconView));
                    }
                }
            }
        };
        // First tick at once, then every 400 ms on the Timer's own thread, which is why frames go
        // through the handler.
        timer.schedule(timerTask, 0, 400);
    }

    /**
     * Each step checks for null, so a call with nothing running only resets the ids and the image.
     * The stored iconView is kept, so a later call with null still restores that view's icon.
     */
    public void stopAnimation(ImageView iconView) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (handler != null) {
            handler = null;
        }

        playId = -1;
        playVariant = -1;

        if (iconView != null) {
            iconView.setImageResource(R.drawable.audio_playing);
        } else if (this.iconView != null) {
            this.iconView.setImageResource(R.drawable.audio_playing);
        }
    }

    /**
     * Created in startAnimation, so it binds to that thread's Looper, which startAnimation
     * therefore needs. Messages 0–2 pick a frame; any other value shows the idle icon.
     */
    class IconHandler extends Handler {

        ImageView view;
        boolean ready;

        public IconHandler(ImageView view) {
            this.view = view;
            this.ready = true;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    view.setImageResource(R.drawable.audio_playing_f1);
                    break;
                case 1:
                    view.setImageResource(R.drawable.audio_playing_f2);
                    break;
                case 2:
                    view.setImageResource(R.drawable.audio_playing_f3);
                    break;
                default:
                    view.setImageResource(R.drawable.audio_playing);
                    break;
            }
        }
    }
}
