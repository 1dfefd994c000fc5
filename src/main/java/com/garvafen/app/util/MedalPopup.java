/*
 * Shows a full-screen medal dialog above an activity, with two looks depending on whether the user
 * has earned the medal. Both looks enlarge a glowing background and the medal logo, then spin the
 * background without end. An earned medal also sends two stars flying outward, plays a sound and
 * offers a share button. Tapping share logs an event, closes this dialog and opens the share popup
 * with the medal's type name. Closing the dialog any other way advances the shared task queue.
 * Dismissing also cancels all running animators.
 */
package com.garvafen.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import app.tracking.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MedalPopup {
    /** PopupWindow对象 */
    private PopupWindow popupWindow;
    /**
     * Views loaded for this dialog are registered here with null values, and the map is cleared
     * when the dialog closes.
     */
    public Map<View, int[]> viewStates = new HashMap<>();
    private Activity activity;
    private View anchorView;
    private ImageView lightBgImage;
    private ImageView leftStarImage;
    private ImageView rightStarImage;
    private ImageView logoImage;
    /**
     * Kept as a field so the dismiss listener can cancel it, including the rotation that would
     * otherwise repeat without end.
     */
    private AnimatorSet animatorSet;
    /**
     * Records that the share button closed the dialog, so the dismiss listener leaves the task
     * queue alone for that path.
     */
    private boolean medalClicked=false;


    /**
     * Builds the views, picks the earned or not-earned look from medal.getUser_get_num(), starts
     * the animations and only then creates and shows the PopupWindow. The popupWindow field is
     * assigned after the click listeners are attached, which is safe only because those listeners
     * can fire only once the window is on screen.
     */
    public void show(final Activity activity, final View anchorView, final MyAchievementDataBean.DataBean.ListBean medal) {
        this.activity= activity;
        this.anchorView=anchorView;
        LogUtils.log("test333");
        // PopupWindow浮层布局文件
        View contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.medal_popwindow_layout, null);

        // The full-screen root layout, so tapping anywhere on the backdrop closes the dialog.
        RelativeLayout relativeLayout = contentView.findViewById(R.id.loading_relative_layout);
        ImageView imgCancel = contentView.findViewById(R.id.check_phone_deleteimg);
        TextView back_btn = contentView.findViewById(R.id.lev_msg_tv);
        // The array holds one view, the message text, which gets the app's custom typeface.
        TextView[] textViews=new TextView[]{back_btn};
        for(TextView textView:textViews){
            TypefaceManager.getInstance(this.activity).applyTypeface(textView);
        }
        logoImage=contentView.findViewById(R.id.logo_imv);
        lightBgImage=contentView.findViewById(R.id.light_bg_imv);
        leftStarImage=contentView.findViewById(R.id.medal_star_left_imv);
        rightStarImage=contentView.findViewById(R.id.medal_star_right_imv);

        ImageUtils.setImage(activity, imgCancel, R.drawable.medal_btn);
        viewStates.put(imgCancel,null);
        imgCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set before the dismiss below, so the dismiss listener already sees
                // true when it runs and does not advance the task queue.
                medalClicked=true;
                if(medal!=null){
                    // Starts as the numeric type as text and is replaced only for types 1 to 6.
                    // For example, type 3 becomes the charm medal name, while an unlisted type 9
                    // stays "9".
                    String medal_type_name = medal.getMedal_type() + "";
                    switch (medal.getMedal_type()){
                        case 1:    //寻宝
                            medal_type_name="寻宝勋章";
                            break;
                        case 2:    //惊喜
                            medal_type_name="惊喜勋章";
                            break;
                        case 3:    //魅力
                            medal_type_name="魅力勋章";
                            break;
                        case 4:    //财富
                            medal_type_name="财富勋章";
                            break;
                        case 5:    //语法
                            medal_type_name="语法勋章";
                            break;
                        case 6:    //成长
                            medal_type_name="成长勋章";
                            break;
                        default:break;
                    }
                    //新增一分析
                    ServerApi.saveUploadTokens("79","1","炫耀一下("+medal.getMedal_name()+")");
                    popupWindow.dismiss();//隐藏弹窗
                    // Hands over the localized type name, the medal name and id, and the clicked
                    // flag, so the share popup takes over after this dialog has closed.
                    MedalSharePopup.getInstance().show(activity,anchorView,medal_type_name,medal.getMedal_name(),medal.getMedal_id(),medalClicked);
                }
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//隐藏弹窗
            }
        });

        // Both stars start hidden and only appear 440 ms after the fly-out animation begins, so
        // they are not seen at their resting position while the scale-up runs.
        rightStarImage.setVisibility(View.GONE);
        leftStarImage.setVisibility(View.GONE);

        //动画集合
        animatorSet=new AnimatorSet();

        //中间背景图放大
        ObjectAnimator objectAnimatorScaleX = new ObjectAnimator();
        // ofFloat is static, so the freshly constructed animator is thrown away and replaced. With
        // one value given, the property animates from its current scale up to 2.5.
        objectAnimatorScaleX = objectAnimatorScaleX.ofFloat(lightBgImage, "scaleX", 2.5f);
        objectAnimatorScaleX.setRepeatCount(0);
        objectAnimatorScaleX.setDuration(500);
        ObjectAnimator objectAnimatorScaleY = new ObjectAnimator();
        objectAnimatorScaleY = objectAnimatorScaleY.ofFloat(lightBgImage, "scaleY", 2.5f);
        objectAnimatorScaleY.setRepeatCount(0);
        objectAnimatorScaleY.setDuration(500);

        //中间图标放大
        ObjectAnimator logoAnimatorScaleX = new ObjectAnimator();
        logoAnimatorScaleX = logoAnimatorScaleX.ofFloat(logoImage, "scaleX", 2f);
        logoAnimatorScaleX.setRepeatCount(0);
        logoAnimatorScaleX.setDuration(500);
        ObjectAnimator logoAnimatorScaleY = new ObjectAnimator();
        logoAnimatorScaleY = logoAnimatorScaleY.ofFloat(logoImage, "scaleY", 2f);
        logoAnimatorScaleY.setRepeatCount(0);
        logoAnimatorScaleY.setDuration(500);

        //旋转
        ObjectAnimator rotationAnimator=ObjectAnimator.ofFloat(lightBgImage,"rotation",360);
        // Infinite linear rotation, one full turn every 6000 ms. It stops only when the dismiss
        // listener cancels the set.
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(6000);
        // A count above zero means the medal is earned. Zero or a negative count falls through to
        // the locked look.
        if(medal.getUser_get_num()>0) {
            //获得
            if(StringUtils2.isEmpty(medal.getShow_word())){
                // A missing or empty show word falls back to the congratulation text.
                back_btn.setText(medal.getCongratu_word());
            }else{
                back_btn.setText(medal.getShow_word());
            }
            ImageUtils.setImage(activity, lightBgImage, R.drawable.medal_bg_yes);
            viewStates.put(lightBgImage,null);

            // Loads the earned artwork, using the local icon both while loading and when loading
            // fails.
            ImageLoader.loadDrawableTarget(activity,medal.getImage_after(),R.drawable.medal_bg_icon, R.drawable.medal_bg_icon,logoImage);
            imgCancel.setVisibility(View.VISIBLE);
            //设置星星背景显示
            ImageUtils.setImage(activity, leftStarImage, R.drawable.medal_star_left_icon);
            ImageUtils.setImage(activity, rightStarImage, R.drawable.medal_star_right_icon);
            viewStates.put(leftStarImage,null);
            viewStates.put(rightStarImage,null);
            //左侧星星放大
            ObjectAnimator leftStarScaleXAnimator = new ObjectAnimator();
            // Each star grows from its current scale to 18 times its size. The same pattern
            // follows for the other axis and the right star.
            leftStarScaleXAnimator = leftStarScaleXAnimator.ofFloat(leftStarImage, "scaleX", 18f);
            logoAnimatorScaleX.setRepeatCount(0);
            logoAnimatorScaleX.setDuration(800);
            ObjectAnimator leftStarScaleYAnimator = new ObjectAnimator();
            leftStarScaleYAnimator = leftStarScaleYAnimator.ofFloat(leftStarImage, "scaleY", 18f);
            logoAnimatorScaleY.setRepeatCount(0);
            logoAnimatorScaleY.setDuration(800);

            //右侧星星放大
            ObjectAnimator rightStarScaleXAnimator = new ObjectAnimator();
            rightStarScaleXAnimator = rightStarScaleXAnimator.ofFloat(rightStarImage, "scaleX", 18f);
            logoAnimatorScaleX.setRepeatCount(0);
            logoAnimatorScaleX.setDuration(800);
            ObjectAnimator rightStarScaleYAnimator = new ObjectAnimator();
            rightStarScaleYAnimator = rightStarScaleYAnimator.ofFloat(rightStarImage, "scaleY", 18f);
            logoAnimatorScaleY.setRepeatCount(0);
            logoAnimatorScaleY.setDuration(800);
            //星星飞出
            ObjectAnimator lefttranslationXAnimator = new ObjectAnimator();
            // The left star moves from 40 to -100 on x and from 40 to 100 on y, so it drifts down
            // and to the left. The right star below uses 40 to 100 on both axes and drifts down
            // and to the right.
            lefttranslationXAnimator = lefttranslationXAnimator.ofFloat(leftStarImage, "translationX", 40f,-100f);
            lefttranslationXAnimator.setRepeatCount(0);
            lefttranslationXAnimator.setDuration(800);
            ObjectAnimator lefttranslationYAnimator = new ObjectAnimator();
            lefttranslationYAnimator = lefttranslationYAnimator.ofFloat(leftStarImage, "translationY", 40f,100f);
            lefttranslationYAnimator.setRepeatCount(0);
            lefttranslationYAnimator.setDuration(800);

            // Only the left star's x movement carries this listener, and its delayed task reveals
            // both stars at once.
            lefttranslationXAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    //440毫秒后显示两侧的星星
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the handler of the thread that started the animation, 440 ms
                            // into the 800 ms fly-out.
                            rightStarImage.setVisibility(View.VISIBLE);
                            leftStarImage.setVisibility(View.VISIBLE);
                        }
                    }, 440);
                }
            });

            ObjectAnimator rightTranslationXAnimator = new ObjectAnimator();
            rightTranslationXAnimator = rightTranslationXAnimator.ofFloat(rightStarImage, "translationX", 40f,100f);
            rightTranslationXAnimator.setRepeatCount(0);
            rightTranslationXAnimator.setDuration(800);
            ObjectAnimator rightTranslationYAnimator = new ObjectAnimator();
            rightTranslationYAnimator = rightTranslationYAnimator.ofFloat(rightStarImage, "translationY", 40f,100f);
            rightTranslationYAnimator.setRepeatCount(0);
            rightTranslationYAnimator.setDuration(800);

            // The play and with animations start together. Every before animation starts together
            // once that group ends: all star moves and scales plus the endless rotation. With the
            // background scale at 500 ms, the stars and the spin begin at about 500 ms.
            animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY).with(logoAnimatorScaleX).with(logoAnimatorScaleY).before(lefttranslationXAnimator).before(lefttranslationYAnimator).before(rightTranslationXAnimator).before(rightTranslationYAnimator).before(leftStarScaleXAnimator).before(leftStarScaleYAnimator).before(rightStarScaleXAnimator).before(rightStarScaleYAnimator).before(rotationAnimator);
            animatorSet.start();
            // The medal sound plays only when no other music is active, so it does not overlap
            // background audio.
            if(!isMusicPlaying()){
                SoundPlayer.getInstance().play(this.activity,"bl_audio_medal.mp3");
            }

        }else{
            // Not-earned look: a different glow image and the locked artwork, with the
            // medal_pop_icon used as placeholder and error image.
            ImageUtils.setImage(activity, lightBgImage, R.drawable.medal_bg_no);
            viewStates.put(lightBgImage,null);
            ImageLoader.loadDrawableTarget(activity,medal.getImage_before(),R.drawable.medal_pop_icon, R.drawable.medal_pop_icon,logoImage);
            // Shows the "not obtained" label, a line break, then the medal's unlock condition
            // text.
            back_btn.setText("未获得"+"\r\n"+medal.getCondition_doc());
            // With the share button hidden, a locked medal can only be closed, which always
            // reaches the queue-advancing path.
            imgCancel.setVisibility(View.GONE);

            // Same scale-up as the earned look, followed by the rotation, with no stars or sound.
            animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY).with(logoAnimatorScaleX).with(logoAnimatorScaleY).before(rotationAnimator);
            animatorSet.start();

        }

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setFocusable(true);
        // ARGB value with alpha 0xb0 (176 of 255), a mostly opaque black dim behind the dialog.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
        // Gravity.CENTER with zero offsets centers the full-screen window in the anchor's window.
        // The anchor only supplies the window token.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Advances the task queue only when the dialog closed without the share
                        // button, such as a backdrop tap or the back key.
                        if(!medalClicked){
                            TaskQueue.getInstance().next();
                        }
                        viewStates.clear();
                        if(lightBgImage!=null){
                            // clearAnimation() only affects view animations; the ObjectAnimator
                            // rotation in animatorSet is cancelled below.
                            lightBgImage.clearAnimation();
                        }
                        // Cancelling the set stops the endless rotation and any star animation
                        // still running. Without it the animators would keep running after the
                        // window is gone.
                        animatorSet.cancel();

                    }
                });
    }

    /**
     * 背景音乐是否正在播放
     */
    boolean isMusicPlaying(){ //是否正在后台播放音乐
        // Reads the activity stored by show, so this must only be called after show has run. A
        // missing audio service counts as not playing.
        final AudioManager mAudioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        if(mAudioManager==null) return false;
        return mAudioManager.isMusicActive();
    }


}
