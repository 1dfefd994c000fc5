/*
 * Shows a full-screen notice that the answer was correct and the question leaves the wrong-answer
 * book. One shared instance keeps the window so dismissPopup can close it later.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 错题本提示弹窗
 */
public class PracticeErrorPopup {

    private PopupWindow popupWindow;
    private Activity activity;

    private static PracticeErrorPopup instance;

    public static PracticeErrorPopup getInstance() {
        if (instance == null) {
            synchronized (PracticeErrorPopup.class) {
                if (instance == null)
                    instance = new PracticeErrorPopup();
            }
        }
        return instance;
    }

    public void dismissPopup() {
        // Does nothing when no popup was shown or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showErrorPopup(final Activity cotext, View view) {

        // Each call builds a new window and replaces the stored reference, so an earlier window
        // still showing can no longer be closed through dismissPopup.
        this.activity = cotext;
        LayoutInflater inflater = (LayoutInflater) cotext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.practice_error_pop_item_list, null);

        TextView tv = popupView.findViewById(R.id.top_content_tv);
        tv.setText("恭喜你答对本题！\n\r该题将从错题本移除~");
        TypefaceManager.getInstance(this.activity).applyTypeface(tv);

        // Full-screen and focusable over a translucent dark backdrop, so the back key closes it.
        // No dismiss listener resets the shared instance.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
