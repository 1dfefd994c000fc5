/*
 * A GridLayoutManager with a flag that can stop vertical scrolling. canScrollVertically returns
 * true only when the flag is on and the parent would scroll vertically.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose vertical scrolling can be switched off (for grids inside another
 * scrolling view).
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Takes effect the next time RecyclerView calls canScrollVertically. Horizontal scrolling is
     * not affected.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
