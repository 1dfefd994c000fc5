/*
 * Draws a grey full ring, a green arc that starts at the top and covers progress percent of the
 * circle, and the percentage centred inside. startProgress clamps the target and runs a
 * ValueAnimator. Each animation update stores the new integer in progress and calls invalidate, so
 * onDraw repaints at every step. Stroke width is set in dp and text size in sp, once, from the
 * display metrics.
 */
package com.garvafen.basemoudle.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（如答题正确率）：startProgress 从 0 动画增长到目标百分比，中间显示百分数。
 */
public class CircleProgressWidget extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percentage drawn by onDraw; it stays 0 until startProgress animates it.
     */
    private int progress;

    public CircleProgressWidget(Context context) {
        this(context, null);
    }

    public CircleProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(0xFFEEEEEE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3FC37C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
    }

    /**
     * @param target   目标百分比 0-100
     * @param msPerStep 每增长 1% 用的毫秒数
     */
    public void startProgress(int target, long msPerStep) {
        // Keeps the arc within one turn: a target of 150 becomes 100 and -5 becomes 0.
        final int end = Math.max(0, Math.min(100, target));
        ValueAnimator animator = ValueAnimator.ofInt(0, end);
        // Duration grows with the target, e.g. 80% at 20 ms per step runs 1600 ms. A negative
        // msPerStep is turned into 0 here.
        animator.setDuration(Math.max(0, end * msPerStep));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting the whole stroke width keeps the stroked ring inside the view: a 200 px view
        // with an 8 px stroke draws radius 92.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // -90 starts the sweep at 12 o'clock; 25% sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
