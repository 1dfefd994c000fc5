/*
 * Shows a full-screen reward dialog for a coin award. showGoldReward inflates a layout chosen from
 * the user's status and orientation, then fills in a styled count line and a tip. It also starts a
 * frame animation and places the images with computed margins. The shared instance keeps the last
 * popup and animation in fields, so the close button and the dismiss listener act on the most
 * recently shown popup.
 */
package app.config.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.BitmapUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.belsaren.commonlib.R;

import java.util.HashMap;
import java.util.Map;

public class GoldRewardPopup implements View.OnClickListener {


    private PopupWindow popupWindow;
    private Activity activity;
    private AnimationDrawable rewardAnimation;

    private static GoldRewardPopup instance = null;


    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both passed the first check from each creating one.
     */
    public static GoldRewardPopup getInstance() {

        if (instance == null) {

            synchronized (GoldRewardPopup.class) {

                if (instance == null) {

                    instance = new GoldRewardPopup();

                }
            }
        }
        return instance;
    }

    /**
     * Holds views from the current popup, always stored with a null value. The map is emptied on
     * close and on any dismissal.
     */
    public Map<View, int[]> clickableViews = new HashMap<>();

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on the same view id are ignored.
        if (ClickUtils.isFastDoubleClick(v.getId()))
            return;
        if(v.getId() == R.id.close_btn_img){
            // Dismissing also fires the dismiss listener, which clears the map and stops the
            // animation again; repeating both has no further effect.
            popupWindow.dismiss();
            clickableViews.clear();
            rewardAnimation.stop();
        }
    }

    //获取奖励弹框
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showGoldReward(boolean isHorizontal, Activity activity, View parentView, String awardType, int awardCount, String tipMessage,int sizeStep2) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView;
        // The horizontal layout is used only when the student status equals 1 and isHorizontal is
        // true; every other case gets the portrait layout. A null status throws here.
        if (CommonBaseApplication.getInstance().getLoginUser().getStudentStatus().equals("1")) {
            if (isHorizontal) {
                contentView = inflater.inflate(R.layout.add_beilebi_horizontal_popwindow_layout,null);
            } else {
                contentView = inflater.inflate(R.layout.add_beilebi_popwindow_layout,null);
            }
        } else {
            contentView = inflater.inflate(R.layout.add_beilebi_popwindow_layout, null);
        }
        RelativeLayout rlayout_bg = contentView.findViewById(R.id.rlayout_bg);
        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)rlayout_bg.getLayoutParams();
        ImageView closeImg = contentView.findViewById(R.id.close_btn_img);
        ImageView img = contentView.findViewById(R.id.bg);
        ImageView top_content_img = contentView.findViewById(R.id.top_content_img);
        RelativeLayout.LayoutParams layoutParamsImg =  (RelativeLayout.LayoutParams)top_content_img.getLayoutParams();
        ImageView icon_imv = contentView.findViewById(R.id.icon_imv);
        TextView content_tv = contentView.findViewById(R.id.content_tv);
        TextView toast_tv = contentView.findViewById(R.id.toast_tv);

        TextView[] tvs = {content_tv, toast_tv};
        for (int i = 0; i < tvs.length; i++) {

            TypefaceManager.getInstance(this.activity).applyTypeface(tvs[i]);
        }


        // With dip set to true the sizes are in dp: 15 and 25 normally, or 18 and 29 when large
        // text is on.
        AbsoluteSizeSpan sp_15 = new AbsoluteSizeSpan(NetworkUtils.isLargeText()?18:15, true);
        AbsoluteSizeSpan sp_40 = new AbsoluteSizeSpan(NetworkUtils.isLargeText()?29:25, true);


        String tempString = "恭喜学习币   + " + awardCount;
        SpannableStringBuilder text = new SpannableStringBuilder(tempString);
        // For awardCount 5 the text is 11 chars: the five-character label, three spaces, then "+
        // 5". Indices 0 to 7 cover the label and two spaces, index 7 keeps the default size, and 8
        // to the end gets the large span.
        text.setSpan(sp_15, 0, 7, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(sp_40, 8, tempString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_tv.setText(text);
        toast_tv.setText(tipMessage);
        // A share award gets its own header image; any other award type gets the default one.
        if (awardType.equals("完成分享")) {
            BitmapUtils2.setImageFromRaw(this.activity, top_content_img, R.drawable.addgold_ok_icon3);
        } else {
            BitmapUtils2.setImageFromRaw(this.activity, top_content_img, R.drawable.addgold_ok_icon2);
        }
        img.setImageResource(R.drawable.sign_ani);
        // The cast requires the drawable resource to be an animation list. The field keeps it so
        // that close and dismiss can stop it.
        rewardAnimation = (AnimationDrawable) img.getDrawable();
        rewardAnimation.start();
        BitmapUtils2.setImageFromRaw(this.activity, closeImg, R.drawable.shine_close_bg_icon);
        BitmapUtils2.setImageFromRaw(this.activity, icon_imv, R.drawable.addgold_icon);
        // Integer arithmetic truncates. For example, realScreenWidth 1136 gives 536, so the
        // background top margin becomes -178.
        int finalTopMargin = CommonBaseApplication.realScreenWidth * 268 / 568;
        layoutParams.topMargin = -finalTopMargin/3;
        // The header image is raised by half its scaled height. For a 424 px dimension, 268 / 2 =
        // 134, so with a background margin of -178 and 15 dp at 30 px the margin is -282. Tablets
        // use 45 dp (horizontal) or 25 dp (vertical) instead of 15 dp.
        layoutParamsImg.topMargin = layoutParams.topMargin - (int)(268f * activity.getResources().getDimension(R.dimen.add_beilebi_top_content_img_width) / 424f) / 2 +
                StringUtils2.dip2px(CommonBaseApplication.getInstance(), 15.0f);
        if(NetworkUtils.isTablet(activity)){
            if(isHorizontal){
                layoutParamsImg.topMargin = layoutParams.topMargin - (int)(268f * activity.getResources().getDimension(R.dimen.add_beilebi_top_content_img_width) / 424f) / 2 +
                        StringUtils2.dip2px(CommonBaseApplication.getInstance(), 45.0f);
            } else {
                layoutParamsImg.topMargin = layoutParams.topMargin - (int)(268f * activity.getResources().getDimension(R.dimen.add_beilebi_top_content_img_width) / 424f) / 2 +
                        StringUtils2.dip2px(CommonBaseApplication.getInstance(), 25.0f);
            }
        }
        clickableViews.put(closeImg, null);
        clickableViews.put(top_content_img, null);
        clickableViews.put(icon_imv, null);
        closeImg.setOnClickListener(this);
        // Fills the screen and is focusable, so the back key reaches it. Clipping is off, so the
        // window may extend past the screen bounds, and 0x80000000 is a half-transparent black.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

        // Set after showing, this listener runs on every dismissal path, so the map and animation
        // are reset however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickableViews.clear();
                rewardAnimation.stop();
            }
        });
    }
}
