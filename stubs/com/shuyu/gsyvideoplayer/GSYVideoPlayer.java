// Stand-in for GSYVideoPlayer's GSYVideoPlayer base view (com.shuyu.gsyvideoplayer, the app's customized
// copy; not served): plays one url through GSYVideoManager's MediaPlayer on a TextureView, with a bottom
// bar (play button, times, seek bar) built in code. Only the members the app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import moe.codeest.enviews.ENDownloadView;

public abstract class GSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected static boolean isVideoPlay;
    private static boolean isNewVideoPlay;
    private static boolean isWebToPlay;

    public static void setIsVideoPlay(boolean play) {
        isVideoPlay = play;
    }

    public static void setIsNewVideoPlay(boolean play) {
        isNewVideoPlay = play;
    }

    public static void setIsWebToPlay(boolean play) {
        isWebToPlay = play;
    }

    /** Stops whatever plays in the shared player. */
    public static void releaseAllVideos() {
        // The listener is dropped without being told onCompletion, unlike GSYVideoPlayer, which
        // tells the playing view it completed so it resets; here that view keeps its state and
        // start image.
        GSYVideoManager.instance().setListener(null);
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    /** Leaves full screen when a player is full screen; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        // Always false in this stub, unlike the library, which finds the full-screen player in the
        // activity's content view, removes it and answers true.
        return false;
    }

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public AudioManager mAudioManager;
    public RelativeLayout videoStandardLayout;
    public LinearLayout mBottomContainer;
    public ImageView mStartButton;
    public ImageView mSmallStartButton;
    public ImageView mSmallNext;
    public ImageView mPlayerModeImg;
    public ImageView audioPlayModeImg;
    public ImageView thumbnailImg;
    public TextView mCurrentTimeTextView;
    public TextView mTotalTimeTextView;
    public ENDownloadView mLoadingProgressBar;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected SeekBar mProgressBar;
    protected String mUrl = "";
    protected boolean mIfCurrentIsFullscreen;
    // the play and pause pictures a host that sets none (the audio player) shows: the app's own
    protected int mPlayRes = com.garvafen.app.R.drawable.video_play_new;
    protected int mPauseRes = com.garvafen.app.R.drawable.video_pause_new;
    private Surface surface;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        setBackgroundColor(Color.BLACK);
        videoStandardLayout = new RelativeLayout(context);
        addView(videoStandardLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // a tap on the picture shows the bottom bar its host hid
        videoStandardLayout.setOnClickListener(v -> mBottomContainer.setVisibility(VISIBLE));
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                attachSurface();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        videoStandardLayout.addView(textureView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        thumbnailImg = new ImageView(context);
        thumbnailImg.setVisibility(GONE);
        addView(thumbnailImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> startButtonLogic());
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mLoadingProgressBar = new ENDownloadView(context);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        addView(mLoadingProgressBar, new LayoutParams(dp(28), dp(28), Gravity.CENTER));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mSmallStartButton = new ImageView(context);
        mSmallStartButton.setOnClickListener(v -> startButtonLogic());
        mBottomContainer.addView(mSmallStartButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        mSmallNext = new ImageView(context);
        mBottomContainer.addView(mSmallNext, new LinearLayout.LayoutParams(dp(32), dp(32)));
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mBottomContainer.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
                if (player != null && mCurrentState >= CURRENT_STATE_PLAYING) {
                    player.seekTo(seekBar.getProgress() * player.getDuration() / 100);
                }
            }
        });
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        mBottomContainer.addView(mTotalTimeTextView);
        mPlayerModeImg = new ImageView(context);
        mBottomContainer.addView(mPlayerModeImg, new LinearLayout.LayoutParams(dp(32), dp(32)));
        audioPlayModeImg = new ImageView(context);
        audioPlayModeImg.setVisibility(GONE);
        mBottomContainer.addView(audioPlayModeImg, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(com.garvafen.app.R.drawable.icon_placeholder);
        mBottomContainer.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        updateStartImage();
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getCurrentSource() {
        return mUrl;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        mIfCurrentIsFullscreen = fullscreen;
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player == null || mCurrentState < CURRENT_STATE_PLAYING) {
            return 0;
        }
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Drawable of the start button while paused (play) and while playing (pause). */
    public void setVideoPlay(int resId) {
        mPlayRes = resId;
        updateStartImage();
    }

    public void setVideoPause(int resId) {
        mPauseRes = resId;
        updateStartImage();
    }

    /** Prepares the current url in the shared player; playback starts when it is prepared. */
    public void startPlayLogic() {
        // No audio focus is requested in this stub before preparing, unlike the library, which
        // requests it here; mAudioManager is only fetched.
        GSYVideoManager.instance().setListener(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        mLoadingProgressBar.setVisibility(VISIBLE);
        mLoadingProgressBar.start();
        GSYVideoManager.instance().prepare(mUrl, null, false, 1);
    }

    /** The start button: play when idle, pause when playing, resume when paused. */
    public void startButtonLogic() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
            player.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            updateStartImage();
        }
    }

    public void onVideoResume() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            updateStartImage();
            startProgressTimer();
        }
    }

    public void startProgressTimer() {
        mHandler.removeCallbacks(progressTask);
        mHandler.post(progressTask);
    }

    protected void onProgressTick() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player == null || mCurrentState < CURRENT_STATE_PLAYING) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        mProgressBar.setProgress(duration > 0 ? position * 100 / duration : 0);
    }

    protected void updateStartImage() {
        int res = mCurrentState == CURRENT_STATE_PLAYING ? mPauseRes : mPlayRes;
        if (res != 0) {
            mStartButton.setImageResource(res);
            mSmallStartButton.setImageResource(res);
        }
    }

    private void attachSurface() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onPrepared() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player == null) {
            return;
        }
        attachSurface();
        player.start();
        mCurrentState = CURRENT_STATE_PLAYING;
        mLoadingProgressBar.setVisibility(INVISIBLE);
        mLoadingProgressBar.reset();
        updateStartImage();
        startProgressTimer();
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        updateStartImage();
    }

    @Override
    public void onCompletion() {
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mProgressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        mLoadingProgressBar.setVisibility(INVISIBLE);
        updateStartImage();
    }

    /**
     * Info events are ignored here, so the loading view never shows again after start, unlike the
     * library, which enters a buffering state on MEDIA_INFO_BUFFERING_START and leaves it on
     * MEDIA_INFO_BUFFERING_END.
     */
    @Override
    public void onInfo(int what, int extra) {
    }

    /**
     * Size changes are ignored in this stub, so the picture stretches to fill the TextureView,
     * unlike the library, which resizes its render view to the video's width and height.
     */
    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

}
