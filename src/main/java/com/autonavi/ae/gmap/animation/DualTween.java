/*
 * Two-axis tween that interpolates X and Y from one shared eased value; setting either endpoint
 * clears prepared, so the next isValid call re-runs checkValid.
 */
package com.autonavi.ae.gmap.animation;

public class DualTween extends Tween {
    public float startX;
    public float endX;
    public float startY;
    public float endY;

    public DualTween() {
        reset();
    }

    public void setStart(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        hasStart = true;
        prepared = false;
    }

    public void setEnd(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
        hasEnd = true;
        prepared = false;
    }

    @Override
    public void reset() {
        super.reset();
        this.startX = 0;
        this.endX = 0;
        this.startY = 0;
        this.endY = 0;
    }

    /**
     * Both axes use the same eased value, so with start (0,0), end (10,20) and value 0.5 this
     * gives 5 and interpolateY gives 10.
     */
    public float interpolateX() {
        return this.startX + (this.endX - this.startX) * value;
    }

    public float interpolateY() {
        return this.startY + (this.endY - this.startY) * value;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    /**
     * Valid only when both endpoints are set and at least one axis moves by more than 0.0001; a
     * zero-length move stays invalid.
     */
    @Override
    public void checkValid() {
        valid = false;
        if (hasStart && hasEnd) {
            double value = endX - startX;
            if (Math.abs(value) > 0.0001) {
                valid = true;
            } else {
                double valueY = endY - startY;
                double valueX = endX - startX;
                if (Math.abs(valueX) > 0.0001 || Math.abs(valueY) > 0.0001) {
                    valid = true;
                }
            }
        }
        prepared = true;
    }
}
