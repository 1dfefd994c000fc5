/*
 * Singleton that shows a full-width dropdown list below an anchor view, listing either class
 * levels or error-question weeks. Each show method stores the list, inflates class_level_pop_item,
 * attaches a new adapter, limits the list to five rows' height when it has more than five items,
 * and opens a focusable PopupWindow with a translucent dark background, sized from the real screen
 * size minus the caller's offset and the system bars. Every show call replaces the stored popup,
 * list view and adapter, so refreshLevels, refreshWeeks, getListView and dismiss act on whichever
 * popup was created last. Dismissing, by touching outside or the cancel view, runs the callback
 * from setDismissCallback.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garvafen.app.R;
import com.garvafen.app.bean.ErrorQuestionWeekListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.callback.TaskCallback;
import com.garvafen.app.adapter.ErrorWeekAdapter;
import com.garvafen.app.adapter.LevelAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.List;

public class LevelPopupManager {
    private ListView listView;

    private PopupWindow popupWindow;
    private LevelAdapter levelAdapter;
    private List<OpenClassBean.DataBean.LevelBean> levelList;
    private ErrorWeekAdapter weekAdapter;
    private List<ErrorQuestionWeekListBean> weekList;

    private TaskCallback dismissCallback;
    /**
     * Created lazily in getInstance under a class lock with a second null check.
     */
    private static LevelPopupManager instance;

    public static LevelPopupManager getInstance() {
        if (instance == null) {
            synchronized (LevelPopupManager.class) {
                if (instance == null) {
                    instance = new LevelPopupManager();
                }
            }

        }

        return instance;
    }

    /**
     * Needs a level popup to have been shown with a non-null list first, since levelAdapter is
     * only created there.
     */
    public void refreshLevels() {
        levelAdapter.setLevels(levelList);
    }

    public void refreshWeeks() {
        weekAdapter.setWeekList(weekList);
    }

    public void showLevelPopup(Activity activity, int totalOffsetY, View popupAnchor, List<OpenClassBean.DataBean.LevelBean> levelList, Boolean isSubeHeight) {
        this.levelList = levelList;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.class_level_pop_item, null);
        View cancleView = view.findViewById(R.id.cancle_view);

        // A null list shows nothing, yet it still replaces the stored list.
        if (this.levelList != null) {
            levelAdapter = new LevelAdapter(activity, this.levelList);
            listView = (ListView) view.findViewById(R.id.class_level_listview);

            // Beyond five items the list is fixed at five rows, so the rest scroll; a row counts
            // as the height of 14 dp text plus 30 dp, e.g. 25 px of text and 90 px of padding give
            // 115 px rows and a 575 px list.
            if (this.levelList.size() > 5) {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(StringUtils2.dpToPx(activity, 14));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int buttonHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top) +
                        StringUtils2.dpToPx(activity, 30);

                // The cast requires the list's parent in the inflated layout to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
                params.height = buttonHeight * 5;
                listView.setLayoutParams(params);
            }

            listView.setAdapter(levelAdapter);

            // The width and height come from the CommonBaseApplication fields realScreenWidth and
            // realScreenHeight. The height is realScreenHeight minus the caller's offset and the status
            // and navigation bar heights.
            int width = CommonBaseApplication.realScreenWidth;
            // E.g. a real height of 2340 with a 300 offset, an 80 px status bar and a 130 px
            // navigation bar gives a 1830 px popup.
            int height = CommonBaseApplication.realScreenHeight - totalOffsetY - NetworkUtils.getStatusBarHeight() - NetworkUtils.getNavigationBarHeight((Context) activity);

            LogUtils.log("xPos111", NetworkUtils.getStatusBarHeight() + "___" + CommonBaseApplication.realScreenHeight + "___" + totalOffsetY + "__" + height + "__" + popupAnchor.getHeight());
            popupWindow = new PopupWindow(view, width, height);
            levelAdapter.setLevels(levelList);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Black at alpha 0x60, which dims whatever lies under the popup's empty area.
            ColorDrawable dw = new ColorDrawable(0x60000000);
            popupWindow.setBackgroundDrawable(dw);
            int xPos = 0;
            // Shows the popup one status bar height below the anchor's bottom edge; the week and
            // offset variants sit 8 dp higher than that.
            int yPos = NetworkUtils.getStatusBarHeight();
            Log.i("coder", "xPos:" + xPos + popupAnchor.getWidth());
            popupWindow.showAsDropDown(popupAnchor, xPos, yPos);

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // This listener and the one in showWeekPopup call the callback directly, so
            // setDismissCallback must have been called before such a popup can be dismissed.
            popupWindow.setOnDismissListener(() -> {
                dismissCallback.onExecute();
            });

        }
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setDismissCallback(TaskCallback callback) {
        this.dismissCallback = callback;
    }

    /**
     * Same flow as showLevelPopup with ErrorWeekAdapter, except the height also loses the anchor's
     * height, e.g. 1830 px becomes 1710 px for a 120 px anchor.
     */
    public void showWeekPopup(Activity activity, int totalOffsetY, View popupAnchor, List<ErrorQuestionWeekListBean> weekList) {
        this.weekList = weekList;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.class_level_pop_item, null);
        View cancleView = view.findViewById(R.id.cancle_view);

        if (this.weekList != null) {
            weekAdapter = new ErrorWeekAdapter(activity, this.weekList);
            listView = (ListView) view.findViewById(R.id.class_level_listview);

            if (this.weekList.size() > 5) {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(StringUtils2.dpToPx(activity, 14));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int buttonHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top) +
                        StringUtils2.dpToPx(activity, 30);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
                params.height = buttonHeight * 5;
                listView.setLayoutParams(params);
            }

            listView.setAdapter(weekAdapter);

            int width = CommonBaseApplication.realScreenWidth;
            int height = CommonBaseApplication.realScreenHeight - totalOffsetY - NetworkUtils.getStatusBarHeight() - NetworkUtils.getNavigationBarHeight((Context) activity) - popupAnchor.getHeight();
            LogUtils.log("xPos111", width + "__" + height + "__" + popupAnchor.getHeight());

            popupWindow = new PopupWindow(view, width, height);
            weekAdapter.setWeekList(this.weekList);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x60000000);
            popupWindow.setBackgroundDrawable(dw);
            int xPos = 0;
            int yPos = NetworkUtils.getStatusBarHeight() - NetworkUtils.dpToPx(activity, 8);
            Log.i("coder", "xPos:" + xPos + popupAnchor.getWidth());
            popupWindow.showAsDropDown(popupAnchor, xPos, yPos);

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOnDismissListener(() -> {
                dismissCallback.onExecute();
            });

        }
    }

    /**
     * Level variant whose height loses the anchor's height only when needRemoveAnchorHeight is
     * true, and whose dismiss listener tolerates a missing callback.
     */
    public void showLevelPopupWithOffset(Activity activity, int totalOffsetY, View popupAnchor, List<OpenClassBean.DataBean.LevelBean> levelList, boolean needRemoveAnchorHeight) {
        this.levelList = levelList;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.class_level_pop_item, null);
        View cancleView = view.findViewById(R.id.cancle_view);

        if (this.levelList != null) {
            levelAdapter = new LevelAdapter(activity, this.levelList);
            listView = (ListView) view.findViewById(R.id.class_level_listview);

            if (this.levelList.size() > 5) {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(StringUtils2.dpToPx(activity, 14));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int buttonHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top) +
                        StringUtils2.dpToPx(activity, 30);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
                params.height = buttonHeight * 5;
                listView.setLayoutParams(params);
            }

            listView.setAdapter(levelAdapter);

            int width = CommonBaseApplication.realScreenWidth;
            int height = CommonBaseApplication.realScreenHeight - totalOffsetY - NetworkUtils.getStatusBarHeight() - NetworkUtils.getNavigationBarHeight((Context) activity);
            if (needRemoveAnchorHeight) {
                height -= popupAnchor.getHeight();
            }

            LogUtils.log("xPos111", width + "__" + height + "__" + popupAnchor.getHeight());

            popupWindow = new PopupWindow(view, width, height);
            levelAdapter.setLevels(levelList);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x60000000);
            popupWindow.setBackgroundDrawable(dw);
            int xPos = 0;
            int yPos = NetworkUtils.getStatusBarHeight() - NetworkUtils.dpToPx(activity, 8);
            Log.i("coder", "xPos:" + xPos + popupAnchor.getWidth());
            popupWindow.showAsDropDown(popupAnchor, xPos, yPos);

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOnDismissListener(() -> {
                if (dismissCallback != null) {
                    dismissCallback.onExecute();
                }
            });

        }
    }

    /**
     * Acts on the most recently created popup; before any show call with a non-null list,
     * popupWindow is still null.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
