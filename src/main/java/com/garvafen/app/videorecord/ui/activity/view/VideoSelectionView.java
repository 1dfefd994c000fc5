/*
 * Picks a time range of a video in milliseconds. Two drag handles move the start and end, and
 * setStartTime and setEndTime clamp them to the video length and to the minimum and maximum range
 * lengths. Three labels show both ends and the range length. generateThumbnails must run first,
 * because it sets the limits and the initial range the handles work from. It also fills the
 * thumbnail strip from a background thread that posts each frame to the main thread. The color
 * buttons and the mode toggle only forward to their listeners.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvafen.app.binding.ViewVideoSelectionBinding;

import java.io.File;
import java.util.Locale;

/**
 * 导入视频时选取片段的控件：缩略图条 + 左右两个拖动把手，另有黑/白背景和显示方式切换。
 * 时间都以毫秒计。
 */
public class VideoSelectionView extends FrameLayout {

    /** 选中区间变化 */
    public interface OnSeekBarChangeListener {
        void onSelectionChanged();

        /** 开始拖动把手，播放回到片段开头 */
        void onSeekToSelectionStart();
    }

    /** 60 秒开关（导入页不用） */
    public interface OnSwitch60sListener {
    }

    /** 背景色切换；isFullWhite 为 true 表示白色 */
    public interface OnBackgroundColorListener {
        void onBackgroundColorChanged(boolean isFullWhite);
    }

    /** 显示方式切换：0 铺满取景，1 完整居中 */
    public interface OnVideoChangeScaleTypeListener {
        void onDisplayModeChanged(int mode);
    }

    private static final int THUMBNAIL_COUNT = 10;

    public SelectionView selectionPanel;
    private final ViewVideoSelectionBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnSwitch60sListener onSwitch60sListener;
    private OnBackgroundColorListener onBackgroundColorListener;
    private OnVideoChangeScaleTypeListener onVideoChangeScaleTypeListener;

    /**
     * All five values are in ms. The three limits are set only by generateThumbnails, and a
     * maxDuration of 0 or less means no upper limit.
     */
    private int duration;
    private int maxDuration;
    private int minDuration;
    private int startTime;
    private int endTime;
    /**
     * Written by the thumbnail thread and read elsewhere; busy stays true until that thread has
     * released its retriever.
     */
    private volatile boolean busy;
    private volatile boolean cancelled;

    public VideoSelectionView(Context context) {
        this(context, null);
    }

