/*
 * Draws a 140-degree round-capped arc inside the largest centred square that fits, rotated by
 * angle. A ValueAnimator moves angle from 0 to 360 and invalidates on each update, so every frame
 * redraws the arc turned a little further. Duration and repeat count are read only when
 * startAnimation builds the animator, so changes take effect on the next start.
 */
package com.garvafen.basemoudle.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator drawn as a smiling mouth that turns round: startAnimation runs it for
 * repeatCount turns (-1 = until stopAnimation), each taking duration milliseconds.
 */
public class SmileLoadingWidget extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private int duration = 1000;
    private int repeatCount = ValueAnimator.INFINITE;
    private float angle;

    public SmileLoadingWidget(Context context) {
        this(context, null);
    }

    public SmileLoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFB400);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRepeaCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void startAnimation() {
        // Any running animator is cancelled first so two never update angle at once.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(duration);
        // ValueAnimator counts repeats after the first run, so 0 turns once and
        // ValueAnimator.INFINITE turns until cancelled.
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops updates and invalidations for a view that has left the
        // window.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The stroke width is taken off twice so the stroke stays inside the view; for a 100 by 60
        // view with a 9-pixel stroke, the square side is 42.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        // The arc starts 20 degrees clockwise from three o'clock plus angle; at angle 0 it spans
        // 20 to 160 degrees, the lower curve of a smile.
        canvas.drawArc(oval, 20 + angle, 140, false, paint);
    }
}
