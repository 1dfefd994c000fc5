/*
 * Animated voice-wave view. Each onDraw pass draws waveCount sine curves across the full width:
 * the first with the opaque primary paint, the rest with the thinner secondary paint at decreasing
 * alpha. It then shifts the phase and calls invalidate, so every frame is drawn moved along.
 * setAmplitude scales all curves together, raising values below MIN_AMPLITUDE so a small wave
 * always remains.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 声纹曲线的view
 *
 */
public class WaveformView extends View {
    private static final float MIN_AMPLITUDE = 0.0575f;

    private Paint primaryPaint;
    private Paint secondaryPaint;
    private Path wavePath;

    private float primaryStrokeWidth = 1f;
    private float secondaryStrokeWidth = 0.5f;

    private float amplitude = MIN_AMPLITUDE;

    private int color = 0xFFFF0000;
    private int step = 2;
    private float lastX;
    private float lastY;

    private int waveCount = 5;

    private float frequency = 0.1875f; // frequency of sinus wave
    private float phaseStep= -0.1875f;

    private float phase= -0.1875f;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        primaryPaint = new Paint();
        primaryPaint.setStrokeWidth(primaryStrokeWidth);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setColor(color);

        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(color);

        wavePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float centerY = viewHeight / 2f;
        float centerX = viewWidth / 2f;

        for(int lineIndex = 0; lineIndex < waveCount; lineIndex++) {

            // Peak height is a quarter of the view height minus 4 px, before the amplitude and
            // edge scaling are applied.
            float waveHeight = centerY / 2f - 4;

            // With waveCount 5, progress is 1, 0.8, 0.6, 0.4, 0.2, so the amplitude factor
            // 1.5p-0.5 is 1, 0.7, 0.4, 0.1 and -0.2. The last curve is therefore drawn upside
            // down.
            float progress = 1f - lineIndex * 1f / waveCount;
            float normedAmplitude = (1.5f * progress - 0.5f) * amplitude;
            // For the same progress values the multiplier is 1, 0.87, 0.73, 0.6 and 0.47. Progress
            // 0.6, for example, gives alpha (int)(0.6*255) = 153.
            float multiplier = (float) Math.min(1.0, (progress / 3f * 2f) + (1f / 3f));

            if (lineIndex != 0) {
                // only primary curve is drawn fully, others are drawn with varying alpha
                secondaryPaint.setAlpha((int) (multiplier * 255f));
            }

            wavePath.reset();

            // Running until x reaches viewWidth + step puts the final point at or past the right
            // edge, so the curve spans the whole width.
            for(int x = 0; x < viewWidth + step; x += step) {
                // Parabolic window equal to 1 at the centre and 0 at x = 0 and x = viewWidth,
                // which pins both ends of every curve to centerY.
                float scaling = 1f - (float) Math.pow(1f / centerX * (x - centerX), 2);
                // At x = viewWidth the angle is 180*0.1875/π ≈ 10.74 rad plus phase, about 1.7
                // full periods across the view.
                float y = scaling * waveHeight * normedAmplitude * (float) Math.sin(180 * x * frequency / (viewWidth * Math.PI) + phase) + centerY;
                if (x == 0) {
                    wavePath.moveTo(x, y);
                } else {
                    wavePath.lineTo(x, y);
                }

                lastX = x;
                lastY = y;
            }

            if (lineIndex == 0) {
                canvas.drawPath(wavePath, primaryPaint);
            } else {
                canvas.drawPath(wavePath, secondaryPaint);
            }
        }

        // A negative phaseStep shifts the sine further by -0.1875 rad every frame.
        phase += phaseStep; // we move a phase to make waves move
        // Requesting a redraw from inside onDraw keeps the animation running continuously while
        // the view is shown.
        invalidate();
    }

    public void setAmplitude(float amplitude) {
        // For example, 0.01 becomes 0.0575, while 0.3 is kept as given.
        this.amplitude = Math.max(amplitude, MIN_AMPLITUDE);
    }
}
