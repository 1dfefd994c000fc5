/*
 * A lazily created shared instance starts and stops a rotation loaded from an animation resource,
 * on any view. The Animation object is loaded on the first start and reused for every later view.
 * Stopping simply clears whatever animation the view currently has.
 */
package com.garvafen.basemoudle.utils.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.example.basemoudle.R;

public class RotateAnimationHelper {
    private static RotateAnimationHelper instance;

    public static RotateAnimationHelper getInstance() {
        if (instance == null) {
            instance = new RotateAnimationHelper();
        }
        return instance;
    }

    private Animation rotateAnimation;

    public void startRotate(Context context, View view) {
        if (view != null) {
            if (rotateAnimation == null) {
                // The duration and linear interpolator set after loading override the resource's
                // values. They are applied only once, because later calls reuse this same object.
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_offsety_animation);
                // 动画的执行时间
                rotateAnimation.setDuration(1000);
                // 定义动画的变换方式
                LinearInterpolator lir = new LinearInterpolator();
                rotateAnimation.setInterpolator(lir);
            }
            view.startAnimation(rotateAnimation);
        }
    }

    public void stopRotate(View view) {
        // Before startRotate has ever run, rotateAnimation is still null, so this call does
        // nothing.
        if (rotateAnimation != null && view != null) {
            view.clearAnimation();
        }
    }
}
