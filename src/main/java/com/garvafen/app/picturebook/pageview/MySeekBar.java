/*
 * Seek bar for the page numbers under the reader; its three constructors only forward to
 * AppCompatSeekBar, so it behaves exactly like its parent.
 */
package com.garvafen.app.picturebook.pageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 绘本阅读页底部的页码进度条（进度为从 1 开始的页码）。
 */
public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
