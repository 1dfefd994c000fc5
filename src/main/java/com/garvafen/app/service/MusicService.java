/*
 * Plays audio through the shared GSYVideoManager player and reports its state and position to one
 * ProgressCallback. Clients bind and use MyBinder: setAudioState registers the callback,
 * initPlayer installs the player listener and requests audio focus, and playMusic prepares a
 * track. Listener events then move mCurrentState and notify the callback. Once buffering ends, a
 * 300 ms timer reads position and duration and posts a percentage to the main thread. closeMedia
 * stops the timer, ends the current listener and releases the player.
 */
package com.garvafen.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.callback.ProgressCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.TLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicService extends Service {
    private MyBinder mBinder = new MyBinder();
    private static final String TAG = "MediaService";
    public AudioManager mAudioManager;
    /**
     * Starts at -1, which matches no CURRENT_STATE_ constant; the progress timer only reports
     * while it is PLAYING or PAUSE.
     */
    public int mCurrentState = -1;  //当前的状态
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    public MusicService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    /**
     * The callback from setAudioState is called without a null check by the listener, pauseMusic,
     * resumeMusic and the timer, so it must be set before initPlayer or any playback call.
     */
    public class MyBinder extends Binder {
        /**
         * Built with the looper of the thread that creates the service, the main thread, so
         * progress computed on the timer thread reaches the callback there.
         */
        private Handler mHandler = new Handler();
        private ProgressCallback audioStateCallback;
        private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {
                TLog.log("AudioFocus===" + focusChange);
                switch (focusChange) {
                    // Only a transient loss pauses; every other focus change is just logged, and
                    // nothing resumes playback when focus returns.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // Pause playback
                        pauseMusic();
                        break;
                }
            }
        };

        /**
         * True while completeListener is calling onCompletion, so this binder's own listener skips
         * closeMedia and the completion callback instead of re-entering them.
         */
        private boolean mClosing;

        /** Ends the current listener once; a listener this binder set goes on to no track meanwhile. */
        private void completeListener() {
            if (!mClosing && GSYVideoManager.instance().listener() != null) {
                mClosing = true;
                try {
                    GSYVideoManager.instance().listener().onCompletion();
                } finally {
                    mClosing = false;
                }
            }
        }

        /**
         * The timer stops first so it no longer reads the player, then the listener is told it is
         * done, and only then is the player released.
         */
        public void closeMedia() {
            cancelProgressTimer();
            completeListener();
            GSYVideoManager.instance().releaseMediaPlayer();
        }

        public void cancelProgressTimer() {
            if (UPDATE_PROGRESS_TIMER != null) {
                UPDATE_PROGRESS_TIMER.cancel();
            }

            if (mProgressTimerTask != null) {
                mProgressTimerTask.cancel();
            }
        }

        /**
         * Cancels any running timer first, so repeated buffering-end events leave only one timer;
         * the task runs at once and then every 300 ms on the timer's own thread.
         */
        public void startProgressTimer() {
            cancelProgressTimer();
            UPDATE_PROGRESS_TIMER = new Timer();
            mProgressTimerTask = new ProgressTimerTask();
            UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
        }

        /**
         * Returns the player's position as an int, or 0 if the player throws
         * IllegalStateException.
         */
        public int getCurrentPositionWhenPlaying() {
            int position = 0;
            try {
                position = (int) GSYVideoManager.instance().getMediaPlayer().getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
            return position;
        }


        private Timer UPDATE_PROGRESS_TIMER;
        public int getDuration() {
            int position = 0;
            try {
                position = (int) GSYVideoManager.instance().getMediaPlayer().getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }

            return position;
        }

        /**
         * Completes any earlier listener before replacing it, then enables MediaCodec decoding,
         * sets the new listener and requests permanent music-stream focus.
         */
        public void initPlayer() {

            completeListener();
            GSYVideoType.enableMediaCodec();
            GSYVideoManager.instance().setListener(new GSYMediaPlayerListener() {
                @Override
                public void onPrepared() {
                    TLog.log("onPrepared===1");
                    if (GSYVideoManager.instance().getMediaPlayer() != null) {
                        GSYVideoManager.instance().getMediaPlayer().start();
                        // Reports NORMAL rather than PLAYING, so the progress timer stays idle
                        // until a buffering update or buffering end sets PLAYING.
                        mCurrentState = CURRENT_STATE_NORMAL;
                        audioStateCallback.onProgress(mCurrentState);
                    }

                }

                @Override
                public void onAutoCompletion() {
                    TLog.log("onPrepared===2");
                }

                @Override
                public void onCompletion() {
                    TLog.log("onPrepared===3");
                    // A listener this binder replaces or closes ends without going on to a track.
                    if (mClosing) {
                        return;
                    }
                    closeMedia();
                    audioStateCallback.onCompletion();
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    // A paused state is left alone, so buffering updates that arrive during a
                    // pause do not flip it back to PLAYING.
                    if (mCurrentState != CURRENT_STATE_PAUSE) {
                        mCurrentState = CURRENT_STATE_PLAYING;
                        audioStateCallback.onProgress(mCurrentState);
                    }
                    TLog.log("onPrepared====4");
                }

                @Override
                public void onSeekComplete() {
                    TLog.log("onPrepared===5");
                }

                @Override
                public void onError(int what, int extra) {
                    TLog.log("onPrepared===6");
                }

                @Override
                public void onInfo(int what, int extra) {
                    TLog.log("onPrepared===7" + what + "extra==" + extra);
                    if (what == 701) { //缓冲开始
                        mCurrentState = CURRENT_STATE_PREPAREING;
                        audioStateCallback.onProgress(mCurrentState);
                    } else if (what == 702) { //缓冲结束
                        // The progress timer is started here, when buffering ends.
                        startProgressTimer();
                        mCurrentState = CURRENT_STATE_PLAYING;
                        audioStateCallback.onProgress(mCurrentState);
                    }
                }

                @Override
                public void onVideoSizeChanged() {
                    TLog.log("onPrepared===8");
                }

                @Override
                public void onBackFullscreen() {
                    TLog.log("onPrepared===9");
                }

                @Override
                public void onVideoPause() {
                    TLog.log("onPrepared===0");
                }

                @Override
                public void onVideoResume() {
                    TLog.log("onPrepared===01");
                }
            });
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        /**
         * Prepares the audio URL of the item at position, which must be a valid index into the
         * list. It caches that item's material id under the logged-in student's id plus
         * 'materialId'; playback starts later, in onPrepared.
         */
        public void playMusic(List<AudioPlayingBean> playingBeanList, int position) {
            GSYVideoManager.instance().prepare(playingBeanList.get(position).getAudioUrl(), null, true, 1);
            AppContext.getInstance().putStringCache(AppContext.getInstance().getLoginUser().getStudent_id() + "materialId", String.valueOf(playingBeanList.get(position).getMaterialId()));
        }

        private void iniMediaPlayerFile(int playPosition) {
        }

        /**
         * Returns without any state change when there is no player. An exception from pause is
         * ignored, but the state still becomes PAUSE and is reported.
         */
        public void pauseMusic() {
            if (GSYVideoManager.instance().getMediaPlayer() == null) return;
            try {
                GSYVideoManager.instance().getMediaPlayer().pause();
            } catch (Exception e) {
            }
            mCurrentState = CURRENT_STATE_PAUSE;
            audioStateCallback.onProgress(mCurrentState);
        }

        public int getPlayPosition() {
            return 1;
        }

        /**
         * The state becomes PLAYING and is reported even when no player exists.
         */
        public void resumeMusic() {
            if (GSYVideoManager.instance().getMediaPlayer() != null) {
                GSYVideoManager.instance().getMediaPlayer().start();
            }
            mCurrentState = CURRENT_STATE_PLAYING;
            audioStateCallback.onProgress(mCurrentState);
        }

        /**
         * Expects the player to be an IjkMediaPlayer. The position is set both as the
         * seek-at-start option and through seekTo, then playback resumes. Any exception, including
         * a failed cast, silently skips the remaining steps.
         */
        public void seekToPositon(int position) {
            try {
                IjkMediaPlayer mediaPlayer = (IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer();
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "seek-at-start", position);
                GSYVideoManager.instance().getMediaPlayer().seekTo(position);
                resumeMusic();
            } catch (Exception e) {
            }
        }

        public void setAudioState(ProgressCallback callback) {
            audioStateCallback = callback;
        }

        private ProgressTimerTask mProgressTimerTask;
        class ProgressTimerTask extends TimerTask {
            @Override
            public void run() {
                // Runs on the Timer thread; the player is read there and only the result is posted
                // to the main thread.
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    setTextAndProgress();
                }
            }
        }

        private void setTextAndProgress() {
            int currentPosition = getCurrentPositionWhenPlaying();
            int musicDuration = getDuration();
            // A zero duration, for example after the player threw, is treated as 1 so the division
            // cannot fail. Position 45000 with duration 180000 gives progress 25.
            if (musicDuration == 0) {
                musicDuration = 1;
            }
            int progress = currentPosition * 100 / musicDuration;
            setProgressAndTime(progress, currentPosition, musicDuration);
        }

        private void setProgressAndTime(final int progress, final int currentTime, final int duration) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    audioStateCallback.onRangeChanged(progress, currentTime, duration);
                    TLog.log("musicProgress===" + progress);
                }
            });
        }
    }

}
