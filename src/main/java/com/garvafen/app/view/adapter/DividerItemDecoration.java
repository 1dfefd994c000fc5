/*
 * Draws the theme's android:listDivider drawable after every visible child of a RecyclerView and
 * reserves matching space in each item's offsets. The orientation value controls both. VERTICAL
 * (1) puts a full-width line under each child and adds a bottom offset equal to the drawable's
 * intrinsic height. HORIZONTAL (0) puts a strip to the right of each child and adds a right offset
 * equal to its intrinsic width.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    private static final int[] ATTRS = { android.R.attr.listDivider };
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read, as the framework
        // requires for pooled attribute arrays.
        a.recycle();
        this.setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two public constants are accepted and anything else throws, so orientation is
        // always 0 or 1 afterwards.
        if(orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if(this.orientation == 1) {
            this.drawHorizontal(c, parent);
        } else {
            this.drawVertical(c, parent);
        }

    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Lines run from the parent's left padding to its width minus its right padding, so they
        // stay out of the padded edges.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The line starts just below the child's bottom margin. For example, a child ending at
            // 200px with a 4px margin and a 2px-high divider gets a line from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if(this.orientation == 1) {
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }

    }
}
