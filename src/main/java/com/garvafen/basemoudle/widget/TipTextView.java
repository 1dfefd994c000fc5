/*
 * A text view that slides in as a tip, stays about two seconds, then slides back while fading out.
 * showWithAnimation waits, shows the view shifted down by mTranslateHeight, and schedules a check
 * that calls animateOut once the latest show is at least DISPLAY_MS old. hideDelayed starts the
 * same hide on the next message loop turn. mHiding marks a running hide, so a hide is not started
 * twice and a show asked for during one waits longer.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

public class TipTextView extends AppCompatTextView {
    /**
     * Time of the latest show; each show resets it, so an older auto-hide check sees less than
     * DISPLAY_MS and does nothing.
     */
    private long mLastShowTime;
    private static final int DISPLAY_MS = 2000;
    private static final int DELAY_HIDE_MS = 400;
    private static final int ANIM_DURATION_MS = 400;
    /**
     * Vertical slide distance in pixels for both animations, 100 unless setTitleHeight changes it.
     */
    private int mTranslateHeight=100;
    /**
     * True from the moment a hide is decided until the fade-out animation ends.
     */
    private boolean mHiding;

    public TipTextView(Context context) {
        super(context);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scheduleAutoHide() {

        // new Handler() binds to the calling thread's Looper, so these methods must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // E.g. a show run at 300 ms finishes its slide at 700 ms and checks at 2700 ms:
                // 2400 ms have passed, so it hides. If another show ran at 1300 ms, the check sees
                // 1400 ms and leaves the view to that show's own check.
                if (getVisibility()==VISIBLE&&!mHiding&&(System.currentTimeMillis() - mLastShowTime) >= DISPLAY_MS) {

                    mHiding=true;
                    animateOut();
                }
            }
        }, DISPLAY_MS);
    }

    public void hideDelayed() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!mHiding && getVisibility()==VISIBLE) {
                    mHiding=true;
                    animateOut();
                }
            }
        });

    }
    public void animateOut() {
        // Slides from the shown offset back to 0 while alpha goes from 1 to 0; callers in this
        // class set mHiding first, and the end listener clears it and makes the view GONE.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, mTranslateHeight, 0);
        translateAnimation.setDuration(ANIM_DURATION_MS);
        translateAnimation.setFillAfter(true);
        AlphaAnimation alphaAnimation;
        alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(ANIM_DURATION_MS);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                mHiding=false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void showWithAnimation() {
        long mDelay = 300;
        if (mHiding) {
            // A show asked for during a hide waits 800 ms instead of 300, longer than the 400 ms
            // hide animation, so the hide's GONE lands before the view is shown again.
            mDelay = 800;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLastShowTime = System.currentTimeMillis();
                setVisibility(VISIBLE);
                // Slides from the laid-out position down by mTranslateHeight and, with fill after,
                // stays there while shown.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, mTranslateHeight);
                translateAnimation.setDuration(ANIM_DURATION_MS);
                translateAnimation.setFillAfter(true);
                startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        scheduleAutoHide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, mDelay);

    }
    public void setTitleHeight(int height) {
        mTranslateHeight = height;
    }

}
