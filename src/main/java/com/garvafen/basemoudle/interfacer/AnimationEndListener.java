/*
 * Callback contract with one method, invoked when an animation finishes.
 */
package com.garvafen.basemoudle.interfacer;

public interface AnimationEndListener {
        /**
         * 动画结束
         */
        void onAnimationEnd();
}