    public VideoSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoSelectionBinding.inflate(LayoutInflater.from(context), this, true);
        selectionPanel = binding.videoSelection;
        // Black reports false and white reports true.
        binding.backgroundBlack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackgroundColorListener != null) {
                    onBackgroundColorListener.onBackgroundColorChanged(false);
                }
            }
        });
        binding.backgroundWhite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackgroundColorListener != null) {
                    onBackgroundColorListener.onBackgroundColorChanged(true);
                }
            }
        });
        binding.changeVideoviewMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onVideoChangeScaleTypeListener != null) {
                    // Checked gives mode 1 (whole frame centered) and unchecked gives mode 0
                    // (fill).
                    onVideoChangeScaleTypeListener.onDisplayModeChanged(isChecked ? 1 : 0);
                }
            }
        });
        binding.videoSelectionSeekLeft.setOnTouchListener(new HandleTouch(true));
        binding.videoSelectionSeekRight.setOnTouchListener(new HandleTouch(false));
    }

    /** 拖动左/右把手，按缩略图条的宽度换算成时间 */
    private class HandleTouch implements OnTouchListener {
        private final boolean left;
        private float lastX;

        HandleTouch(boolean left) {
            this.left = left;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down keeps the following move events coming to this
                    // listener.
                    lastX = event.getRawX();
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onSeekToSelectionStart();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // Uses this view's width if the strip is not laid out yet; with no width or no
                    // duration the move is ignored.
                    int width = binding.videoThumbnails.getWidth() > 0 ? binding.videoThumbnails.getWidth() : getWidth();
                    if (width <= 0 || duration <= 0) {
                        return true;
                    }
                    // Pixels become ms in proportion to the strip width: 50 px on a 1000 px strip
                    // over 30000 ms is 1500 ms. The cast drops each step's fraction, and updating
                    // lastX makes each step count only new movement.
                    int delta = (int) ((event.getRawX() - lastX) * duration / width);
                    lastX = event.getRawX();
                    if (left) {
                        // The setters clamp, so dragging past a limit leaves the time at that
                        // limit.
                        setStartTime(startTime + delta);
                    } else {
                        setEndTime(endTime + delta);
                    }
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onSelectionChanged();
                    }
                    return true;
                }
            }
            return true;
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        onSeekBarChangeListener = l;
    }

    public void setOnSwich60sListener(OnSwitch60sListener l) {
        onSwitch60sListener = l;
    }

    public void setOnBackgroundColorListener(OnBackgroundColorListener l) {
        onBackgroundColorListener = l;
    }

    public void setOnVideoChangeScaleTypeListener(OnVideoChangeScaleTypeListener l) {
        onVideoChangeScaleTypeListener = l;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /** 片段长度（毫秒） */
    public int getVideoTime() {
        return endTime - startTime;
    }

    /** 开始时间，片段不短于 minDuration、不长于 maxDuration */
    public void setStartTime(int time) {
        // The start must keep the range between minDuration and maxDuration long. For example, end
        // 20000, max 15000 and min 3000 allow 5000 to 17000. If the bounds cross, the lower bound
        // wins.
        int min = Math.max(0, maxDuration > 0 ? endTime - maxDuration : 0);
        int max = endTime - minDuration;
        startTime = Math.max(min, Math.min(time, max));
        if (startTime < 0) {
            startTime = 0;
        }
        updateTimeText();
    }

    /** 结束时间，片段不短于 minDuration、不长于 maxDuration */
    public void setEndTime(int time) {
        // With no known duration, the requested time is its own cap.
        int max = duration > 0 ? duration : time;
        if (maxDuration > 0) {
            max = Math.min(max, startTime + maxDuration);
        }
        int min = startTime + minDuration;
        // The upper bound is applied last, so it wins if the bounds cross. For example, duration
        // 30000, start 5000, max 15000 and min 3000 allow 8000 to 20000.
        endTime = Math.min(max, Math.max(time, min));
        updateTimeText();
    }

    private void updateTimeText() {
        binding.startTime.setText(formatTime(startTime));
        binding.endTime.setText(formatTime(endTime));
        // Shows seconds with one decimal, so 12345 ms appears as 12.3 followed by a double quote.
        binding.selectionTime.setText(String.format(Locale.getDefault(), "%.1f\"", getVideoTime() / 1000f));
    }

    private static String formatTime(int ms) {
        // Whole minutes and seconds, so 75500 ms shows as 01:15.
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 读入视频后调用：设定总长和片段长度限制，选中开头一段，并在后台取缩略图。
     */
    public void generateThumbnails(File cacheDir, final String path, int duration, int maxDuration, int minDuration) {
        this.duration = duration;
        this.maxDuration = maxDuration;
        // Capped so a clip shorter than the minimum can still be selected whole.
        this.minDuration = Math.min(minDuration, duration);
        this.startTime = 0;
        // The range starts at 0 and is as long as allowed, so 30000 ms with a 15000 cap selects 0
        // to 15000.
        this.endTime = maxDuration > 0 ? Math.min(duration, maxDuration) : duration;
        updateTimeText();
        final LinearLayout container = binding.videoThumbnails;
        container.removeAllViews();
        final int total = duration;
        // Both flags are set before the thread starts, so isBusy is already true when this
        // returns.
        cancelled = false;
        busy = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    for (int i = 0; i < THUMBNAIL_COUNT && !cancelled; i++) {
                        // Times are evenly spaced in microseconds, cast to long before multiplying
                        // to avoid int overflow. For example, 30000 ms gives 0 s, 3 s, and so on
                        // up to 27 s.
                        long timeUs = (long) total * 1000L * i / THUMBNAIL_COUNT;
                        // OPTION_CLOSEST_SYNC returns the nearest key frame, not the exact time.
                        final Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame == null) {
                            // Missing frames are skipped, so the strip may get fewer than
                            // THUMBNAIL_COUNT images.
                            continue;
                        }
                        // Views may only be touched on the main thread, so each frame is posted
                        // there and wrapped in a square ImageView the size of the system app icon.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ImageView imageView = new ImageView(getContext());
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(frame);
                                int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
                                container.addView(imageView, new LinearLayout.LayoutParams(size, size));
                            }
                        });
                    }
                } catch (Exception e) {
                    // An unreadable file ends the loop with only a log entry; images already
                    // posted stay in the strip.
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                    // Cleared in finally, so busy turns false after success, error or cancel.
                    busy = false;
                }
            }
        }).start();
    }

    /** 选择结束：停止取缩略图 */
    public void finishSelection() {
        // The thread stops before its next frame, and frames already posted are still added.
        cancelled = true;
    }

    /** 后台还在取缩略图 */
    public boolean isBusy() {
        return busy;
    }
}
