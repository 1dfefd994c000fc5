/*
 * Shows a full-screen modal prompt with a title, a message and two buttons, and handles those
 * buttons. Closing dismisses it; "go look" opens the account page URL in WebViewActivity. One
 * shared instance keeps the current PopupWindow and its host activity between showAccountPopup and
 * onClick. Dismissing the popup clears the shared instance, so the next getInstance call builds a
 * fresh object.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.BuryingPointManager;

/**
 * 提示去查看账号信息的弹窗
 */
public class AccountInfoPopup implements View.OnClickListener {

    private static AccountInfoPopup instance;
    /**
     * Double-checked lazy creation. The instance is reset to null on every dismiss, so each object
     * lives only as long as one shown popup.
     */
    public  static AccountInfoPopup getInstance() {
        if (instance == null) {
            synchronized (AccountInfoPopup.class) {
                if (instance == null)
                    instance = new AccountInfoPopup();
            }
        }
        return instance;
    }

    private PopupWindow popupWindow;

    private Activity activity;

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showAccountPopup(final Activity cotext, String title, String message, View view) {
        // A second popup is not stacked while one is showing over an activity that is neither
        // finishing nor destroyed. If that activity is gone, a new popup is built even though the
        // old window still reports showing.
        if (popupWindow != null && popupWindow.isShowing()
                && activity != null && !activity.isFinishing() && !activity.isDestroyed())
            return;
        this.activity = cotext;
        LayoutInflater inflater = (LayoutInflater) cotext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.bl_account_message_popwindow_layout, null);

        TextView title_tv = popupView.findViewById(R.id.account_title_tv);
        TextView content_tv = popupView.findViewById(R.id.account_infor_tv);
        TextView btn=popupView.findViewById(R.id.go_look_btn);
        ImageView close_btn=popupView.findViewById(R.id.close_btn_img);

        // All three texts get the shared typeface, then the title is also made bold; the loop
        // bound 3 matches the array length.
        TextView[] textViews = {title_tv, content_tv, btn};
        for (int i = 0; i < 3; i++) {
            TypefaceManager.getInstance(this.activity).applyTypeface(textViews[i]);
        }
        TypefaceManager.getInstance(this.activity).applyBold(title_tv);
        title_tv.setText(title);
        content_tv.setText(message);
        // Both buttons carry the title as their tag, so onClick can put it into slot 9 of the
        // tracking attributes.
        close_btn.setTag(title);
        close_btn.setOnClickListener(AccountInfoPopup.this);
        btn.setTag(title);
        btn.setOnClickListener(AccountInfoPopup.this);

        // MATCH_PARENT both ways with clipping disabled lets the window and its translucent dark
        // backdrop cover the whole screen, so touches never reach the activity below. Being
        // focusable lets the back key close it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                instance = null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id that ClickUtils reports as fast are ignored before any
        // dismiss, navigation or tracking.
        if(ClickUtils.isFastClick(v.getId())){
            return;
        }
        String title=(String)v.getTag();
        switch (v.getId()){
            case R.id.close_btn_img:
                //取消
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                //track
                String[] attributes=BuryingPointManager.Companion.getInstance().createAttributeArray();
                // Tracking slots: 0 is the action label, 9 the popup title and 10 the popup name.
                // Other slots keep what createAttributeArray put there.
                attributes[0]= "取消";
                attributes[9]=title;
                attributes[10]= "账号信息弹窗";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0","0","0",attributes,0,0);
                break;
            case R.id.go_look_btn:
                //去查看
                if(activity==null||activity.isFinishing()){
                    return;
                }

                // The page URL comes from h5UrlData. When neither the cached copy nor getH5UrlData
                // supplies it, a toast is shown and loadAppConfig is called, and the popup stays
                // open so the user can tap again.
                if(AppContext.getInstance().h5UrlData==null){
                    AppContext.getInstance().h5UrlData=AppContext.getInstance().getH5UrlData();
                    if(AppContext.getInstance().h5UrlData==null){
                        CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                        ServerApi.loadAppConfig(activity);
                        return;
                    }
                }

                // Dismissing runs onDismiss and nulls the shared instance, but this object still
                // holds activity, so the startActivity and tracking calls that follow still work.
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                Intent intent = new Intent();
                intent.setClass(activity,
                        WebViewActivity.class);
                intent.putExtra("isAutoTitle", false);
                intent.putExtra("title", "账号信息");
                intent.putExtra("url",
                        AppContext.getInstance().h5UrlData.getUser_account());
                activity.startActivity(intent);

                //track
                String[] attributes1=BuryingPointManager.Companion.getInstance().createAttributeArray();
                attributes1[0]= "去查看";
                attributes1[9]=title;
                attributes1[10]= "账号信息弹窗";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0","0","0",attributes1,0,0);
                break;
        }
    }
}
