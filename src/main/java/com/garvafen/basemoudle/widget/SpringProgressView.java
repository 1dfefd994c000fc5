/*
 * Draws a full-width rounded background and, over it, a rounded bar whose width is currentCount
 * over maxCount of the view width. The corner radius is half the height, so both ends are
 * semicircles.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：按 currentCount / maxCount 填充（如签到天数）。
 */
public class SpringProgressView extends View {

    private int maxCount = 100;
    private int currentCount;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(0xFFEEEEEE);
        fgPaint.setColor(0xFFFFB400);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // A max of 0 or less avoids a division by zero, and a count of 0 or less shows only the
        // background.
        if (maxCount <= 0 || currentCount <= 0) {
            return;
        }
        // The ratio is capped at 1, so counts above max fill the bar; 7 of 30 fills about 23% of
        // the width.
        float ratio = Math.min(1f, (float) currentCount / maxCount);
        rect.set(0, 0, getWidth() * ratio, getHeight());
        canvas.drawRoundRect(rect, radius, radius, fgPaint);
    }
}
