package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (setScrollble(false)), or limited so the user cannot
 * swipe on to the next page (setScrollRightble(false): a finger moving right-to-left is ignored,
 * going back still works). setCurrentItem from code is not affected.
 */
public class NoScrollRightViewPager extends ViewPager {

    private boolean scrollble = true;
    private boolean scrollRightble = true;
    private float downX;

    public NoScrollRightViewPager(Context context) {
        super(context);
    }

    public NoScrollRightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    public void setScrollRightble(boolean scrollRightble) {
        this.scrollRightble = scrollRightble;
    }

    private boolean blocked(MotionEvent ev) {
        if (!scrollble) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                return !scrollRightble && ev.getX() < downX;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blocked(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocked(ev)) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
