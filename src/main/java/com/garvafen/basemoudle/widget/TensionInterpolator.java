package com.garvafen.basemoudle.widget;

import android.view.animation.Interpolator;

/**
 * Moves past the end value and settles back; tension sets how far it overshoots (0 = none).
 */
public class TensionInterpolator implements Interpolator {

    private final float tension;

    public TensionInterpolator(float tension) {
        this.tension = tension;
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }
}
