/*
 * Draws a faint full ring with a white arc on top. While spinning, the arc is a fixed 90 degrees
 * that moves 8 degrees per frame; otherwise it sweeps from the top in proportion to progress.
 * spin, stopSpinning and setProgress only set state and invalidate, and onDraw both paints and
 * advances the spin animation.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 转码对话框里的圆形进度：spin() 后一段圆弧不停旋转，setProgress(0..1) 显示确定进度。
 */
public class ProgressWheel extends View {

    private static final float SPIN_ARC = 90f;
    private static final float SPIN_STEP = 8f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private float spinAngle;
    private float progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp: 4 px at density 1 and 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(0x33FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(Color.WHITE);
    }

    /** 开始不定进度的旋转 */
    public void spin() {
        spinning = true;
        invalidate();
    }

    /** 停止旋转，进度归零 */
    public void stopSpinning() {
        spinning = false;
        progress = 0f;
        invalidate();
    }

    /** 确定进度，0 到 1 */
    public void setProgress(float progress) {
        spinning = false;
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the line inside the view; a 100 px view at density 3
        // gets an arc box from 6 to 94.
        float half = barPaint.getStrokeWidth() / 2f;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            canvas.drawArc(bounds, spinAngle - 90, SPIN_ARC, false, barPaint);
            // Each frame adds 8 degrees, so one turn takes 45 frames; postInvalidateOnAnimation
            // keeps the loop going until spinning is cleared.
            spinAngle = (spinAngle + SPIN_STEP) % 360;
            postInvalidateOnAnimation();
        } else {
            // Starting at -90 puts the arc's start at twelve o'clock; progress 0.25 sweeps 90
            // degrees clockwise.
            canvas.drawArc(bounds, -90, progress * 360f, false, barPaint);
        }
    }
}
