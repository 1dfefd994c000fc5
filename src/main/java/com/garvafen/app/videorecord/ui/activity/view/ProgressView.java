/*
 * A View subclass with no drawing, measuring or state of its own; its two constructors only call
 * super.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄页的录制进度条。
 */
public class ProgressView extends View {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
