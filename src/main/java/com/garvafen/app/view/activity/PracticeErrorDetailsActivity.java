/*
 * Shows the wrong-answer details of a practice set as pages in a view pager. onCreate binds the
 * views, and initViews then reads the intent extras and either shows the no-data state or calls
 * loadDetails. loadDetails fetches the data for week and classId, parses it with Gson into
 * detailsBean, and hands freshly inflated pages to ErrorDetailsPagerAdapter. The same handler is
 * passed to the adapter and acts on message codes: 1 and 2 change page, 3 rebuilds the pages and 4
 * hides the top title. Playing audio is stopped before page changes, on the back key and in
 * onDestroy.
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
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.adapter.ErrorDetailsPagerAdapter;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 介绍：练习错题详情
 */
public class PracticeErrorDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and cleared to null in onDestroy.
     */
    public PracticeErrorDetailsActivity activityInstance;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.message_title_tv)
    TextView messageTitleTv;

    /**
     * classId and week come from intent extras and are sent with the request in loadDetails, with
     * week converted to a string; week defaults to 0.
     */
    private String classId;
    /**
     * questionCount comes from the "numberOfQuestions" extra and defaults to 0. At 0 no request is
     * made, and otherwise it sets the page count in loadDetails, whereas code 3 uses the size of
     * detailsBean's data.
     */
    private int week, questionCount;//题目总个数
    /**
     * Taken from the "index" extra (default 0); it is the page selected after a successful load.
     */
    private int currentIndex;//当前查看的题目
    /**
     * One inflated view per page; it stays null until a load succeeds and is replaced by each
     * rebuild.
     */
    private List<View> pageViews = null;
    private ErrorDetailsPagerAdapter adapter;
    /**
     * Assigned in onResponse; code 3 calls getData() on it, so that code requires a completed load
     * first.
     */
    private PracticeErrorDetailsBean detailsBean;

    /**
     * Read from the intent and passed unchanged to each new adapter.
     */
    private String source;

    /**
     * 消息处理的handler
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            // Code 1 goes to arg1, code 2 goes to arg2, code 3 rebuilds and goes to arg1, and code
            // 4 hides the title. Any other code is ignored.
            switch (msg.what) {
                case 1://下一题
                    // Audio is stopped and released only when something is playing, so the
                    // previous question's clip does not continue on the new page.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();//停止
                        AudioPlayerManager.releaseAll();
                    }

                    // arg1 is a zero-based page index, so arg1 = 3 shows the fourth question.
                    mViewPager.setCurrentItem(msg.arg1);
                    NetworkUtils.handlePageChange(PracticeErrorDetailsActivity.this);
                    ServerApi.saveUploadTokens("0", "0", "下一题");
                    break;
                case 2://上一题
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();//停止
                        AudioPlayerManager.releaseAll();
                    }

                    // Unlike code 1, the target index is read from arg2, so a code-2 message must
                    // carry it there.
                    mViewPager.setCurrentItem(msg.arg2);
                    NetworkUtils.handlePageChange(PracticeErrorDetailsActivity.this);
                    ServerApi.saveUploadTokens("0", "0", "上一题");
                    break;
                case 3://重新加载题目
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();//停止
                        AudioPlayerManager.releaseAll();
                    }

                    // An empty list shows the no-data state and leaves the existing adapter in
                    // place.
                    if (detailsBean.getData().size() == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(PracticeErrorDetailsActivity.this);
                        pageViews = new ArrayList<>();
                        // The page count here follows the size of the returned data rather than
                        // questionCount.
                        for (int i = 0; i < detailsBean.getData().size(); i++) {
                            pageViews.add(inflater.inflate(R.layout.practice_err_details_pageview_adapter, null));
                        }

                        // A new adapter is built with the same handler, so it can keep sending
                        // these codes.
                        adapter = new ErrorDetailsPagerAdapter(PracticeErrorDetailsActivity.this, source, pageViews, detailsBean, handler);

                        // Because a fresh adapter is set, the same pager settings used in
                        // loadDetails are reapplied before jumping to arg1.
                        mViewPager.setOffscreenPageLimit(1);
                        mViewPager.setPageMargin(0);
                        mViewPager.setAdapter(adapter);
                        mViewPager.setScroll(false);

                        mViewPager.setCurrentItem(msg.arg1);
                    }

                    //关闭弹窗
                    PracticeErrorPopup.getInstance().dismissPopup();
                    break;
                case 4://隐藏顶部标题
                    // Stores "isShow" under the key that loadDetails compares with "unShow". After
                    // one auto-hide, later loads therefore hide the title at once.
                    AppContext.getInstance().putString("grammar_error_title", "isShow");
                    messageTitleTv.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        toolbarLeftImg.setOnClickListener(this);
        // The listener only logs scroll and selection events.
        mViewPager.setOnPageChangeListener(new PageChangeListener());

        //释放播放的 资源
        AudioPlayerManager.releaseAll();

        // All extras are read before the first load because loadDetails uses week, classId,
        // source, questionCount and currentIndex.
        String title = getIntent().getStringExtra("title");
        week = getIntent().getIntExtra("week", 0);
        classId = getIntent().getStringExtra("classId");
        source = getIntent().getStringExtra("source");
        questionCount = getIntent().getIntExtra("numberOfQuestions", 0);
        currentIndex = getIntent().getIntExtra("index", 0);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarTitleTv.setText(title);

        // With no questions, the no-data state is shown and no request is made; otherwise the
        // first load runs with isFirst true.
        if (questionCount == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadDetails(true);
        }

        // Tapping the layout retries with isFirst false, so after a retry the title is hidden
        // immediately instead of after the delay.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadDetails(false);
        });
    }

    /**
     * 设置字体
     */
    private void setCustomFonts() {
        // Only the toolbar title and the right-hand text receive the custom typeface.
        for (TextView textView : new TextView[]{toolbarTitleTv, toolbarRightTv}) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar text, which initViews sets from the "title" extra.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and initViews
        // must run after bind because it uses those fields.
        setContentView(R.layout.activity_practice_analysis);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        activityInstance = this;

        initViews();

        //绑定生命周期
        getLifecycle().addObserver(mErrorLayout);

        setCustomFonts();

        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        //页面统计
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止播放
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop();
            AudioPlayerManager.releaseAll();
        }

        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());

        //任务请求取消
        OkHttpManager.getInstance().cancelByTag(this);

        activityInstance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops audio and finishes; returning true keeps the default back handling from also
        // running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().stop();//停止
                AudioPlayerManager.releaseAll();
            }
            finish();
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

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.log("onPageScrollStateChangedarg0", " === " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //页面滑动后的状态
            LogUtils.logMessage("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            //滑动到哪一项
            LogUtils.log("onPageSelectedarg0", " === " + position);
        }

    }

    /**
     * Without a connection, the error state is shown and nothing is requested. Otherwise the
     * callbacks below set the layout state.
     */
    private void loadDetails(final boolean isFirst) {
        if (NetworkUtils.isNetworkConnected()) {
            ServerApi.evaluationErrorInfo(this, String.valueOf(week), classId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.log("response", " *********** " + response);
                    Gson gson = new Gson();
                    // A parsed body whose data is null counts as an error, while an empty list
                    // counts as no data.
                    detailsBean = gson.fromJson(response, PracticeErrorDetailsBean.class);
                    if (detailsBean.getData() == null) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    } else if (detailsBean.getData().size() == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                        LayoutInflater inflater = LayoutInflater.from(PracticeErrorDetailsActivity.this);
                        pageViews = new ArrayList<>();
                        // One page is inflated per expected question, e.g. numberOfQuestions = 5
                        // gives five pages whatever the data size.
                        for (int i = 0; i < questionCount; i++) {
                            pageViews.add(inflater.inflate(R.layout.practice_err_details_pageview_adapter, null));
                        }

                        adapter = new ErrorDetailsPagerAdapter(PracticeErrorDetailsActivity.this, source, pageViews, detailsBean, handler);

                        mViewPager.setOffscreenPageLimit(1);
                        mViewPager.setPageMargin(0);
                        mViewPager.setAdapter(adapter);
                        mViewPager.setScroll(false);
                        mViewPager.setCurrentItem(currentIndex);

                        // Returns "unShow" until code 4 has stored "isShow".
                        String done = AppContext.getInstance().getString2("grammar_error_title", "unShow");
                        // Example: on the first load with nothing stored, done is "unShow", so
                        // code 4 is posted after 2000 ms. On a retry, or once "isShow" is stored,
                        // the title is hidden at once.
                        if (isFirst && done.equals("unShow")) {
                            //两秒后隐藏标题
                            Handler handler = new Handler();
                            // This local Handler shadows the field, so the qualified
                            // PracticeErrorDetailsActivity.this.handler is needed to send code 4
                            // to the activity's handler.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Message.obtain(PracticeErrorDetailsActivity.this.handler, 4).sendToTarget();
                                }
                            }, 2000);
                        } else {
                            messageTitleTv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Offline, the error state is shown; tapping it calls loadDetails again.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
