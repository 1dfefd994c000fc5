/*
 * Passes each scroll delta straight to the listener's onScrolled. On every scroll state change it
 * asks snapHelper for the snapped view, reads that view's adapter position from the layout manager
 * and forwards the state; when the new state is idle it records that position and reports it
 * through onPageSelected.
 */
package com.garvafen.app.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.garvafen.basemoudle.utils.LogUtils;

/**
 * Forwards RecyclerView scroll events to a PageChangeListener and reports which item snapHelper
 * snaps to each time scrolling comes to rest.
 */
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds the position last reported on idle; NO_POSITION until the first one.
     */
    private int lastSnapPosition = RecyclerView.NO_POSITION;
    private SnapHelper snapHelper;
    private PageChangeListener pageChangeListener;
    /**
     * 构造
     *
     * @param snapHelper        需要包装的snapHelper
     * @param pageChangeListener 页面切换监听器
     */
    public SnapPageScrollListener(SnapHelper snapHelper, PageChangeListener pageChangeListener) {
        this.snapHelper = snapHelper;
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (pageChangeListener != null) {
            pageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Stays 0 when findSnapView returns null, e.g. on an empty list, so 0 is what gets
        // reported then.
        int position = 0;
        View snapView = snapHelper.findSnapView(manager);
        LogUtils.log("testposition33","__"+position);
        if (snapView != null) {
            position = manager.getPosition(snapView);
        }
        LogUtils.log("testposition44","__"+position);
        // Without a listener nothing is forwarded and lastSnapPosition keeps its old value.
        if (pageChangeListener != null) {
            LogUtils.log("testposition55","__"+position);
            pageChangeListener.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LogUtils.log("testposition66","__"+position);
                // Reported on every transition to idle, even when the position matches the last
                // one.
                lastSnapPosition = position;
                pageChangeListener.onPageSelected(position);
            }
        }
    }


    /**
     * 页面切换监听
     */
    public interface PageChangeListener {
        void onPageSelected(int position);
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
