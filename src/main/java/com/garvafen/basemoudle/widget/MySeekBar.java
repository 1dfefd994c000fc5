package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar used by the audio players; its change listener is set with setOnBanSeekBarChangeListener.
 */
public class MySeekBar extends SeekBar {

    /** Same callbacks as SeekBar.OnSeekBarChangeListener */
    public interface SeekBarChangeListener extends SeekBar.OnSeekBarChangeListener {
    }

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBanSeekBarChangeListener(SeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }
}
