package com.autonavi.ae.gmap.animation;

/**
 * Tween between one start and one end float; interpolate uses the eased value from applyEasing.
 */
public class SingleTween extends Tween {
    /**
     * Starting value
     */
    private float start;
    /**
     * Ending value
     */
    private float end;

    /**
     * Constructor
     */
    public SingleTween() {
        reset();
    }

    @Override
    public void checkValid() {
        valid = false;
        if (hasStart && hasEnd) {
            double value = end - start;
            // Changes of 0.0001 or less count as no movement, so the tween is invalid.
            if (Math.abs(value) > 0.0001) {
                valid = true;
            }
        }
        prepared = true;
    }

    /**
     * Set start value
     * @param start Start value
     */
    public void setStart(float start) {
        this.start = start;
        hasStart = true;
        // Clearing prepared makes the next isValid call re-run checkValid against the new value.
        prepared = false;
    }

    /**
     * Set end value
     * @param end End value
     */
    public void setEnd(float end) {
        this.end = end;
        hasEnd = true;
        prepared = false;
    }

    @Override
    public void reset() {
        super.reset();
        start = 0;
        end = 0;
    }

    /**
     * Interpolate current value based on progress
     * @return Interpolated value
     */
    public float interpolate() {
        // Example: start 10, end 14, eased value 0.25 gives 11.
        return start + (end - start) * value;
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }
}
