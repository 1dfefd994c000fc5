/*
 * A FrameLayout that inflates a two-image layout and animates the images as a pair: startPullMic
 * slides the left image down to a fixed offset, then shows the right image and starts its frame
 * animation, and endPushMic hides and stops that animation and slides the left image back. The
 * starting translationY is kept in mTranslationY by startPullMic and restored by endPushMic, and
 * anim is created only in startPullMic, so startPullMic must run before endPushMic.
 */
package com.garvafen.app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.garvafen.app.R;
import com.garvafen.app.binding.MicPhoneBinding;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;

public class MicPhoneView  extends FrameLayout {
    private ObjectAnimator anim;
    private MicPhoneBinding binding;
    private Context mC;
    private float mTranslationY;
    private AnimationDrawable animationDrawable;

    public MicPhoneView(@NonNull Context context) {
        super(context);
        mC=context;
        // Each constructor inflates the layout attached to this view before calling init, because
        // init reads the right image's drawable from the binding.
        binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.miphone_ani_layout,this,true);
        init();
    }

    public MicPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mC=context;
        binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.miphone_ani_layout,this,true);
        init();
    }

    public MicPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mC=context;
        binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.miphone_ani_layout,this,true);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MicPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mC=context;
        binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.miphone_ani_layout,this,true);
        init();
    }

    private void init() {
        // Lets the left image be drawn outside this view's bounds while it is translated downward.
        setClipChildren(false);
        // The cast expects the right image's drawable to be an AnimationDrawable; the later null
        // checks cover an image that has no drawable.
        animationDrawable = (AnimationDrawable) binding.aniImageRight.getDrawable();
    }

    // Stops the sound animation and moves the mic back to where startPullMic found it.
    public void endPushMic(AnimationEndListener callback) {
        // If the downward slide is still running, cancelling it also fires its onAnimationEnd,
        // which shows the right image and starts its frames, so hiding and stopping must come
        // after this call.
        anim.cancel();
        binding.aniImageRight.setVisibility(GONE);
        if(animationDrawable!=null)
            animationDrawable.stop();

        // Starting from the current position keeps the motion continuous when the downward slide
        // was cut short.
        float currentTranslationY = binding.aniImageLeft.getTranslationY();
        // With keyframes current, saved, saved spread evenly over 1500 ms, the image reaches the
        // saved offset at about 750 ms and holds there for the rest.
        ObjectAnimator ani2 = ObjectAnimator.ofFloat(binding.aniImageLeft, "translationY",
                currentTranslationY,mTranslationY,mTranslationY);
        ani2.setDuration(1500);
        ani2.start();
        ani2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if(callback!=null)
                    callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // Moves the mic down (further on tablets) and then shows the sound animation.
    public  void startPullMic(AnimationEndListener callback){
        // Recorded so endPushMic can return the left image here; a second call made while the
        // image is already shifted records the shifted value.
        mTranslationY = binding.aniImageLeft.getTranslationY();
        LogUtils.d("testmicy11",binding.aniImageRight.getTranslationY()+111.0F+"___"+ NetworkUtils.getScreenHeight()+"___"+binding.aniImageRight.getHeight());
        // Phones slide to 86 dp and tablets to 143 dp, converted to pixels by dpToPx; the repeated
        // end value makes the image hold there for the second half.
        if(!NetworkUtils.isTablet(mC)){
            anim=ObjectAnimator.ofFloat(binding.aniImageLeft, "translationY", mTranslationY,NetworkUtils.dpToPx(86.0F),NetworkUtils.dpToPx(86.0F));
        }else {
            anim=ObjectAnimator.ofFloat(binding.aniImageLeft, "translationY", mTranslationY,NetworkUtils.dpToPx(143.0F),NetworkUtils.dpToPx(143.0F));
        }

        anim.setDuration(1500);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs before the right image is shown and its frames start.
                if(callback!=null)
                    callback.onAnimationEnd();
                binding.aniImageRight.setVisibility(VISIBLE);
                if(animationDrawable!=null)
                    animationDrawable.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }
}
