/*
 * Draws a pie-style progress indicator. It shows a translucent filled circle with a white outline
 * of radius outSideRadius, plus a filled wedge of radius arcRadius that sweeps clockwise from 12
 * o'clock in proportion to progress/max. The center is fixed at (30dp, 30dp) whatever the view's
 * size, and it is recomputed with the bounds on every measure. setProgress and setOutSideRadius
 * redraw immediately, but setMax waits for the next redraw.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garvafen.basemoudle.utils.StringUtils2;

/**
 * 自定义圆形进度圈view
 */
public class CircleProgressView extends View {

    /**
     * max must stay nonzero, because onDraw divides by it; the default of 1 covers draws before
     * setMax is called.
     */
    private int max = 1;
    private int progress;

    private float centerX;
    private float centerY;

    private Paint fillPaint;
    private Paint backgroundPaint;
    private Paint strokePaint;

    private RectF outerBounds = new RectF();
    private RectF arcBounds = new RectF();

    /**
     * Set to 24dp in the constructor; it sizes the progress wedge through arcBounds.
     */
    private int arcRadius = 0;

    /**
     * Stays 0 until setOutSideRadius is called, and it is used for both the background circle and
     * its outline.
     */
    private int outSideRadius = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

        arcRadius = StringUtils2.dpToPx(getContext(), 24);
    }

    private void updateCenter() {
        centerX = StringUtils2.dpToPx(getContext(), 30);
        centerY = StringUtils2.dpToPx(getContext(), 30);
    }

    private void updateBounds() {
        outerBounds.left = centerX - outSideRadius;
        outerBounds.top = centerY - outSideRadius;
        outerBounds.right = centerX + outSideRadius;
        outerBounds.bottom = centerY + outSideRadius;

        // set arc rect
        arcBounds.left = centerX - arcRadius;
        // arcBounds is only filled in during onMeasure, so the wedge has empty bounds until the
        // view has been measured.
        arcBounds.top = centerY - arcRadius;
        arcBounds.right = centerX + arcRadius;
        arcBounds.bottom = centerY + arcRadius;
    }

    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#50000000"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#ffffff"));
        strokePaint.setStrokeWidth(StringUtils2.dpToPx(getContext(), 2));
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#afffffff"));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
	protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.drawCircle(centerX, centerY, outSideRadius, backgroundPaint);
        canvas.drawCircle(centerX, centerY, outSideRadius, strokePaint);
        // The sweep uses int math, multiplying before dividing. Progress 1 of max 3 gives 120
        // degrees, and 1 of max 7 gives 51 instead of 51.4. Starting at -90 puts the wedge at 12
        // o'clock, and useCenter true draws it as a pie slice.
        canvas.drawArc(arcBounds, -90, progress * 360 / max, true, fillPaint);
        canvas.restore();
    }

    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateCenter();
        updateBounds();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOutSideRadius(int length) {
        if (length == 0) {
            // Only 0 is stored as passed; any other value sets the radius to a fixed 27dp,
            // whatever length was given.
            outSideRadius = length;
        } else {
            outSideRadius = StringUtils2.dpToPx(getContext(), 27);
        }


        invalidate();
    }

    public void setProgress(int value) {
        // The value is not clamped, so progress above max gives a sweep past 360 degrees and a
        // negative value sweeps counter-clockwise.
        progress = value;
        invalidate();
    }

}
