/*
 * Plays audio clips from a file path or an asset descriptor through one shared MediaPlayer, and
 * reports the end of a clip to an optional PlaybackListener. getInstance() stores the Context that
 * the constructor reads to reach the AudioManager, so the Context must be set there before an
 * instance is built. Each play method resets the player, sets the source, prepares it
 * synchronously and then reapplies the stored speed; onPrepared starts playback once the player
 * reports it is ready. stop() releases the player and clears the context, and the next
 * getInstance() builds a fresh pair. Completion reaches the listener through onCompletion, and
 * playWithCallback also reports failures through notifyCompletion.
 */
package com.garvafen.app.picturebook.pageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.widget.SeekBar;

import com.garvafen.app.homework.player.HomeworkPlayerManager;
import com.garvafen.basemoudle.utils.LogUtils;

import java.io.IOException;
import java.util.Timer;

/**
 * Wraps one MediaPlayer held in a static field, so every AudioPlayer drives the same player. Once
 * stop() releases it, getInstance() builds a new instance and a new player; when the caller is the
 * callback (a picture-book reader), the new instance keeps its callback, speed and mute.
 */
public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static MediaPlayer mediaPlayer;// 媒体播放器
    private String currentPath;
    /**
     * Gates setSpeed2, so playback params are applied only after a prepare() has succeeded on this
     * instance. Neither stop() nor completion clears it.
     */
    private boolean prepared;
    private SeekBar seekBar;
    private AudioManager audioManager = null;

    private Timer timer = new Timer();
    private PlaybackListener callback;
    /**
     * Kept across clips so that each play method can reapply it after reset() drops the player's
     * own playback params.
     */
    private float speed = 1f;
    public boolean paused;
    /** Set by mute() and cleared by unmute(). */
    public boolean muted;
    /**
     * Starts true, becomes false after a successful prepare, and returns to true on stop() or
     * completion.
     */
    public boolean stopped = true;

    public static AudioPlayer instance;
    /**
     * Written by getInstance(), read by the constructor and cleared by stop(), so an instance
     * built after stop() needs getInstance() to supply a context again.
     */
    private static Context context;


    /**
     * Rebuilds when either the instance or the shared player is missing, which includes every call
     * after stop() has nulled the player.
     */
    public static AudioPlayer getInstance(Context context){
        LogUtils.log("audio_player", "page_audioplayer");
        // Assigned before construction because the constructor reads this static field to get the
        // AudioManager.
        AudioPlayer.context = context;
        if(instance==null||mediaPlayer == null){
            AudioPlayer previous = instance;
            instance =  new AudioPlayer(null);
            // A reader stops the player before each clip but sets its callback, speed and mute once.
            if (previous != null && previous.callback != null && previous.callback == context) {
                instance.callback = previous.callback;
                instance.speed = previous.speed;
                // Goes through mute() rather than copying the flag, so that the new player's
                // volume is actually set to zero.
                if (previous.muted) instance.mute();
            }
        }
        return instance;
    }

    public PlaybackListener getCallback() {
        return callback;
    }

    /**
     * Creates a new MediaPlayer and overwrites the static field, so any previously held player is
     * replaced. Any failure is only printed, and the instance can exist without a usable player.
     */
    public AudioPlayer(SeekBar seekBar) {
        this.seekBar = seekBar;
        try {
            // 设置声音
            audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            // Reads the current music-stream volume and writes the same value back below, with
            // flags 0 so that no volume UI appears.
            int maxVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();// 创建媒体播放器
            // 设置媒体流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);

            mediaPlayer.setOnCompletionListener(this);

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,
                    0);
            speed = 1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取音频时长
     * @return
     */
    public int getDuration() {
        // Falls back to 0 when the player has been released. Otherwise it returns the player's
        // duration in milliseconds.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * 获取 媒体
     *
     * @return
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 判断是否是在播放的状态
     * @return
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public void resume() {
        mediaPlayer.start();
        paused = false;
    }

    public void clearCallback() {
        callback=null;
    }

    public void unmute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1, 1);
            muted = false;
        }
    }

    public void mute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
            muted = true;
        }
    }

    /**
     * Does nothing once the player is already null. The callback is kept, which lets getInstance()
     * carry it over to the rebuilt instance.
     */
    public void stop() {
        LogUtils.log("audio_player","stop"+mediaPlayer);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
            currentPath = "";
            paused = false;
            stopped = true;
            context=null;
        }
    }

    /**
     * Instances from getInstance() are built with a null SeekBar, so for them this only receives
     * the buffering percentage and does nothing with it.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        if (seekBar != null) {
            seekBar.setSecondaryProgress(percent);
            int currentProgress = seekBar.getMax()
                    * mediaPlayer.getCurrentPosition()
                    / mediaPlayer.getDuration();
            Log.e(currentProgress + "% play", percent + " buffer");
        }
    }

    /**
     * Clears the clip state first so that a listener starting the next clip sees a stopped player.
     * It also resets the homework player manager's playing flag and listener on every completion.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        Log.e("mediaPlayer", "onCompletion");
        Log.i("00000000000000","播放完成");
        this.currentPath = "";
        this.paused = false;
        this.stopped = true;

        HomeworkPlayerManager.getInstance().playing=false;
        HomeworkPlayerManager.getInstance().setListener(null);

        if (this.callback != null) {
            this.callback.onCompletion();
        }
    }

    /**
     * Playback starts here rather than in the play methods, which only prepare the player.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // 正在播放
        player.start();
        Log.e("mediaPlayer", "onPrepared");
    }

    /**
     * Replaces the callback before playing. A call repeated with the same path while that clip is
     * playing pauses it and clears currentPath. Example: playWithCallback("a") and then
     * playWithCallback("a") pauses the clip; a third call finds the player not playing, resets it
     * and plays "a" from the start.
     */
    public void playWithCallback(String filePath, PlaybackListener callback) {
        this.callback = callback;
        LogUtils.log("testcallbackinstance", callback + "");
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                if (currentPath != null && currentPath.equals(filePath)) {// 当前歌曲再次点击
                    currentPath = "";
                    return;
                }
            }

            currentPath = filePath;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);

            // prepare() blocks the calling thread until the source is ready, so the state flags
            // below are set only after that succeeds.
            mediaPlayer.prepare();// 进行缓冲
            stopped = false;
            prepared = true;
            paused = false;
            // Called after prepared is set because setSpeed2 skips the player until then.
            setSpeed2(speed);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // A failed clip is reported as completed, so a listener that advances on completion
            // moves past the bad file.
            notifyCompletion();
        } catch (SecurityException e) {
            e.printStackTrace();
            notifyCompletion();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyCompletion();
        } catch (IOException e) {
            e.printStackTrace();
            notifyCompletion();
        }
    }
    /**
     * 播放音频
     *
     * @param filePath
     *            音频文件路径
     */
    public void play(String filePath) {
        // Same toggle and reset sequence as playWithCallback, but it keeps the current callback,
        // and its errors are only printed, with no completion sent.
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                if (currentPath != null && currentPath.equals(filePath)) {// 当前歌曲再次点击
                    currentPath = "";
                    return;
                }
            }

            currentPath = filePath;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);

            mediaPlayer.prepare();// 进行缓冲
            stopped = false;
            prepared = true;
            paused = false;
            setSpeed2(speed);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the completion to the current callback without touching the player or the state flags.
     */
    public void notifyCompletion() {
        LogUtils.log("callBackComplete 00000 "," =================== "+callback);
        if(callback!=null){
            callback.onCompletion();
        }
    }

    /**
     * Has no same-clip toggle. The offset and length restrict playback to the asset's slice of the
     * packed file that the descriptor points into.
     */
    public void playAsset(AssetFileDescriptor afd) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());

            mediaPlayer.prepare();// 进行缓冲
            stopped = false;
            prepared = true;
            paused = false;
            setSpeed2(speed);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the speed even when it cannot be applied yet, so a later play call uses it. The
     * player is changed only when it has been prepared and the device runs API 23 or later.
     */
    @SuppressLint("NewApi")
    public void setSpeed2(float speed) {
        if (mediaPlayer != null) {
            this.speed = speed;
            if(prepared
            ){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams()
                            .setSpeed(speed));
                }
            }
        }
    }

    public void setCallback(PlaybackListener callback) {
        this.callback = callback;
    }
}
