/*
 * Binds a caller-supplied list of pre-built page views to the entries of details.getData() by
 * position, so both lists are expected to line up index for index. Each page gets its title,
 * navigation buttons that post messages to the shared handler, a question-stem list and either an
 * option list or, for question type 3, a fill-in flow with a submit button. On a four-argument
 * option callback, or a correct fill-in submit, answers are serialised to JSON and sent through
 * ServerApi.repairEvaluationError two seconds after a popup appears. A response with code 0
 * removes the entry from details and sends message 3 with the page position. bindAnswerAnalysis
 * reveals the answer area, and cardViews tracks attached cards for the CardAdapter accessors.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.bean.BLInputAnswerBean;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public  class ErrorDetailsPagerAdapter extends PagerAdapter implements CardAdapter{
    /**
     * Page views owned by the caller; instantiateItem adds the view object itself and destroyItem
     * removes it, which is why isViewFromObject can compare by identity.
     */
    private List<View> views;
    private Activity activity;
    /**
     * Kept the same length as views by padding with nulls in the constructor, so set(position,
     * ...) never goes out of range; a slot holds a CardView only while its page is attached.
     */
    private List<CardView> cardViews;
    /**
     * Stays 0 until the first page is instantiated, then holds that card's elevation for all later
     * pages; if the card elevation itself is 0 it is simply read again on the next page.
     */
    private float baseElevation;
    /**
     * Shared with the caller and mutated here: entries are removed after a successful submission,
     * while listeners keep the position they were bound with.
     */
    private PracticeErrorDetailsBean details;
    /**
     * Receives what=1 with the next index in arg1, what=2 with the previous index in arg2, and
     * what=3 with the removed index in arg1.
     */
    private Handler handler;//切换页面
    /**
     * Only passed through to repairEvaluationError.
     */
    private String token;

    public ErrorDetailsPagerAdapter(Activity activity, String token, List<View> views, PracticeErrorDetailsBean details , Handler handler){
        this.activity = activity;
        this.views = views;
        this.details = details;
        this.handler = handler;
        this.token = token;
        cardViews = new ArrayList<CardView>();
        // With a null list no slots are added, so cardViews stays empty.
        if (views != null){
            for (int i=0;i<views.size();i++){
                cardViews.add(null);
            }
        }
    }

    @Override
    public int getCount() {
        // The page count comes from views, not from details, so the two lists must be kept in step
        // by whoever changes either.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is reused from the list rather than inflated, so binding must reset every
        // visibility, listener and header it relies on each time the page is instantiated again.
        final View view = views.get(position);

        // Any exception during binding is printed and the view is still added below, so the pager
        // gets its page even when the data is incomplete.
        try {
            CardView cardView = (CardView) view.findViewById(R.id.cardView);

            if (baseElevation == 0.0f) {

                baseElevation = cardView.getCardElevation();
            }

            // The maximum elevation is eight times the base, e.g. a base of 2 gives a maximum of
            // 16.
            cardView.setMaxCardElevation(baseElevation*8);


            // Recorded so getCardViewAt can return the card while this page is attached.
            cardViews.set(position , cardView);


            final TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
            final View view0 = view.findViewById(R.id.view0);
            final TextView answerTv = (TextView) view.findViewById(R.id.answer_tv);
            TextView answerTitleTv = (TextView) view.findViewById(R.id.answer_title_tv);
            final ImageView analysisIcon =(ImageView) view.findViewById(R.id.answer_analysis_icon);
            final TextView analysisTv = (TextView) view.findViewById(R.id.answer_analysis_tv);

            // TypefaceManager is applied to the answer and analysis texts; the title gets the same
            // typeface further down.
            TypefaceManager.getInstance(activity).applyTypeface(answerTv);
            TypefaceManager.getInstance(activity).applyTypeface(answerTitleTv);
            TypefaceManager.getInstance(activity).applyTypeface(analysisTv);

            TypefaceManager.getInstance(activity).applyBold(answerTitleTv);
            TypefaceManager.getInstance(activity).applyBold(analysisTv);


            final XRecyclerView recyclerView3 = (XRecyclerView) view.findViewById(R.id.recyclerview3);
            // Header views left from an earlier binding of the reused view are emptied so only
            // adapter rows remain.
            if (recyclerView3.mHeaderViews != null) {

                recyclerView3.mHeaderViews.clear();
            }

            /**
             * 答题解析
             */
            final  PracticeErrorDetailsBean.DataBean dataBean = details.getData().get(position);
            // The data entry is looked up with the same index as the view; if data is shorter than
            // views, the lookup throws, the outer catch logs it, and the page appears unbound.
            final List<PracticeErrorDetailsBean.DataBean.AnswerAnalysisBean> analysis = dataBean.getAnswer_analysis();
            final String question_title = dataBean.getQuestion_title();
            // The divider view0 is shown and hidden together with the title, so an empty title
            // leaves no stray divider.
            if (StringUtils2.isEmpty(question_title)){
                titleTv.setVisibility(View.GONE);
                view0.setVisibility(View.GONE);
            }else{
                titleTv.setVisibility(View.VISIBLE);
                view0.setVisibility(View.VISIBLE);
                titleTv.setText(question_title);
            }

            final RelativeLayout answerLayout = (RelativeLayout) view.findViewById(R.id.answer_rl);
            // Starts hidden; only bindAnswerAnalysis makes it visible again.
            answerLayout.setVisibility(View.GONE);


            RelativeLayout prevAndNextLayout = (RelativeLayout) view.findViewById(R.id.previous_and_next_rl);
            TextView prevTv = (TextView) view.findViewById(R.id.previous_tv);
            TextView nextTv = (TextView) view.findViewById(R.id.next_tv);
            TextView onlyNextTv = (TextView) view.findViewById(R.id.only_next_tv);

            RelativeLayout inputButtonLayout = (RelativeLayout) view.findViewById(R.id.input_button_layout);//输入框作答完毕后的按钮布局
            final TextView inputButtonTv = (TextView) view.findViewById(R.id.input_button_tv);//输入框作答完毕后的按钮
            TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(inputButtonTv);

            // Three layouts by position: with 3 pages, page 0 shows only the single button sending
            // what=1 with arg1=1, page 1 shows both buttons, and page 2 shows the single button
            // sending what=2 with arg2=1. A single page shows no navigation.
            int page = details.getData().size();
            if (position == page - 1){
                prevAndNextLayout.setVisibility(View.GONE);
                if (details.getData().size() == 1){
                    onlyNextTv.setVisibility(View.GONE);
                }else{
                    onlyNextTv.setVisibility(View.VISIBLE);
                    onlyNextTv.setText("\u4e0a\u4e00\u9898");
                    onlyNextTv.setOnClickListener(view1 -> {
                        // Clicks repeated too quickly on the same view id are dropped, and the
                        // keyboard is hidden before the page switch is requested.
                        if (ClickUtils.isFastDoubleClick(view1.getId())) return;
                        NetworkUtils.hideKeyboard(activity);
                        // Backward moves put the target index in arg2, forward moves in arg1; the
                        // handler has to read the matching field.
                        Message msg = Message.obtain(handler, 2);
                        msg.arg2 = position -1;
                        msg.sendToTarget();
                    });
                }
            }else{
                if (position == 0){
                    prevAndNextLayout.setVisibility(View.GONE);
                    onlyNextTv.setVisibility(View.VISIBLE);
                    onlyNextTv.setText("\u4e0b\u4e00\u9898");
                    onlyNextTv.setOnClickListener(view12 -> {
                        if (ClickUtils.isFastDoubleClick(view12.getId())) return;
                        NetworkUtils.hideKeyboard(activity);
                        Message msg = Message.obtain(handler, 1);
                        msg.arg1 = position +1;
                        msg.sendToTarget();
                    });

                }else {
                    prevAndNextLayout.setVisibility(View.VISIBLE);
                    onlyNextTv.setVisibility(View.GONE);
                    prevTv.setOnClickListener(view13 -> {
                        if (ClickUtils.isFastDoubleClick(view13.getId())) return;
                        NetworkUtils.hideKeyboard(activity);
                        Message msg = Message.obtain(handler, 2);
                        msg.arg2 = position - 1;
                        msg.sendToTarget();
                    });
                    nextTv.setText("\u4e0b\u4e00\u9898");
                    nextTv.setOnClickListener(view14 -> {
                        if (ClickUtils.isFastDoubleClick(view14.getId())) return;
                        NetworkUtils.hideKeyboard(activity);
                        Message msg = Message.obtain(handler, 1);
                        msg.arg1 = position + 1;
                        msg.sendToTarget();
                    });
                }
            }
            TypefaceManager.getInstance(activity).applyTypeface(titleTv);

            // Type 3 selects the fill-in branch below; every other value uses the option list.
            int question_type = dataBean.getQuestion_type();
            final List<PracticeErrorDetailsBean.DataBean.QuestionStemBean> question_stem = dataBean.getQuestion_stem();
            // Counts blanks per stem: a content_arr adds its number of "()" entries, e.g.
            // ["I","()","and","()"] adds 2, a "__" content adds 1, and any other stem adds
            // nothing. A null question_stem throws into the outer catch.
            final List<Integer>blankCounts = new ArrayList<>();
            for (int i= 0 ;i< question_stem.size();i++){
                List<String>contentArr = question_stem.get(i).getContent_arr();
                final String content = question_stem.get(i).getContent();
                try {
                    if (contentArr != null && contentArr.size() > 0){
                        int count = 0; // the count of "blank" in  this stem
                        for (String str : contentArr){
                            str = str == null ? "" : str;
                            if (str.equals("()")){
                                count ++;
                            }
                        }
                        blankCounts.add(count);
                    }else if (!StringUtils2.isEmpty(content) &&  content.equals("__")){//input
                        blankCounts.add(1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Joins the non-empty right answers with " / ": ["A","B"] gives "A / B", and
            // ["A","","C"] gives "A / C" because the empty entry adds neither text nor separator.
            String rightAnswerStr = "";
            final List<String>right_answer = dataBean.getRight_answer();
            if (right_answer != null){
                for (int j = 0 ; j< right_answer.size();j++){
                    String str = right_answer.get(j);
                    if (!StringUtils2.isEmpty(str)){
                        rightAnswerStr += str;
                        if (j < right_answer.size() -1){
                            rightAnswerStr += " / ";
                        }
                    }
                }
            }
            // Final copy so the option callback can capture the joined answer.
            final String finalRightAnswerStr = rightAnswerStr;





            // When the select flag is false the answer and analysis are shown as soon as the page
            // binds; when it is true they stay hidden until an option callback or the submit
            // button calls bindAnswerAnalysis. The submit button clears this flag, so a page
            // rebound after submitting shows its answer at once.
            if (dataBean.getQuestion_select().isOnClick()){
            }else{
                bindAnswerAnalysis(rightAnswerStr,rightAnswerStr,recyclerView3,answerTv,analysis,answerLayout,analysisIcon,analysisTv);
            }

            XRecyclerView recyclerView1 = (XRecyclerView) view.findViewById(R.id.recyclerview1);
            XRecyclerView recyclerView2 = (XRecyclerView) view.findViewById(R.id.recyclerview2);
            // Built for both branches; the stems adapter gets the select bean's input-answer list,
            // which the submit button later reads back through getInputAnswerList().
            QuestionStemAdapter7 adapter1 = new QuestionStemAdapter7(activity, dataBean.getQuestion_select().getInputAnswerList(),dataBean.getQuestion_stem_align_type());
            if (question_type != 3){
                // Option questions get 20dp of bottom padding under the stems and no submit
                // button.
                recyclerView1.setPadding(0,0,0,StringUtils2.dip2px(BaseApplication.appContext,20));
                inputButtonLayout.setVisibility(View.GONE);
                ChoiceOptionAdapter3 adapter2 = null;
                LinearLayoutManager  linearLayoutManager1,linearLayoutManager2;
                linearLayoutManager1 = new LinearLayoutManager(activity);
                linearLayoutManager2 = new LinearLayoutManager(activity);
                // GridLayoutManager extends LinearLayoutManager; its two columns are used only
                // when the options are of type "img", otherwise a one-column vertical list is
                // used.
                LinearLayoutManager gridLayoutManager2 = new GridLayoutManager(activity,2);


                adapter1.setData(dataBean.getQuestion_stem());
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView1.setLayoutManager(linearLayoutManager1);
                recyclerView1.setNestedScrollingEnabled(false);
                recyclerView1.setPullRefreshEnabled(false);
                recyclerView1.setLoadingMoreEnabled(false);
                if (recyclerView1.mHeaderViews != null) {
                    recyclerView1.mHeaderViews.clear();
                }
                recyclerView1.setAdapter(adapter1);

                PracticeErrorDetailsBean.DataBean.QuestionSelectBean questionSelectBean = dataBean.getQuestion_select();
                adapter2 = new ChoiceOptionAdapter3(activity,dataBean,dataBean.getRight_answer());
                if (questionSelectBean.getType().equals("img")) {
                    gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView2.setLayoutManager(gridLayoutManager2);
                }else{
                    linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView2.setLayoutManager(linearLayoutManager2);
                }
                adapter2.setData(dataBean.getQuestion_select().getOptions());
                recyclerView2.setNestedScrollingEnabled(false);
                recyclerView2.setPullRefreshEnabled(false);
                recyclerView2.setLoadingMoreEnabled(false);
                if (recyclerView2.mHeaderViews != null) {
                    recyclerView2.mHeaderViews.clear();
                }
                recyclerView2.setAdapter(adapter2);
                /**
                 * 设置接口回调，判断是否选择答案
                 */
                adapter2.setCallback(new BackResultCallback() {
                    @Override
                    public void OnBackResult(Object chosenLetter) {
                        /**
                         * 绑定答案和解析
                         */
                        bindAnswerAnalysis((String) chosenLetter,finalRightAnswerStr,recyclerView3,answerTv,analysis,answerLayout,analysisIcon,analysisTv);
                    }

                    // Four-argument callback from the option adapter: answerId is the id sent to the
                    // server, questionId is the key of the answer map and correctAnswers the list of correct
                    // answers. The map is serialized to JSON, for example {"12":["B"]}.
                    @Override
                    public void OnBackResult(Object answerId, Object questionId, Object correctAnswers,Object chosenLetter) {
                        /**
                         * 绑定答案和解析
                         */
                        bindAnswerAnalysis(finalRightAnswerStr,finalRightAnswerStr,recyclerView3,answerTv,analysis,answerLayout,analysisIcon,analysisTv);

                        // The answer list is copied into a new list and keyed by the question id
                        // as a string before Gson serialises the map.
                        List<String>userAnserList= new ArrayList<>();
                        List<String>stemList= (List<String>) correctAnswers;
                        userAnserList.addAll(stemList);
                        Map<String,List<String>>userAnserMap = new HashMap<>();
                        userAnserMap.put(String.valueOf(questionId),userAnserList);
                        Gson gson = new Gson();
                        String UserAnserJson = gson.toJson(userAnserMap);
                        LogUtils.log("response====1",UserAnserJson);
                        // The popup is anchored to the option list; only the error paths dismiss
                        // it here.
                        PracticeErrorPopup.getInstance().showErrorPopup(activity,recyclerView2);
                        // new Handler() binds to the looper of the calling thread, here the UI
                        // thread of the click, so the request starts 2000 ms after the popup is
                        // shown.
                        new Handler().postDelayed(() -> ServerApi.repairEvaluationError(activity, token, String.valueOf(answerId), UserAnserJson, new ResponseCallback2() {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtils.log("response====2", e.toString());
                                PracticeErrorPopup.getInstance().dismissPopup();
                            }

                            @Override
                            public void onResponse(String response) {
                                LogUtils.log("response====3", response);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    int code = object.optInt("code");
                                    // On code 0 the entry at the bound position is removed from
                                    // details and message 3 carries that position; the views list
                                    // is left to the handler's receiver.
                                    if (code == 0) {//修复接巡成功
                                        details.getData().remove(position);
                                        answerLayout.setVisibility(View.GONE);
                                        Message msg = Message.obtain(handler, 3);
                                        msg.arg1 = position ;
                                        msg.sendToTarget();
                                    } else {
                                        // Any other code dismisses the popup and shows the
                                        // server's message text; a response that is not JSON takes
                                        // the catch below instead.
                                        PracticeErrorPopup.getInstance().dismissPopup();
                                        CommonBaseApplication.showShortBottomToast(object.optString("message"));
                                    }
                                    } catch (JSONException e) {
                                        PracticeErrorPopup.getInstance().dismissPopup();
                                        e.printStackTrace();
                                    }
                                }
                        }), 2000);
                    }
                });

            }else {

                // Fill-in questions hide the option list and show the submit button.
                inputButtonLayout.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);

                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                // A negative bottom padding of -8dp pulls the stems closer to the button.
                recyclerView1.setPadding(0,0,0,StringUtils2.dip2px(CommonBaseApplication.getInstance(), (float) -8.0));
                recyclerView1.setLayoutManager(linearLayoutManager1);
                recyclerView1.setNestedScrollingEnabled(false);
                recyclerView1.setPullRefreshEnabled(false);
                recyclerView1.setLoadingMoreEnabled(false);
                if (recyclerView1.mHeaderViews != null) {
                    recyclerView1.mHeaderViews.clear();
                }
                /**
                 * 填空题和完型填空的需要对原始数据进行转换
                 */
                List<PracticeErrorDetailsBean.DataBean.QuestionStemBean> question_stems = dataBean.getQuestion_stem();
                // Converts stems for the stems adapter: content_arr stems become "inputFill", and,
                // when their answer arrays are empty, both arrays are padded to the content
                // length. E.g. content ["I","()","go","()"] with right_answer ["am","will"] gives
                // right_answer_arr ["","am","","will"] and four "" entries in my_answer_arr. "__"
                // stems become "input".
                if(question_stems != null){
                    // Shared across all stems, so right answers are consumed in stem order, blank
                    // by blank.
                    int rightAnswerIndex = 0;
                    for(int i= 0;i< question_stems.size();i++){
                        PracticeErrorDetailsBean.DataBean.QuestionStemBean questionStemBean = question_stems.get(i);
                        List<String>contentArr = questionStemBean.getContent_arr();
                        String content = questionStemBean.getContent();
                        if (contentArr != null && contentArr.size() > 0){
                            List<String>my_answer_arr = questionStemBean.getMy_answer_arr();
                            List<String>right_answer_arr = questionStemBean.getRight_answer_arr();
                            questionStemBean.setType("inputFill");
                            // Filling only happens while my_answer_arr is empty, so rebinding the
                            // page does not append a second set; both getters must return mutable,
                            // non-null lists.
                            if (my_answer_arr.size() == 0) {
                                for (int j = 0; j < contentArr.size(); j++) {
                                    String temp = contentArr.get(j);
                                    my_answer_arr.add("");
                                    // Only "()" counts as a blank, the same as the blank counter
                                    // at the top and the submit loop, so the indexes stay in step.
                                    if (temp != null && temp.equals("()")) {
                                        // Running past the end of right_answer throws here and is
                                        // caught by the outer catch, leaving later stems
                                        // unconverted.
                                        right_answer_arr.add(right_answer.get(rightAnswerIndex));
                                        rightAnswerIndex += 1;
                                    } else {
                                        right_answer_arr.add("");
                                    }
                                }
                            /**
                             * 更新子节点的中答案数组
                             */
                                questionStemBean.setMy_answer_arr(my_answer_arr);
                                questionStemBean.setRight_answer_arr(right_answer_arr);
                            }
                        }else if (!StringUtils2.isEmpty(content)&& content.equals("__")) {
                            questionStemBean.setType("input");
                        }
                    }
                }



                /**
                 * 按钮添加监听
                 */
                TextView finalInputButtonTv = inputButtonTv;
                // These aliases are what the anonymous click listener captures.
                XRecyclerView finalRecyclerView2 = recyclerView2;
                QuestionStemAdapter7 finalInputAdapter = adapter1;
                TextView finalAnswerTv = answerTv;
                XRecyclerView finalRecyclerView3 = recyclerView3;
                inputButtonTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks repeated too quickly are ignored before any state is touched.
                        if (ClickUtils.isFastDoubleClick(v.getId()))
                            return;
                        LogUtils.log("inputButtonTv", " =================== onClick");
                        // The button takes the same look as an unclickable button and stops taking
                        // clicks, so each page can be submitted once.
                        finalInputButtonTv.setBackgroundResource(R.drawable.bl_err_book_frame_button_unclick);
                        finalInputButtonTv.setTextColor(Color.parseColor("#999999"));

                        finalInputButtonTv.setClickable(false);//设置按钮不可点击

                        // Clearing the flag makes a later rebind show the button disabled and the
                        // answer visible at once.
                        dataBean.getQuestion_select().setOnClick(false);

                        List<BLInputAnswerBean> inputAnswerList = dataBean.getQuestion_select().getInputAnswerList();
                        final List<String> right_answer = dataBean.getRight_answer();
                        // Correct only if the input and right-answer lists have the same size and
                        // every right answer matches the input at the same index.
                        boolean isRight = true ;
                        String rightAnswerStr  = "";
                        if ( inputAnswerList != null && right_answer != null) {
                            isRight = inputAnswerList.size() == right_answer.size();
                            for (int i = 0; i < right_answer.size(); i++) {
                                BLInputAnswerBean blInputAnswerBean = null;
                                if (i < inputAnswerList.size()) {
                                    blInputAnswerBean = inputAnswerList.get(i);
                                }
                                String rightStr = right_answer.get(i);
                                // The displayed answer is rebuilt with the same " / " joining used
                                // at bind time.
                                if (!StringUtils2.isEmpty(rightStr)){
                                    rightAnswerStr += rightStr;
                                    if (i < right_answer.size() - 1){
                                        rightAnswerStr += " / ";
                                    }
                                }
                                if (blInputAnswerBean != null){
                                    String text = blInputAnswerBean.getAnswer();
                                    // Inputs of type "input" and their right answers both pass
                                    // through normalizeAnswer and then cleanAnswer before
                                    // comparing; other types are compared exactly.
                                    if (blInputAnswerBean.getType().equals("input")){
                                        text = StringUtils2.normalizeAnswer(text);
                                        rightStr = StringUtils2.normalizeAnswer(rightStr);
                                        text = StringUtils2.cleanAnswer(text);
                                        rightStr = StringUtils2.cleanAnswer(rightStr);
                                    }

                                    // Once a mismatch is found the result stays false, while the
                                    // loop keeps running to finish the answer string.
                                    if (isRight){
                                        if (!text.equals(rightStr)){
                                            isRight = false;
                                        }
                                    }
                                }
                            }
                        }


                        /**
                         * 给 question_stem 中正确的答案赋值
                         */
                        if (question_stems != null){
                            // Writes results back into the stems: each "()" slot takes the next
                            // input and right answer, and each "__" stem takes one. The index is
                            // shared, so the inputs are ordered as blanks across stems, e.g. stem
                            // 0 with two "()" uses inputs 0 and 1, and a following "__" stem uses
                            // input 2.
                            int inputAnswerIndex = 0;
                            for (int i= 0;i<question_stems.size();i++){
                                PracticeErrorDetailsBean.DataBean.QuestionStemBean questionStemBean = question_stems.get(i);

                                final List<String>contentArr = question_stems.get(i).getContent_arr();
                                final String content = question_stems.get(i).getContent();
                                if (contentArr!= null && contentArr.size() > 0){
                                    // A failure in one stem is printed and the loop moves on to
                                    // the next stem.
                                    try {
                                        List<String> my_answer_arr = new ArrayList<>();
                                        List<String> right_answer_arr = new ArrayList<>();
                                        for (int j = 0; j < contentArr.size(); j++) {
                                            String str = contentArr.get(j);
                                            str = str == null ? "" : str;
                                            if (str.equals("()")) {
                                                // A blank with no matching input is stored as "".
                                                my_answer_arr.add(inputAnswerList != null && inputAnswerIndex < inputAnswerList.size() ? inputAnswerList.get(inputAnswerIndex).getAnswer() : "");
                                                right_answer_arr.add(right_answer.get(inputAnswerIndex));
                                                inputAnswerIndex++;
                                            } else {
                                                my_answer_arr.add("");
                                                right_answer_arr.add("");
                                            }
                                        }
                                        questionStemBean.setMy_answer_arr(my_answer_arr);
                                        questionStemBean.setRight_answer_arr(right_answer_arr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else if (!StringUtils2.isEmpty(content)&&  content.equals("__")){
                                    // A missing input is compared as "".
                                    String text = "";
                                    // setAnswer is called only when an input exists; the
                                    // comparison below still runs.
                                    if (inputAnswerList != null && inputAnswerIndex < inputAnswerList.size()) {
                                        text = inputAnswerList.get(inputAnswerIndex).getAnswer();
                                        questionStemBean.setAnswer(text);
                                    }
                                    String rightStr = right_answer.get(inputAnswerIndex);
                                    text = StringUtils2.normalizeAnswer(text);
                                    rightStr = StringUtils2.normalizeAnswer(rightStr);
                                    text = StringUtils2.cleanAnswer(text);
                                    rightStr = StringUtils2.cleanAnswer(rightStr);
                                    // Sets a per-stem correctness flag that the stems adapter can
                                    // display.
                                    if(text.equals(rightStr)){
                                        questionStemBean.setRightAnswer(true);
                                    }else {
                                        questionStemBean.setRightAnswer(false);
                                      }
                                    inputAnswerIndex +=1 ;
                                }
                            }
                        }

                        // The stems stop taking edits, the keyboard closes, and the answer area is
                        // shown with the rebuilt string.
                        finalInputAdapter.setEditable(false);
                        NetworkUtils.hideKeyboard(activity);
                        bindAnswerAnalysis(rightAnswerStr,rightAnswerStr,finalRecyclerView3,finalAnswerTv,analysis,answerLayout,analysisIcon,analysisTv);
                        /**
                         * 答案正确进行下一题
                         */
                        if (isRight) {
                            // Only a correct answer is submitted: the right answers are sent keyed
                            // by question_id, with getId() as the request id. A wrong answer only
                            // shows the answer and leaves the page in place.
                            List<String>userAnserList= new ArrayList<>();
                            userAnserList.addAll(right_answer);
                            Map<String,List<String>>userAnserMap = new HashMap<>();
                            userAnserMap.put(String.valueOf(dataBean.getQuestion_id()),userAnserList);
                            Gson gson = new Gson();
                            String json = gson.toJson(userAnserMap);
                            LogUtils.log("json", " =================== " + json);
                            PracticeErrorPopup.getInstance().showErrorPopup(activity,finalRecyclerView2);
                            // Follows the same delayed request and response handling as the option
                            // callback.
                            new Handler().postDelayed(() -> ServerApi.repairEvaluationError(activity, token, String.valueOf(dataBean.getId()), json, new ResponseCallback2() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    LogUtils.log("response====2", e.toString());
                                    PracticeErrorPopup.getInstance().dismissPopup();
                                }
                                @Override
                                public void onResponse(String response) {
                                    LogUtils.log("response====3", response);
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        int code = object.optInt("code");
                                        if (code == 0) {//修复接巡成功
                                            // Removes the entry at the bound position and asks the
                                            // handler, through message 3, to update the pages.
                                            details.getData().remove(position);
                                            answerLayout.setVisibility(View.GONE);
                                            Message msg = Message.obtain(handler, 3);
                                            msg.arg1 = position ;
                                            msg.sendToTarget();
                                        } else {
                                            PracticeErrorPopup.getInstance().dismissPopup();
                                            CommonBaseApplication.showShortBottomToast(object.optString("message"));
                                        }
                                    } catch (JSONException e) {
                                        PracticeErrorPopup.getInstance().dismissPopup();
                                        e.printStackTrace();
                                    }
                                }
                            }), 2000);
                        }
                    }
                });
                // The button state follows the select flag at bind time, so a page submitted
                // earlier stays disabled.
                if (!dataBean.getQuestion_select().isOnClick()) {
                    inputButtonTv.setClickable(false);
                    inputButtonTv.setBackgroundResource(R.drawable.bl_err_book_frame_button_unclick);
                    inputButtonTv.setTextColor(Color.parseColor("#999999"));
                }else {
                    /**
                     * 设置按钮可点击
                     */
                    inputButtonTv.setClickable(true);
                    inputButtonTv.setBackgroundResource(R.drawable.bl_err_book_frame_button_click);
                    inputButtonTv.setTextColor(Color.parseColor("#00A5FF"));
                }
                List<PracticeErrorDetailsBean.DataBean.QuestionStemBean> question_stem1 = dataBean.getQuestion_stem();
                // Data is set after the conversion above, so the adapter sees the stem types and
                // padded answer arrays.
                adapter1.setData(question_stem1);
                recyclerView1.setAdapter(adapter1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added outside the try so a binding failure still yields a page for the pager.
        container.addView(view);
        return view;
    }

    /**
     * Reveals the answer layout and shows rightAnswerStr in answerTv. When analysis entries exist
     * it fills recyclerView3 with an AnswerAnalysisAdapter5; otherwise it hides the analysis views
     * and adds space under the answer.
     */
    private void bindAnswerAnalysis(String successAnswerStr,String rightAnswerStr,XRecyclerView recyclerView3,TextView answerTv,List<PracticeErrorDetailsBean.DataBean.AnswerAnalysisBean> analysis, RelativeLayout answerLayout, ImageView analysisIcon, TextView analysisTv) {

        answerLayout.setVisibility(View.VISIBLE);
        // The cast requires answerTv to sit in a RelativeLayout; its bottom margin is changed in
        // place, 0 when the analysis list follows and 18dp when it does not.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) answerTv.getLayoutParams();
        if (analysis != null && analysis.size() > 0){
            recyclerView3.setVisibility(View.VISIBLE);
            analysisIcon.setVisibility(View.VISIBLE);
            analysisTv.setVisibility(View.VISIBLE);
            /**
             * 动态修改<正确答案>TextView的margin值
             */
            layoutParams.bottomMargin = 0;
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
            // The analysis adapter also receives the joined right-answer string.
            AnswerAnalysisAdapter5 adapter3 = new AnswerAnalysisAdapter5(activity,rightAnswerStr);
            adapter3.setData(analysis);
            //设置布局管理器
            recyclerView3.setLayoutManager(linearLayoutManager3);
            recyclerView3.setNestedScrollingEnabled(false);
            recyclerView3.setPullRefreshEnabled(false);
            recyclerView3.setLoadingMoreEnabled(false);
            if (recyclerView3.mHeaderViews != null) {
                recyclerView3.mHeaderViews.clear();
            }
            recyclerView3.setAdapter(adapter3);
        }else{
            recyclerView3.setVisibility(View.GONE);
            analysisIcon.setVisibility(View.GONE);
            analysisTv.setVisibility(View.GONE);
            /**
             * 动态修改<正确答案>TextView的margin值
             */
            layoutParams.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 18);
        }
        // Called from bind, option callbacks and submit, so the text reflects the last caller's
        // answer string.
        answerTv.setText(rightAnswerStr);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in views for reuse when the page is instantiated again.
        container.removeView(views.get(position));
        cardViews.set(position , null);
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for pages that are not currently attached.
        return cardViews.get(position);
    }

    @Override
    public float getBaseElevation() {
        // Returns 0 until the first page has been instantiated.
        return baseElevation;
    }
}
