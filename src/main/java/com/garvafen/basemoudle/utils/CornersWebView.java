/*
 * WebView that clips its drawing to a rounded rectangle and rounds only the corners enabled by XML
 * attributes. The constructor reads four corner flags and one radius into an eight-value radii
 * array. onMeasure stores the measured size. onDraw builds the clip path from that size, shifted
 * by the current scroll offset, before the WebView paints.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.example.basemoudle.R;

public class CornersWebView extends WebView {

    private boolean leftTopCorner, rightTopCorner, leftBottomCorner, rightBottomCorner;
    private int scrollOffsetX, scrollOffsetY = 0, viewWidth, viewHeight;
    /**
     * Eight values, an x and a y radius for each corner, passed to Path.addRoundRect. Corners left
     * at 0 draw square.
     */
    private float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public CornersWebView(Context context) {
        this(context, null);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersWebView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressCornersWebView);
        leftTopCorner = typedArray.getBoolean(R.styleable.ProgressCornersWebView_leftTopCorner, false);
        rightTopCorner = typedArray.getBoolean(R.styleable.ProgressCornersWebView_rightTopCorner, false);
        leftBottomCorner = typedArray.getBoolean(R.styleable.ProgressCornersWebView_leftBottomCorner, false);
        rightBottomCorner = typedArray.getBoolean(R.styleable.ProgressCornersWebView_rightBottomCorner, false);

        // Defaults to the space_12 dimension. The float is cut to whole pixels, so 12.6 becomes
        // 12.
        int cornerRadius = (int) typedArray.getDimension(R.styleable.ProgressCornersWebView_cornerRadius, getResources().getDimensionPixelSize(R.dimen.space_12));
        //设置圆角半径
        if (leftTopCorner) {
            cornerRadii[0] = cornerRadii[1] = cornerRadius;
        }
        if (rightTopCorner) {
            cornerRadii[2] = cornerRadii[3] = cornerRadius;
        }
        if (leftBottomCorner) {
            cornerRadii[4] = cornerRadii[5] = cornerRadius;
        }
        if (rightBottomCorner) {
            cornerRadii[6] = cornerRadii[7] = cornerRadius;
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is in scrolled content coordinates, so the clip must start at the scroll
        // offset. Without the shift, the rounded corners would move off screen as the page
        // scrolls.
        scrollOffsetX = getScrollX();
        scrollOffsetY = getScrollY();
        //画路径
        Path path = new Path();
        //添加圆角矩形路径
        path.addRoundRect(new RectF(scrollOffsetX, scrollOffsetY, scrollOffsetX + viewWidth, scrollOffsetY + viewHeight), cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw confines all page content to the rounded shape.
        canvas.clipPath(path); //裁剪画布
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw reads these. They are refreshed on each measure pass, so the clip follows size
        // changes.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
