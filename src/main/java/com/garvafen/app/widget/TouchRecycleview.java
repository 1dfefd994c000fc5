/*
 * RecyclerView whose touch interception can be switched off, but only when its page style is
 * GRAMMER_STYLE.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchRecycleview extends RecyclerView {


    public TouchRecycleview(Context context) {
        super(context);
    }

    public TouchRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecycleview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int LRC_Style = 1;
    public static final int GRAMMER_STYLE = 2;
    /**
     * With the default true, a grammar-style list never intercepts, so its children keep their
     * touch events.
     */
    private boolean isCanTouch = true;
    private boolean isScrowIntercept=false;

    /**
     * Defaults to 0, which matches neither constant, so interception stays standard until setStyle
     * is called.
     */
    private int pageStyle;
    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }
    public void setStyle(int pageStyle){
        this.pageStyle=pageStyle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When isCanTouch is false, every event is intercepted and taken away from child items.
        // LRC_Style and any other style fall back to RecyclerView's own logic.
        if (pageStyle==GRAMMER_STYLE){
            return !isCanTouch;
        }else {
            return super.onInterceptTouchEvent(e);
        }
    }
}
