/*
 * Builds the pages of a card ViewPager, one pre-built view per question of dataBean, filled when
 * the pager instantiates it. Each page shows progress, the title, previous/next buttons, the right
 * answers joined with " / ", an optional answer-analysis list, the stem list and, except for
 * question type 3, an option list. Buttons do not move the pager themselves: they post Message
 * what 1 with the target index in arg1 (next) or what 2 with it in arg2 (previous) to the supplied
 * handler. cardViews mirrors views by index, holding a page's CardView while it is attached and
 * null otherwise, for CardAdapter callers.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习解析的卡片式ViewPager适配器，每一页对应一道题
 */
public class PracticeAnalysisPagerAdapter extends PagerAdapter implements CardAdapter {

    private Activity activity;
    private List<View> views;
    private PracticeAnalysisBean.DataBean dataBean;
    private List<CardView> cardViews;   // ViewPager加载的页面中的CardView
    /**
     * Receives the navigation messages posted by the page buttons.
     */
    private Handler handler;

    /**
     * question_list must have at least views.size() entries, since a page index is used for both
     * lists.
     */
    public PracticeAnalysisPagerAdapter(Activity activity, List<View> views, PracticeAnalysisBean.DataBean dataBean, Handler handler) {
        this.activity = activity;
        this.views = views;
        this.dataBean = dataBean;
        this.handler = handler;
        cardViews = new ArrayList<>();

        // Pre-fills one null per page so set(position) in instantiateItem and destroyItem stays in
        // range; getCount dereferences views, so they must not be null in use.
        if (views == null) {} else {
            for (int i = 0; i < views.size(); i++) {
                cardViews.add(null);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page and clears its card slot, so getCardViewAt returns null for pages that
        // are not attached.
        container.removeView(views.get(position));
        cardViews.set(position, null);
    }
    /**
     * Captured from the first page instantiated with a non-zero card elevation and kept for all
     * later pages.
     */
    private float baseElevation;    // CardView静止状态是的 elevation 值
    @Override
    public float getBaseElevation() {
        return baseElevation;
    }
    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // A value of 0 means not yet captured. The max elevation is set to 8 times the base so a
        // card can be raised without its shadow being clipped; a base of 2 gives a max of 16.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(baseElevation * 8);
        cardViews.set(position, cardView);

        /**
         * 赋值
         */
        ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        // The third of 10 questions shows progress 3 of 10 and the text "3/10".
        progressbar.setMax(dataBean.getQuestion_list().size());
        progressbar.setProgress(position + 1);

        TextView num_tv = (TextView) view.findViewById(R.id.num_tv);
        num_tv.setText((position + 1) + "/" + dataBean.getQuestion_list().size());

        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        String question_title = dataBean.getQuestion_list().get(position).getQuestion_title();
        if (StringUtils2.isEmpty(question_title)) {
            title_tv.setVisibility(View.GONE);
        } else {
            title_tv.setText(question_title);
        }

        RelativeLayout previous_and_next_rl = (RelativeLayout) view.findViewById(R.id.previous_and_next_rl);
        TextView previous_tv = (TextView) view.findViewById(R.id.previous_tv);
        TextView next_tv = (TextView) view.findViewById(R.id.next_tv);
        TextView only_next_tv = (TextView) view.findViewById(R.id.only_next_tv);
        // The last-page check comes first, so a single-question page, which is both first and
        // last, shows no button rather than "下一题".
        if (position == dataBean.getQuestion_list().size() - 1) {       // 最后一个
            previous_and_next_rl.setVisibility(View.GONE);
            if (dataBean.getQuestion_list().size() == 1) {      // 只有一题（不显示按钮）
                only_next_tv.setVisibility(View.GONE);
            } else {        // 有多题（最后一题只显示上一题按钮）
                only_next_tv.setVisibility(View.VISIBLE);
                only_next_tv.setText("上一题");
                only_next_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick(v.getId())) {
                            return;
                        }
                        // what 2 means previous, with the target index in arg2.
                        Message msg = Message.obtain(handler, 2);
                        msg.arg2 = position - 1;
                        msg.sendToTarget();
                    }
                });
            }
        } else if (position == 0) {         // 第一个（显示下一题按钮）
            previous_and_next_rl.setVisibility(View.GONE);
            only_next_tv.setVisibility(View.VISIBLE);
            only_next_tv.setText("下一题");
            only_next_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) {
                        return;
                    }
                    // what 1 means next, with the target index in arg1.
                    Message msg = Message.obtain(handler, 1);
                    msg.arg1 = position + 1;
                    msg.sendToTarget();
                }
            });
        } else {        // 中间的都需要显示上一题和下一题
            // Middle pages show the paired previous/next row and hide the single button.
            previous_and_next_rl.setVisibility(View.VISIBLE);
            only_next_tv.setVisibility(View.GONE);
            previous_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = Message.obtain(handler, 2);
                    msg.arg2 = position - 1;
                    msg.sendToTarget();
                }
            });
            next_tv.setText("下一题");
            next_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(v.getId())) {
                        return;
                    }
                    Message msg = Message.obtain(handler, 1);
                    msg.arg1 = position + 1;
                    msg.sendToTarget();
                }
            });
        }

        TextView answer_title_tv = (TextView) view.findViewById(R.id.answer_title_tv);
        ImageView answer_analysis_icon = (ImageView) view.findViewById(R.id.answer_analysis_icon);
        TextView answer_analysis_tv = (TextView) view.findViewById(R.id.answer_analysis_tv);
        TextView answer_tv = (TextView) view.findViewById(R.id.answer_tv);

        TypefaceManager.getInstance(activity).applyTypeface(answer_title_tv);
        TypefaceManager.getInstance(activity).applyTypeface(answer_analysis_tv);
        TypefaceManager.getInstance(activity).applyBold(answer_title_tv);
        TypefaceManager.getInstance(activity).applyBold(answer_analysis_tv);
        TypefaceManager.getInstance(activity).applyTypeface(answer_tv);
        TypefaceManager.getInstance(activity).applyTypeface(num_tv);
        TypefaceManager.getInstance(activity).applyTypeface(title_tv);

        /**
         * 正确答案（填空题）
         */
        List<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean> question_stem = dataBean.getQuestion_list().get(position).getQuestion_stem();
        // Counts blanks per stem line: each "()" entry in content_arr counts once, so
        // ["a","()","b","()"] gives 2, and a line without content_arr whose content is "__" counts
        // as one blank.
        List<Integer> kongging_num = new ArrayList<>();     // 空格数量
        for (int i = 0; i < question_stem.size(); i++) {
            PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean stemBean = question_stem.get(i);
            List<String> content_arr = stemBean.getContent_arr();
            String content = stemBean.getContent();
            if (content_arr != null && content_arr.size() > 0) {
                try {
                    int ikongging = 0;
                    for (int j = 0; j < content_arr.size(); j++) {
                        String s2 = content_arr.get(j);
                        if (s2 == null) {
                            s2 = "";
                        }
                        if (s2.equals("()")) {
                            ikongging = ikongging + 1;
                        }
                    }
                    kongging_num.add(ikongging);        // 一行中有几个空
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (StringUtils2.isEmpty(content)) {
                } else {
                    if (content.equals("__")) {
                        // 一行中的一个空
                        try {
                            kongging_num.add(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Joins non-empty right answers with " / ", so ["a","b","c"] gives "a / b / c"; a null
        // list leaves the text empty.
        List<String> right_answer = dataBean.getQuestion_list().get(position).getRight_answer();
        String right_answer_str = "";
        if (right_answer != null) {
            for (int i = 0; i < right_answer.size(); i++) {
                String s = right_answer.get(i);
                if (StringUtils2.isEmpty(s)) {
                } else {
                    right_answer_str += s;
                    if (i < right_answer.size() - 1) {
                        right_answer_str += " / ";
                    }
                }
            }
        }
        answer_tv.setText(right_answer_str);

        XRecyclerView recyclerView3 = (XRecyclerView) view.findViewById(R.id.recyclerview3);
        RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) recyclerView3.getLayoutParams();
        // The analysis list and its header appear only when analysis entries exist; the bottom
        // margin is 15dp then and 17dp otherwise.
        if (dataBean.getQuestion_list().get(position).getAnswer_analysis() != null && dataBean.getQuestion_list().get(position).getAnswer_analysis().size() > 0) {
            answer_analysis_icon.setVisibility(View.VISIBLE);
            answer_analysis_tv.setVisibility(View.VISIBLE);
            Params.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 15);
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
            // The analysis adapter also receives the joined right-answer text.
            BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.AnswerAnalysisBean> adapter3 = new AnswerAnalysisAdapter(activity, right_answer_str);
            adapter3.setData(dataBean.getQuestion_list().get(position).getAnswer_analysis());
            recyclerView3.setLayoutManager(linearLayoutManager3);
            recyclerView3.setNestedScrollingEnabled(false);      // 禁止滑动
            // Pull-to-refresh and load-more are turned off and header views cleared so the list
            // acts as a static list embedded in the card.
            recyclerView3.setPullRefreshEnabled(false);
            recyclerView3.setLoadingMoreEnabled(false);
            if (recyclerView3.mHeaderViews != null) {
                recyclerView3.mHeaderViews.clear();
            }
            recyclerView3.setAdapter(adapter3);
        } else {
            answer_analysis_icon.setVisibility(View.GONE);
            answer_analysis_tv.setVisibility(View.GONE);
            Params.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 17);
        }

        XRecyclerView recyclerView2 = (XRecyclerView) view.findViewById(R.id.recyclerview2);
        BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean> adapter2 = new QuestionStemAdapter5(activity, dataBean.getQuestion_list().get(position).getQuestion_stem_align_type());
        // Question type 3 shows only the stem list, with the option list hidden and a -8dp bottom
        // padding on the stem list; every other type adds the option list and uses 20dp padding.
        if (dataBean.getQuestion_list().get(position).getQuestion_type() == 3) {
            recyclerView2.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
            XRecyclerView recyclerView1 = (XRecyclerView) view.findViewById(R.id.recyclerview1);
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView1.setPadding(0,0,0,StringUtils2.dip2px(CommonBaseApplication.getInstance(),-8));
            recyclerView1.setLayoutManager(linearLayoutManager2);
            recyclerView1.setNestedScrollingEnabled(false);
            recyclerView1.setPullRefreshEnabled(false);
            recyclerView1.setLoadingMoreEnabled(false);
            if (recyclerView1.mHeaderViews != null) {
                recyclerView1.mHeaderViews.clear();
            }
            adapter2.setData(dataBean.getQuestion_list().get(position).getQuestion_stem());
            recyclerView1.setAdapter(adapter2);
        } else {
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
            XRecyclerView recyclerView1 = (XRecyclerView) view.findViewById(R.id.recyclerview1);
            adapter2.setData(dataBean.getQuestion_list().get(position).getQuestion_stem());
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView1.setPadding(0, 0, 0, StringUtils2.dip2px(BaseApplication.appContext, 20));
            recyclerView1.setLayoutManager(linearLayoutManager2);
            recyclerView1.setNestedScrollingEnabled(false);
            recyclerView1.setPullRefreshEnabled(false);
            recyclerView1.setLoadingMoreEnabled(false);
            if (recyclerView1.mHeaderViews != null) {
                recyclerView1.mHeaderViews.clear();
            }
            recyclerView1.setAdapter(adapter2);
            recyclerView2.setVisibility(View.VISIBLE);
            // In this branch question_select and its type must be non-null.
            PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean question_select = dataBean.getQuestion_list().get(position).getQuestion_select();
            // The option adapter gets both the right answers and the user's answer for marking
            // options.
            BaseRecyclerAdapter<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean.OptionsBean> adapter = new PracticeOptionAdapter(activity, question_select, dataBean.getQuestion_list().get(position).getRight_answer(), dataBean.getQuestion_list().get(position).getAnswer());
            // Image options are laid out in a two-column grid, text options in a single column.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
            if (question_select.getType().equals("img")) {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(linearLayoutManager);
            } else {
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(linearLayoutManager1);
            }
            adapter.setData(dataBean.getQuestion_list().get(position).getQuestion_select().getOptions());
            recyclerView2.setNestedScrollingEnabled(false);
            recyclerView2.setPullRefreshEnabled(false);
            recyclerView2.setLoadingMoreEnabled(false);
            if (recyclerView2.mHeaderViews != null) {
                recyclerView2.mHeaderViews.clear();
            }
            recyclerView2.setAdapter(adapter);
        }

        ((ViewPager) container).addView(view);
        // The page view itself is returned as the key object, matching the identity check in
        // isViewFromObject.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
