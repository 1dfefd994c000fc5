/*
 * Shows a learner's grammar wrong-answer questions one per page in a view pager, fetched from the
 * server with ids taken from the launching intent. onCreate binds the views, reads the intent in
 * initData and starts loadErrorDetails. Its callback parses the JSON into detailsBean, trims each
 * question's answer analysis through cleanAnswerAnalysis, inflates one page view per question and
 * hands them, with detailsBean and the handler, to GrammarPagerAdapter. The handler switches
 * pages, rebuilds the pager from detailsBean or hides the hint banner, according to message codes
 * 1 to 4. Audio playback is stopped before handler page changes, on back and on destroy, and the
 * engine started through ChivoxInstance in initData is destroyed in onDestroy.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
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
import com.garvafen.app.adapter.GrammarPagerAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 语法的错题详情界面
 */
public class GrammarErrorDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView   toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView    toolbarTitleTv;
    @Bind(R.id.message_title_tv)
    TextView    messageTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView   toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView    toolbarRightTv;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout       mErrorLayout;
    @Bind(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Holds one inflated page per question, in the same order as detailsBean's list. It is rebuilt
     * from scratch on each successful load and by handler message 3.
     */
    private List<View> pageViews = null;
    private GrammarPagerAdapter pagerAdapter;
    /**
     * systemId through newMaterialId are read from the intent in initData and are all passed to
     * the error-details request. A questionCategory of "4" also selects the hint text and the
     * property key for the hint banner.
     */
    private String   systemId;
    private String   videoCourseId;
    private String   videoCourseLessonId;
    private String   activitySource;
    private String   source;
    private String   questionCategory;
    private String   lessonNum;
    /**
     * Sets the page that opens after a successful load. It comes from the intent extra "index",
     * and is 0 when the extra is absent.
     */
    private int      index;
    private String   newMaterialId;


    /**
     * Holds the parsed server response. It is written in the load callback, trimmed in place by
     * cleanAnswerAnalysis, then shared with GrammarPagerAdapter, and read again by handler message
     * 3 to rebuild the pages.
     */
    private GrammarErrorDetailsBean detailsBean;

    /**
     * Set to this in onCreate before initData runs, because initData and the handler pass it to
     * ChivoxInstance and hideSoftKeyboard. It is cleared at the end of onDestroy.
     */
    public GrammarErrorDetailsActivity activityRef;

    /**
     * 过滤掉答案解析中内容为空或为"\n"的条目；过滤后第一条为文本时，在末尾追加一条空白文本
     */
    private void cleanAnswerAnalysis(){
        // Only the answer_analysis lists of each question and each sub-question change, and a list
        // is replaced only when it was non-null and non-empty, so an empty list stays as it was.
        // Example: entries [text "A", image with empty content, image "p"] filter to [text "A",
        // image "p"]. Because the first survivor is text, an empty text entry is appended, which
        // gives three entries.
        if (null != detailsBean && null != detailsBean.getData() &&
                null != detailsBean.getData().getList()){
            //逐题处理答案解析
            for (int j = 0; j < detailsBean.getData().getList().size(); j ++){
                // The same question list is fetched again on each pass, and null questions are
                // skipped.
                List<GrammarErrorDetailsBean.DataBean.ListBean> mList = detailsBean.getData().getList();
                if (null != mList){
                    GrammarErrorDetailsBean.DataBean.ListBean mListBean = mList.get(j);
                    if (null != mListBean){

                        //答案解析的集合，是一级的集合
                        List<GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean> mAnswerAnalysisBeanList = mListBean.getAnswer_analysis();
                        if (null != mAnswerAnalysisBeanList && mAnswerAnalysisBeanList.size() > 0){

                            //创建答案解析的集合数据装载的集合
                            List<GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean> mAnswerAnalysisBeanList2 = null;
                            mAnswerAnalysisBeanList2 = new ArrayList<>();
                            for (int k = 0; k < mAnswerAnalysisBeanList.size(); k++){
                                GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean mAnswerAnalysisBean = mAnswerAnalysisBeanList.get(k);
                                //内容为空的界面需要过滤掉
                                if (null != mAnswerAnalysisBean && !StringUtils2.isEmpty(mAnswerAnalysisBean.getContent())
                                        && !mAnswerAnalysisBean.getContent().equals("\\n")){
                                    mAnswerAnalysisBeanList2.add(mAnswerAnalysisBean);
                                }
                            }
                            //第一条为文本时，在末尾加一条空白的数据
                            if (mAnswerAnalysisBeanList2.size() > 0){
                                GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean mAnswerAnalysisBean = mAnswerAnalysisBeanList2.get(0);
                                if (null != mAnswerAnalysisBean && !StringUtils2.isEmpty(mAnswerAnalysisBean.getType()) &&
                                        mAnswerAnalysisBean.getType().equals("text")){
                                    //添加一个空的集合数据
                                    GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean mAnswerAnalysisBean2 = new GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean();
                                    mAnswerAnalysisBean2.setContent("");
                                    mAnswerAnalysisBean2.setType("text");
                                    mAnswerAnalysisBeanList2.add(mAnswerAnalysisBean2);
                                    }
                                }
                            // The question gets the new list. loadErrorDetails calls this before
                            // the adapter is built, so the pages see only the trimmed entries.
                            mListBean.setAnswer_analysis(mAnswerAnalysisBeanList2);
                            }

                        //题目下的小题的集合
                        List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean> mQuestionSubordinatesList = mListBean.getQuestion_subordinates();
                        // Sub-questions go through the same filter and padding rules, using their
                        // own AnswerAnalysisBeanX entries, and null sub-questions are skipped.
                        if (null != mQuestionSubordinatesList){

                            //实现对小题的集合的循环判断
                            for (int l = 0; l < mQuestionSubordinatesList.size(); l++){
                                GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean mQuestionSubordinatesBean = mQuestionSubordinatesList.get(l);
                                if (null != mQuestionSubordinatesBean){
                                    List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> answerAnalysis = mQuestionSubordinatesBean.getAnswer_analysis();

                                    //对小题的答案解析的集合进行过滤
                                    if (null != answerAnalysis && answerAnalysis.size() > 0){
                                        List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> mAnswerAnalysisBeanList2 = null;
                                        mAnswerAnalysisBeanList2 = new ArrayList<>();
                                        for (int k = 0; k < answerAnalysis.size(); k++){
                                            if (!StringUtils2.isEmpty(answerAnalysis.get(k).getContent()) && !answerAnalysis.get(k).getContent().equals("\\n")){
                                                mAnswerAnalysisBeanList2.add(answerAnalysis.get(k));
                                            }
                                        }

                                        //第一条为文本时，答案解析多加一个空的数据
                                        if (mAnswerAnalysisBeanList2.size() > 0){
                                            GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX mAnswerAnalysisBeanX = mAnswerAnalysisBeanList2.get(0);
                                            if (null != mAnswerAnalysisBeanX && !StringUtils2.isEmpty(mAnswerAnalysisBeanX.getType()) &&
                                                    mAnswerAnalysisBeanX.getType().equals("text")){
                                                GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX mAnswerAnalysisBeanX2 = new GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX();
                                                mAnswerAnalysisBeanX2.setContent("");
                                                mAnswerAnalysisBeanX2.setType("text");
                                                mAnswerAnalysisBeanList2.add(mAnswerAnalysisBeanX2);
                                            }
                                        }
                                        // The swap happens only when the sub-question's original
                                        // list had entries.
                                        mQuestionSubordinatesBean.setAnswer_analysis(mAnswerAnalysisBeanList2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Wires the clicks, reads the launch extras, sets the title and starts the first load. It uses
     * the bound views and activityRef, so it must run after ButterKnife.bind and after activityRef
     * is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        toolbarLeftImg.setOnClickListener(this);
        // This listener only logs. Page changes in this class are made through setCurrentItem.
        mViewPager.setOnPageChangeListener(new PageChangeListener());

        systemId            = getIntent().getStringExtra("system_id");
        videoCourseId       = getIntent().getStringExtra("video_course_id");
        videoCourseLessonId = getIntent().getStringExtra("video_course_lesson_id");
        questionCategory    = getIntent().getStringExtra("question_category");
        lessonNum           = getIntent().getStringExtra("lesson_num");
        source              = getIntent().getStringExtra("source");
        activitySource      = getIntent().getStringExtra("activitySource");
        newMaterialId       = getIntent().getStringExtra("newMaterialId");
        index               = getIntent().getIntExtra("index", 0);

        toolbarRightTv.setVisibility(View.GONE);
        toolbarTitleTv.setText("错题详情");

        // The engine is started with activityRef, which onCreate sets just before calling
        // initData. onDestroy destroys it through the same instance.
        ChivoxInstance.getInstance(activityRef).initAIEngine(app.config.SizeConfig.getInstance().thirdSizeStep1);

        // 获取详情信息
        loadErrorDetails(true);

        // Tapping the error layout retries the load with isFirst false, which hides the hint
        // banner at once instead of showing it.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadErrorDetails(false);
            }
        });
    }

    /**
     * Only the title and the right-hand text get the custom typeface; the banner text keeps its
     * default font.
     */
    private void setCustomFonts() {
        TextView[] texts = {
                toolbarTitleTv,
                toolbarRightTv
        };
        for (TextView text : texts) {
            TypefaceManager.getInstance(this).applyTypeface(text);
        }
    }

    /**
     * Returns the current title text, "错题详情" once initData has run. onCreate and onDestroy pass
     * the same text to page start and page end tracking.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back arrow is handled; clicks from other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    /**
     * Receives page and banner commands as message codes and runs them on the thread that created
     * the activity. It is given to GrammarPagerAdapter, and it also receives code 4 from the
     * delayed post in loadErrorDetails.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            switch (msg.what) {
                case 1:   //下一页
                    // Before moving to another page, any playing audio is stopped with its players
                    // released, and the keyboard is hidden, so sound and input from the old page
                    // do not carry over. Code 1 takes its target page from arg1 and logs "下一题"
                    // through saveUploadTokens.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.hideSoftKeyboard(activityRef);
                    mViewPager.setCurrentItem(msg.arg1);
                    ServerApi.saveUploadTokens("0","0","下一题");
                    break;
                // Code 2 follows the same steps but reads its target page from arg2, not arg1, and
                // logs "上一题".
                case 2:    //上一页
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.hideSoftKeyboard(activityRef);
                    mViewPager.setCurrentItem(msg.arg2);
                    ServerApi.saveUploadTokens("0","0","上一题");
                    break;
                // Code 3 rebuilds every page from the current detailsBean without refetching or
                // re-cleaning it, then opens page arg1. The spinner stays visible while the pages
                // are inflated, and an empty question list shows the no-data layout instead.
                case 3:
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    spinKitView.setVisibility(View.VISIBLE);
                    //进入详情创建视图View集合
                    if (detailsBean.getData().getList().size() == 0){
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        spinKitView.setVisibility(View.GONE);
                    }else {
                        //每道题一个视图View
                        LayoutInflater inflater = LayoutInflater.from(GrammarErrorDetailsActivity.this);
                        pageViews = new ArrayList<View>();
                        for(int i = 0; i < detailsBean.getData().getList().size(); i ++){

                            // Questions with category 4 use the audio page layout and all others
                            // the standard layout, the same choice the load callback makes.
                            if (detailsBean.getData().getList().get(i).getQuestion_category() == 4){
                                pageViews.add(inflater.inflate(R.layout.grammar_err_audio_details_pageview_adapter, null));
                            }else {
                                pageViews.add(inflater.inflate(R.layout.practice_err_details_pageview_adapter, null));
                            }
                        }
                        //设置适配器
                        pagerAdapter = new GrammarPagerAdapter(GrammarErrorDetailsActivity.this, pageViews,detailsBean,handler,source);
                        // The pager settings match those in the load callback, so a rebuilt pager
                        // behaves like the first one.
                        mViewPager.setOffscreenPageLimit(1);
                        mViewPager.setPageMargin(0);
                        mViewPager.setAdapter(pagerAdapter);
                        mViewPager.setScroll(false);
                        mViewPager.setCurrentItem(msg.arg1);
                        spinKitView.setVisibility(View.GONE);
                    }
                    // The practice error popup is dismissed whether pages were rebuilt or the
                    // no-data layout was shown.
                    PracticeErrorPopup.getInstance().dismissPopup();
                    break;
                // Code 4 stores "isShow" under the key that questionCategory selects, then hides
                // the banner. loadErrorDetails reads the same keys, with the default "unShow", to
                // decide whether to show the banner again.
                case 4:
                    if (!StringUtils2.isEmpty(questionCategory) && questionCategory.equals("4")){
                        AppContext.getInstance().setProperty("grammar_error_vc_title","isShow");
                    }else {
                        AppContext.getInstance().setProperty("grammar_error_title","isShow");
                    }
                    messageTitleTv.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Order matters. Views must be bound before activityRef and initData use them, the error
     * layout is registered as a lifecycle observer only after binding, and the page-start record
     * uses the title that initData has just set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice_analysis);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);

        activityRef = this;

        initData();

        getLifecycle().addObserver(mErrorLayout);

        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        //记录打开页面
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }

    /**
     * activityRef is cleared last because destroyChivox still receives it. Page-end tracking reads
     * the same title that page-start tracking used.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ChivoxInstance.getInstance(activityRef).destroyChivox();

        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop();
            AudioPlayerManager.releaseAll();
        }
        // Requests registered under this activity's tag are cancelled while the activity is
        // destroyed.
        OkHttpManager.getInstance().cancelByTag(this);

        //记录界面销毁
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());

        activityRef = null;
    }

    /**
     * The back key stops any playing audio, releases its players and finishes, and returning true
     * consumes the key. Any other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //系统返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().stop();
                AudioPlayerManager.releaseAll();
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 加载错题详情
    private void loadErrorDetails(final boolean isFirst) {
        // With no network, the error layout is shown and nothing is requested. Otherwise the
        // loading state stays until the callback switches it to error, no-data or hidden.
        if (NetworkUtils.isNetworkAvailable()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            ServerApi.videoErrorQuestionInfo(this, systemId, source, activitySource, newMaterialId, videoCourseId, videoCourseLessonId, lessonNum, questionCategory, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.debug("response", " *********** " + response);
                    LogUtils.info("classId===" + systemId + "videoCourseId===" + videoCourseId + "LessonNum" + lessonNum);
                    Gson gson = new Gson();
                    detailsBean = gson.fromJson(response, GrammarErrorDetailsBean.class);

                    // A null at any level of the parsed response, or an empty question list, leads
                    // to the no-data layout. Only a response with at least one question is cleaned
                    // and shown.
                    if (null == detailsBean || null == detailsBean.getData() || null == detailsBean.getData().getList()
                            || detailsBean.getData().getList().size() == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        //当进入错题详情的时候，需要将原有答案解析里面的有空白信息进行处理
                        cleanAnswerAnalysis();
                        //每道题一个视图View
                        LayoutInflater inflater = LayoutInflater.from(GrammarErrorDetailsActivity.this);
                        // pageViews is rebuilt in question order on each successful load, so a
                        // retry replaces the previous pages and adapter.
                        pageViews = new ArrayList<View>();
                        for (int i = 0; i < detailsBean.getData().getList().size(); i++) {
                            if (detailsBean.getData().getList().get(i).getQuestion_category() == 4){
                                pageViews.add(inflater.inflate(R.layout.grammar_err_audio_details_pageview_adapter, null));
                            }else {
                                pageViews.add(inflater.inflate(R.layout.practice_err_details_pageview_adapter, null));
                            }
                        }

                        //设置适配器
                        pagerAdapter = new GrammarPagerAdapter(GrammarErrorDetailsActivity.this, pageViews, detailsBean, handler, source);
                        mViewPager.setOffscreenPageLimit(1);
                        mViewPager.setPageMargin(0);
                        mViewPager.setAdapter(pagerAdapter);
                        mViewPager.setScroll(false);
                        // Opens the page given by the intent's index; with the default 0, the
                        // first question opens.
                        mViewPager.setCurrentItem(index);
                        String isShow;
                        // questionCategory "4" selects the two-star hint text and the key
                        // grammar_error_vc_title. Any other value, including null, selects the
                        // other hint text and grammar_error_title. "unShow" is returned while
                        // nothing has been stored under that key.
                        if (!StringUtils2.isEmpty(questionCategory) && questionCategory.equals("4")){
                            isShow = AppContext.getInstance().getProperty("grammar_error_vc_title", "unShow");
                            messageTitleTv.setText("得两星即可自动从错题本中移除此题");
                        }else {
                            isShow = AppContext.getInstance().getProperty("grammar_error_title","unShow");
                            messageTitleTv.setText("答对后即可自动从错题本中移除此题");
                        }
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // Example: on a first load whose property is still "unShow", the banner
                        // stays visible for 2000 ms, then code 4 stores "isShow" and hides it. A
                        // first load that reads "isShow" hides it at once, and so does any retry.
                        if (isFirst){
                            if (isShow.equals("unShow")){
                                // This local Handler only delays the post. The message itself is
                                // obtained on the activity's handler field, which the local name
                                // shadows, so code 4 is handled there.
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    Message message = Message.obtain(GrammarErrorDetailsActivity.this.handler, 4);
                                    message.sendToTarget();
                                },2000);
                            }else {
                                messageTitleTv.setVisibility(View.GONE);
                            }
                        }else {
                            messageTitleTv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Without a network, the error layout is shown directly, and tapping it calls
            // loadErrorDetails again.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    //实现对viewpager的左右滑动的监听
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * All three callbacks only log. Page state is set by the handler and the load callback,
         * not by this listener.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.debug("onPageScrollStateChangedarg0"," === " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.info("onPageScrolled======>>>arg0===" + position
                    + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.debug("onPageSelectedarg0", " === " + position);
        }
    }
}
