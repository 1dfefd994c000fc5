/*
 * Row of indicator dots: initPoints rebuilds one ImageView per page, and setSelectedPoint gives
 * the dot at the index the selected drawable and every other dot the unselected one.
 * setPointDrawables needs to come first, because a resource id of 0 is skipped and leaves the dot
 * without an image.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 页面指示点：initPoints 按页数生成一排圆点，setSelectedPoint 把对应的点换成选中图。
 */
public class ScrollPoints extends LinearLayout {

    private int selectedRes;
    private int unselectedRes;

    public ScrollPoints(Context context) {
        super(context);
    }

    public ScrollPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointDrawables(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
    }

    public void initPoints(Context context, int count, int selected) {
        removeAllViews();
        int padding = (int) (5 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(context);
            point.setPadding(padding, padding, padding, padding);
            addView(point);
        }
        // An out-of-range selected index leaves every dot unselected.
        setSelectedPoint(selected);
    }

    public void setSelectedPoint(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i == index ? selectedRes : unselectedRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }
}
