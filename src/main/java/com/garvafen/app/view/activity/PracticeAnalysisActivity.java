/*
 * Shows the answers of a finished practice as pages in a pager, keeping either the correct or the
 * incorrect questions according to the "state" extra. initViews reads the ids, title, state and
 * question count from the intent, then either shows the no-data layout or requests the analysis;
 * tapping the error layout repeats that request. The response is parsed with Gson, and each
 * recorded answer is merged into its question. Questions are then filtered by result, and type 3
 * questions get per-blank answers and correctness before everything goes to
 * PracticeAnalysisPagerAdapter together with the shared handler. The back key, the toolbar back
 * icon, each handler page move and onDestroy stop any playing audio.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.PracticeAnalysisPagerAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class PracticeAnalysisActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * A new adapter is built on every successful response, including after a retry.
     */
    private PracticeAnalysisPagerAdapter pagerAdapter;
    /**
     * Stays null until a response with questions arrives, then holds questionCount freshly
     * inflated page views; a retry replaces the list.
     */
    private List<View> pageViews = null;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.message_title_tv)
    TextView messageTitleTv;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Assigned in onCreate before initViews and set to null in onDestroy; the handler passes it to
     * dismissWaitDialog, so a message handled after onDestroy passes null.
     */
    public PracticeAnalysisActivity activity;
    /**
     * state picks the filter: "right" keeps questions whose result is non-zero, and any other
     * value keeps those whose result is zero. It must be non-null by the time a response arrives,
     * because equals is called on it.
     */
    private String evaluationId, classId, state;
    /**
     * Read from "numberOfQuestions" with default 0; it sets how many page views are inflated,
     * independently of how many questions pass the filter.
     */
    private int questionCount;
    private PracticeAnalysisBean analysisBean;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            int position = msg.what;
            switch (position) {
                case 1:
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.dismissWaitDialog(activity);

                    mViewPager.setCurrentItem(msg.arg1);
                    // Reports the move through ServerApi with two "0" values and a label for the
                    // forward step; case 2 sends the label for the backward step.
                    ServerApi.saveUploadTokens("0", "0", "下一题");
                    break;
                case 2:
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.dismissWaitDialog(activity);

                    mViewPager.setCurrentItem(msg.arg2);
                    ServerApi.saveUploadTokens("0", "0", "上一题");
                    break;
            }

        }

    };

    /**
     * 获取列表数据
     */
    private void getPracticeListData() {

        // When offline, no request is sent and the error layout shows NETWORK_ERROR at once;
        // tapping it retries through the listener set in initViews.
        if (NetworkUtils.isNetworkConnected()) {
            // The activity is passed as the first argument; onDestroy cancels OkHttp calls tagged
            // with it, so a pending request does not outlive the screen.
            ServerApi.evaluationAnalysis(this, evaluationId, classId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    // A failed request only switches the layout to NETWORK_ERROR; existing pages
                    // and the adapter are left as they were.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.logInfo("response", " *********** " + response);
                    Gson gson = new Gson();
                    analysisBean = gson.fromJson(response, PracticeAnalysisBean.class);
                    PracticeAnalysisBean.DataBean data = analysisBean.getData();
                    // A null data object or an empty question list shows NODATA instead of pages;
                    // the question list itself is assumed non-null here.
                    if (data != null && data.getQuestion_list().size() != 0) {

                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        //按题目数量初始化Page对应的View
                        LayoutInflater inflater = LayoutInflater.from(PracticeAnalysisActivity.this);
                        pageViews = new ArrayList<>();

                        for (int i = 0; i < questionCount; i++) {
                            View view = inflater.inflate(R.layout.practice_analysis_pageview_adapter, null);
                            pageViews.add(view);
                        }

                        // Copies each recorded answer and result onto the question with the same
                        // id, but only when that answer list is non-empty. For example, an entry
                        // with question_id 7, answer ["B"] and result 1 gives question 7 answer
                        // ["B"] and result 1. When two entries share an id, the later one wins.
                        for (int i = 0; i < data.getAnswer_list().size(); i++) {
                            int questionId = data.getAnswer_list().get(i).getQuestion_id();
                            for (int j = 0; j < data.getQuestion_list().size(); j++) {
                                if (data.getQuestion_list().get(j).getId() == questionId && data.getAnswer_list().get(i).getAnswer().size() > 0) {
                                    data.getQuestion_list().get(j).setAnswer(data.getAnswer_list().get(i).getAnswer());
                                    data.getQuestion_list().get(j).setResult(data.getAnswer_list().get(i).getResult());
                                }
                            }
                        }

                        // Holds only the questions that pass the filter. They are the same objects
                        // as in data, so the type 3 changes made below on data's questions also
                        // show through dataBean.
                        PracticeAnalysisBean.DataBean dataBean = new PracticeAnalysisBean.DataBean();
                        dataBean.setQuestion_list(new ArrayList<PracticeAnalysisBean.DataBean.QuestionListBean>());

                        for (int i = 0; i < data.getQuestion_list().size(); i++) {

                            // Any non-zero result counts as correct.
                            boolean result = (data.getQuestion_list().get(i).getResult()) == 0 ? false : true;
                            if (state.equals("right")) {
                                if (result) {
                                    dataBean.getQuestion_list().add(data.getQuestion_list().get(i));
                                }
                            } else {
                                if (!result) {
                                    dataBean.getQuestion_list().add(data.getQuestion_list().get(i));
                                }
                            }
                            // Runs for every question, filtered or not, and an exception here
                            // affects only the current question thanks to the outer catch.
                            if (data.getQuestion_list().get(i).getQuestion_type() == 3) {
                                try {
                                    List<PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean> questionStem = data.getQuestion_list().get(i).getQuestion_stem();
                                    List<String> my_answer_arr = data.getQuestion_list().get(i).getAnswer();
                                    List<String> right_answer_arr = data.getQuestion_list().get(i).getRight_answer();
                                    // ii is one cursor into both answer lists, shared across all
                                    // stems of the question, so blanks consume answers in stem
                                    // order.
                                    int ii = 0;
                                    for (int j = 0; j < questionStem.size(); j++) {
                                        PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean stemBean = questionStem.get(j);
                                        List<String> content_arr = stemBean.getContent_arr();
                                        String content = stemBean.getContent();
                                        // A stem without content_arr is a blank only when its
                                        // content is exactly "__"; any other content is left
                                        // untouched.
                                        if (content_arr == null || content_arr.size() <= 0) {
                                            if (!StringUtils2.isEmpty(content)) {
                                                if (content.equals("__")) {
                                                    try {
                                                        stemBean.setType("input");
                                                        if (ii < my_answer_arr.size()) {
                                                            stemBean.setAnswer(my_answer_arr.get(ii));
                                                        }
                                                        // When either list is shorter than ii, get throws.
                                                        // The catch below then leaves the stem typed "input"
                                                        // without a correctness flag, and ii is not
                                                        // advanced.
                                                        String myStr = my_answer_arr.get(ii);
                                                        String rightStr = right_answer_arr.get(ii);
                                                        myStr = StringUtils2.normalize(myStr);
                                                        rightStr = StringUtils2.normalize(rightStr);
                                                        myStr = StringUtils2.removeWhitespace(myStr);
                                                        rightStr = StringUtils2.removeWhitespace(rightStr);
                                                        // Both strings pass through the same normalize and
                                                        // removeWhitespace steps before equals, so any
                                                        // difference those steps remove is not marked wrong.
                                                        if (myStr.equals(rightStr)) {
                                                            stemBean.setRightAnswer(true);
                                                        } else {
                                                            stemBean.setRightAnswer(false);
                                                        }
                                                        ii++;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        } else {
                                            // Each "()" element takes the next answer, and every
                                            // other element gets "" so both lists line up with
                                            // content_arr. For example, ["I","()","it","()"] with
                                            // answers ["saw","liked"] gives ["","saw","","liked"],
                                            // and ii advances by 2.
                                            try {
                                                stemBean.setType("inputFill");
                                                List<String> myAnswerArr = new ArrayList<>();
                                                List<String> rightAnswerArr = new ArrayList<>();
                                                for (int k = 0; k < content_arr.size(); k++) {
                                                    // A null element is treated as "", so it becomes a
                                                    // placeholder rather than a blank.
                                                    String content1 = content_arr.get(k) == null ? "" : content_arr.get(k);
                                                    if (content1.equals("()")) {
                                                        if (my_answer_arr != null && ii < my_answer_arr.size()) {
                                                            myAnswerArr.add(my_answer_arr.get(ii));
                                                        } else {
                                                            myAnswerArr.add("");
                                                        }
                                                        // The right-answer list is indexed without a size
                                                        // check. If it is too short, the catch at the end
                                                        // leaves this stem without either list.
                                                        rightAnswerArr.add(right_answer_arr.get(ii));
                                                        ii++;
                                                    } else {
                                                        myAnswerArr.add("");
                                                        rightAnswerArr.add("");
                                                    }
                                                }
                                                stemBean.setMy_answer_arr(myAnswerArr);
                                                stemBean.setRight_answer_arr(rightAnswerArr);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The adapter receives questionCount page views but only the filtered
                        // questions, plus the handler it can use to move pages.
                        pagerAdapter = new PracticeAnalysisPagerAdapter(PracticeAnalysisActivity.this, pageViews, dataBean, handler);
                        mViewPager.setOffscreenPageLimit(1);//设置缓存的页面数量
                        mViewPager.setPageMargin(0);//设置两个页面的间距
                        mViewPager.setAdapter(pagerAdapter);//设置ViewPager的数据适配器
                        // The scroll flag of NoScrollViewPager is switched on only once content
                        // exists.
                        mViewPager.setScroll(true);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                }
            });
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }


    /**
     * Only logs scroll state, offsets and the selected position; nothing else reacts to page
     * changes.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.logInfo("onPageScrollStateChangedarg0", " === " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.logDebug("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.logInfo("onPageSelectedarg0", " === " + position);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_analysis);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        // Binding must come before initViews and before addObserver, because both use the bound
        // fields.
        ButterKnife.bind(this);
        // Set before initViews so the handler has a context when its first message arrives.
        activity = this;
        initViews();
        // mErrorLayout is registered as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        //改变状态栏文字颜色
        StatusBarUtils.applyStatusBar(this, true, 0xffcccccc, true);

        //数据埋点
        AppNavigator.getInstance().trackPageEnter(this, toolbarTitleTv.getText().toString());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initViews() {
        toolbarLeftImg.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new PageChangeListener());

        // All values come from the launching intent. A missing "numberOfQuestions" gives 0, and a
        // missing title leaves the toolbar text empty.
        String title = getIntent().getStringExtra("title");
        evaluationId = getIntent().getStringExtra("evaluationId");
        classId = getIntent().getStringExtra("classId");
        state = getIntent().getStringExtra("state");
        questionCount = getIntent().getIntExtra("numberOfQuestions", 0);

        toolbarTitleTv.setText(title);
        messageTitleTv.setVisibility(View.GONE);

        // With no questions expected, no request is made and NODATA is shown.
        if (this.questionCount == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            // The loading state (type 2) is set before the request is sent, so the error state
            // that a missing network sets at once is not covered by it.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getPracticeListData();
        }

        // Each tap puts the layout back into loading and repeats the full request.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            getPracticeListData();
        });
    }


    private void setCustomFonts() {
        // Only the toolbar title and the right text get the custom typeface; the message title is
        // hidden anyway.
        final TextView[] textViews = new TextView[]{toolbarTitleTv, toolbarRightTv};
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever initViews put in the toolbar title from the intent.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back icon is handled; it stops playing audio before closing the screen.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops audio that is still playing, so it does not continue after the screen is gone.
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop();
            AudioPlayerManager.releaseAll();
        }
        //数据埋点
        AppNavigator.getInstance().trackPageExit(this, toolbarTitleTv.getText().toString());

        // Drops the pending analysis request, so its callbacks do not touch views after
        // destruction.
        OkHttpManager.getInstance().cancelByTag(this);

        // The handler's later wait-dialog calls then receive null.
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back stops audio, closes the screen and returns true so the key goes no further.
            case KeyEvent.KEYCODE_BACK:
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                }
                finish();
                return true;    //表示不继续传递事件
        }
        // Every other key keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
