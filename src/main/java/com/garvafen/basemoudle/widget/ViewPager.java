package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ViewPager the picture-book pages use; same behaviour as androidx ViewPager (its nested
 * ViewPager.OnPageChangeListener is the androidx one). NoScrollRightViewPager builds on it.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
