/*
 * Plays sound files from app assets through one shared static MediaPlayer. getInstance makes a new
 * player whenever the previous one was released. playAsset resets, loads, prepares and starts the
 * player on a ThreadPool worker, so the caller is not blocked. release stops and frees the player
 * and nulls the field, after which every call but getInstance does nothing. play, playSound,
 * setListener and setOnCompletionListener only forward.
 */
package com.garvafen.basemoudle.utils;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import lib.core.base.util.ThreadPool;

public class SoundPlayer {

    /**
     * Static and shared by every instance. Each new SoundPlayer replaces it.
     */
    public static MediaPlayer mediaPlayer;
    public static SoundPlayer instance;

    public SoundPlayer() {
        try {
            // If construction throws, the field keeps its earlier value. Every use checks it for
            // null.
            mediaPlayer = new MediaPlayer();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SoundPlayer getInstance(){
        // release nulls the player, which makes this build a fresh one. The completion listener
        // was set on the old player, so it must be set again.
        if (instance == null || mediaPlayer == null){
            instance = new SoundPlayer();
        }
        return instance;
    }

    /**
     * Applies only to the player that exists now, and is lost when that player is released.
     */
    public void setCompletionListener(MediaPlayer.OnCompletionListener listener){
        if (mediaPlayer != null)
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void prepare(){
    }

    public void release(){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field lets getInstance detect the release and lets the other methods
            // skip their work.
            mediaPlayer = null;
        }
    }

    public void playAsset(Activity activity, String assetName){
        if (mediaPlayer != null){
            final Activity tempActivity = activity;
            final String tempAssetName = assetName;

            // The method returns before playback starts. Errors on the worker are only printed.
            ThreadPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    AudioManager am;
                     am = (AudioManager)tempActivity.getSystemService(tempActivity.AUDIO_SERVICE);

                    // 返回当前AudioManager对象的最大音乐音量
                    int mediaVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    try {
                        // reset returns the player to its idle state, so setDataSource can be
                        // called again after an earlier sound.
                        mediaPlayer.reset();

                        AssetFileDescriptor afd = tempActivity.getAssets().openFd(tempAssetName);
                        try {
                            // The offset and length pick out this asset's slice of the packaged
                            // file. openFd works only for assets stored uncompressed.
                            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        } finally {
                            // The descriptor may be closed once setDataSource returns, because the
                            // player no longer needs the caller's copy.
                            afd.close();
                        }
                        // The synchronous prepare is acceptable here because this code runs on a
                        // worker thread.
                        mediaPlayer.prepare();

                        mediaPlayer.start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // ------------------------------------------------------------ 调用方使用的其他写法

    /** 播放 assets 里的音效（同 playAsset） */
    public void play(Activity activity, String assetName) {
        playAsset(activity, assetName);
    }

    public void playSound(Activity activity, String assetName) {
        playAsset(activity, assetName);
    }

    /** 同 setCompletionListener，传 null 清除 */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        setCompletionListener(listener);
    }

    public void setListener(MediaPlayer.OnCompletionListener listener) {
        setCompletionListener(listener);
    }

    /** 停止正在播放的音效 */
    public void stop() {
        // Only stops the player and keeps it allocated. The next playAsset resets it before
        // loading.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
