/*
 * An ImageView whose drawing catches any exception thrown by the normal ImageView draw. It logs a
 * recycled-bitmap message instead, so that frame's image draw is skipped rather than crashing.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garvafen.basemoudle.utils.LogUtils;

public class BMapImageView extends ImageView {

    public BMapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            LogUtils.log("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
        }
    }
}
