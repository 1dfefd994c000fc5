/*
 * Shows a full-screen confirmation popup for a chosen portrait item, with its cover image and an
 * OK button, and records a tracking event when that button closes it. show stores the item as the
 * button's tag so onClick can read its price and name back. The shared instance's popupWindow
 * field links the two calls, so onClick dismisses the window the latest show opened.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.BuryingPointManager;
import app.tracking.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class PortraitPopup implements View.OnClickListener {
    private static PortraitPopup instance;
    private PopupWindow popupWindow;
    private Activity activity;
    /**
     * Used only as a set of views: the photo view is added with a null value, and the map is
     * emptied on dismiss.
     */
    public Map<View, int[]> savedViewStates = new HashMap<>();


    public static PortraitPopup getInstance() {
        if (instance == null) {
            synchronized (PortraitPopup.class) {
                if (instance == null) {
                    instance = new PortraitPopup();
                }
            }
        }
        return instance;
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn) {
            // show sets this tag, so a click from its popup carries the bean; the window is
            // dismissed either way.
            Object object = v.getTag();
            GarvafenCMListBean bean;
            if (object != null) {
                bean = (GarvafenCMListBean) object;
                // The array from createAttributeArray needs at least 11 slots; only indexes 0, 3,
                // 6, 9 and 10 are filled, so a sell_gold of 50 puts "50星豆币" in slot 6.
                String[] messages = BuryingPointManager.Companion.getInstance().createAttributeArray();
                messages[0] = "知道了";
                messages[3] = "个性头像";
                messages[6] = bean.getSell_gold() + "星豆币";
                messages[9] = bean.getGoods_name();
                messages[10] = "头像更换成功弹窗";
                String eventCode = "E10290";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", eventCode, messages, 0, 0);
            }
            popupWindow.dismiss();

        }
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void show(Activity activity, GarvafenCMListBean bean, View view) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(R.layout.new_portrait_popwindow_layout, null);
        ImageView photo_imv = popUpView.findViewById(R.id.photo_imv);
        TextView title_tv = popUpView.findViewById(R.id.title_tv);
        TextView content_tv = popUpView.findViewById(R.id.content_tv);
        TextView ok_btn = popUpView.findViewById(R.id.ok_btn);
        TextView[] bind = {content_tv, title_tv, ok_btn};
        for (int i = 0; i < bind.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(bind[i]);
        }

        // The cast requires ok_btn's background to be a GradientDrawable, such as one inflated
        // from a shape drawable, or it throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) ok_btn.getBackground();
        gradientDrawable.setColor(Color.parseColor("#00A5FF"));

        ImageLoader.loadStyled(activity, bean.getCover_image(), R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square, photo_imv, 0);
        savedViewStates.put(photo_imv, null);

        ok_btn.setTag(bean);
        ok_btn.setOnClickListener(this);

        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar_style);
        // Turning clipping off lets the full-screen popup extend past the screen edges.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                savedViewStates.clear();
            }
        });
    }
}
