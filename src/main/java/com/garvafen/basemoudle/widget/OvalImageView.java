/*
 * Clips the image to a rounded rectangle before the normal image drawing, rounding only the
 * corners whose bits are set in corners, each with the same radius in pixels. The setters store a
 * value and invalidate, so the clip is rebuilt from the current size on each draw. A radius of 0
 * or no corner bits draws the image unclipped.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 setRoundBorderRadius 的半径裁掉 setCurrentCorners 选中的角。
 * 角的位标志：1 左上、2 右上、4 右下、8 左下（15 为四个角，3 为上面两个角）。默认四角 8dp。
 */
public class OvalImageView extends AppCompatImageView {

    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_ALL = 15;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private int radius;
    private int corners = CORNER_ALL;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius of 8dp is converted to pixels here; on a display density of 3 it
        // becomes 24 pixels.
        radius = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /** 圆角半径（像素） */
    public void setRoundBorderRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /** 需要圆角的角，见类说明里的位标志 */
    public void setCurrentCorners(int corners) {
        this.corners = corners;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0 && corners != 0) {
            rect.set(0, 0, getWidth(), getHeight());
            // Each selected corner gets the radius and every other corner gets 0; for corners 3
            // (top-left plus top-right), tl and tr are the radius while br and bl are 0.
            float tl = (corners & CORNER_TOP_LEFT) != 0 ? radius : 0;
            float tr = (corners & CORNER_TOP_RIGHT) != 0 ? radius : 0;
            float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? radius : 0;
            float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? radius : 0;
            clipPath.reset();
            // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
            // value appears twice.
            clipPath.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            // save and restore bracket the clip so it does not carry over to later drawing on the
            // same canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
