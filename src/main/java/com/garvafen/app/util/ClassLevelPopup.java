/*
 * Shows a drop-down list of classes under an anchor view and reports its closing through a
 * TaskCallback. showClassLevelPopup keeps the list, builds the adapter and ListView, and caps the
 * list at five rows' height. It sizes the window to the screen height left below the navigation
 * area. The shared instance keeps adapter, list and window, so refreshAdapter and dismissPopup act
 * on the last popup shown. setCallback must be called before that popup closes, because the
 * dismiss listener invokes the callback.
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
import com.garvafen.app.bean.StudyIndexBean;
import com.garvafen.app.callback.TaskCallback;
import com.garvafen.app.adapter.ClassListAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.List;

/**
 * 选择不同的班级
 */
public class ClassLevelPopup {
    private PopupWindow popupWindow;
    private TaskCallback callback;

    private static ClassLevelPopup instance;

    public static ClassLevelPopup getInstance() {
        if (instance == null) {
            synchronized (ClassLevelPopup.class) {
                if (instance == null)
                    instance = new ClassLevelPopup();
            }
        }
        return instance;
    }

    private ClassListAdapter adapter;
    private ListView listView;
    /**
     * This is the same list object passed to the last showClassLevelPopup. refreshAdapter hands it
     * to the adapter again, so changes made to it in place appear.
     */
    private List<StudyIndexBean.DataBean.ClassListBean> levels;
    public ListView getListView() {
        return listView;
    }

    public void refreshAdapter(){
        adapter.setClassList(levels);
    }

    public void showClassLevelPopup(final Activity cotext, int navHeight, View view, List< StudyIndexBean.DataBean.ClassListBean> levels) {
        this.levels=levels;
        LayoutInflater inflater = (LayoutInflater) cotext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.class_level_pop_item, null);

        View cancleView = popupView.findViewById(R.id.cancle_view);

        // With a null list nothing is built or shown, and adapter, listView and popupWindow keep
        // their earlier values.
        if (levels != null) {
            adapter = new ClassListAdapter(cotext, levels);
            listView = popupView.findViewById(R.id.class_level_listview);
            //默认显示五个：item高度*5
            if(levels.size()>5){
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(StringUtils2.dip2px(cotext, 14));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
                int itemHeight = textHeight + StringUtils2.dip2px(cotext, 30);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)listView.getLayoutParams();
                layoutParams.height=(itemHeight*5);
                listView.setLayoutParams(layoutParams);
            }
            listView.setAdapter(adapter);

            // Width is the real screen width plus 10. Height subtracts navHeight and both offsets
            // from the real screen height, e.g. 2400 - 200 - 80 - 120 = 2000.
            int popWidth = CommonBaseApplication.realScreenWidth + 10;
            int popHeight = CommonBaseApplication.realScreenHeight - navHeight - NetworkUtils.getTopOffset()-NetworkUtils.getBottomOffset(cotext);
            LogUtils.debug("xPos111",NetworkUtils.getTopOffset()+"___"+CommonBaseApplication.realScreenHeight+"___"+navHeight+"__"+popHeight+"__"+view.getHeight());
            popupWindow = new PopupWindow(popupView, popWidth, popHeight);
            adapter.setClassList(levels);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x50000000);
            popupWindow.setBackgroundDrawable(dw);

            // The value named xPos is passed as the vertical offset below the anchor.
            int xPos=NetworkUtils.getTopOffset();
            Log.i("coder", "xPos:" + 0+view.getWidth());
            popupWindow.showAsDropDown(view,0,xPos);
            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Runs on every dismissal, whether from the cancel view, an outside touch, the back
            // key or dismissPopup.
            popupWindow.setOnDismissListener(() -> {
                callback.onExecute();
            });
        }
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setCallback(TaskCallback taskCallback){
        this.callback=taskCallback;
    }
}
