/*
 * An ImageView that darkens itself while a finger is on it. A touch down lays a translucent dark
 * filter over the image with SRC_ATOP, so only the drawn pixels are tinted, and lifting or
 * cancelling the touch removes the filter.
 */
package com.garvafen.app.homework.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时蒙一层灰色的 ImageView（九宫格图片等可点击图片用）。
 */
public class ColorFilterImageView extends AppCompatImageView {

    /** 按下时叠加的颜色 */
    private static final int PRESSED_COLOR = Color.parseColor("#33000000");

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setColorFilter(PRESSED_COLOR, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
        }
        // The event is still passed to the superclass after the tint changes, so normal click
        // handling keeps working; ACTION_MOVE leaves the tint as it is.
        return super.onTouchEvent(event);
    }
}
