// Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout; the served vlayout builds on
// the old support RecyclerView, not androidx). The app only uses its LayoutParams, copied from an item
// view's existing params.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager {

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
