/*
 * Shows a full-screen popup with a title, a message and either a single next-lesson text or a pair
 * of choices, and forwards taps to a DialogButtonListener. One shared instance is used; each
 * showPresentationPopup call inflates a fresh view and PopupWindow and replaces the stored
 * listener. Close and left-side taps dismiss the popup, while the right-side tap only reports
 * itself. Each dismissal empties viewStates and reports onCloseClick. release drops the listener
 * and the activity reference.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.callback.DialogButtonListener;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.ArchPathTextView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PresentationPopup implements View.OnClickListener {

    private static PresentationPopup instance;
    private PopupWindow popupWindow;
    private DialogButtonListener listener;
    /**
     * Views registered while the popup is shown, each mapped to null; the map is emptied when the
     * popup is dismissed.
     */
    private Map<View, int[]> viewStates = new HashMap();
    /**
     * Held weakly so the shared instance does not keep the activity alive; release clears it.
     */
    private WeakReference<Activity> activityRef;

    public static PresentationPopup getInstance() {
        if (instance == null) {
            instance = new PresentationPopup();
        }
        return instance;
    }

    @Override
    public void onClick(View view) {
        // The next-lesson text and the left choice both call onLeftClick and close the popup. The
        // right choice calls onRightClick and leaves the popup open for the listener to handle.
        switch (view.getId()) {
            case R.id.close_img:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.lesson_lean_tv:
            case R.id.olon_next_lesson_tv:
                if (listener != null) {
                    listener.onLeftClick();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.presentation_lean_tv:
                if (listener != null) {
                    listener.onRightClick();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showPresentationPopup(Activity activity, View rootView, String title, String content, String button,
                                      DialogButtonListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.presentation_popwindow_layout, null);
        ImageView top_content_img = popupView.findViewById(R.id.top_content_img);
        ImageView close_img = popupView.findViewById(R.id.close_img);
        TextView content_tv = popupView.findViewById(R.id.content_tv);
        TextView toast_tv = (ArchPathTextView) popupView.findViewById(R.id.toast_tv);
        LinearLayout presentation_lean_llayout = popupView.findViewById(R.id.presentation_lean_llayout);
        TextView lesson_lean_tv = popupView.findViewById(R.id.lesson_lean_tv);
        TextView olon_next_lesson_tv = popupView.findViewById(R.id.olon_next_lesson_tv);
        TextView presentation_lean_tv = popupView.findViewById(R.id.presentation_lean_tv);

        TextView[] textViews = new TextView[]{content_tv, toast_tv, olon_next_lesson_tv, lesson_lean_tv, presentation_lean_tv};

        // Fonts are applied only while the activity still exists and is not finishing; inside the
        // same check the title also gets fake bold.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            for (int i = 0; i < textViews.length; i++) {
                TypefaceManager.getInstance(activityRef.get()).applyTypeface(textViews[i]);
            }
            toast_tv.getPaint().setFakeBoldText(true);
        }

        toast_tv.setText(title);
        content_tv.setText(content);

        close_img.setOnClickListener(this);

        // Only the views made visible get click listeners, so the hidden ones never report taps.
        if (StringUtils2.isNullOrEmpty(button)) {//按钮为空，展示下一课文案，否则展示按钮
            presentation_lean_llayout.setVisibility(View.GONE);
            olon_next_lesson_tv.setVisibility(View.VISIBLE);
            olon_next_lesson_tv.setOnClickListener(this);
        } else {
            presentation_lean_llayout.setVisibility(View.VISIBLE);
            olon_next_lesson_tv.setVisibility(View.GONE);
            lesson_lean_tv.setOnClickListener(this);
            presentation_lean_tv.setOnClickListener(this);
        }

        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            ImageUtils.loadResource(activityRef.get(), top_content_img, R.drawable.lesson_popwindow_title_bg);
        }
        if (viewStates != null) {
            viewStates.put(top_content_img, null);
        }
        // 设置popupwindow的参数
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key events and touches instead of the window beneath it.
        popupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen bounds and cover the whole
        // display.
        popupWindow.setClippingEnabled(false);
        // 设置popupwindow背景色
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 0x80000000 is ARGB black at half opacity, which dims everything behind the popup.
        popupWindow.setBackgroundDrawable(dw);
        // 设置pop---window显示的位置
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // Uses the listener argument of this call, not the field, so a later release does not stop
        // this popup's onCloseClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (viewStates != null && viewStates.size() > 0) {
                    viewStates.clear();
                }
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    /**
     * Clears the weak reference and drops the listener; a popup still on screen is not dismissed
     * here.
     */
    public void release() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            activityRef.clear();
        }

        listener = null;
    }
}
