/*
 * Fades a view in by animating its alpha from a chosen start value up to 1.0, fully opaque. With
 * the default start of 0 the view goes from invisible to visible. The result is a one-element
 * array ready for the caller to play.
 */
package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimator extends AnimatorEffect {
    private final float startAlpha;
    private static final float DEFAULT_START_ALPHA = 0.0f;

    public AlphaAnimator() {
        this(DEFAULT_START_ALPHA);
    }

    public AlphaAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View v) {
        Animator animator = ObjectAnimator.ofFloat(v, "alpha", startAlpha, 1.0f);
        return new Animator[]{
                animator
        };
    }
}
