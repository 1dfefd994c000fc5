/*
 * Pager adapter for a practice paper. Each page is a prebuilt view from views, paired by index
 * with a question in questions, and instantiateItem fills it with progress, title, a stem list
 * and, for every question type except 3, an option list. The navigation buttons never move the
 * pager themselves. They post Messages to the supplied Handler: what 1 is next (target in arg1), 2
 * is previous (target in arg2) and 3 is submit. As a CardAdapter it tracks the CardView of each
 * live page in cardViews and exposes a base elevation read from the first card.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业PagerAdapter
 */
public class PracticePagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * getCount uses this list's size while instantiateItem indexes questions with the same
     * position, so questions needs at least as many entries as views.
     */
    private List<View> views;
    private Activity activity;
    private Handler handler;

    private List<PracticeContentBean.DataBean> questions;

    /**
     * Holds one slot per page, which is null while that page is not instantiated.
     */
    private List<CardView> cardViews;

    private float baseElevation;

    private String paperName;

    /**
     * cardViews is pre-filled with one null per view so that set(position, ...) in instantiateItem
     * and destroyItem stays in range.
     */
    public PracticePagerAdapter(Activity activity, List<View> views, List<PracticeContentBean.DataBean> questions, Handler handler, String paperName) {
        this.activity = activity;
        this.views = views;
        this.questions = questions;
        this.handler = handler;
        this.paperName = paperName;

        cardViews = new ArrayList<>();
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                cardViews.add(null);
            }
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView(views.get(position));
        // Clearing the slot makes getCardViewAt return null for a destroyed page.
        cardViews.set(position, null);

    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View nextView = views.get(position);

        LogUtils.d("position333", "position===" + position);
        CardView cardView = (CardView) nextView.findViewById(R.id.cardView);
        // Read once from the first instantiated card and reused afterwards; while it is still 0 it
        // is read again on each call.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        // Maximum elevation is eight times the base value; for example, a base of 2f gives 16f.
        float currentElevation = baseElevation * 8;
        cardView.setMaxCardElevation(currentElevation);
        cardViews.set(position, cardView);

        ProgressBar progressbar = nextView.findViewById(R.id.progressbar);//进度条
        TextView numTv = nextView.findViewById(R.id.num_tv);
        // Position 2 in a 10-question paper shows progress 3 of 10 and the text "3/10".
        progressbar.setMax(questions.size());
        progressbar.setProgress(position + 1);
        numTv.setText((position + 1) + "/" + questions.size());

        TextView titleTv = nextView.findViewById(R.id.title_tv);
        TypefaceManager.getInstance(activity).applyTypeface(titleTv);


        View view0 =nextView.findViewById(R.id.view0);

        PracticeContentBean.DataBean dataBean = questions.get(position);
        String question_title = dataBean.getQuestion_title();//题目(题号)文案
        // With an empty title, view0 is hidden together with the title view.
        if (StringUtils2.isEmpty(question_title)) {
            titleTv.setVisibility(View.GONE);
            view0.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            view0.setVisibility(View.VISIBLE);
            titleTv.setText(question_title);
        }

        RelativeLayout previousAndNextRl = nextView.findViewById(R.id.previous_and_next_rl);//"上一题"和"下一题"布局
        TextView previousTv = nextView.findViewById(R.id.previous_tv);
        TextView nextTv = nextView.findViewById(R.id.next_tv);
        TextView onlyNextTv = nextView.findViewById(R.id.only_next_tv);
        int question_type = dataBean.getQuestion_type();//题型

        LogUtils.d("position444", "position===" + position);
        XRecyclerView recyclerview1 = nextView.findViewById(R.id.recyclerview1);
        XRecyclerView recyclerview2 = nextView.findViewById(R.id.recyclerview2);

        PracticeContentBean.DataBean.QuestionSelectBean questionSelectBean = dataBean.getQuestion_select();

        // Built once and used by both branches; it receives the select bean's input answer list
        // and the stem alignment type.
        BaseRecyclerAdapter<PracticeContentBean.DataBean.QuestionStemBean> adapter1 = new QuestionStemAdapter4(activity, questionSelectBean.getInputAnswerList(), dataBean.getQuestion_stem_align_type());

        List<PracticeContentBean.DataBean.QuestionStemBean> question_stem;
        switch (question_type) {
            // Type 3 shows only the stem list, with fill-in inputs, and no options.
            case 3:
                //隐藏选项列表
                recyclerview2.setVisibility(View.GONE);

                LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview1.setPadding(0, 0, 0, StringUtils2.dip2px(CommonBaseApplication.getContext(), 10));
                recyclerview1.setLayoutManager(layoutManager1);

                recyclerview1.setNestedScrollingEnabled(false);
                recyclerview1.setPullRefreshEnabled(false);
                recyclerview1.setLoadingMoreEnabled(false);
                // Removes any header views XRecyclerView holds, because pull refresh and load-more
                // are disabled for this list.
                if (recyclerview1.mHeaderViews != null) {
                    recyclerview1.mHeaderViews.clear();
                }

                //处理数据插入用户答案
                question_stem = dataBean.getQuestion_stem();
                if (question_stem != null) {
                    // Edits the stem beans in place before they reach the adapter. An item with
                    // blanks in content_arr becomes "inputFill", and if it has no answers yet it
                    // gets one empty string per blank, so three blanks give ["","",""]. An
                    // existing answer list is kept, which preserves typed answers when the page is
                    // instantiated again. An item whose content is exactly "__" becomes "input",
                    // and all other items keep their type.
                    for (int index = 0; index < question_stem.size(); index++) {
                        List<String> contentArr = question_stem.get(index).getContent_arr();//有几个空
                        String encontent = question_stem.get(index).getContent();
                        if (contentArr != null && contentArr.size() > 0) {
                            question_stem.get(index).setType("inputFill");
                            if (question_stem.get(index).getMy_answer_arr().size() == 0) {
                                List<String> answerArr = new ArrayList<>();
                                for (int i = 0; i < contentArr.size(); i++) {
                                    answerArr.add("");
                                }
                                question_stem.get(index).setMy_answer_arr(answerArr);
                            }

                        } else if (!StringUtils2.isEmpty(encontent)) {
                            if (encontent.equals("__")) {
                                question_stem.get(index).setType("input");//input--输入框  inputFill--填空
                            }

                        }
                    }
                }

                // Runs after the type rewrite so that the adapter sees the updated types.
                adapter1.setData(dataBean.getQuestion_stem());
                recyclerview1.setAdapter(adapter1);
                break;


            default://其他题型：题干加选项
                // The bottom padding is 20dp here, against 10dp for type 3.
                recyclerview1.setPadding(0, 0, 0, StringUtils2.dip2px(BaseApplication.appContext, 20));

                LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
                //题干

                adapter1.setData(dataBean.getQuestion_stem());
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview1.setLayoutManager(layoutManager2);
                recyclerview1.setNestedScrollingEnabled(false);
                recyclerview1.setPullRefreshEnabled(false);
                recyclerview1.setLoadingMoreEnabled(false);
                if (recyclerview1.mHeaderViews != null) {
                    recyclerview1.mHeaderViews.clear();
                }
                recyclerview1.setAdapter(adapter1);

                //选项
                recyclerview2.setVisibility(View.VISIBLE);
                // The option adapter receives the paper name, the whole question and its select
                // bean.
                BaseRecyclerAdapter<PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean> adapter2 = new ChoiceOptionAdapter2(activity, paperName, dataBean, questionSelectBean);


                // Image options are laid out in a two-column grid and all others in a single
                // column; GridLayoutManager is a LinearLayoutManager subclass, so one variable
                // type covers both.
                if (questionSelectBean.getType().equals("img")) {
                    LinearLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview2.setLayoutManager(gridLayoutManager);
                } else {
                    LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity);
                    layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerview2.setLayoutManager(layoutManager3);
                }
                adapter2.setData(dataBean.getQuestion_select().getOptions());
                recyclerview2.setNestedScrollingEnabled(false);
                recyclerview2.setPullRefreshEnabled(false);
                recyclerview2.setLoadingMoreEnabled(false);
                if (recyclerview2.mHeaderViews != null) {
                    recyclerview2.mHeaderViews.clear();
                }
                recyclerview2.setAdapter(adapter2);

                break;

        }


        // The first page shows only the single button. In a one-question paper that button
        // submits; otherwise it goes to the next question.
        if (position == 0) {
            previousAndNextRl.setVisibility(View.GONE);
            onlyNextTv.setVisibility(View.VISIBLE);
            if (questions.size() == 1) {
                onlyNextTv.setText("交卷");
                onlyNextTv.setOnClickListener(view -> {
                    // Ignores a second tap on the same view id that arrives too quickly.
                    if (ClickUtils.isFastDoubleClick(view.getId())) return;

                    NetworkUtils.checkNetwork(activity);
                    // Sends the submit message to the handler, then records upload tokens under a
                    // label that includes the paper name.
                    Message message3 = Message.obtain(handler, 3);
                    message3.sendToTarget();
                    ServerApi.saveUploadTokens("0", "0", "交卷(底部-" + paperName + ")");

                });
            } else {
                onlyNextTv.setText("下一题");
                onlyNextTv.setOnClickListener(v -> {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    NetworkUtils.checkNetwork(activity);
                    //头一题只有下一题
                    Message message = Message.obtain(handler, 1);
                    // The target page is position + 1, so page 0 asks the handler for page 1.
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });
            }

        } else {
            previousAndNextRl.setVisibility(View.VISIBLE);
            onlyNextTv.setVisibility(View.GONE);
            // Previous uses arg2 rather than arg1, so the handler must read arg2 for what 2; from
            // page 4 it asks for page 3.
            previousTv.setOnClickListener(view -> {
                //上一题
                Message message2 = Message.obtain(handler, 2);
                message2.arg2 = position - 1;
                message2.sendToTarget();
            });
            // In a 5-question paper, position 4 turns the next button into submit, which sends the
            // same message 3 as the single-question case.
            if (position == questions.size() - 1) {
                //交卷
                nextTv.setText("交卷");
                nextTv.setOnClickListener(view -> {
                    if (ClickUtils.isFastDoubleClick(view.getId())) return;
                    NetworkUtils.checkNetwork(activity);
                    Message message3 = Message.obtain(handler, 3);
                    message3.sendToTarget();
                    ServerApi.saveUploadTokens("0", "0", "交卷(底部-" + paperName + ")");
                });
            } else {
                nextTv.setText("下一题");
                nextTv.setOnClickListener(v -> {
                    if (ClickUtils.isFastDoubleClick(v.getId())) return;
                    NetworkUtils.checkNetwork(activity);
                    //下一题
                    Message message = Message.obtain(handler, 1);
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });
            }
        }

        // The view must be added to the container before it is returned as the page key matched by
        // isViewFromObject.
        container.addView(nextView);

        return nextView;
    }

    /**
     * Returns 0 until some page has been instantiated.
     */
    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for any position that is not currently instantiated.
        return cardViews.get(position);
    }

}
