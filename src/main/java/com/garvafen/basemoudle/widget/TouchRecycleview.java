/*
 * RecyclerView whose item touches can be switched off. While the flag set by setIsCanTouch is
 * false, every intercept check returns true, so the list itself keeps each gesture and its
 * children receive none. Otherwise RecyclerView's own logic decides.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.utils.LogUtils;

public class TouchRecycleview extends RecyclerView {
    /**
     * Starts true, so the view acts like a plain RecyclerView until setIsCanTouch(false) is
     * called.
     */
    private boolean canTouch = true;
    public TouchRecycleview(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LogUtils.log("testtouch",canTouch+"__");
        // Returning true here takes the gesture away from the child views for as long as the flag
        // stays false.
        if (!canTouch){
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }
    public void setIsCanTouch(boolean isCanTouch){
        canTouch = isCanTouch;
    }

    public TouchRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecycleview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
