package com.autonavi.ae.gmap.animation;

import android.os.SystemClock;

/**
 * Tweens an x/y offset pair over the duration; results are read per axis through getOffset.
 */
public class PanAnimation extends MapAnimation {
    /**
     * Pan animation interpolator
     */
    private DualTween panTween = null;
    /**
     * Current pan offset (x, y)
     */
    private float offsetX;
    private float offsetY;

    /**
     * Constructor
     * @param duration Animation duration
     */
    public PanAnimation(int duration) {
        // reset() zeroes duration, so the duration must be assigned after it.
        reset();
        this.duration = duration;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Configure pan animation
     * @param fromX Starting X position
     * @param toX Target X position
     * @param fromY Starting Y position
     * @param toY Target Y position
     * @param easing Easing type
     */
    public void startPan(float fromX, float toX, float fromY, float toY, int easing) {
        if (panTween == null) {
            panTween = new DualTween();
        }
        panTween.reset();
        panTween.setEasing(easing, 1f);
        panTween.setStart(fromX, fromY);
        panTween.setEnd(toX, toY);
        startTime = SystemClock.uptimeMillis();
        finished = false;
    }

    /**
     * @param index 0=X axis, 1=Y axis
     * @return Current animated offset
     */
    public float getOffset(int index) {
        // Any index other than 0 is treated as the Y axis.
        if (index == 0)
            return offsetX;
        else
            return offsetY;
    }

    /**
     * @param index 0=X axis, 1=Y axis
     * @return Target offset
     */
    public float getEndOffset(int index) {
        // Before startPan has created the tween, start and end offsets read as 0.
        if (index == 0) {
            if (panTween != null)
                return panTween.getEndX();
            else
                return 0;
        } else {
            if (panTween != null)
                return panTween.getEndY();
            else
                return 0;
        }
    }

    /**
     * Reset animation state
     */
    public void reset() {
        finished = false;
        duration = 0;
        offsetX = 0;
        offsetY = 0;
        if (panTween != null)
            panTween.reset();
    }

    /**
     * @param index 0=X axis, 1=Y axis
     * @return Starting offset
     */
    public float getStartOffset(int index) {
        if (index == 0) {
            if (panTween != null)
                return panTween.getStartX();
            else
                return 0;
        } else {
            if (panTween != null)
                return panTween.getStartY();
            else
                return 0;
        }
    }

    @Override
    public void step(Object map) {
        if (finished) return;
        elapsed = SystemClock.uptimeMillis() - startTime;
        // Zero duration yields Infinity, which finishes on the end offsets in one step.
        float t = (float) elapsed / duration;
        if (t > 1) {
            finished = true;
            t = 1f;
        } else if (t < 0) {
            finished = true;
            return;
        }

        if (panTween != null) {
            panTween.applyEasing(t);
            offsetX = (float) panTween.interpolateX();
            offsetY = (float) panTween.interpolateY();
        }
    }
}
