/*
 * Adapter over Transition.TransitionListener: start, cancel, pause and resume do nothing and only
 * onTransitionEnd is abstract, so a subclass writes just that one. A cancelled transition does not
 * reach onTransitionEnd through this class.
 */
package com.garvafen.app.transition;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener that only cares about the end of the transition.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class TransitionEndListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public abstract void onTransitionEnd(Transition transition);

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
