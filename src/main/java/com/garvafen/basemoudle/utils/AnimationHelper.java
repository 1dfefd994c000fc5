/*
 * Builds and starts view animations: a combined scale-and-fade, an endless spin, and a left-right
 * shake loaded from an XML animation resource. Each call creates fresh animator objects, and no
 * state is shared between calls. The property animations are returned as an AnimatorSet, so
 * callers can cancel them later. The shake is only attached to the view. Access goes through a
 * lazily created singleton that holds no state of its own.
 */
package com.garvafen.basemoudle.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.widget.TensionInterpolator;
import com.example.basemoudle.R;

public class AnimationHelper {
    /**
     * Created on the first getInstance call and kept for the life of the process; the null check
     * takes no lock.
     */
    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    /**
     * forever makes all three animators repeat forever; reverse adds a return to scale 1. Alpha runs
     * from fromValue, so fromValue also acts as the starting opacity.
     */
    @SuppressLint("WrongConstant")
    public AnimatorSet startScaleAlpha(View view, boolean forever, boolean reverse, float fromValue, float toValue, boolean changeAlpha, boolean changeLastAlpha, long duration, final AnimationEndListener listener) {
        ObjectAnimator scaleX, scaleY, alphaAnim;
        // With reverse, scale runs fromValue → toValue → 1, e.g. 0.8, 1.2, 1 ends at normal size;
        // without it the view stays at toValue. Alpha ends at 0.4 when changeAlpha is set,
        // otherwise at full opacity.
        if (reverse) {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", fromValue, toValue, 1);
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", fromValue, toValue, 1);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", fromValue, changeAlpha ? 0.4f : 1f);
        } else {
            scaleX = ObjectAnimator.ofFloat(view, "scaleX", fromValue, toValue);
            scaleY = ObjectAnimator.ofFloat(view, "scaleY", fromValue, toValue);
            alphaAnim = ObjectAnimator.ofFloat(view, "alpha", fromValue, changeAlpha ? 0.4f : 1f);
        }
        if (forever) {
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.INFINITE);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setRepeatMode(ValueAnimator.INFINITE);
        }
        final AnimatorSet set = new AnimatorSet();
        // All three animators run together, so the duration set below applies to each, and the
        // listener fires once for the whole set.
        set.play(scaleX).with(scaleY).with(alphaAnim);
        // changeLastAlpha only chooses the interpolator: a tension curve with 0.3, or else null is
        // passed.
        set.setInterpolator(changeLastAlpha ? new TensionInterpolator(0.3f) : null);
        set.setDuration(duration);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // listener may be null. With forever set, the children repeat without end, so the
                // set reaches this callback only through cancel, since an Animator cancel is
                // followed by an end callback.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
        return set;
    }

    @SuppressLint("WrongConstant")
    public AnimatorSet startRotateAnimator(ImageView iv) {
        // Spins the view one full turn every 1600 ms and repeats without end; the returned set is
        // the only handle for stopping it.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator rotate = ObjectAnimator.ofFloat(iv, "rotation", 0, 360);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setRepeatMode(ValueAnimator.INFINITE);
        set.play(rotate);
        set.setDuration(1600);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.log("testani", "end");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogUtils.log("testani", "cancle");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                LogUtils.log("testani", "repeat");

            }
        });
        set.start();
        return set;
    }

    public void startShake(Activity activity, View v, final AnimationEndListener listener) {
        LogUtils.log("testshake", "123321");
        // The loaded animation plays once and then once more in reverse (repeat count 1 with
        // REVERSE), and the listener is called when it ends.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake_item_left_right_ani);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.setAnimation(animation);
    }


}
