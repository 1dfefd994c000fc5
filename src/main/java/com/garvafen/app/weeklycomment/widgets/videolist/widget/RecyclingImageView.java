/*
 * ImageView subclass that adds no behavior; both constructors pass straight through so it works
 * from code or XML.
 */
package com.garvafen.app.weeklycomment.widgets.videolist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 选择图片/视频网格条目（em_choose_griditem）里的缩略图。
 */
public class RecyclingImageView extends ImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
