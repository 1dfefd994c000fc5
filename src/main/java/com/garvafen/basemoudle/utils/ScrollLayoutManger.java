/*
 * LinearLayoutManager whose scrolling can be switched off. Both scroll checks return false while
 * canScroll is false. Otherwise they defer to the parent class, which allows only the axis of the
 * orientation.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class ScrollLayoutManger extends LinearLayoutManager {

    private boolean canScroll = true;

    public ScrollLayoutManger(Context context) {
        super(context);
        new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };
    }

    /**
     * True by default. It takes effect on the next scroll check, so a fling or drag that has
     * already started is not cut short here.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
