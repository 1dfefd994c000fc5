package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Flies a view in from the right edge of its parent to its normal position.
 */
public class FlyInAnimator extends AnimatorEffect {

    @Override
    public Animator[] createAnimators(View v) {
        float from = v.getRootView() != null ? v.getRootView().getWidth() : v.getWidth();
        return new Animator[]{
                ObjectAnimator.ofFloat(v, "translationX", from, 0)
        };
    }
}
