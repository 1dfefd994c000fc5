/*
 * Replaces the width spec with an exact width derived from the height spec size and the drawable's
 * minimum width-to-height ratio, so the view's width follows its height.
 */
package com.garvafen.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 高度确定宽度，根据宽高比自适应
 */
@SuppressLint("AppCompatCustomView")
public class AutoHeightImageView extends ImageView {

    public AutoHeightImageView(Context context) {
        super(context);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // For example, a 200 by 100 drawable with a 50 px height gives a ratio of 2.0 and an
            // exact width of 100. The height spec passes through unchanged, and with no drawable
            // both specs do.
            int width = drawable.getMinimumWidth();
            int height = drawable.getMinimumHeight();
            //按图片宽高比由高度计算宽度
            float scal_Height = width * 1.0f / height;
            int resHeight = MeasureSpec.getSize(heightMeasureSpec);
            int resWidth = (int) (resHeight * scal_Height);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resWidth,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
