/*
 * Shows a full-screen popup answer sheet that lists the questions in a four-column grid and
 * reports the user's choice back through a Handler supplied by the caller. Tapping a cell sends
 * message what=1 with the cell position in arg1, and the confirm button sends what=3 with obj
 * "OK"; both then dismiss the popup. The close and confirm buttons also log an event through
 * ServerApi.saveUploadTokens, tagged with source. A single shared instance is used, and each
 * showAnswerCard call replaces popupWindow, so every listener dismisses whichever popup was shown
 * most recently. Dismissal clears selectedPositions.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.PracticeAnswerGridAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PraAnswerBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerCardPopup {

    private Activity activity;
    private static AnswerCardPopup instance;
    private PopupWindow popupWindow;

    /**
     * Emptied on every dismiss, so its entries never outlive one showing of the card.
     */
    public Map<View, int[]> selectedPositions = new HashMap<View, int[]>();

    /**
     * Lazily creates the shared instance; the second null check inside the lock keeps two threads
     * that both saw null from creating two objects.
     */
    public static AnswerCardPopup getInstance() {
        if (instance == null) {
            synchronized (AnswerCardPopup.class) {
                if (instance == null) {
                    instance = new AnswerCardPopup();
                }
            }
        }
        return instance;
    }


    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showAnswerCard(Activity activity, View view, final String source, List<PraAnswerBean> questions, List<Integer> notDoQuestions, final Handler resultHandler) {
        // The activity is kept in a field that outlives the popup, and each call overwrites it.
        this.activity = activity;
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogContentView = mInflater.inflate(R.layout.griadview_popwindow_layout, null);

        TextView title = (TextView) dialogContentView.findViewById(R.id.title_tv);
        TypefaceManager.getInstance(activity).applyTypeface(title);
        ImageView closeBtn = (ImageView) dialogContentView.findViewById(R.id.close_btn_img);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ServerApi.saveUploadTokens("0", "0", "关闭按钮-" + source + ")");
            }
        });
        TextView confirmBtn = (TextView) dialogContentView.findViewById(R.id.confirm_btn);
        TypefaceManager.getInstance(activity).applyTypeface(confirmBtn);
        XRecyclerView gridView = (XRecyclerView) dialogContentView.findViewById(R.id.recyclerView);
        // notDoQuestions must be non-null; an empty list gives the plain title, while for example
        // 2 entries gives a prompt naming 2 unanswered questions before submitting.
        if (notDoQuestions.size() == 0) {
            title.setText("答题卡");
        } else {
            title.setText("还有" + notDoQuestions.size() + "道题未做,确认交卷?");
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what=3 marks submission; the message is delivered on the looper thread of
                // resultHandler, not necessarily inside this click.
                Message msg = Message.obtain(resultHandler, 3);
                msg.obj = "OK";
                msg.sendToTarget();
                popupWindow.dismiss();
                ServerApi.saveUploadTokens("0", "0", "确认交卷（" + source + ")");
            }
        });
        BaseRecyclerAdapter<PraAnswerBean> gridAdapter = new PracticeAnswerGridAdapter(activity);

        gridAdapter.setData(questions);
        gridView.setLayoutManager(new GridLayoutManager(activity, 4));
        gridView.setPullRefreshEnabled(false);
        gridView.setLoadingMoreEnabled(false);
        gridView.setAdapter(gridAdapter);
        gridAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // what=1 carries the position reported by the adapter in arg1, so the caller can
                // jump to that question.
                Message msg = Message.obtain(resultHandler, 1);
                msg.arg1 = position;
                msg.sendToTarget();
                popupWindow.dismiss();
            }
        });
        // Created after the listeners are attached, which is fine because they read the
        // popupWindow field only when clicked, and that is after this assignment.
        popupWindow = new PopupWindow(dialogContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        // Black with alpha 0xb0 (176 of 255, about 69% opaque) dims the screen behind the sheet.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Attached after showAtLocation but still fires on every later dismissal, including those
        // from the close, confirm and item handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectedPositions.clear();
            }
        });

    }
}
