/*
 * Shows a full-screen result popup for one scored attempt: star images, header image and sound
 * follow score thresholds, and a single action button is labelled retry, next or done. One shared
 * instance holds the current popup's state; show stores its arguments, builds and shows the
 * window, dims the activity and then binds the views, and is ignored while a popup is visible.
 * Taps on the close and action buttons come back through onClick, which dismisses the window and
 * calls the listener, and every dismissal clears selectedViews, stops sound, restores the
 * activity's opacity and calls onDismiss.
 */
package com.garvafen.app.wordscore;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.config.SizeConfig;

import java.util.HashMap;
import java.util.Map;

public class WordScorePopup implements View.OnClickListener {
    /**
     * Compared against sizeStep3 and sizeStep4 in bindViews to pick stars, label and sound.
     */
    private int                  score;
    private boolean              isLastItem;
    private View                 popupView;
    private Activity             activity;
    private TextView             actionBtn;
    private String               word;
    private SpannableStringBuilder content;
    public  PopupWindow          popupWindow;
    /**
     * Keys are the image views bound for the current popup, each put with a null value; cleared on
     * close and on dismiss.
     */
    public  Map<View, int[]>     selectedViews    = new HashMap<>();
    private static WordScorePopup instance;

    /**
     * Lazily creates the shared popup; every caller shares its fields, so only one popup's state
     * is held at a time.
     */
    public static WordScorePopup getInstance() {
        if (instance == null) {
            synchronized (WordScorePopup.class) {
                if (instance == null) {
                    instance = new WordScorePopup();
                }
            }
        }
        return instance;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn_img:

                // Dismissing also fires the dismiss listener, so the listener gets both onDismiss
                // and onFinish on close.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    selectedViews.clear();
                    SoundPlayer.getInstance().stop();
                    listener.onFinish();
                }

                break;
            case R.id.rerecording_btn:

                // Returns early when ClickUtils reports a fast repeat tap on this button.
                if (ClickUtils.isFastDoubleClick(R.id.rerecording_btn)) {
                    return;
                }

                // The label set in bindViews encodes the action: for example a score above
                // sizeStep4 on the last item shows 完成 (done), which leads to onFinish; 再来一次 (try
                // again) leads to onRetry and 下一个 (next) to onNext.
                String btnTitle = actionBtn.getText().toString();
                if (popupWindow != null) {
                    SoundPlayer.getInstance().stop();
                    popupWindow.dismiss();
                    // 再来一次
                    if (btnTitle.equals("再来一次")) {
                        listener.onRetry();
                    } else if (btnTitle.equals("下一个")) {
                        listener.onNext();
                    } else if (btnTitle.equals("完成")) {
                        listener.onFinish();
                    }
                }

