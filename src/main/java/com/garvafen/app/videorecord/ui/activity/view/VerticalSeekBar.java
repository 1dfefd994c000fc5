/*
 * A SeekBar turned on its side. Size callbacks swap width and height, drawing rotates the canvas,
 * and touch y sets progress with 0 at the bottom.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 竖向的 SeekBar（拍摄页调亮度用），底部为 0。
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class lays out its track for the swapped size, which matches the rotated
        // drawing.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating -90 degrees and shifting by the height puts the start of the track at the
        // bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight();
                if (height > 0) {
                    // For example, max 100, height 400 and y 100 give 100 - 25 = 75. The
                    // onSizeChanged call then moves the thumb to the new progress.
                    setProgress(getMax() - (int) (getMax() * event.getY() / height));
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
