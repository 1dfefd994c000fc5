/*
 * Grows a view from startScale, 0.5 by default, up to full size by returning two animators, one
 * for scaleX and one for scaleY. Both cover the same range, so playing them together keeps the
 * scaling uniform.
 */
package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimator extends AnimatorEffect {
    private final float startScale;
    private static final float DEFAULT_START_SCALE = 0.5f;

    public ScaleAnimator() {
        this(DEFAULT_START_SCALE);
    }

    public ScaleAnimator(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View v) {
        Animator[] animators = new ObjectAnimator[2];
        animators[0] = ObjectAnimator.ofFloat(v, "scaleX", startScale, 1.0f);
        animators[1] = ObjectAnimator.ofFloat(v, "scaleY", startScale, 1.0f);
        return animators;
    }
}
