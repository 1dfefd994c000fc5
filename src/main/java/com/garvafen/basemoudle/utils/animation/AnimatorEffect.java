/*
 * Contract for effects that build the set of animators to run on a given view.
 */
package com.garvafen.basemoudle.utils.animation;

import android.animation.Animator;
import android.view.View;

public abstract class AnimatorEffect {
    public abstract Animator[] createAnimators(View v);
}
