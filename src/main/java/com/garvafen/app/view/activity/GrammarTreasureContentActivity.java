/*
 * Runs a paged grammar exercise for one lesson. It downloads the lesson's questions, strips blank
 * text entries, asks the server which question was reached last, and then shows one pager page per
 * question, starting at that question. The lesson id, course id, lesson count and category come
 * from the launching intent and are shared by every request. The pager adapter reports each answer
 * back through the handler, which stops audio and submits it. A successful submit moves the pager
 * forward, and the final submit opens the end screen. The error layout shows the loading and
 * network-error states and reruns the whole load when tapped.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.garvafen.app.adapter.QuestionPagerAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.kmodule.GrammerEndActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class GrammarTreasureContentActivity extends BaseAppCompatActivity implements View.OnClickListener, WaitDialogHandler {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Holds one inflated page per question, in the same order as grammarBean's data list. It is
     * rebuilt on every successful position lookup.
     */
    private List<View> pageViews = null;
    /**
     * Index of the question to open first. It is set from the server's saved question id and keeps
     * its previous value when no id matches.
     */
    private int currentIndex = 0;
    /**
     * Parsed question list shared by the loaders, the blank filter, the adapter and the handler.
     * It is null until the first question response is parsed.
     */
    private GrammerChivoxBean grammarBean;
    private String lessonId;
    private String courseId;
    private String totalLessonNum;
    /**
     * Read from the "categroy" extra, with 0 when that extra is absent. It is sent as text with
     * each question request and is also passed to the adapter and to the end screen.
     */
    private int category;


    private QuestionPagerAdapter pagerAdapter;

    /**
     * Points at this activity from onCreate until onDestroy clears it.
     */
    public GrammarTreasureContentActivity instance;

    private WaitDialog waitDialog;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. The adapter posts what 1 for a single answer and what 2 for the final
     * report.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            switch (msg.what) {

                case 1:
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    // arg1 is one more than the index of the answered question, and it is also the
                    // page to show next. With arg1 = 3, the question at index 2 is submitted and,
                    // on success, the pager moves to page 3.
                    String answer = (String) msg.obj;
                    LogUtils.debug("position", "position===" + msg.arg1);
                    submitAnswer(false, grammarBean.getData().get(msg.arg1 - 1), answer, msg.arg1);
                    break;
                case 2:
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    // 提交所有答案及报告和进入结束页面

                    String mReport = (String) msg.obj;
                    // The final report is filed against the last question. Position 0 goes unused
                    // here because the finished branch opens the end screen instead of moving the
                    // pager.
                    submitAnswer(true, grammarBean.getData().get(grammarBean.getData().size() - 1), mReport, 0);
                    break;

                default:
                    break;
            }
        }

    };


    /**
     * 获取练习进度并初始化题目页面
     */
    private void getPracticeListData() {
        // Runs only after loadGrammarData has filled and filtered grammarBean, because both the
        // page count and the id match read its data list.
        ServerApi.grammarQuestionPositionByLesson(lessonId, String.valueOf(category), "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log(e.toString() + "456789");
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("练习的列表数据", " =========== " + response);
                try {
                    CodeMessageBean beans = JsonParser.parseResultCode(response);
                    if (null != beans) {
                        if (beans.getCode() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            JSONObject object = new JSONObject(response);
                            JSONObject data = object.optJSONObject("data");
                            // A missing data object yields question id 0.
                            int questionid = data != null ? data.optInt("question") : 0;
                            // When several questions share the id, the last one wins. With no
                            // match, currentIndex keeps its old value: 0 on the first load, or the
                            // earlier index on a retry.
                            for (int i = 0; i < grammarBean.getData().size(); i++) {
                                if (grammarBean.getData().get(i).getQuestion_id() == (questionid)) {
                                    currentIndex = i;
                                }
                            }
                            LayoutInflater inflater = LayoutInflater.from(GrammarTreasureContentActivity.this);
                            pageViews = new ArrayList<>();
                            for (int i = 0; i < grammarBean.getData().size(); i++) {
                                // Each page is inflated without a parent. The adapter receives
                                // these views together with the question list and the handler.
                                View view = inflater.inflate(R.layout.grammar_pageview_item, null);
                                pageViews.add(view);
                            }
                            pagerAdapter = new QuestionPagerAdapter(GrammarTreasureContentActivity.this,
                                    pageViews, grammarBean.getData(), handler, category);
                            // Keeps one page on each side of the current one alive.
                            mViewPager.setOffscreenPageLimit(1);
                            mViewPager.setPageMargin(0);
                            mViewPager.setAdapter(pagerAdapter);
                            mViewPager.setScroll(false);
                            LogUtils.debug("position_index", "position===" + currentIndex);
                            mViewPager.setCurrentItem(currentIndex);

                        } else {
                            // When handleErrorCode returns false the code was not dealt with
                            // there, so the error layout is shown instead.
                            if (!ServerApi.handleErrorCode(GrammarTreasureContentActivity.this,
                                    beans.getCode(), beans.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Drops text entries whose content is empty by StringUtils2.isEmpty or equals the
     * two-character string backslash-n. That is the Java literal "\\n", not a newline. The filter
     * works at three levels: each question's answer analysis, and each sub-question's stem and
     * answer analysis. Every filtered list is a new list written back through its setter, keeping
     * the survivors in their order. Null beans and null lists are skipped, and an empty top-level
     * analysis list is left as it is.
     */
    private void removeBlankContent(){
        if (grammarBean!=null){
            for (int i=0;i<grammarBean.getData().size();i++) {
                GrammerChivoxBean.DataBean dataBean = grammarBean.getData().get(i);
                if (dataBean!=null) {
                    List <GrammerChivoxBean.DataBean.AnswerAnalysisBean> answerAnalysisBeans = dataBean.getAnswer_analysis();

                    if (answerAnalysisBeans!=null
                            && answerAnalysisBeans.size() >0){
                        List <GrammerChivoxBean.DataBean.AnswerAnalysisBean> nosAnswerAnalysisBeans = new ArrayList<>();
                        for (int j=0;j<answerAnalysisBeans.size();j++){
                            if (StringUtils2.isEmpty(answerAnalysisBeans.get(j).getContent())
                                    || answerAnalysisBeans.get(j).getContent().equals("\\n")){
                            }else {
                                nosAnswerAnalysisBeans.add(answerAnalysisBeans.get(j));
                            }
                        }
                        dataBean.setAnswer_analysis(nosAnswerAnalysisBeans);
                    }
                    List <GrammerChivoxBean.DataBean.QuestionSubordinatesBean> questionSubordinatesBeans = dataBean.getQuestion_subordinates();
                    if (questionSubordinatesBeans!=null){
                        for (int l=0;l<questionSubordinatesBeans.size();l++){
                            GrammerChivoxBean.DataBean.QuestionSubordinatesBean questionSubordinatesBean = questionSubordinatesBeans.get(l);
                            if (questionSubordinatesBean!=null){
                                List <GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionStemBeanX> questionStemBeans = questionSubordinatesBean.getQuestion_stem();
                                if (questionStemBeans!=null){
                                    List <GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionStemBeanX> legalquestionStemBeans = new ArrayList<>();
                                    for (int m=0;m<questionStemBeans.size();m++){
                                        if (StringUtils2.isEmpty(questionStemBeans.get(m).getContent())
                                                || questionStemBeans.get(m).getContent().equals("\\n")){
                                        }else {
                                            legalquestionStemBeans.add(questionStemBeans.get(m));
                                        }
                                    }
                                    questionSubordinatesBean.setQuestion_stem(legalquestionStemBeans);
                                }

                                List <GrammerChivoxBean.DataBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> answerAnalysisBeansSub = questionSubordinatesBean.getAnswer_analysis();
                                if (answerAnalysisBeansSub!=null){
                                    List <GrammerChivoxBean.DataBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> legalanswerAnalysisBeansSub = new ArrayList<>();
                                    for (int m=0;m<answerAnalysisBeansSub.size();m++){
                                        if (StringUtils2.isEmpty(answerAnalysisBeansSub.get(m).getContent())
                                                || answerAnalysisBeansSub.get(m).getContent().equals("\\n")){

                                        }else {
                                            legalanswerAnalysisBeansSub.add(answerAnalysisBeansSub.get(m));
                                        }
                                    }
                                    questionSubordinatesBean.setAnswer_analysis(legalanswerAnalysisBeansSub);
                                }


                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 获取语法题目数据
     */
    private void loadGrammarData() {
        ServerApi.grammarQuestionLists(lessonId, String.valueOf(category), "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("response===grammar===", response);
                Gson gson = new Gson();
                // Each response replaces grammarBean entirely, so a retry starts from fresh,
                // unfiltered data.
                grammarBean = gson.fromJson(response, GrammerChivoxBean.class);
                // A null data list is treated as a network error whatever the code says.
                if (grammarBean.getData() != null) {
                    if (grammarBean.getCode() == 0) {//获取数据成功
                        // Filtering must come before getPracticeListData, which builds the pages
                        // from this data.
                        removeBlankContent();
                        getPracticeListData();
                    } else {
                        if (!ServerApi.handleErrorCode(GrammarTreasureContentActivity.this, grammarBean.getCode()
                                , grammarBean.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                    }

                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        toolbarLeftImg.setOnClickListener(this);

        mViewPager.setOnPageChangeListener(new PageChangeListener());
        // These extras are needed later: openEndActivity parses courseId, lessonId and
        // totalLessonNum as integers, so each must be a numeric string.
        String title = getIntent().getStringExtra("title");
        lessonId = getIntent().getStringExtra("video_course_lesson_id");
        courseId = getIntent().getStringExtra("courseId");
        totalLessonNum = getIntent().getStringExtra("totalLessonNum");
        category = getIntent().getIntExtra("categroy", 0);

        toolbarRightTv.setVisibility(View.GONE);
        toolbarTitleTv.setText(title);
        // Tapping the error layout reruns the full load and shows the loading state first.
        mErrorLayout.setOnLayoutClickListener(v -> refreshData(true));
        //设置默认视图为加载
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // 第一次进来默认加载数据
        refreshData(true);
    }

    /**
     * 进入结束页面
     */
    private void openEndActivity() {

        Intent intent = new Intent();
        intent.setClass(GrammarTreasureContentActivity.this, GrammerEndActivity.class);
        // Integer.parseInt throws NumberFormatException when an extra is null or not numeric.
        intent.putExtra("courseid", Integer.parseInt(courseId));
        intent.putExtra("lessonid", Integer.parseInt(lessonId));
        intent.putExtra("categroy", category);
        intent.putExtra("totalLessonNum", Integer.parseInt(totalLessonNum));
        // lessonNum receives the same value as totalLessonNum.
        intent.putExtra("lessonNum", Integer.parseInt(totalLessonNum));
        startActivity(intent);
        // finish removes this screen, so going back from the end screen skips it.
        finish();

    }

    private void setCustomFonts() {
        TextView[] textViews = new TextView[]{toolbarTitleTv, toolbarRightTv};
        for (TextView item : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(item);
        }
    }


    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever the toolbar shows, which is the intent title once initViews has run.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                // Stops any audio still playing and releases the managed players before leaving,
                // as the back key and the handler also do.
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_content);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // Binding must follow setContentView and come before initViews, which uses the bound views
        // right away.
        ButterKnife.bind(this);
        instance = this;
        initViews();
        // The error layout is registered as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // Runs after initViews so the title already holds the intent title. onDestroy reports the
        // matching page end under the same title.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Asks OkHttpManager to cancel the calls tagged with this activity.
        OkHttpManager.getInstance().cancelByTag(this);
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().stop();
                AudioPlayerManager.releaseAll();
            }
            finish();
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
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

    /**
     * 页面切换监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Every callback of this listener only logs its arguments.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.debug("onPageScrollStateChangedarg0", " === " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.log("onPageScrolled======>>>" + "arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.debug("onPageSelectedarg0", " === " + position);
        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public WaitDialog showWaitDialog(String text) {
        // _isVisible gates the dialog: when it is false, nothing is shown and null is returned.
        // The dialog is created once and reused, and its message is reset on each call.
        if (_isVisible) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(this, text);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(text);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        if (_isVisible && waitDialog != null) {
            try {
                // Clearing _isVisible means later showWaitDialog calls show nothing until a caller
                // sets it true again, as submitAnswer does.
                _isVisible = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * refreshLayout true shows the loading state before the network check. Without a network, the
     * error state is shown and nothing is requested.
     */
    private void refreshData(final Boolean refreshLayout) {
        if (refreshLayout) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // 检查当前网络状况
        if (NetworkUtils.isNetworkAvailable()) {
            loadGrammarData();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * 提交答案
     */
    private void submitAnswer(boolean isFinished, GrammerChivoxBean.DataBean answer, String report, int position) {
        // Must be set before showWaitDialog, which shows nothing while _isVisible is false.
        // hideWaitDialog clears that flag after every response.
        _isVisible = true;
        showWaitDialog("加载中...");
        // Sends the lesson id, the question's id and the answer or report text. The literal
        // "wrongScore" is passed on every call.
        ServerApi.grammarAnswer(lessonId + "", answer.getQuestion_id() + "", report, "",
                "wrongScore", "", new ResponseCallback2() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the pager stays on the current page, so the same question can
                        // be answered again.
                        CommonBaseApplication.showShortBottomToast("提交失败,请重试");
                        hideWaitDialog();
                    }


                    @Override
                    public void onResponse(String response) {
                        LogUtils.debug("testsubmitanswer", response + "__");
                        // The dialog is hidden before parsing, so it closes even when the body is
                        // not valid JSON.
                        hideWaitDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.optInt("code");
                            String msg = json.optString("message");
                            // Only code 0 advances: the final submit opens the end screen, and
                            // other submits move to the given page. Any other code shows the
                            // server message and leaves the page unchanged.
                            if (code == 0) {
                                if (isFinished) {
                                    openEndActivity();
                                } else {
                                    mViewPager.setCurrentItem(position);
                                }
                            } else {
                                CommonBaseApplication.showShortBottomToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

}
