/*
 * Displays play/pause, a seek bar and time labels for a MediaPlayerControl, either as a popup
 * anchored to the view given to setAnchorView() or, when inflated from XML, as this view switched
 * between visible and gone. show() starts a loop on the handler in which MSG_SHOW_PROGRESS
 * refreshes the bar and times every 50 ms while the media plays, the controls are visible and no
 * drag is in progress, and MSG_FADE_OUT hides the controls after the timeout. The seek bar uses a
 * fixed 0–1000 scale mapped onto the player's duration. setMediaPlayer() must come before show()
 * or any key or touch event, since those call the player directly. A controller built from code
 * also needs setAnchorView() to create and bind its views.
 */
package com.garvafen.app.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvafen.app.R;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * A view containing a play/pause control and a progress slider for a media player,
 * kept in sync with the state of the player.
 * <p/>
 * Created from code, the controls are shown in a popup window at the bottom of the
 * anchor view set with setAnchorView(). Inflated from an xml layout, the view itself
 * is shown and hidden. The controls hide after three seconds without interaction.
 */
public class MediaController extends FrameLayout implements IMediaController {

    private static final String TAG = "PLMediaController";

    /**
     * Static and mutable: setAnchorView(null) sets it to 0, which show() treats as no auto-hide,
     * and the change applies to every controller in the process.
     */
    private static int sDefaultTimeout = 3000;
    private static final int MSG_FADE_OUT = 1;
    private static final int MSG_SHOW_PROGRESS = 2;
    /**
     * Debounce window for instant seeking: only the last position within this many milliseconds is
     * sent to the player.
     */
    private static final int SEEK_DELAY_MS = 200;

    private IMediaController.MediaPlayerControl player;
    private Context context;
    private PopupWindow popup;
    private View anchorView;
    private View controllerView;
    private ImageView pauseButton;
    private ImageButton fastForwardButton;
    private ImageButton rewindButton;
    private ImageButton nextButton;
    private ImageButton previousButton;
    private ProgressBar progressBar;
    private TextView totalTime;
    private TextView currentTime;
    private AudioManager audioManager;
    private boolean progressDisabled = false;
    /**
     * Last duration read by updateProgress(). Seek positions are computed from it, so they come
     * out as 0 until the first progress update.
     */
    private long duration;
    /**
     * True while the user holds the seek bar. It stops updateProgress() from overwriting the thumb
     * position.
     */
    private boolean dragging;
    private boolean instantSeeking = true;
    private long seekPosition = 0L;

    private boolean showing;
    private boolean initialized;
    /**
     * Set only by the XML constructor. It selects visibility toggling instead of the popup in
     * show() and hide(), and stops setAnchorView() from inflating a new view.
     */
    private boolean inlineMode = false;
    private int animationStyle;

    private OnShownListener onShownListener;
    private OnHiddenListener onHiddenListener;
    private OnSpeedAdjustListener speedListener;
    private Runnable pendingSeek;

    /**
     * The flags are set after this(context) has already built the popup. progressDisabled takes
     * effect when bindViews() runs later.
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        this(context);
        initialized = useFastForward;
        progressDisabled = disableProgress;
    }

    /**
     * inlineMode is still false here, so code-built controllers always get a popup.
     */
    public MediaController(Context context) {
        super(context);
        if (!inlineMode) {
            if (initialize(context)) {
                initPopup();
            }
        }
    }

    public MediaController(Context context, boolean useFastForward) {
        this(context);
        initialized = useFastForward;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    private void initPopup() {
        popup = new PopupWindow(context);
        popup.setFocusable(false);
        popup.setBackgroundDrawable(null);
        popup.setOutsideTouchable(true);
        animationStyle = android.R.style.Animation;
    }

    /**
     * Keeps the application context, which outlives any single activity, and uses it for the
     * AudioManager and for later inflation.
     */
    private boolean initialize(Context context) {
        initialized = true;
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * Inflates the layout into this view. The child views are bound in onFinishInflate, and no
     * popup is created in this path.
     */
    public MediaController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        controllerView = View.inflate(context, R.layout.plvideo_controller_layout, this);
        inlineMode = true;
        initialize(context);
    }

    /**
     * Hours appear only when they are non-zero. Example: 3,725,000 ms gives 3725 s, hence 1 h, 2
     * min, 5 s and "01:02:05"; 65,000 ms gives "01:05".
     */
    private static String formatTime(long duration) {
        int seconds = (int) (duration / 1000);
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        seconds = seconds % 60;
        if (hours > 0)
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        else
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Only ever disables the button, never re-enables it. The caught error is swallowed, which
     * leaves the button unchanged.
     */
    private void updatePauseEnabled() {
        //不支持暂停时禁用播放/暂停按钮
        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError e) {
        }
    }

    private void togglePlayPause() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }

