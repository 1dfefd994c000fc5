package com.autonavi.ae.gmap.animation;

import android.os.SystemClock;

/**
 * Tweens a single zoom level over the duration; read the result through getZoom after each step.
 */
public class ZoomAnimation extends MapAnimation {
    /**
     * Zoom animation interpolator
     */
    private SingleTween zoomTween = null;
    /**
     * Current zoom level
     */
    private float zoom;

    /**
     * Constructor
     * @param duration Animation duration
     */
    public ZoomAnimation(int duration) {
        // reset() zeroes duration, so the duration must be assigned after it.
        reset();
        this.duration = duration;
        zoom = 0;
    }

    /**
     * Configure zoom animation
     * @param from Starting zoom level
     * @param to Target zoom level
     * @param easing Easing type
     */
    public void startZoom(float from, float to, int easing) {
        if (zoomTween == null) {
            zoomTween = new SingleTween();
        }
        zoomTween.reset();
        zoomTween.setEasing(easing, 1.0f);
        zoomTween.setStart(from);
        zoomTween.setEnd(to);
        // Timing starts here, not at construction, so a step before startZoom measures from the
        // initial startTime.
        startTime = SystemClock.uptimeMillis();
        finished = false;
    }

    /**
     * @return Current animated zoom level
     */
    public float getZoom() {
        return zoom;
    }

    /**
     * @return Target zoom level
     */
    public float getTargetZoom() {
        if (zoomTween == null) return 0;
        return zoomTween.getEnd();
    }

    /**
     * @return Starting zoom level
     */
    public float getStartZoom() {
        if (zoomTween == null) return 0;
        return zoomTween.getStart();
    }

    /**
     * Reset animation state
     */
    public void reset() {
        finished = false;
        duration = 0;
        if (zoomTween != null)
            zoomTween.reset();
    }

    @Override
    public void step(Object map) {
        if (finished) return;
        elapsed = SystemClock.uptimeMillis() - startTime;
        // Zero duration gives Infinity (or NaN when elapsed is also zero); Infinity takes the t >
        // 1 branch and finishes at the end value.
        float t = (float) elapsed / duration;

        // Clamping to 1 lets the last frame land exactly on the target zoom before finishing.
        if (t > 1 || Float.isNaN(t)) {
            finished = true;
            t = 1f;
        } else if (t < 0) {
            finished = true;
            return;
        }

        if (zoomTween != null) {
            zoomTween.applyEasing(t);
            zoom = (float) zoomTween.interpolate();
        }
    }
}
