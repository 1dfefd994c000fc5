/*
 * Draws a circular arc that animates over a set number of seconds, either shrinking from a full
 * ring or growing from nothing, and notifies a listener when the run ends. Colours, stroke width,
 * padding and duration come from styled attributes read by index, with defaults. onLayout builds
 * the arc bounds that onDraw needs, so drawing relies on layout having run first. start() drives
 * sweepAngle through a ValueAnimator and disables clicks until the end callback re-enables them,
 * and reset() stops a run in progress.
 */
package com.garvafen.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NetworkUtils;

public class CountDownView extends View {
    private Paint paint;
    private RectF arcRect;
    private int arcColor;
    private int accentColor;
    private float strokeWidth;
    private int padding;
    private float sweepAngle;
    private int viewWidth;
    private int viewHeight;
    private int countdownTime;
    private ValueAnimator animator;
    private CountDownListener countdownListener;
    private boolean isIncrease = false; //是否是增长，默认为减
    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index 0 to 4 within the CountDownView styleable, so that order
        // must match the declaration.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        arcColor = t.getColor(3, context.getResources().getColor(R.color.color_e60909));
        strokeWidth = t.getFloat(4, NetworkUtils.dpToPx(context, 1f));
        padding = t.getDimensionPixelSize(2, NetworkUtils.dpToPx(context, 2f));
        accentColor = t.getColor(1, context.getResources().getColor(R.color.colorAccent));
        // Duration in seconds; defaults to 60.
        countdownTime = t.getInteger(0, 60);
        t.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // Forces onDraw to be called, since a plain View may skip drawing otherwise.
        setWillNotDraw(false);
    }

    /**
     * Stops a running animator, whose end callback notifies the listener; otherwise notifies the
     * listener and re-enables clicks directly.
     */
    public void reset() {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            return;
        }
        if (countdownListener != null) {
            countdownListener.onFinished();
        }
        setClickable(true);
        //停止动画
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // In decreasing mode the sweep is negative, drawn counterclockwise from the top. For
        // example, sweepAngle 90 gives -270, so the arc left shrinks as time passes; increasing
        // mode draws the sweep itself clockwise.
        if (!isIncrease) {
            canvas.drawArc(arcRect, -90f, sweepAngle-360, false, paint);
        } else {
            canvas.drawArc(arcRect, -90f, sweepAngle, false, paint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // The bounds are inset by half the stroke so the stroke is not clipped at the view edges.
        arcRect = new RectF(
            strokeWidth / 2f - 1,
            strokeWidth / 2f - 1,
            viewWidth - strokeWidth / 2f + 2,
            viewHeight - strokeWidth / 2f + 2
        );
    }

    public void setAddCountDownListener(CountDownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setCountdownTime(int seconds) {
        this.countdownTime = seconds;
    }

    public void setPlusOrMinus(boolean isIncrease) {
        this.isIncrease = isIncrease;
    }


    private ValueAnimator createAnimator(long duration) {
        // The animator runs linearly from 0 to 100 once; the result is also kept in the field so
        // reset() can cancel it.
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
    }

    public void start() {
        setClickable(false);
        // Seconds are turned into milliseconds, so the default of 60 gives a 60000 ms run.
        ValueAnimator animator = createAnimator(countdownTime * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percentage = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                // The percentage becomes whole degrees: 50 gives 180 and 100 gives 360.
                sweepAngle = (int) ((percentage / 100f) * 360f);
                invalidate();
            }
        });
        animator.start();
        // On cancel as well as on normal completion the end callback fires, so reset() on a
        // running countdown also reaches onFinished.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (countdownListener != null) {
                    countdownListener.onFinished();
                }
                setClickable(true);
            }
        });
    }

    public interface CountDownListener {
        void onFinished();
    }
}
