package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a view in from the left edge of its parent to its normal position.
 */
public class SlideInAnimator extends AnimatorEffect {

    @Override
    public Animator[] createAnimators(View v) {
        float from = v.getRootView() != null ? -v.getRootView().getWidth() : -v.getWidth();
        return new Animator[]{
                ObjectAnimator.ofFloat(v, "translationX", from, 0)
        };
    }
}
