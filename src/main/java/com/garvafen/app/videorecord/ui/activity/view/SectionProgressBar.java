/*
 * A bare View subclass; both constructors pass straight to super, and it adds no fields or
 * overrides.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段录制的进度条。
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
