/*
 * A GLSurfaceView whose height is forced to its measured width, so the preview is always square.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 拍摄页的相机预览，宽高取相同值（正方形画面）。
 */
public class SquareGLSurfaceView extends GLSurfaceView {

    public SquareGLSurfaceView(Context context) {
        super(context);
    }

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The base measure runs first so the width respects the parent's constraints; the layout's
        // height request is then ignored.
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
