/*
 * Shows a full-screen popup that summarizes a study unit: its title, a knowledge point line, a
 * flow of word chips and a vertical list of example sentences. A lazily created shared instance
 * holds the current PopupWindow, so its dismiss button and isShowing both act on the window opened
 * by the latest show call. The word list fills a flow layout through a small adapter, and the
 * sentences fill a RecyclerView through a data-binding adapter.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.StudyUnitInfoBean;
import com.garvafen.app.binding.SentenceBinding;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.BaseRecyclerAdapter;
import com.belsaren.businessmvvm.widget.flowview.FlowLayout2;
import com.belsaren.businessmvvm.widget.flowview.base.BaseFlowLayout2Adapter;
import com.belsaren.businessmvvm.widget.flowview.base.BaseFlowLayout2ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class StudySourcePopup implements View.OnClickListener{

    private PopupWindow popupWindow;
    private Activity activity;


    /** View的状态存储 */
    public Map<View, int[]> viewStates = new HashMap<>();

    private static StudySourcePopup instance;

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists yet, and every
     * caller after that gets the same object.
     */
    public static StudySourcePopup getInstance() {
        if (null == instance) {
            synchronized (StudySourcePopup.class) {
                if (null == instance) {
                    instance = new StudySourcePopup();
                }
            }
        }
        return instance;
    }

    /**
     * Inflates the layout, fills the title, knowledge text, words and sentences from dataBean,
     * then shows the window. dataBean and its sentence list must be non-null, because the log line
     * calls toString on the list.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void show(Activity activity, View anchorView, StudyUnitInfoBean.DataBean dataBean) {
        this.activity = activity;
        // PopupWindow浮层布局文件
        View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.study_source_pop_layout, null);

        TextView clickBtn = contentView.findViewById(R.id.click_btn);
        TextView titleTv = contentView.findViewById(R.id.title_tv);
        TextView konwledgeListTv = contentView.findViewById(R.id.konwledge_list);
        FlowLayout2 wordListFl = contentView.findViewById(R.id.word_list);
        RecyclerView listRc = contentView.findViewById(R.id.sentences_list_rc);

        //事件绑定
        clickBtn.setOnClickListener(this);
        // The title and knowledge point go in as plain text. The word and sentence collections are
        // handed to adapters below.
        titleTv.setText(dataBean.getTitle());
        konwledgeListTv.setText(dataBean.getKnowledge_point());

        // Each word string becomes one chip inflated from study_source_word_item.
        BaseFlowLayout2Adapter<String, BaseFlowLayout2ViewHolder> adapter = new WordFlowAdapter(R.layout.study_source_word_item);
        wordListFl.setAdapter(adapter);

        adapter.setNewData(dataBean.getWord());

        LogUtils.log("数据设置==" + dataBean.getSentence().toString());
        listRc.setLayoutManager(new LinearLayoutManager(this.activity));

        // The layout manager is set first, so the RecyclerView can lay out rows once the data
        // arrives.
        BaseRecyclerAdapter<SentenceBinding, String> sentenceListAdapter = new SentenceListAdapter(this.activity,R.layout.study_source_sentences_item);
        listRc.setAdapter(sentenceListAdapter);
        sentenceListAdapter.setDataList(dataBean.getSentence());

        // 创建PopupWindow对象
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setFocusable(true);

        // Parsed ARGB value with alpha 0x8a (138 of 255), a half-transparent black backdrop.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#8a000000"));
        popupWindow.setBackgroundDrawable(colorDrawable);

        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        // Closing by any route, button, back key or outside tap, clears the stored view states.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewStates.clear();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the button's id is handled, because that button is the only view given this
        // listener.
        if (v.getId() == R.id.click_btn) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        // The null check covers calls made before any show, when no window exists yet.
        return null != popupWindow && popupWindow.isShowing();
    }


   /**
    * 单词适配器
    */
   class WordFlowAdapter extends BaseFlowLayout2Adapter<String, BaseFlowLayout2ViewHolder> {

       public WordFlowAdapter(int layoutResId) {
           super(layoutResId);
       }

       /**
        * Writes each word into the chip's word_name text view. position is not used.
        */
       @Override
       public void convert(BaseFlowLayout2ViewHolder helper, int position, String item) {
           helper.setText(R.id.word_name, item);
       }
   }

    /**
     * 句子适配器
     */
    class SentenceListAdapter extends BaseRecyclerAdapter<SentenceBinding, String> {

        public SentenceListAdapter(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        /**
         * Passes the sentence string at this position to the row's binding, which fills the row's
         * views.
         */
        @Override
        public void bindView(BindingViewHolder holder, final int position) {
            LogUtils.log("数据设置==" + getDataList().get(position) + "&&&" + position);
            holder.binding.setSentence(getDataList().get(position));
        }

    }

}
