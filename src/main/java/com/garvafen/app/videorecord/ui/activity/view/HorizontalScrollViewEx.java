/*
 * A HorizontalScrollView with no added behavior: both constructors forward to super, so scrolling,
 * measuring and touch handling are the base class's own.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 视频缩略图条的横向滚动容器。
 */
public class HorizontalScrollViewEx extends HorizontalScrollView {

    public HorizontalScrollViewEx(Context context) {
        super(context);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
