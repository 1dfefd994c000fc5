// Stand-in for the XRecyclerView fork's spacing item decoration (com.jcodecraeer.xrecyclerview, not
// served; the caller named it by its obfuscated name d_2): fixed left, top and bottom gaps per item.
package com.jcodecraeer.xrecyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int bottom;

    public SpaceItemDecoration(int left, int top, int bottom) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, 0, bottom);
    }
}
