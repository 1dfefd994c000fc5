/*
 * Draws a horizontal bar of two round-capped lines from a start point: a full-length track in one
 * paint, and an animated progress line over it in another. setProgressData fixes the geometry and
 * computes the target length from progress and total. The animation is started by startAnimation,
 * or by any draw while the value is 0. It runs as a Runnable reposted on a Handler, stepping the
 * value by 5 per run. When the value lands exactly on maxValue it switches to counting down to 0,
 * then jumps to the part of progress above total.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.garvafen.basemoudle.utils.LogUtils;
import com.example.basemoudle.R;

public class GradeBarView extends View {
    private int total;
    private int progress;
    private Paint progressPaint,planPaint,ringPaint;
    private int screenWidth=0;
    private float currentValue  = 0;
    private float targetValue = 0;
    private boolean reverse;
    private int originX = 0;
    private int originY = 0;
    /**
     * When true, the animation task counts down instead of up; it is public, so it can be set
     * directly or through setRestore.
     */
    public boolean restoring = false;
    public RestoreChecker restoreChecker;
    private int maxValue = 130;
    /**
     * Created with the constructing thread's Looper, so the view must be built on a thread that
     * has one, as the UI thread does.
     */
    private Handler handler = new Handler();
    private Context context;
    public GradeBarView(Context context) {
        super(context);
        initPaints(context);
        this.context=context;
    }


    public GradeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        this.context=context;
    }

    public GradeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        this.context=context;
    }

    /**
     * Scales dp by the display density and adds 0.5; at density 2, 13dp gives 26.5, and the result
     * stays a float.
     */
    public float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(reverse){
            // Reverse mode passes maxValue and currentValue to drawLine as pixel values; only the
            // origin is converted from dp.
            canvas.drawLine(dpToPx(context,originX), dpToPx(context,originY), maxValue, dpToPx(context,originY), progressPaint);
            canvas.drawLine(dpToPx(context,originX), dpToPx(context,originY), currentValue, dpToPx(context,originY), planPaint);

        }else {
            canvas.drawLine(dpToPx(context,originX), dpToPx(context,originY), dpToPx(context,maxValue), dpToPx(context,originY), progressPaint);
            canvas.drawLine(dpToPx(context,originX), dpToPx(context,originY), dpToPx(context,currentValue), dpToPx(context,originY), planPaint);
        }
        // A draw at value 0 posts the task, so the first draw after construction starts the
        // animation without a call to startAnimation.
        if(currentValue==0){
            handler.postDelayed(animationTask,0);
        }
    }

    public void setCircleColor(int color){
        progressPaint.setColor(color);
    }

    public void setCirclePlanColor(int color){
        planPaint.setColor(color);
    }

    public void setRc(RestoreChecker rc) {
        this.restoreChecker = rc;
    }

    public void setRestore(boolean restore) {
        this.restoring = restore;
    }

    /**
     * Returns the overflow of progress above total, scaled to maxValue, or 0 when progress does
     * not exceed total. With total 0 and progress above it, the float division gives infinity,
     * which the cast turns into Integer.MAX_VALUE.
     */
    private int computeEndValue() {
        if(progress-total>0){
            // The scaled ratio is cast to int after multiplying. With total 100 and maxValue 130,
            // progress 150 gives 65 and progress 250 gives 195.
            return (int)((float)(progress-total)/total*maxValue);
        }
        return 0;
    }

    public boolean isRestoring() {
        return restoring;
    }

    public void startAnimation() {
        handler.postDelayed(animationTask,0);
    }

    public void setProgressData(int maxValue,int total,int progress,int originX,int originY,boolean reverse){
        this.originX = originX;
        this.originY = originY;
        this.reverse = reverse;
        this.maxValue = maxValue;
        this.total = total;
        this.progress = progress;
        // Target length in the same units as maxValue: with maxValue 130 and total 100, progress
        // 50 gives 65, and progress above total gives more than maxValue, as 150 gives 195.
        targetValue = (int)((float)progress/total*maxValue);
        LogUtils.log("maxPorcent", " HHHHHHHHHH "+ targetValue);
    }

    public interface RestoreChecker {
        public boolean canRestore();
    }

    private void initPaints(Context context) {
        progressPaint = new Paint();
        planPaint = new Paint();
        ringPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.white));
        progressPaint.setStrokeWidth(dpToPx(context,13));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        planPaint.setAntiAlias(true);
        planPaint.setColor(getResources().getColor(R.color.divider_line_color_fde648));
        planPaint.setStrokeWidth(dpToPx(context,13));
        LogUtils.log("dip======",dpToPx(context,17)+"");
        LogUtils.log("dip======",dpToPx(context,118)+"");
        planPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint.setAntiAlias(true);
        ringPaint.setColor(getResources().getColor(R.color.white));
        ringPaint.setStrokeWidth(dpToPx(context,13));
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();

    }


    Runnable animationTask = new Runnable() {

        @Override
        public void run() {
            if(!restoring) {
                // Counting up: each run adds 5 and reposts with no delay until the target is
                // reached, then pins the value to the target.
                if (currentValue >= targetValue) {
                    currentValue = targetValue;
                    invalidate();
                    handler.removeCallbacks(animationTask);
                } else {
                    currentValue = currentValue + 5;
                    handler.postDelayed(animationTask, 0);
                    invalidate();
                }
                // Exact float comparison: the switch happens only when the value lands on
                // maxValue, either through steps of 5 or by being pinned to a target equal to it.
                if(currentValue == maxValue){
                    restoring = true;
                    handler.postDelayed(animationTask, 0);
                }
            } else {
                // Counting down: once the value is at or below 0, it is set to the overflow from
                // computeEndValue and reposting stops.
                if (currentValue <= 0 ) {
                    currentValue = computeEndValue();
                    invalidate();
                    handler.removeCallbacks(animationTask);
                } else {
                    currentValue = currentValue - 5;
                    handler.postDelayed(animationTask, 0);
                    invalidate();
                }
            }
        }
    };
}
