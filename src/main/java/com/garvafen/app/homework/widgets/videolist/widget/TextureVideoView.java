/*
 * A TextureView subclass with the three standard view constructors, so it can be created in code
 * or inflated from XML. VideoPlayable rows return it as their video surface.
 */
package com.garvafen.app.homework.widgets.videolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 作业列表里视频条目的播放画面（TextureView）。
 */
public class TextureVideoView extends TextureView {

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
