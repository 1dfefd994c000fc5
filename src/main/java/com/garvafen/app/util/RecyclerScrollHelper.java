package com.garvafen.app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerScrollHelper {
    private static int pendingPosition;
    private static boolean pendingScroll;

    /**
     * Visible range comes from the first and last attached children. Their layout positions are
     * compared with n.
     */
    public static void scrollToPosition(XRecyclerView xRecyclerView, int n) {
        // A new scroll drops the second scroll that an earlier one still waits to make.
        RecyclerScrollHelper.pendingScroll = false;
        int firstVisibleItemPosition = xRecyclerView.getChildLayoutPosition(xRecyclerView.getChildAt(0));
        int lastVisibleItemPosition = xRecyclerView.getChildLayoutPosition(xRecyclerView.getChildAt(xRecyclerView.getChildCount() - 1));

        if (n < firstVisibleItemPosition) {
            // 滑动位置在当前显示项上方
            xRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastVisibleItemPosition) {
            // The item that is already visible.计算滚动位置
            int index = n - firstVisibleItemPosition;

            // 防止index超出指定范围
            if (index >= 0 && index < xRecyclerView.getChildCount()) {
                // Scrolling by the child's top offset moves an already visible item to the top
                // edge.
                final int top = xRecyclerView.getChildAt(index).getTop();
                xRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Item below the visible range. The smooth scroll stops with it at the bottom edge, so
            // when the list comes to rest it is scrolled again, if now shown, up to the top edge;
            // a finger on the list first drops that second scroll.
            xRecyclerView.smoothScrollToPosition(n);
            RecyclerScrollHelper.pendingPosition = n;
            RecyclerScrollHelper.pendingScroll = true;
            xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                        recyclerView.removeOnScrollListener(this);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScroll) {
                            pendingScroll = false;
                            View item = recyclerView.getLayoutManager().findViewByPosition(pendingPosition);
                            if (item != null) {
                                recyclerView.smoothScrollBy(0, item.getTop());
                            }
                        }
                    }
                }
            });
        }
    }
}
