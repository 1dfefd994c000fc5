/*
 * Base of the tweens: subclasses hold the endpoints, applyEasing turns linear progress into the
 * eased value they interpolate with, and isValid checks the endpoints lazily. setEasing must come
 * after reset, since reset restores linear easing with factor 1.
 */
package com.autonavi.ae.gmap.animation;

public abstract class Tween {
    /**
     * Whether validity has been checked
     */
    protected boolean prepared = false;

    /**
     * Whether the tween is valid
     */
    protected boolean valid = false;

    /**
     * current progress value
     */
    protected float progress;

    /**
     * easing type
     */
    protected int easingType = 0;
    protected float easingFactor = 1f;

    protected float value;
    /**
     * Flag if start value is set
     */
    protected boolean hasStart;
    /**
     * Flag if end value is set
     */
    protected boolean hasEnd;

    /**
     * Constructor
     */
    public Tween() {
        prepared = false;
        valid = false;
        hasStart = false;
        hasEnd = false;
    }

    /**
     * Must set valid from the endpoints and then set prepared to true, otherwise isValid keeps
     * returning false.
     */
    abstract public void checkValid();

    /**
     * Apply easing function to progress value
     * @param t Progress value (0.0 to 1.0)
     */
    public void applyEasing(float t) {
        progress = t;
        switch (easingType) {
            case 0:
                // linear
                break;
            case 1:
                // ease in
                t = (float) Math.pow(t, 2 * easingFactor);
                break;
            // With factor 1 this is 1-(1-t)^2, so t 0.5 gives 0.75; other factors use an exponent
            // of twice the factor.
            case 2:
                // ease out
                if (easingFactor == 1.0f) t = 1.0f - (1.0f - t) * (1.0f - t);
                else
                    t = (float) (1.0 - Math.pow((1.0f - t), 2 * easingFactor));
                break;
            case 3:
                // cosine ease in-out
                t = (float) (0.5 + 0.5 * Math.cos(Math.PI * (t + 1)));
                break;
            case 4:
                // bounce out
                float scaled = t * 1.1226f;
                // Piecewise parabolas; t 1 scales to 1.1226, falls in the last piece and gives
                // 8*0.0791^2+0.95, about 1.0.
                if (scaled < 0.3535f) t = squareScale8(scaled);
                else if (scaled < 0.7408f) t = squareScale8(scaled - 0.54719f) + 0.7f;
                else if (scaled < 0.9644f) t = squareScale8(scaled - 0.8526f) + 0.9f;
                else t = squareScale8(scaled - 1.0435f) + 0.95f;
                break;
            case 5:
                // strong ease out
                float shifted = t - 1;
                // Cubic from 0 at t 0 to 1 at t 1 that rises above 1 in between: t 0.5 gives
                // 1.125.
                t = shifted * shifted * (3 * shifted + 2) + 1;
                break;
            case 6:
                // triangle wave over four quarters
                if (t < 0.f) {
                    // Rises from 0 to 1 by t 0.25, back to 0 at 0.5, to 1 at 0.75 and to 0 at 1; t
                    // outside 0..1 gives 0.
                    t = 0;
                } else if(t < 0.25f){
                    t = t * 4;
                } else if(t < 0.5f){
                    t = 2 - t * 4;
                } else if(t < 0.75f) {
                    t = t * 4 - 2;
                } else if(t <= 1.0f) {
                    t = 4 - t * 4;
                } else {
                    t = 0.f;
                }
                break;
            default:
                // Unknown easing types pin value at 0, so interpolation stays on the start point.
                t = 0.0f;
        }

        this.value = t;
    }

    public float getValue() {
        return value;
    }

    public int getEasingType() {
        return easingType;
    }

    public boolean isValid() {
        // Runs checkValid only when an endpoint changed since the last check, or after reset.
        if (!prepared) {
            checkValid();
        }

        if (!prepared || !valid) {
            return false;
        }
        return true;
    }

    public void reset() {
        prepared = false;
        valid = false;
        easingType = 0;
        easingFactor = 1;
        prepared = false;
        valid = false;
        hasStart = false;
        hasEnd = false;
    }

    public void setEasing(int easing, float easingFactor) {
        this.easingType = easing;
        this.easingFactor = easingFactor;
    }

    static float squareScale8(float t) {
        return t * 8 * t;
    }
}
