/*
 * SeekBar that ignores user touch. onTouchEvent returns false without calling SeekBar's handler,
 * so dragging cannot move the thumb and each event is reported as not consumed. Progress can still
 * be set from code. The constructors only forward to SeekBar.
 */
package com.garvafen.basemoudle.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class UnTouchSeekBar extends SeekBar {

    public UnTouchSeekBar(Context context) {
        super(context);
    }

    public UnTouchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Restricted to Lollipop because the four-argument View constructor it forwards to starts at
     * that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UnTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不执行父类的默认行为，屏蔽触摸
        return false;
    }
}