        updatePlayPauseImage();
    }

    /**
     * Returns 0 without touching the views when there is no player or a drag is in progress.
     * Example: a position of 30,000 and a duration of 120,000 give 1000 × 30,000 / 120,000 = 250
     * on the 0–1000 bar. The buffer percentage is multiplied by 10 to fit the same scale.
     */
    private long updateProgress() {
        if (player == null || dragging)
            return 0;

        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = player.getBufferPercentage();
            progressBar.setSecondaryProgress(percent * 10);
        }

        this.duration = duration;

        if (totalTime != null)
            totalTime.setText(formatTime(this.duration));
        if (currentTime != null)
            currentTime.setText(formatTime(position));

        return position;
    }

    /**
     * Runs on the thread that created the controller. It carries the fade-out message and the
     * self-reposting progress loop.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case MSG_FADE_OUT:
                    hide();
                    break;
                case MSG_SHOW_PROGRESS:
                    // The loop ends once playback stops, and the next show() call restarts it.
                    if (!player.isPlaying())
                        return;

                    pos = updateProgress();
                    if (pos == -1)
                        return;
                    // Reposts itself only while visible and not dragging, so hide() and a drag
                    // start both end the loop.
                    if (!dragging && showing) {
                        msg = obtainMessage(MSG_SHOW_PROGRESS);
                        sendMessageDelayed(msg, 50);
                        updatePlayPauseImage();
                    }
                    break;
            }
        }
    };

    /**
     * Check if the media controller is currently showing
     */
    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * The first press of a play/pause key toggles playback, and auto-repeats only keep the
     * controls visible. The stop key pauses rather than stops, and back or menu hide the controls
     * and consume the event.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_SPACE:
                if (event.getRepeatCount() == 0) {
                    togglePlayPause();
                    show(sDefaultTimeout);
                    if (pauseButton != null)
                        pauseButton.requestFocus();
                    return true;
                }
                show(sDefaultTimeout);
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayPauseImage();
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                hide();
                return true;
            default:
                show(sDefaultTimeout);
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * controllerView is set only by the XML constructor, so a controller built from code binds its
     * views in setAnchorView instead.
     */
    @Override
    public void onFinishInflate() {
        if (controllerView != null) {
            bindViews(controllerView);
        }
        super.onFinishInflate();
    }

    /**
     * Every touch restarts the hide timer and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * Set the view that acts as the anchor for the control view.
     * This can for example be a VideoView, or your Activity's main view.
     *
     * @param view The view to which to anchor the controller when it is visible.
     */
    @Override
    public void setAnchorView(View view) {
        // In popup mode the old children are removed first so that repeated calls do not stack
        // layouts. View.inflate with this as root returns this, so the controller itself becomes
        // the popup's content.
        anchorView = view;
        if (anchorView == null) {
            sDefaultTimeout = 0;
        }

        if (!inlineMode) {
            removeAllViews();
            controllerView = createControllerView();
            popup.setContentView(controllerView);
            popup.setWidth(LayoutParams.MATCH_PARENT);
            popup.setHeight(LayoutParams.WRAP_CONTENT);
        }

        bindViews(controllerView);
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * Set whether or not seeking should occur immediately during drags.
     *
     * @param immediate The desired seeking mode.
     */
    public void setInstantSeeking(boolean immediate) {
        instantSeeking = immediate;
    }

    /**
     * The progress bar stays disabled when progressDisabled is set. updatePauseEnabled runs last,
     * so a player that cannot pause keeps the button disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (fastForwardButton != null) {
            fastForwardButton.setEnabled(enabled);
        }
        if (rewindButton != null) {
            rewindButton.setEnabled(enabled);
        }
        if (progressBar != null && !progressDisabled) {
            progressBar.setEnabled(enabled);
        }
        updatePauseEnabled();
        super.setEnabled(enabled);
    }

    /**
     * Syncs the button image at once; this calls player.isPlaying() whenever the views are already
     * bound.
     */
    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        this.player = player;
        updatePlayPauseImage();
    }

    public void setOnClickSpeedAdjustListener(OnSpeedAdjustListener listener) {
        speedListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        onHiddenListener = listener;
    }

    public void setOnShownListener(OnShownListener l) {
        onShownListener = l;
    }

    /**
     * Returns early until the views are bound. The icon follows the player's current state, not
     * the last command sent to it.
     */
    private void updatePlayPauseImage() {
        if (controllerView == null || pauseButton == null) {
            return;
        }

        if (player.isPlaying()) {
            pauseButton.setImageResource(R.drawable.video_pause_new);
        } else {
            pauseButton.setImageResource(R.drawable.video_play_new);
        }
    }

    /**
     * A no-op when already hidden. A queued fade-out message that arrives later therefore does
     * nothing.
     */
    @Override
    public void hide() {
        if (showing) {
            View decorView = anchorView;
            try {
                handler.removeMessages(MSG_SHOW_PROGRESS);
                if (inlineMode) {
                    setVisibility(View.GONE);
                } else {
                    popup.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "MediaController already removed");
            }
            showing = false;
            if (onHiddenListener != null) {
                onHiddenListener.onHidden();
            }
        }
    }

    protected View createControllerView() {
        return View.inflate(context, R.layout.plvideo_controller_layout, this);
    }


    /**
     * Sets the bar to the 1000 maximum and the current time to the cached duration. It needs the
     * views bound by bindViews().
     */
    public void onPlaybackEnded() {
        // 播放结束时进度条置满
        progressBar.setProgress(1000);
        currentTime.setText(formatTime(this.duration));
    }


    /**
     * The maximum of 1000 matches the scale used in updateProgress() and in the seek listener.
     */
    private void bindViews(View v) {
        //暂停/播放
        pauseButton = (ImageView) v.findViewById(R.id.start_small);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(playPauseListener);
        }

        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
                seeker.setThumbOffset(1);
            }
            progressBar.setMax(1000);
            progressBar.setEnabled(!progressDisabled);
        }

        //总时间
        totalTime = (TextView) v.findViewById(R.id.total);
        //当前时间
        currentTime = (TextView) v.findViewById(R.id.current);
    }

    /**
     * Notifies the speed listener before toggling, so it sees the state from before the change.
     */
    private OnClickListener playPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (speedListener != null) {
                speedListener.onPlayPause();
            }
            togglePlayPause();
            show(sDefaultTimeout);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        // Ignores changes made by code. Example: a duration of 120,000 and progress 250 give a
        // seek to 30,000 ms. In instant mode each change cancels the previous pending seek, so
        // only the position held for 200 ms is sent.
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }

            final long newposition = (duration * progress) / 1000L;
            String time = formatTime(newposition);
            if (instantSeeking) {
                handler.removeCallbacks(pendingSeek);

                pendingSeek = new Runnable() {
                    @Override
                    public void run() {
                        player.seekTo(newposition);
                    }
                };

                handler.postDelayed(pendingSeek, SEEK_DELAY_MS);
            }
            if (currentTime != null) {
                currentTime.setText(time);
            }
        }

        // A one-hour timeout keeps the controls up during the drag, and the progress loop is
        // stopped so that it cannot move the thumb. The music stream is muted only in instant
        // mode.
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            dragging = true;
            // 拖动进度条时保持显示
            show(60 * 60 * 1000);
            handler.removeMessages(MSG_SHOW_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        // In deferred mode the single seek happens here. The stream is unmuted whatever the mode,
        // and the progress loop resumes after one second.
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (!instantSeeking) {
                player.seekTo(duration * bar.getProgress() / 1000L);
            }
            show(sDefaultTimeout);
            handler.removeMessages(MSG_SHOW_PROGRESS);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            dragging = false;
            handler.sendEmptyMessageDelayed(MSG_SHOW_PROGRESS, 1000);
        }
    };

    private OnClickListener speedUpListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (speedListener != null) {
                speedListener.onSpeedUp();
            }
            show(sDefaultTimeout);
        }
    };

    private OnClickListener speedDownListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (speedListener != null) {
                speedListener.onSpeedDown();
            }
            show(sDefaultTimeout);
        }
    };

    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * The setup inside the if block runs only when the controls are hidden. The popup sits at the
     * bottom of the window, shifted to the anchor's left edge. Every call restarts the progress
     * loop and, unless the timeout is 0, replaces the pending fade-out.
     */
    @Override
    public void show(int timeout) {
        if (!showing) {
            @SuppressLint("NewApi") View decorView = anchorView;
            if (decorView != null && decorView.getWindowToken() != null
                    && Build.VERSION.SDK_INT >= 14 /*Build.VERSION_CODES.ICE_CREAM_SANDWICH */) {
                anchorView.setSystemUiVisibility(0);
            }

            if (pauseButton != null)
                pauseButton.requestFocus();

            updatePauseEnabled();

            // show the popup window
            if (inlineMode) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(location);
                    Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(),
                            location[1] + anchorView.getHeight());

                    popup.setAnimationStyle(animationStyle);
                    popup.showAtLocation(anchorView, Gravity.BOTTOM, anchorRect.left, 0);
                } else {
                    // With no anchor, location stays at (0, 0), so the popup is placed at x 0
                    // relative to the controller view.
                    Rect anchorRect = new Rect(location[0], location[1], location[0] + controllerView.getWidth(),
                            location[1] + controllerView.getHeight());

                    popup.setAnimationStyle(animationStyle);
                    popup.showAtLocation(controllerView, Gravity.BOTTOM, anchorRect.left, 0);
                }
            }

            showing = true;

            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }
        updatePlayPauseImage();

        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);

        if (timeout != 0) {
            handler.removeMessages(MSG_FADE_OUT);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_FADE_OUT), timeout);
        }
    }


    /**
     * Null for controllers inflated from XML, which never create a popup.
     */
    public PopupWindow getPopupWindow() {
        return popup;
    }

    public static interface OnShownListener {
        public void onShown();
    }

    public static interface OnHiddenListener {
        public void onHidden();
    }

    /**
     * Receives the play/pause click before the controller toggles playback.
     */
    public static interface OnSpeedAdjustListener {

        public void onSpeedUp();

        public void onSpeedDown();

        public void onPlayPause();
    }
}
