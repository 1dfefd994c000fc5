/*
 * A plain View with only the two constructors inflation needs; it adds no drawing or state of its
 * own.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 上方的页面指示器。
 */
public class IndicatorView extends View {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
