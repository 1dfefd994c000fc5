/*
 * Backs a ViewPager of question cards. The caller supplies one page view per question, and
 * instantiateItem fills it with a progress bar, a count, a title, a stem list and an answer list.
 * An empty select type shows sub-questions, with the page button enabled once each has a choice;
 * any other type shows options, enabled after one choice. The button sends the supplied Handler a
 * Message holding the answers as JSON: what 1 with arg1 the next page index, or what 2 on the last
 * page. Card views are tracked per position for the CardAdapter elevation calls.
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
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Prebuilt page views, one per question; getCount uses this list, so it must be as long as
     * questions.
     */
    private List<View> pageViews;
    private List<GrammerChivoxBean.DataBean> questions;
    /**
     * Elevation read from the first card laid out; stays 0 until a page is instantiated.
     */
    private float baseElevation;
    /**
     * Parallel to pageViews: holds the card of each currently instantiated page and null for the
     * rest.
     */
    private List<CardView> cardViews;
    private Activity activity;
    /**
     * Passed to both answer adapters; mode 3 also reveals the answer footer after an option is
     * chosen.
     */
    private int mode;
    /**
     * Receives what 1 (next page, with arg1 as its index) and what 2 (finish), each with the
     * answers JSON in obj.
     */
    private Handler handler;

    public QuestionPagerAdapter(Activity activity, List<View> pageViews, List<GrammerChivoxBean.DataBean> questions, Handler handler, int mode) {
        this.activity = activity;
        this.pageViews = pageViews;
        this.questions = questions;
        this.handler = handler;
        this.mode = mode;
        cardViews = new ArrayList<>();
        // Pre-fills null slots so set(position) in instantiateItem and destroyItem stays within
        // the list.
        if (pageViews != null) {
            for (int i = 0; i < pageViews.size(); i++) cardViews.add(null);
        }

    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
        // Clearing the slot makes getCardViewAt return null for pages the pager has released.
        cardViews.set(position, null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = pageViews.get(position);
        CardView cardView = pageView.findViewById(R.id.cardView);

        // Captured once, so later pages read the first card's base rather than an elevation
        // another page may have changed.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        // Lets the card be raised to eight times its base elevation; a base of 2 gives a maximum
        // of 16.
        cardView.setMaxCardElevation(baseElevation * 8.0F);
        cardViews.set(position, cardView);

        ProgressBar bar = pageView.findViewById(R.id.progressbar);
        // Progress is one-based: page index 2 of 5 questions shows 3 of 5 on the bar and 3/5 in
        // the text.
        bar.setMax(questions.size());
        bar.setProgress(position + 1);

        TextView numTv = pageView.findViewById(R.id.num_tv);
        numTv.setText((position + 1) + "/" + questions.size());
        TextView titleTv = pageView.findViewById(R.id.title_tv);
        View viewLine = pageView.findViewById(R.id.view0);


        TypefaceManager.getInstance(activity).applyTypeface(numTv);
        TypefaceManager.getInstance(activity).applyTypeface(titleTv);

        String titleStr = questions.get(position).getQuestion_title();
        // An empty title hides both the title and its divider line.
        if (StringUtils2.isEmpty(titleStr)) {
            titleTv.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // Drops only one trailing newline, so a title ending in two newlines keeps the first.
            if (titleStr.endsWith("\n")) {
                titleStr = titleStr.substring(0, titleStr.length() - 1);
            }
            titleTv.setText(titleStr);
        }

        TextView nextTv = pageView.findViewById(R.id.next_tv);
        // The button starts gray each time the page is built and turns active only once the answer
        // rules below are met.
        nextTv.setBackground(activity.getResources().getDrawable(R.drawable.bl_unclick_button_gray_corners_bg));

        // Three managers are made up front. The stem list takes the first, and the answer list
        // takes the second or, for image options, the two-column grid.
        LinearLayoutManager layouManager2 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity);
        GridLayoutManager layoutManager4 = new GridLayoutManager(activity, 2);

        XRecyclerView recyclerView = pageView.findViewById(R.id.recyclerview1);
        final BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionStemBean> contAdapter1 = new QuestionStemAdapter(activity);
        layouManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layouManager2);
        recyclerView.setNestedScrollingEnabled(false);
        // Refresh and load-more are off and the header list is cleared, so the stem list shows
        // only its items inside the card.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        ArrayList<View> mHeaderViews = recyclerView.mHeaderViews;
        if (mHeaderViews != null) {
            mHeaderViews.clear();
        }
        recyclerView.setAdapter(contAdapter1);
        ((BaseRecyclerAdapter) contAdapter1).setData(questions.get(position).getQuestion_stem());

        XRecyclerView recyclerView2 = pageView.findViewById(R.id.recyclerview2);
        recyclerView2.setNestedScrollingEnabled(false);

        // Each question must carry a select bean, as its type is read unconditionally just below.
        GrammerChivoxBean.DataBean.QuestionSelectBean questionSelectBean = questions.get(position).getQuestion_select();
        List questionSubordinatesList = questions.get(position).getQuestion_subordinates();
        LogUtils.debug("questionSelectBean.getType()===", questionSelectBean.getType());

        // Empty type means the page holds several sub-questions, each answered separately.
        if (StringUtils2.isEmpty(questionSelectBean.getType())) {

            //题目列表
            final GrammarSubordinatesAdapter2 adapter2 = new GrammarSubordinatesAdapter2(activity, mode, questions.get(position));
            LinearLayoutManager layoutManager2 = layoutManager3;
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView2.setLayoutManager(layoutManager2);
            ((BaseRecyclerAdapter) adapter2).setData(questionSubordinatesList);

            recyclerView2.setPullRefreshEnabled(false);
            recyclerView2.setLoadingMoreEnabled(false);
            ArrayList<View> mHeaderViews2 = recyclerView2.mHeaderViews;
            if (mHeaderViews2 != null) {
                mHeaderViews2.clear();
            }
            recyclerView2.setAdapter(adapter2);

            nextTv.setText("还有题目未做");

            // Per-page answer state captured by the callbacks below. It lives as long as this
            // build of the page and starts empty each time the page is instantiated again.
            List<Integer> ids = new ArrayList<>();
            Map<String, List<String>> answers = new HashMap<>();

            ((GrammarSubordinatesAdapter2) adapter2).setResultListener(new BackResultCallback() {
                @Override
                public void OnBackResult(Object value) {

                }

                @Override
                public void OnBackResult(Object value1, Object value2, Object value3, Object value4) {

                    // value1 is the sub-question id and value2 the choice number, as the rest of
                    // this callback treats them.
                    ServerApi.saveUploadTokens("0", "0",
                            "选项(questionId=" + value1 + "/choice=" + value2 + ")");

                    //选中的题目id
                    if (ids.size() == 0) {
                        ids.add((Integer) value1);
                    } else {
                        // Counts stored ids that differ from the new one and adds the id only when
                        // all differ, so ids holds each answered sub-question once. For example,
                        // ids [7, 9] with a new id 9 gives count 1, not 2, so nothing is added.
                        int count = 0;
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i) != (int) value1) {
                                count++;
                            }
                        }
                        if (count == ids.size()) {
                            ids.add((Integer) value1);
                        }
                    }

                    // Re-answering a sub-question overwrites its entry in answers.
                    recordChoice((Integer) value1, (Integer) value2);

                    // The page counts as complete once the distinct ids reach the sub-question
                    // count; after that, every further choice re-installs the button listener.
                    if (questionSubordinatesList.size() == ids.size()) {
                        //题目全部答完
                        nextTv.setBackground(activity.getResources().getDrawable(R.drawable.bl_ok_button_corners_bg));

                        if (position == questions.size() - 1) {
                            nextTv.setText("完成");
                            nextTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v.getId()))//防重复消息
                                        return;

                                    Gson gson = new Gson();
                                    // Serialized at tap time, so the JSON holds every choice made
                                    // up to the tap.
                                    String json = gson.toJson(answers);

                                    LogUtils.info("response==json==" + json);
                                    // what 2 signals completion on the last question.
                                    Message message = Message.obtain(handler, 2);
                                    message.obj = json;
                                    message.sendToTarget();
                                    ServerApi.saveUploadTokens("0", "0",
                                            "完成");
                                }
                            });

                        } else {
                            nextTv.setText("下一题");
                            nextTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick(v.getId()))//防重复消息
                                        return;

                                    Gson gson = new Gson();
                                    String json = gson.toJson(answers);

                                    LogUtils.info("response==json==" + json);

                                    // what 1 asks the handler to move on, with arg1 the next page
                                    // index; for example, page 0 sends 1.
                                    Message message = Message.obtain(handler, 1);
                                    message.obj = json;
                                    message.arg1 = position + 1;
                                    message.sendToTarget();
                                    ServerApi.saveUploadTokens("0", "0",
                                            "下一题");

                                }
                            });

                        }
                    }
                }

                // Maps choice numbers 1–6 to letters A–F and stores a one-item list under the
                // sub-question id, while any other number stores an empty list. For example, id 12
                // with choice 3 gives {"12":["C"]}.
                private void recordChoice(int questionId, int choice) {
                    List<String> values = new ArrayList<>();
                    switch (choice) {
                        case 1:
                            values.add("A");
                            break;
                        case 2:
                            values.add("B");
                            break;
                        case 3:
                            values.add("C");
                            break;
                        case 4:
                            values.add("D");
                            break;
                        case 5:
                            values.add("E");
                            break;
                        case 6:
                            values.add("F");
                            break;
                    }
                    answers.put(String.valueOf(questionId), values);

                }
            });


        } else {


            //题目列表
            final QuestionSelectAdapter adapter2 = new QuestionSelectAdapter(activity, questions.get(position), mode);
            LinearLayoutManager layoutManager2;
            // Image options lay out in a two-column grid; all other types use a vertical list.
            if (questionSelectBean.getType().equals("img")) {
                layoutManager2 = layoutManager4;
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager2);
            } else {
                layoutManager2 = layoutManager3;
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager2);
            }

            ((BaseRecyclerAdapter) adapter2).setData(questions.get(position).getQuestion_select().getOptions());

            recyclerView2.setPullRefreshEnabled(false);
            recyclerView2.setLoadingMoreEnabled(false);
            ArrayList<View> mHeaderViews2 = recyclerView2.mHeaderViews;
            if (mHeaderViews2 != null) {
                mHeaderViews2.clear();
            }
            recyclerView2.setAdapter(adapter2);

            // The label is set now, but this branch gives the button its listener only after a
            // choice is reported.
            if (position == questions.size() - 1) {
                nextTv.setText("完成");
            } else {
                nextTv.setText("下一题");
            }

            RelativeLayout footerView = pageView.findViewById(R.id.footer_view);
            adapter2.setListener(new BackResultCallback() {
                @Override
                public void OnBackResult(Object value) {
                    // The one-argument callback acts only in mode 3, where it reveals the footer
                    // with the correct answer and any analysis.
                    if (mode == 3) {
                        footerView.setVisibility(View.VISIBLE);
                        // Shows the first entry of the right-answer list, so that list must be
                        // non-empty in mode 3.
                        String titleAnswer = questions.get(position).getRight_answer().get(0);
                        RelativeLayout.LayoutParams layoutP = (RelativeLayout.LayoutParams) footerView.getLayoutParams();
                        layoutP.bottomMargin = StringUtils2.dipToPx(activity, 10.0F);
                        TextView answerTit = pageView.findViewById(R.id.answer_tv);
                        TextView answerTv = pageView.findViewById(R.id.answer_title_tv);
                        ImageView answerIv = pageView.findViewById(R.id.answer_analysis_icon);
                        TextView parseTv = pageView.findViewById(R.id.answer_analysis_tv);
                        TypefaceManager.getInstance(activity).applyTypeface(answerTit);
                        TypefaceManager.getInstance(activity).applyTypeface(answerTv);
                        TypefaceManager.getInstance(activity).applyTypeface(parseTv);
                        TypefaceManager.getInstance(activity).applyBold(answerTv);
                        TypefaceManager.getInstance(activity).applyBold(parseTv);
                        XRecyclerView analysisRecyclerview = pageView.findViewById(R.id.recyclerview3);
                        RelativeLayout.LayoutParams layoutP2 = (RelativeLayout.LayoutParams) answerTit.getLayoutParams();
                        RelativeLayout.LayoutParams layoutP3 = (RelativeLayout.LayoutParams) analysisRecyclerview.getLayoutParams();
                        // Without analysis, the list, icon and label are hidden and the answer
                        // text takes an 18dp bottom margin. With analysis, the answer text has no
                        // bottom margin and the list takes 16dp.
                        if (questions.get(position).getAnswer_analysis() == null || questions.get(position).getAnswer_analysis().size() <= 0) {
                            analysisRecyclerview.setVisibility(View.GONE);
                            answerIv.setVisibility(View.GONE);
                            parseTv.setVisibility(View.GONE);
                            layoutP2.bottomMargin = StringUtils2.dipToPx(BaseApplication.appContext, 18.0F);
                            layoutP3.bottomMargin = 0;
                        } else {
                            analysisRecyclerview.setVisibility(View.VISIBLE);
                            answerIv.setVisibility(View.VISIBLE);
                            parseTv.setVisibility(View.VISIBLE);
                            layoutP2.bottomMargin = 0;
                            layoutP3.bottomMargin = StringUtils2.dipToPx(BaseApplication.appContext, 16.0F);
                            analysisRecyclerview.setNestedScrollingEnabled(false);
                            analysisRecyclerview.setPullRefreshEnabled(false);
                            analysisRecyclerview.setLoadingMoreEnabled(false);

                            // The analysis adapter receives the correct answer text along with the
                            // analysis items.
                            QuestionAnalysisAdapter analysisAdapter = new QuestionAnalysisAdapter(activity, titleAnswer);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            analysisRecyclerview.setLayoutManager(linearLayoutManager);
                            ((BaseRecyclerAdapter) analysisAdapter).setData(questions.get(position).getAnswer_analysis());
                            ArrayList<View> mHeaderViews3 = analysisRecyclerview.mHeaderViews;
                            if (mHeaderViews3 != null) {
                                mHeaderViews3.clear();
                            }
                            analysisRecyclerview.setAdapter(analysisAdapter);
                        }
                        answerTit.setText(titleAnswer);
                    }
                }

                @Override
                public void OnBackResult(Object value1, Object value2, Object value3, Object value4) {

                    LogUtils.debug("OnBackResult", " -------------- 11111111111111");

                    ServerApi.saveUploadTokens("0", "0",
                            "选项(questionId=" + value1 + "/choice=" + value2 + ")");

                    nextTv.setBackground(activity.getResources().getDrawable(R.drawable.bl_ok_button_corners_bg));
                    List<String> values = new ArrayList<>();
                    // A fresh map on each call, so only the latest choice is sent, as one entry
                    // keyed by value1.
                    Map<String, List<String>> answers = new HashMap<>();
                    switch ((int) value2) {
                        case 1:
                            values.add("A");
                            break;
                        case 2:
                            values.add("B");
                            break;
                        case 3:
                            values.add("C");
                            break;
                        case 4:
                            values.add("D");
                            break;
                        case 5:
                            values.add("E");
                            break;
                        case 6:
                            values.add("F");
                            break;
                    }
                    answers.put(String.valueOf(value1), values);

                    //答案
                    Gson gson = new Gson();
                    // Serialized now and captured by the listener below, so each new choice
                    // replaces the listener with one carrying the new JSON.
                    String json = gson.toJson(answers);
                    LogUtils.info("response==json==" + json);

                    if (position == questions.size() - 1) {
                        nextTv.setOnClickListener((v) -> {
                            if (ClickUtils.isFastClick(v.getId()))//防重复消息
                                return;
                            // Uses the same message codes as the sub-question branch but records
                            // no upload-token entry on tap.
                            Message message = Message.obtain(handler, 2);
                            message.obj = json;
                            message.sendToTarget();
                        });
                    } else {
                        nextTv.setOnClickListener((v) -> {
                            if (ClickUtils.isFastClick(v.getId()))//防重复消息
                                return;
                            Message message = Message.obtain(handler, 1);
                            message.obj = json;
                            message.arg1 = position + 1;
                            message.sendToTarget();
                        });
                    }
                }
            });
        }

        // The page view is added to the pager and returned as its own key.
        container.addView(pageView);

        return pageView;
    }

    @Override
    public float getBaseElevation() {
        // Returns 0 until a page has been instantiated.
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for positions the pager has not built or has destroyed.
        return cardViews.get(position);
    }
}
