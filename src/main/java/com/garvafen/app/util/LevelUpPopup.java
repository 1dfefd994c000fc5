/*
 * Shows a full-screen level-up popup whose layout and animations depend on the user's level tier,
 * and stops those animations when the popup closes. show picks the tier, inflates that tier's
 * layout, fills the texts through bindLevelViews and starts the effects through taperingLvImv, in
 * that order, because both read the activity, dataBean and levelTier fields that show sets first.
 * The one shared instance keeps the current window, views, AnimatorSets and rain view in fields;
 * each show overwrites them, and dismissal runs releaseAnimations to cancel and null them.
 */
package com.garvafen.app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.widget.rain.ISummoner;
import com.garvafen.app.widget.rain.RainView;
import com.garvafen.app.widget.rain.raindrop.DrawableRaindrop;
import com.garvafen.app.widget.rain.raindrop.IRainDrop;
import com.garvafen.app.widget.rain.shape.PolygonShape;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LevelUpPopup implements View.OnClickListener {

    private static LevelUpPopup instance;
    private PopupWindow popupWindow;
    private Activity activity;
    /**
     * Used as a set of views: every value put in is null, and the keys are the views whose view
     * animations releaseAnimations clears.
     */
    public Map<View, int[]> savedViewStates = new HashMap<>();
    /**
     * 1 for levels up to 10, 2 for 11 to 20, 3 above; it picks both the layout and the animation
     * branch.
     */
    private int levelTier;
    private UserInfoBean.DataBean dataBean;

    private ImageView logoImage;
    private ImageView lightBgImage;

    /**
     * 星光动画
     */
    private AnimatorSet spiritAnimators;

    private AnimatorSet angelAnimators;
    private AnimatorSet magicAnimators;

    private RainView raindropView;

    @Override
    public void onClick(View v) {
        // Only the close image wired in bindLevelViews uses this listener; dismiss also triggers
        // the OnDismissListener set in show.
        if (v.getId() == R.id.check_phone_deleteimg) {
            popupWindow.dismiss();
            savedViewStates.clear();
        }
    }

    /**
     * Lazily creates the shared instance, taking the class lock only while it is still null.
     */
    public static LevelUpPopup getInstance() {
        if (instance == null) {
            synchronized (LevelUpPopup.class) {
                if (instance == null) {
                    instance = new LevelUpPopup();
                }
            }
        }

        return instance;
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void show(Activity activity, View view, UserInfoBean.DataBean _dataBean) {
        this.activity = activity;
        // Level 10 gives tier 1, level 15 gives tier 2 because 10 < 15 <= 20, and level 21 or more
        // gives tier 3.
        int level =  _dataBean.getGame().getLevel();
        if (level <= 10) {
            levelTier = 1;
        } else if (10 < level && level <= 20) {
            levelTier = 2;
        } else {
            levelTier = 3;
        }

        this.dataBean = _dataBean;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.upgrade_magic_popwindow_layout, null);

        ColorDrawable dw;
        switch (levelTier) {
            case 1:
                 popUpView = inflater.inflate(R.layout.upgrade_magic_popwindow_layout, null);
                 // Tier 1 also writes the same "LV" plus level text into lev2_tv.
                 TextView lev2_tv = popUpView.findViewById(R.id.lev2_tv);
                 lev2_tv.setText("LV" + dataBean.getGame().getLevel());
                 TypefaceManager.getInstance(activity).applyTypeface(lev2_tv);
                 bindLevelViews(popUpView);
                 taperingLvImv(popUpView);

                break;
            case 2:
                 popUpView = inflater.inflate(R.layout.upgrade_spirit_popwindow_layout, null);
                 bindLevelViews(popUpView);
                 taperingLvImv(popUpView);

                break;
            case 3:
                 popUpView = inflater.inflate(R.layout.upgrade_angel_popwindow_layout, null);
                 bindLevelViews(popUpView);
                 taperingLvImv(popUpView);

                break;
        }

        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 设置弹出窗体的背景
        dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        StatusBarUtils.applyToPopup(popupWindow, true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Dismiss cancels the AnimatorSets and view animations, clears the stored views and
        // releases the activity and its views, unless a newer popup has taken this one's place.
        final PopupWindow shownWindow = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == shownWindow) {
                    releaseAnimations();
                }
                // releaseAnimations walks savedViewStates, so it has to run before this clear; the
                // clear and the lightBgImage call act on whichever popup last filled these shared
                // fields.
                savedViewStates.clear();
                // lightBgImage is already null when releaseAnimations ran, hence the check.
                if (lightBgImage != null) {
                    lightBgImage.clearAnimation();
                }
            }
        });
    }

    /**
     * Cancelling each AnimatorSet stops its endlessly repeating rotation or alpha animator, which
     * would otherwise keep running after the popup closes.
     */
    private void releaseAnimations() {
        if (magicAnimators != null) {
            magicAnimators.cancel();
            magicAnimators = null;
        }
        if (spiritAnimators != null) {
            spiritAnimators.cancel();
            spiritAnimators = null;
        }
        if (angelAnimators != null) {
            angelAnimators.cancel();
            angelAnimators = null;
        }
        // clearAnimation stops only view Animations, such as tier 3's RotateAnimations; the
        // property animators were stopped by the cancels above.
        for (View v : savedViewStates.keySet()) {
            if (v != null) {
                v.clearAnimation();
            }
        }
        if (raindropView != null) {
            // Nulling the rain view also makes the delayed 4000 ms task in taperingLvImv skip its
            // work.
            raindropView.stop();
            raindropView = null;
        }
        // Dropping these references stops the long-lived singleton from holding the closed popup's
        // views, activity and window.
        logoImage = null;
        lightBgImage = null;
        activity = null;
        popupWindow = null;
    }

    /**
     * Each tier layout must contain the close image and the four level text views, since a missing
     * id yields null and the first use throws.
     */
    private void bindLevelViews(View viewRoot) {
        ImageView imageView = viewRoot.findViewById(R.id.check_phone_deleteimg);
        TextView tv1 = viewRoot.findViewById(R.id.lev1_tv);

        TextView tv3 = viewRoot.findViewById(R.id.lev_name_tv);
        TextView tv4 = viewRoot.findViewById(R.id.lev_content_tv);
        TextView tv6 = viewRoot.findViewById(R.id.lev_msg_tv);
        TextView[] bind = {tv1, tv3, tv4, tv6};
        for (int i = 0; i < bind.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(bind[i]);
        }
        ImageUtils.loadDrawable(activity, imageView,R.drawable.shine_close_bg_icon);
        // Registered so releaseAnimations clears it too; its click reaches onClick.
        savedViewStates.put(imageView, null);
        imageView.setOnClickListener(this);
        tv1.setText("LV" + dataBean.getGame().getLevel());

        // Html.fromHtml colours the label white and the title gold (#f4b744); the reward line
        // below uses the same two colours.
        tv3.setText(Html.fromHtml("<font color=\"#ffffff\">获得称号：</font>" +
                 "<font color=\"#f4b744\">" +  dataBean.getGame().getName() + "</font>"));
        tv4.setText(Html.fromHtml("<font color=\"#ffffff\">升级奖励：</font><font color=\"#f4b744\">" + dataBean.getGame().
                getLevel_reward() + "</font>"));
        tv6.setText(dataBean.getGame().getLevelup_tips());
    }

    /**
     * Every tier layout must provide logo_imv and light_bg_imv, and each branch loads its own
     * images into them and registers them in savedViewStates.
     */
    private void taperingLvImv(View viewRoot) {
        logoImage = viewRoot.findViewById(R.id.logo_imv);
        lightBgImage = viewRoot.findViewById(R.id.light_bg_imv);
        switch (levelTier) {
            case 1: {
                savedViewStates.put(lightBgImage, null);
                savedViewStates.put(logoImage, null);

                ImageUtils.loadDrawable(activity, logoImage,R.drawable.magic_lev_icon);
                ImageUtils.loadDrawable(activity, lightBgImage, R.drawable.addlev_light_bg);

                new ObjectAnimator();
                // With a single value, ofFloat animates from the view's current scale to 2.3, here
                // once over 1500 ms.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(lightBgImage, "scaleX", new float[]{2.3f});
                objectAnimatorX.setRepeatCount(0);
                objectAnimatorX.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(lightBgImage, "scaleY", new float[]{2.3f});
                objectAnimatorY.setRepeatCount(0);
                objectAnimatorY.setDuration(1500);

                // Linear and endlessly repeated, this gives one steady revolution every 5000 ms.
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(lightBgImage, "rotation", new float[]{360f});
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.setDuration(5000);

                magicAnimators = new AnimatorSet();
                // before() starts the rotation when objectAnimatorX ends, so the light grows for
                // 1500 ms and then spins; the set never finishes on its own because the rotation
                // repeats forever.
                magicAnimators.play(objectAnimatorX)
                        .with(objectAnimatorY).before(rotationAnimator);
                magicAnimators.start();

                raindropView = viewRoot.findViewById(R.id.rain_view);
                // Caps the rain at 70 drops; RaindropCreator adds one drop per injectRaindrops
                // call until that cap.
                raindropView.setMaxRaindropCount(70);
                RaindropCreator creator = new RaindropCreator();
                raindropView.setRaindropCreator(creator);
                raindropView.fall();


                // The no-argument Handler posts to the Looper of the thread that called show; the
                // null check covers a popup dismissed before the 4000 ms pass.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (raindropView != null) {
                            raindropView.stop();
                            raindropView.setVisibility(View.GONE);
                        }
                    }
                }, 4000);

                break;
            }
            case 2: {
                ImageView star =  viewRoot.findViewById(R.id.star_bg_imv);
                ImageView cbImageView =  viewRoot.findViewById(R.id.cb_imv);

                ImageUtils.loadDrawable(activity, star, R.drawable.spirit_bg);
                ImageUtils.loadDrawable(activity, logoImage, R.drawable.spirit_lev_icon);
                ImageUtils.loadDrawable(activity, lightBgImage, R.drawable.addlev_light_bg);
                ImageUtils.loadDrawable(activity, cbImageView, R.drawable.spirit_cb);

                savedViewStates.put(star, null);
                savedViewStates.put(lightBgImage, null);
                savedViewStates.put(logoImage, null);

                new ObjectAnimator();
                // Alpha steps through five keyframes from 1.0 down to 0.1, and REVERSE plays them
                // back up, so one fade out and in takes 3000 ms.
                ObjectAnimator starAnimator = ObjectAnimator.ofFloat(star, "alpha", new float[]{1.0f, 0.8f, 0.6f, 0.3f, 0.1f});
                starAnimator.setRepeatCount(ValueAnimator.INFINITE);
                starAnimator.setRepeatMode(ValueAnimator.REVERSE);
                starAnimator.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(lightBgImage, "scaleX", new float[]{2.3f});
                objectAnimatorX.setRepeatCount(0);
                objectAnimatorX.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(lightBgImage, "scaleY", new float[]{2.3f});
                objectAnimatorY.setRepeatCount(0);
                objectAnimatorY.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(cbImageView, "scaleX", new float[]{2.3f});
                objectAnimatorX1.setRepeatCount(0);
                objectAnimatorX1.setDuration(1200);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(cbImageView, "scaleY", new float[]{2.3f});
                objectAnimatorY1.setRepeatCount(0);
                objectAnimatorY1.setDuration(1200);

                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(lightBgImage, "rotation", new float[]{360f});
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.setDuration(5000);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorX4 = ObjectAnimator.ofFloat(star, "scaleX", new float[]{2.1f});
                objectAnimatorX4.setRepeatCount(0);
                objectAnimatorX4.setDuration(1200);

                new ObjectAnimator();
                ObjectAnimator objectAnimatorY5 = ObjectAnimator.ofFloat(star, "scaleY", new float[]{2.1f});
                objectAnimatorY5.setRepeatCount(0);
                objectAnimatorY5.setDuration(1200);

                spiritAnimators = new AnimatorSet();
                // Every with() and before() in an AnimatorSet.Builder refers to the animator given
                // to play(), so starAnimator and all six scales start together, and only
                // rotationAnimator waits, starting when objectAnimatorX ends at 1500 ms.
                spiritAnimators.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX1).with(objectAnimatorY1).with(objectAnimatorX4)
                        .with(objectAnimatorY5).before(rotationAnimator).with(starAnimator);
                spiritAnimators.start();

                break;
            }
            case 3: {
                ImageView leftLightImv = viewRoot.findViewById(R.id.cb_left_imv);
                ImageView rightLightImv =  viewRoot.findViewById(R.id.cb_right_imv);

                ImageUtils.loadDrawable(activity, logoImage,R.drawable.angel_lev_icon);
                ImageUtils.loadDrawable(activity, lightBgImage, R.drawable.angel_star_icon);
                ImageUtils.loadDrawable(activity, leftLightImv, R.drawable.cb_left_icon);
                ImageUtils.loadDrawable(activity, rightLightImv, R.drawable.cb_right_icon);

                savedViewStates.put(logoImage, null);
                savedViewStates.put(lightBgImage, null);
                savedViewStates.put(leftLightImv, null);
                savedViewStates.put(rightLightImv, null);

                // Fixed tilts of -30 and 30 degrees; the RotateAnimations below swing on top of
                // them.
                leftLightImv.setRotation(-30);
                rightLightImv.setRotation(30);

                new ObjectAnimator();
                // Translation values are pixels: the left light slides 126 px left and 80 px up,
                // the right one mirrors it, and each vertical move ends 300 ms before the
                // horizontal one.
                ObjectAnimator leftX = ObjectAnimator.ofFloat(leftLightImv, "translationX", new float[]{0f, -126f});
                leftX.setRepeatCount(0);
                leftX.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator leftY = ObjectAnimator.ofFloat(leftLightImv, "translationY", new float[]{0f, -80f});
                leftY.setRepeatCount(0);
                leftY.setDuration(1200);

                new ObjectAnimator();
                ObjectAnimator rightX = ObjectAnimator.ofFloat(rightLightImv, "translationX", new float[]{0f, 126f});
                rightX.setRepeatCount(0);
                rightX.setDuration(1500);

                new ObjectAnimator();
                ObjectAnimator rightY = ObjectAnimator.ofFloat(rightLightImv, "translationY", new float[]{0f, -80f});
                rightY.setRepeatCount(0);
                rightY.setDuration(1200);

                new ObjectAnimator();
                ObjectAnimator lightAnimator = ObjectAnimator.ofFloat(lightBgImage, "alpha", new float[]{1.0f, 0.8f, 0.6f, 0.3f, 0.1f});
                lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
                lightAnimator.setRepeatMode(ValueAnimator.REVERSE);
                lightAnimator.setDuration(1450);

                angelAnimators = new AnimatorSet();
                // All five animators start together; only lightAnimator repeats, so the set runs
                // until releaseAnimations cancels it.
                angelAnimators.play(lightAnimator).with(leftX).with(leftY).with(rightX).with(rightY);
                angelAnimators.start();

                // Swings between 20 and 0 degrees around the view's right edge at mid-height,
                // reversing every 1400 ms; the right light uses -20 to 0 around its left edge.
                // These view Animations are outside angelAnimators, so releaseAnimations clears
                // them through savedViewStates.
                RotateAnimation leftAnimation = new RotateAnimation(20f, 0f, Animation.RELATIVE_TO_SELF,
                        1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
                leftAnimation.setRepeatCount(Animation.INFINITE);
                leftAnimation.setRepeatMode(Animation.REVERSE);
                leftAnimation.setDuration(1400);
                leftLightImv.startAnimation(leftAnimation);

                RotateAnimation rightAnimation = new RotateAnimation(-20f, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0.5f);
                rightAnimation.setRepeatCount(Animation.INFINITE);
                rightAnimation.setRepeatMode(Animation.REVERSE);
                rightAnimation.setDuration(1400);
                rightLightImv.startAnimation(rightAnimation);

                break;
            }
        }
    }


    /**
     * As an inner class it reads the outer activity for display density and raindropView for the
     * fall width, so both must still be set whenever the rain view asks for drops.
     */
    class RaindropCreator implements ISummoner.IRaindropCreator {
        Random random = new Random();

        float dpToPx(float dpValue) {
            // Adding 0.5 before the int casts in injectRaindrops rounds to the nearest pixel: 10
            // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
            float scale = activity.getResources().getDisplayMetrics().density;
            return dpValue * scale + 0.5f;
        }

        int randomColor() {
            // nextInt(7) yields 0 to 6, one per case, so each of the seven colours is equally
            // likely.
            switch (random.nextInt(7)) {
                case 0:
                    return Color.parseColor("#de6c85");
                case 1:
                    return Color.parseColor("#acf979");
                case 2:
                    return Color.parseColor("#eaa44e");
                case 3:
                    return Color.parseColor("#fce969");
                case 4:
                    return Color.parseColor("#5378cd");
                case 5:
                    return Color.parseColor("#d998e0");
                case 6:
                    return Color.parseColor("#85d6f5");
            }
            return Color.RED;
        }

        float randomSize() {
            // Values below 7 are raised to 7, so sizes run from 7 to 29 dp and 7 comes up 8 times
            // in 30.
            int r = random.nextInt(30);
            return r > 7 ? r : 7;
        }

        Shape randomShape() {
            RectShape shape = new RectShape();
            // nextInt(6) hits one of the six cases every time, so the RectShape created above is
            // always replaced.
            switch (random.nextInt(6)) {
                case 0:
                    shape = new PolygonShape(new float[]{100, 120f, 200, 250f, 360});
                    break;
                case 1:
                    shape = new PolygonShape(new float[]{10, 50f, 200, 250f, 360});
                    break;
                case 2:
                    shape = new PolygonShape(new float[]{30, 70, 130, 240f, 360});
                    break;
                case 3:
                    shape = new PolygonShape(new float[]{80, 200f, 260f, 360});
                    break;
                case 4:
                    shape = new PolygonShape(new float[]{60, 180f, 240f, 360});
                    break;
                case 5:
                    shape = new PolygonShape(new float[]{60, 70, 80, 90, 180, 190, 200, 220, 240, 360});
                    break;
            }
            return shape;
        }

        @Override
        public void injectRaindrops(ISummoner summoner) {
            List<IRainDrop> rainDrops = summoner.getRaindrops();
            // Adds at most one drop per call, and none once the list holds getMaxRaindropCount
            // drops.
            if (rainDrops.size() < summoner.getMaxRaindropCount()) {
                ShapeDrawable drawable = new ShapeDrawable();
                drawable.getPaint().setColor(randomColor());
                DrawableRaindrop r = new DrawableRaindrop(drawable);
                r.setRaindropHeight((int) dpToPx(randomSize()));
                r.setRaindropWidth((int) dpToPx(randomSize()));
                drawable.setShape(randomShape());

                // The rain view must already be measured, because Random.nextInt throws for a
                // bound of zero; drops start in the top 80 px with a speed of 17 to 26 and a
                // rotation speed of 1 or 2.
                int x = random.nextInt(raindropView.getMeasuredWidth());
                int y = random.nextInt(80);
                r.setInitPosition(new PointF(x, y));
                r.setSpeedY(17 + random.nextInt(10));
                r.setRaindropRotationSpeed(1 + random.nextInt(2));
                r.setLoop(true);
                rainDrops.add(r);
            }
        }
    }
}