                break;
            default:
                break;
        }
    }

    public void show(
            Activity activity,
            View v,
            int score,
            SpannableStringBuilder sp,
            String word,
            boolean isLastItem,
            WordScoreListener listener) {
        // A second call while a popup is visible is ignored, keeping the first popup's arguments
        // and listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        this.activity = activity;
        this.score = score;
        this.content = sp;
        this.word = word;
        this.isLastItem = isLastItem;
        this.listener = listener;
        // Inflated without a parent; the window below sizes it to match the parent in both
        // dimensions.
        popupView = LayoutInflater.from(activity).inflate(R.layout.word_score_poplayout, null);
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        this.popupWindow =
                new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The lambda captures this call's activity and listener, so it restores and notifies those
        // even if the fields are later replaced.
        popupWindow.setOnDismissListener(() -> {
            this.selectedViews.clear();
            SoundPlayer.getInstance().stop();
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.alpha = 1.0f;
            activity.getWindow().setAttributes(attrs);
            listener.onDismiss();
        });
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed here should it reach the content; the popup's window closes
                // the popup on Back before that.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {

                    return true;
                }
                return false;
            }
        });
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar_style);
        // Translucent black backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        // Focusable so Back goes to the popup, whose window closes it, not to the activity; not
        // outside-touchable, so outside taps neither dismiss it nor reach it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // The attributes are read before showing and written with the new alpha right after.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Lowers the whole activity window to 90% opacity; the dismiss listener restores it.
        lp.alpha = 0.9f;
        activity.getWindow().setAttributes(lp);
        // Runs after the window is shown; it also sets actionBtn, which onClick reads, and starts
        // the result sound.
        bindViews(popupView);
    }

    /**
     * Set by each show call and used by onClick for close and action taps.
     */
    private WordScoreListener listener;

    private void bindViews(View layout) {

        ImageView closeBtn      = layout.findViewById(R.id.close_btn_img);
        ImageView starOneImg    = layout.findViewById(R.id.star_one_img);
        ImageView starTwoImg    = layout.findViewById(R.id.star_two_img);
        ImageView starThreeImg  = layout.findViewById(R.id.star_three_img);
        ImageView bg            = layout.findViewById(R.id.bg);
        ImageView topContentImg = layout.findViewById(R.id.top_content_img);
        TextView  word_tv       = layout.findViewById(R.id.word_tv);
        TextView  phonetic_tv   = layout.findViewById(R.id.phonetic_tv);
        actionBtn = layout.findViewById(R.id.rerecording_btn);
        TextView       scoreTv = layout.findViewById(R.id.score_tv);
        RelativeLayout rLayout = layout.findViewById(R.id.rlayout_bg);
        // The cast requires this layout's background to be a GradientDrawable; its corners are set
        // to 22dp.
        GradientDrawable drawable = (GradientDrawable) rLayout.getBackground();
        drawable.setCornerRadius(StringUtils2.dip2px(activity, 22.0f));
        // With eval type 1 the styled content goes in the phonetic line under the plain word;
        // otherwise it replaces the word and the phonetic line is emptied.
        if (ChivoxInstance.getInstance(activity).getEvalType() == 1) {
            phonetic_tv.setText(content);
            word_tv.setText(word);
        }
        else {
            phonetic_tv.setText("");
            word_tv.setText(content);
        }
        ImageUtils.loadImage(activity, closeBtn, R.drawable.shine_close_bg_icon);
        ImageUtils.loadImage(activity, bg, R.drawable.shine_background_icon);
        // Three bands: a score up to sizeStep3 gets one star, up to sizeStep4 two stars, both with
        // the retry label; anything higher gets three stars and the next or done label.
        if (score <= SizeConfig.getInstance().sizeStep3) {
            ImageUtils.loadImage(activity, starOneImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, starTwoImg, R.drawable.shine_lose_star_icon);
            ImageUtils.loadImage(activity, starThreeImg, R.drawable.shine_lose_star_icon);
            ImageUtils.loadImage(activity, topContentImg, R.drawable.shine_header_again_bg_icon);
            actionBtn.setText("再来一次");
        } else if (score <= SizeConfig.getInstance().sizeStep4) {
            ImageUtils.loadImage(activity, starOneImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, starTwoImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, starThreeImg, R.drawable.shine_lose_star_icon);
            ImageUtils.loadImage(activity, topContentImg, R.drawable.shine_header_again_bg_icon);
            actionBtn.setText("再来一次");
        } else {
            ImageUtils.loadImage(activity, starOneImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, starTwoImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, starThreeImg, R.drawable.shine_get_star_icon);
            ImageUtils.loadImage(activity, topContentImg, R.drawable.shine_header_bg_icon);
            // Only the top band looks at isLastItem: the last item finishes, others move on.
            if (isLastItem) {
                actionBtn.setText("完成");
            } else {
                actionBtn.setText("下一个");
            }
        }
        // Tracks the bound image views for this popup; the close and dismiss paths clear it.
        selectedViews.put(closeBtn, null);
        selectedViews.put(starOneImg, null);
        selectedViews.put(starTwoImg, null);
        selectedViews.put(starThreeImg, null);
        selectedViews.put(bg, null);
        selectedViews.put(topContentImg, null);
        closeBtn.setOnClickListener(this);
        actionBtn.setOnClickListener(this);
        TextView[] views = {word_tv, phonetic_tv, scoreTv};
        for (int i = 0; i < views.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(views[i]);
        }
        TypefaceManager.getInstance(activity).applyTypeface(actionBtn);
        // Uses >=, so a score exactly at sizeStep4 plays the correct sound while showing the
        // two-star retry layout chosen above.
        if (score >= SizeConfig.getInstance().sizeStep4) {
            playSound(activity, true);
        }
        else {
            playSound(activity, false);
        }
    }

    /**
     * Plays one of two sound files through the shared SoundPlayer; isTrue is unboxed, so null
     * throws NullPointerException.
     */
    public  void  playSound(Activity activity,Boolean isTrue){
        if (isTrue) {
            SoundPlayer.getInstance().play(activity,"correct.mp3");
        } else {
            SoundPlayer.getInstance().play(activity,"error.mp3");
        }
    }
    /**
     * Close taps call onFinish, action taps call onRetry, onNext or onFinish by label, and each
     * dismissal calls onDismiss.
     */
    public interface WordScoreListener {

        void onClose();

        void onRetry(); //再来一次

        void onNext();

        void onFinish();

        void onDismiss();

    }
}
