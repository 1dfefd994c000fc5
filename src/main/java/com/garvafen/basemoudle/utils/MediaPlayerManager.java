/*
 * Plays one audio URL at a time through a single static MediaPlayer and reports buffering,
 * progress and completion to one listener. playUrl resets and prepares the player on a pool
 * thread, and onPrepared starts playback. A background thread, started in the constructor, polls
 * the position while isPlaying is set and forwards it to the listener. Completion, whether real or
 * forced after a failed load, clears the playing state and stops the shared PlayingIconAnimator.
 * release ends the polling thread, frees the player and drops the singleton, so the next
 * getInstance builds a new player and thread.
 */
package com.garvafen.basemoudle.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garvafen.basemoudle.interfacer.MediaPlayerListener;

import lib.core.base.util.ThreadPool;

import java.util.HashMap;

public class MediaPlayerManager implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, Runnable {

    public boolean isPlaying;
    public String currentUrl;
    public int lastPosition = -1;
    public int lastDuration = -1;
    public int bufferPercent = -1;
    public boolean autoPlay = true;

    private boolean progressThreadRunning = true;
    /**
     * Static, so a player outlives instance replacement until release sets it to null; the
     * constructor reuses one that is already present.
     */
    private static MediaPlayer mediaPlayer;
    public static MediaPlayerManager instance;
    private MediaPlayerListener playerListener;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            // Double-checked creation: the lock is taken only while no instance exists.
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    private MediaPlayerManager() {
        try {
            progressThreadRunning = true;

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // The manager itself is the polling Runnable, giving one thread per instance that
            // stays alive until release clears progressThreadRunning.
            new Thread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceType")
    public void playUrl(final String url) {
        // Loading runs off the calling thread because prepare() blocks until the source is ready,
        // which can take long for a network URL.
        ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer == null) {
                        return;
                    }
                    // isPlaying is set before loading, so the polling thread starts reporting at
                    // once. reset() returns the player to its idle state from any earlier state,
                    // which setDataSource needs.
                    isPlaying = true;
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load becomes a completion on the main thread, so listeners and the
                    // play icon leave the playing state.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            notifyCompletion();
                        }
                    });
                }
            }
        });
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                LogUtils.print("onPlayProgress--getMusicCurrentPosition." + e.getMessage());
                e.printStackTrace();
            }
        }
        // 0 both when there is no player and when the query throws.
        return 0;
    }

    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }


    public void pause() {
        if (mediaPlayer == null) return;
        isPlaying = false;
        mediaPlayer.pause();
    }


    /**
     * Runs on the pool thread like playUrl, unlike start2, which starts playback on the caller's
     * thread.
     */
    public void resume() {
        ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null) return;
                isPlaying = true;
                mediaPlayer.start();
            }
        });
    }

    public void clearListener(){
        playerListener =null;
    }

    public void start2() {
        if (mediaPlayer == null) return;
        isPlaying = true;
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer == null) return;
        isPlaying = false;
        // After stop() the player must be prepared again before start, so playing again needs
        // playUrl rather than resume or start2.
        mediaPlayer.stop();
        currentUrl = "";
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (playerListener != null) {
            playerListener.onBufferingUpdate(mp, percent);
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // notifyCompletion also routes here. The shared icon animator is reset by clearing its
        // playing flag and stopping it with no view, which falls back to its stored view.
        if (mp == null) return;
        LogUtils.log("00000000000000","播放完成");
        currentUrl = "";
        isPlaying = false;
        PlayingIconAnimator.getInstance().playing=false;
        PlayingIconAnimator.getInstance().stopAnimation(null);
        if (playerListener != null) {
            playerListener.onCompletion();
        }
    }

    /** 当作播放完成处理：清掉播放状态、停止播放图标并回调监听 */
    public void notifyCompletion() {
        onCompletion(mediaPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == null) return;
        // Playback begins as soon as preparation finishes, so no separate start call is needed
        // after playUrl.
        mp.start();
        Log.e("mediaPlayer", "onPrepared");
    }

    @Override
    public void run() {
        int currentProgress;
        try {
            LogUtils.print("onPlayProgress--isRunning." + progressThreadRunning + "-isPlaying-" + isPlaying);
            // Polls every 50 ms while playing and every 500 ms otherwise; the loop ends when
            // release clears the flag or the thread is interrupted.
            while (progressThreadRunning) {
                if (isPlaying) {
                    Thread.sleep(50);
                    currentProgress = getCurrentPosition();
                    LogUtils.log("currentProgress", " == " + currentProgress);
                    if (playerListener != null && currentProgress >= 0) {
                        playerListener.onPlayProgress(currentProgress);
                    }
                } else {
                    Thread.sleep(500);
                }
            }
        } catch (InterruptedException e) {
            LogUtils.print("onPlayProgress--InterruptedException." + e.getMessage());
            e.printStackTrace();
        }
    }

    public void release() {
        // Clearing the flag lets the polling thread exit on its next pass; instance = null makes
        // getInstance create a fresh manager.
        progressThreadRunning = false;
        isPlaying = false;
        lastPosition = -1;
        lastDuration = -1;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        instance = null;
    }

    /**
     * Reads the duration metadata, a string of milliseconds, sending a browser User-Agent header
     * with the request. Returns null when reading throws; the retriever is released in every case.
     */
    @TargetApi(14)
    public static String extractDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = null;
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(url, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {

        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtils.log("audio", "duration " + duration);
        return duration;
    }

    public void seekTo(int pos) {
        // pos is in milliseconds.
        if (mediaPlayer != null)
            mediaPlayer.seekTo(pos);
    }

    public void setPlayerListener(MediaPlayerListener playerListener) {
        this.playerListener = playerListener;
    }
}
