package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Moves a view up into place from one view height below its normal position.
 */
public class SlideUpAnimator extends AnimatorEffect {

    @Override
    public Animator[] createAnimators(View v) {
        return new Animator[]{
                ObjectAnimator.ofFloat(v, "translationY", v.getMeasuredHeight(), 0)
        };
    }
}
