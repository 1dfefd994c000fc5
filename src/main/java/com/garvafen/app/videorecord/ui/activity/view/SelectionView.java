/*
 * Draws one vertical white line whose place follows a playback position within a time range. A
 * negative progress hides it, and every update triggers a redraw.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视频片段选择条上的播放进度：在选中区间内画一条随播放移动的竖线。
 */
public class SelectionView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fraction 0..1 of the range, or -1 for no line.
     */
    private float progress = -1f;

    public SelectionView(Context context) {
        this(context, null);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    /** 清掉进度线 */
    public void reset() {
        progress = -1f;
        invalidate();
    }

    /** position 在 [startTime, endTime] 里的位置（毫秒） */
    public void updatePosition(long position, int startTime, int endTime) {
        if (endTime > startTime) {
            // For example, start 2000, end 12000 and position 7000 give 0.5. Positions outside the
            // range clamp to an edge, and an empty or reversed range hides the line.
            progress = Math.min(1f, Math.max(0f, (position - startTime) * 1f / (endTime - startTime)));
        } else {
            progress = -1f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 0f) {
            // Only the width inside the horizontal padding is used.
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * progress;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
