/*
 * A seek bar that can be switched to display-only with banDrag: it keeps showing progress but
 * stops answering touches. setOnBanSeekBarChangeListener stores the listener and installs a
 * platform OnSeekBarChangeListener that forwards all three callbacks to it.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 可以禁止拖动的进度条（banDrag(true) 时只显示进度，不响应触摸）；拖动事件转给 OnBanSeekBarChangeListener。
 */
public class BLCustomSeekBar extends AppCompatSeekBar {

    /**
     * Read on every touch event, so flipping it takes effect from the next event, even
     * mid-gesture.
     */
    private boolean dragBanned = false;
    private OnBanSeekBarChangeListener banListener;

    public BLCustomSeekBar(Context context) {
        super(context);
    }

    public BLCustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLCustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true 时不能拖动。
     */
    public void banDrag(boolean ban) {
        this.dragBanned = ban;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling the base class means the gesture never reaches the seek
        // bar, so neither thumb nor progress moves; setProgress from code still works.
        if (dragBanned) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setOnBanSeekBarChangeListener(OnBanSeekBarChangeListener listener) {
        this.banListener = listener;
        // The platform keeps one listener, so calling setOnSeekBarChangeListener directly
        // afterwards replaces this forwarder and the ban listener stops getting events.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The field is read on each event, so passing null later silences the callbacks.
                if (banListener != null) {
                    banListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (banListener != null) {
                    banListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (banListener != null) {
                    banListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public interface OnBanSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
