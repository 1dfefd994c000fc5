/*
 * Builds and shows a full-screen dialog for exchanging coins for one item described by a
 * GarvafenCMListBean, and handles its close and confirm buttons. showExchangePopup fills the
 * inflated layout from the bean and compares the logged-in user's gold with the item's sell price
 * to decide whether confirm is active. It then sizes the content block from the description's
 * wrapped line count and shows the PopupWindow. Both buttons carry the bean as their view tag, so
 * onClick can read it back. Close always records a tracking event; confirm hands the bean to the
 * callback saved by showExchangePopup and then records its own event. Dismissing the window
 * empties viewStates and resets the shared instance.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TextLayoutUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.BuryingPointManager;
import app.tracking.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class ExchangePopupManager  implements View.OnClickListener {

    /**
     * Created lazily by getInstance and set back to null in the dismiss listener, so the call
     * after a dismissed popup builds a new manager.
     */
    private static ExchangePopupManager instance = null;
    /**
     * Replaced on every showExchangePopup call; onClick dismisses whichever popup was shown last.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the popup's image views with null values while it is showing; the values carry no
     * state and the map is emptied on dismiss.
     */
    public Map<View, int[]> viewStates = new HashMap<>();

    /**
     * Callback from the latest showExchangePopup call; it receives the bean when confirm is
     * pressed.
     */
    private BackResultCallback listener;

    private Activity activity;

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view id within ClickUtils' interval are dropped, so a double
        // tap cannot fire the callback or the tracking twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.close_btn_img:
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                // The tag was set to the shown bean in showExchangePopup, so its price and name
                // are available for the tracking attributes.
                GarvafenCMListBean garvafenCMListBean = (GarvafenCMListBean)view.getTag();

                // Fills fixed slots of the array from createAttributeArray with the button label,
                // category, price with currency, item name and popup name, then records them as
                // event E10287.
                String[] spendBuriedArray= BuryingPointManager.Companion.getInstance().createAttributeArray();
                spendBuriedArray[0] = "取消";
                spendBuriedArray[3] = "个性头像";
                spendBuriedArray[6] = garvafenCMListBean.getSell_gold()+"贝乐币";
                spendBuriedArray[9] = garvafenCMListBean.getGoods_name();
                spendBuriedArray[10] = "个性头像兑换弹窗";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0","0", "E10287",spendBuriedArray,
                        0L,0L);

                break;
            case R.id.ok_btn:
                GarvafenCMListBean garvafenCMListBean1 = (GarvafenCMListBean)view.getTag();
                // The callback and its tracking event run only when both the bean tag and the
                // listener are present; the popup is dismissed in every case.
                if (garvafenCMListBean1!=null){
                    if (listener!=null){
                        listener.OnBackResult(garvafenCMListBean1);
                        // Same slots as the close event, recorded as E10288 after the callback has
                        // been handed the bean.
                        String[] spendBuriedArray1= BuryingPointManager.Companion.getInstance().createAttributeArray();
                        spendBuriedArray1[0] = "确定";
                        spendBuriedArray1[3] = "个性头像";
                        spendBuriedArray1[6] = garvafenCMListBean1.getSell_gold()+"贝乐币";
                        spendBuriedArray1[9] = garvafenCMListBean1.getGoods_name();
                        spendBuriedArray1[10] = "个性头像兑换弹窗";
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0","0", "E10288",spendBuriedArray1,
                                0L,0L);
                    }
                }
                if (popupWindow!=null){
                    popupWindow.dismiss();
                }
                break;
        }
    }

    public static ExchangePopupManager getInstance() {
        // Checked again inside the lock, so concurrent first calls create a single instance.
        if (instance == null) {
            synchronized (ExchangePopupManager.class) {
                if (instance == null) {
                    instance = new ExchangePopupManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showExchangePopup(Activity mActivity, GarvafenCMListBean garvafenCMListBean, View parent, BackResultCallback listener) {

        // Stored for onClick; each call overwrites the activity and listener of any earlier popup.
        this.activity = mActivity;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.shop_exchange_popwindow_layout, null, true);

        ImageView closeBtnImg = contentView.findViewById(R.id.close_btn_img);
        ImageView photoImv = contentView.findViewById(R.id.photo_imv);
        ImageView goldImv = contentView.findViewById(R.id.gold_imv);

        final TextView titleTv = contentView.findViewById(R.id.title_tv);
        final TextView contentTv = contentView.findViewById(R.id.content_tv);
        final TextView exchangeNumTv = contentView.findViewById(R.id.exchange_num_tv);
        final TextView goldNumTv = contentView.findViewById(R.id.gold_num_tv);
        TextView productDescriptionTitle = contentView.findViewById(R.id.product_description_title);
        View productDescriptionPoint = contentView.findViewById(R.id.product_description_point);
        final TextView productDescriptionTv = contentView.findViewById(R.id.product_description);
        TextView okBtn = contentView.findViewById(R.id.ok_btn);

        RelativeLayout contentLayout = contentView.findViewById(R.id.content_layout);
        RelativeLayout.LayoutParams contentLayoutLp = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();

        //按钮权限判断
        String goldStr = AppContext.getInstance().getLoginUser().getGold();
        // Gold stays 0 unless the user's gold string is non-empty and numeric, so a missing value
        // leaves confirm disabled whenever the price is above 0.
        int gold = 0;
        if(!StringUtils2.isEmpty(goldStr) && StringUtils2.isNumeric(goldStr)){
            gold = Integer.parseInt(goldStr);
        }
        // Button states are tested in order: too few coins, not yet exchanged (is_buy 0), then
        // already exchanged. Only the middle case tags the button with the bean and registers this
        // as its listener; with 50 gold and a price of 80 the first branch wins even for an
        // unexchanged item.
        if(gold < garvafenCMListBean.getSell_gold()){
            okBtn.setOnClickListener(null);
            okBtn.setText("贝乐币不足");
            okBtn.setBackgroundResource(R.drawable.bl_coin_mall_unok_button_corners_bg);
        }else if(garvafenCMListBean.getIs_buy() == 0){//0未兑换 1已兑换
            okBtn.setTag(garvafenCMListBean);
            okBtn.setOnClickListener(this);
            okBtn.setText("确定");
            okBtn.setBackgroundResource(R.drawable.bl_coin_mall_ok_button_corners_bg);
        }else{
            okBtn.setOnClickListener(null);
            okBtn.setText("已兑换");
            okBtn.setBackgroundResource(R.drawable.bl_coin_mall_unok_button_corners_bg);
        }

        // 字体处理
        TextView[] textViews = {contentTv,titleTv,exchangeNumTv,goldNumTv,productDescriptionTv,productDescriptionTitle,okBtn};
        // Regular typeface goes on every text view first, then bold on the title, description
        // title and price.
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this.activity).applyTypeface(textViews[i]);
        }
        TypefaceManager.getInstance(this.activity).applyBold(titleTv);
        TypefaceManager.getInstance(this.activity).applyBold(productDescriptionTitle);
        TypefaceManager.getInstance(this.activity).applyBold(goldNumTv);

        ImageUtils.setImage(this.activity, closeBtnImg, R.drawable.shine_close_bg_icon);
        ImageUtils.setImage(this.activity, goldImv, R.drawable.gold_icon);
        ImageLoader.loadStyled(this.activity, garvafenCMListBean.getCover_image(), R.drawable.unlogin_head_icon, R.drawable.unlogin_head_icon, photoImv, 0);


        viewStates.put(closeBtnImg, null);
        viewStates.put(goldImv, null);
        viewStates.put(photoImv, null);


        titleTv.setText(garvafenCMListBean.getGoods_name());
        contentTv.setText(garvafenCMListBean.getNotes());
        exchangeNumTv.setText("已兑换 "+garvafenCMListBean.getBuy_num()+"");
        goldNumTv.setText(garvafenCMListBean.getSell_gold()+"");
        productDescriptionTv.setText(garvafenCMListBean.getExplain());

        // The close button carries the bean too, so onClick can read its price and name for the
        // cancel event.
        closeBtnImg.setTag(garvafenCMListBean);
        closeBtnImg.setOnClickListener(this);

        // A separate TextPaint at the description's text size gives one line height as font bottom
        // minus top, rounded up.
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setTextSize(productDescriptionTv.getTextSize());
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        int tempMarginLeftRightLength = activity.getResources().getDimensionPixelSize(R.dimen.garvafen_cm_exchange_popwindows_margin_left_right);
        // realScreenWidth is used as the available width. Subtracting both side margins and 51 dp of
        // padding gives the text width used to count wrapped lines.
        int textViewWidth = CommonBaseApplication.realScreenWidth - tempMarginLeftRightLength*2- StringUtils2.dip2px(activity,31) - StringUtils2.dip2px(activity,20);
        int lineCount = TextLayoutUtils.getLineCount(productDescriptionTv,textViewWidth);
        if (lineCount>=3){
            lineCount = 3;
        }
        LogUtils.log("textHeight"," -------- "+textHeight);
        LogUtils.log("textViewWidth"," -------- "+textViewWidth);
        LogUtils.log("lineCount"," -------- "+lineCount);
        // Height is 186 dp plus one line height per wrapped description line, at most three lines;
        // with a 40 px line height and 5 wrapped lines it is dip2px(186) + 3 × 40 px.
        contentLayoutLp.height = StringUtils2.dip2px(activity,106+80)+lineCount*textHeight;

        // Full-screen window; the 0xB0000000 background dims everything around the content layout.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置点击popwindow外屏幕其它地方消失
        popupWindow.setFocusable(true);
        // With clipping off the window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewStates.clear();
                // Clearing the shared instance makes the next getInstance call return a new
                // manager with its own empty viewStates map.
                instance = null;
                productDescriptionTv.getViewTreeObserver().addOnGlobalLayoutListener(null);
            }
        });
    }
}
