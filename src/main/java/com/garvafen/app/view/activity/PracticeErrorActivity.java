/*
 * Shows a paged list of wrong answers from practice, filtered by a class level and a unit (week),
 * and opens a detail screen for a tapped item. Loading is chained: loadData calls loadLevels until
 * levels are known, loadLevels settles the level and calls loadWeeks, loadWeeks settles the unit
 * and calls loadQuestionPage, and loadQuestionPage fetches 20 items at offset pageIndex*20. The
 * fields levelId, weekId, levelIndex, weekIndex and pageIndex carry the filter and page state
 * between these callbacks and the two filter popups. Returning from another screen resets paging
 * and reruns the whole chain while keeping the chosen level marked.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ErrorBookItemAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.ErrorBookH5Bean;
import com.garvafen.app.bean.ErrorQuestionWeekListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.LevelPopupManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述：练习错题 activity
 */
public class PracticeErrorActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.class_name_layout)
    RelativeLayout classNameLayout;
    @Bind(R.id.class_name_img)
    ImageView classNameImg;
    @Bind(R.id.lesson_layout)
    RelativeLayout lessonLayout;
    @Bind(R.id.lesson_img)
    ImageView lessonImg;
    @Bind(R.id.class_name_tv)
    TextView classNameTv;
    @Bind(R.id.lesson_tv)
    TextView lessonTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.llayout)
    LinearLayout topContainer;

    /**
     * Created in initView. It receives questionList through setData only inside the delayed
     * runnable in loadQuestionPage.
     */
    private ErrorBookItemAdapter adapter;
    /**
     * Server-reported total for the current filters. onLoadMore asks for more only while
     * questionList holds fewer items than this.
     */
    private int totalCount;
    /**
     * Set by onLoadMore and cleared by the next question response, which then ends the load-more
     * footer.
     */
    private boolean isLoadingMore = false;
    /**
     * Number of pages already shown. The request offset is pageIndex*20, so 0 means the next
     * response replaces questionList instead of appending to it.
     */
    private int pageIndex = 0;
    /**
     * onLoadMore skips requests while this is true, so the same offset is not fetched twice before
     * pageIndex advances.
     */
    private boolean pagePending = false;

    /**
     * Holds the list view of whichever popup was shown last; each show call replaces its item
     * click listener.
     */
    private ListView popupListView;
    private List<ErrorQuestionWeekListBean> weekList = new ArrayList<>();//单元列表
    private List<OpenClassBean.DataBean.LevelBean> levelList = new ArrayList<>();//班级列表
    private List<ErrorBookH5Bean.DataBean.ListBean> questionList = new ArrayList<>();// 单元的 所有问题

    /**
     * Index into levelList and weekList. The list responses move them back to 0 when the entry at
     * the index no longer matches levelId or weekId.
     */
    private int levelIndex = 0;//当前 筛选的班级索引值
    private int weekIndex = 0;//当前 筛选的单元索引值
    /**
     * Sent with every question and unit request. It starts as "0", so the first level response
     * compares against that value.
     */
    private String levelId = "0";//当前 筛选的班级id
    private String weekId = "0";//当前 筛选的周id
    private String defaultUnitName = "单元";
    /**
     * False until the first onPause, so the first onResume after onCreate does not reload.
     */
    private boolean isPaused = false;
    /**
     * Set by onResume so the next level response keeps the level at levelIndex selected instead of
     * the level with id 0. It is cleared after that response.
     */
    private boolean resetLevelSelection;
    /**
     * Decides whether loadData starts from loadLevels or goes straight to loadQuestionPage.
     */
    private boolean levelsLoaded;

    /**
     * @Description: 获取错题的 列表页面
     */
    private void loadQuestionPage() {
        // Offset and page size are sent as strings; for example, pageIndex 2 gives start "40" and
        // pageSize "20".
        String start = String.valueOf(pageIndex * 20);
        String pageSize = String.valueOf(20);
        LogUtils.debug("2week===", weekId + "&&&" + levelId);
        if (mRecyclerView != null) {
            // Pull-to-refresh stays off while a request is in flight. Whichever branch of the
            // callback ends the request turns it back on.
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.evaluationErrorQuestions(PracticeErrorActivity.this, start, pageSize, levelId, weekId, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String json) {
                LogUtils.debug("onResponse=====yy====123", json);
                // Both the pull-to-refresh and load-more indicators are ended here, before the
                // reply is parsed, whatever its outcome.
                mRecyclerView.refreshComplete();
                if (isLoadingMore) {
                    isLoadingMore = false;
                    mRecyclerView.loadMoreComplete();
                }
                Gson gson = new Gson();
                try {
                    // Only a reply with code 0 is parsed as a page. A null result means no code
                    // and message could be read from the reply.
                    CodeMessageBean codeMessageBean = JsonParser.parseResultCode(json);
                    if (codeMessageBean != null) {
                        if (codeMessageBean.getCode() == 0) {
                            ErrorBookH5Bean bean = gson.fromJson(json, ErrorBookH5Bean.class);
                            if (bean != null) {
                                // The first page replaces the current items, so a refresh or
                                // filter change does not append to old results.
                                if (pageIndex == 0 && questionList != null && questionList.size() > 0) {
                                    questionList.clear();
                                }
                                totalCount = bean.getData().getCount();
                                if (bean.getData().getList().size() > 0) {
                                    questionList.addAll(bean.getData().getList());
                                    // pageIndex only advances inside this delayed runnable, 500 ms
                                    // later; a load-more started before it runs only ends its footer.
                                    pagePending = true;
                                    new Handler(PracticeErrorActivity.this.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pagePending = false;

                                            adapter.setData(questionList);
                                            pageIndex++;
                                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                            if (mRecyclerView != null) {
                                                mRecyclerView.setIsEnableRefresh(true);
                                            }
                                        }
                                    }, 500);

                                } else {
                                    // An empty page under a filter clears both filter ids and both
                                    // indices, then asks again without them. When
                                    // StringUtils2.isEmpty holds for both ids, the no-data layout
                                    // is shown instead.
                                    if (!StringUtils2.isEmpty(levelId) || !StringUtils2.isEmpty(weekId)) {
                                        levelId = "";
                                        weekId = "";
                                        levelIndex = 0;
                                        weekIndex = 0;
                                        loadQuestionPage();
                                    } else {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }

                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        } else {
                            // The error layout is shown only when handleErrorCode returns true;
                            // otherwise the layout and refresh state are left as they are.
                            if (ServerApi.handleErrorCode(PracticeErrorActivity.this, codeMessageBean.getCode(), codeMessageBean.getMessage(), json)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A body that Gson cannot map to ErrorBookH5Bean ends here with the network
                    // error layout and refresh turned back on.
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }

        });
    }

    /**
     * Applies the shared typeface to the toolbar title, the right-hand text and both filter
     * labels, then makes the two filter labels bold. It runs after initView, so the views are
     * already bound.
     */
    private void setCustomFonts() {
        TextView[] views = new TextView[]{toolbarTitleTv, classNameTv, lessonTv, toolbarRightTv};
        for (TextView view : views) {
            TypefaceManager.getInstance(PracticeErrorActivity.this).applyTypeface(view);
        }
        TypefaceManager.getInstance(PracticeErrorActivity.this).applyBold(classNameTv);
        TypefaceManager.getInstance(PracticeErrorActivity.this).applyBold(lessonTv);
    }

    /**
     * @Description: 获取班级列表
     */
    private void loadLevels() {
        // On success it settles levelIndex and levelId, marks one level as selected, then chains
        // to loadWeeks(true). On failure it only shows the network error layout.
        ServerApi.evaluationErrorClasses(PracticeErrorActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String json) {
                LogUtils.debug("练习错题本 班级列表 onResponse=========", json);
                CodeMessageBean codeMessage = JsonParser.parseResultCode(json);
                if (codeMessage != null && codeMessage.getCode() == 0) {
                    // Replaces levelList, so selection flags set on the old list are lost and
                    // rebuilt below.
                    levelList = JsonParser.parseClassLevelsWithCount(json);

                    if (levelList.size() > levelIndex) {
                        String oldLevelName = levelId;
                        String newLevelName = levelList.get(levelIndex).getActivity_level_name();
                        String newLevelId = "" + levelList.get(levelIndex).getActivity_level_id();

                        // oldLevelName holds levelId, not a name. If the level at levelIndex no
                        // longer has that id, the choice falls back to the first level; for
                        // example, levelId "0" with a first level of id 12 gives levelIndex 0 and
                        // levelId "12".
                        if (!oldLevelName.equals(newLevelId)) {
                            //班级不一致时,重置为第一个班级
                            levelIndex = 0;
                            newLevelName = levelList.get(0).getActivity_level_name();
                            newLevelId = "" + levelList.get(0).getActivity_level_id();
                        }
                        classNameTv.setText(newLevelName);
                        levelId = String.valueOf(newLevelId);
                    } else if (levelList.size() > 0) {
                        // Here levelIndex is past the end of a shorter list, so it is reset to 0.
                        // An empty list leaves levelId and the label unchanged.
                        levelIndex = 0;
                        String newLevelName = levelList.get(0).getActivity_level_name();
                        String newLevelId = "" + levelList.get(0).getActivity_level_id();
                        classNameTv.setText(newLevelName);
                        levelId = String.valueOf(newLevelId);
                    }
                    levelsLoaded = true;
                    // On a fresh load, the level whose id is 0 is marked. After returning from
                    // another screen, the level at levelIndex is marked instead; levelIndex is in
                    // range here whenever the list is non-empty.
                    if (!resetLevelSelection) {
                        for (int i = 0; i < levelList.size(); i++) {
                            if (levelList.get(i).getActivity_level_id() == 0) {
                                levelList.get(i).setIsSelect(true);
                            } else {
                                levelList.get(i).setIsSelect(false);
                            }
                            LogUtils.info("position===3" + levelList.get(i).getIsSelect());
                        }
                    } else { //从其他页面返回时
                        if (levelList.size() > 0) {
                            levelList.get(levelIndex).setIsSelect(true);
                        }
                    }
                    resetLevelSelection = false;
                    loadWeeks(true);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * Wires the listeners and the list, then starts the first load with the loading layout shown.
     * Load-more starts disabled and is enabled only when a filter is picked in a popup.
     */
    private void initView() {
        String title = getIntent().getStringExtra("name");
        levelsLoaded = false;
        toolbarLeftImg.setOnClickListener(this);
        classNameLayout.setOnClickListener(this);
        lessonLayout.setOnClickListener(this);
        // The title is the "name" extra followed by the suffix. getTitleName and the page tracking
        // in onCreate and onDestroy read it back from this view.
        toolbarTitleTv.setText(title + "错题");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);

        adapter = new ErrorBookItemAdapter(this);
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {

            if (ClickUtils.isFastClick(view.getId())) {//当快速点击时 直接返回
                return;
            }
            Intent intent = new Intent();
            // The position check keeps a click from indexing past a list that was cleared or
            // reloaded. An empty weekId is sent as week 0; any other value is parsed as an
            // integer.
            if (questionList != null && position < questionList.size()) {
                intent.putExtra("week", StringUtils2.isEmpty(weekId) ? 0 : Integer.parseInt(weekId));
                intent.putExtra("classId", levelId);
                intent.putExtra("numberOfQuestions", questionList.size());
                intent.putExtra("source", questionList.get(position).getSource());
                intent.putExtra("title", "错题详情");
                intent.putExtra("index", position);
                intent.setClass(this, PracticeErrorDetailsActivity.class);
                startActivity(intent);
                //进行上报
                String questionTitle = questionList.get(position).getQuestion_title();
                // Reports the question title, or the stem content when the title is empty.
                ServerApi.saveUploadTokens("0", "0", StringUtils2.isEmpty(questionTitle) ? questionList.get(position).getQuestion_stem_content() : questionTitle);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Tapping the error or empty layout retries the whole chain through loadData.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData(true);
        });


        mRecyclerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(PracticeErrorActivity.this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 0. loadData reloads levels first if levelsLoaded is
                // false, and otherwise reloads only the questions.
                pageIndex = 0;
                loadData(false);

            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                //当总长度不够一页时，隐藏
                LogUtils.info("size===" + questionList.size() + "&&&&&&&&count===" + totalCount);
                // Another page is requested only when the network is available, fewer than
                // totalCount items are held, no page is pending, and the list is not short past
                // the first page (&& binds tighter than ||). For example, with totalCount 35:
                // after page one holds 20 items, pageIndex 1 fetches offset 20; then 35 items
                // reach the total and the footer just closes.
                if (NetworkUtils.isNetworkAvailable() && questionList.size() < totalCount) {
                    if (pagePending || pageIndex > 0 && questionList != null && questionList.size() < 20) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadData(false);
                    }
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
        loadData(true);
    }


    /**
     * Returns the current toolbar title text, which initView sets.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Handles the back arrow and the two filter headers; other ids do nothing. Each filter tap
     * also reports its own label through saveUploadTokens after the popup opens.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {//当快速点击时 直接返回
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                this.finish();
                break;
            case R.id.class_name_layout:
                showLevelPopup();
                ServerApi.saveUploadTokens("0", "0", "筛选1");
                break;
            case R.id.lesson_layout:
                showWeekPopup();
                ServerApi.saveUploadTokens("0", "0", "筛选2");
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, bind must run before initView
     * uses the fields, and initView sets the title before onPageStart reads it. initView also
     * starts the first network load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_error);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * Ends page tracking with the same title text used at start, then calls destroy on the
     * recycler view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    /**
     * Records that the screen left the foreground, so the next onResume reloads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Coming back after a pause drops all items and levelsLoaded, so loadData(false) reruns the
     * whole chain from loadLevels, while resetLevelSelection keeps the chosen level marked. The
     * first resume after onCreate skips this because isPaused is still false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPaused) {
            questionList.clear();
            pageIndex = 0;
            levelsLoaded = false;
            resetLevelSelection = true;
            loadData(false);
        }
        isPaused = false;
    }


    /**
     * Opens the level popup over topContainer, sized from framelayout's height, with the arrow
     * turned while it is open. Picking a level resets paging, moves the selection flags, resets
     * the unit to index 0 and reloads the units, which then reload the questions.
     */
    public void showLevelPopup() {
        classNameImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> classNameImg.animate().setDuration(250).rotation(0).start());
        LevelPopupManager.getInstance().showLevelPopup(PracticeErrorActivity.this, framelayout.getHeight(), topContainer, levelList, true);
        popupListView = LevelPopupManager.getInstance().getListView();
        popupListView.setOnItemClickListener((adapterView, view1, position, l) -> {
            pageIndex = 0;
            questionList.clear();
            // Load-more is available from the first filter change on.
            mRecyclerView.setLoadingMoreEnabled(true);
            if (levelList != null && levelList.size() > 0) {
                //切换班级,周变为0
                levelId = String.valueOf(levelList.get(position).getActivity_level_id());
                classNameTv.setText(levelList.get(position).getActivity_level_name());
                // The old level's flag is cleared before the new one is set, so when position
                // equals levelIndex the level still ends selected.
                levelList.get(levelIndex).setIsSelect(false);
                levelList.get(position).setIsSelect(true);
                levelIndex = position;
                // The old unit is deselected only when weeks are loaded.
                if (weekIndex < weekList.size()) {
                    weekList.get(weekIndex).setSelect(false);
                }
                // weekIndex 0 makes loadWeeks check the first unit against weekId and fall back to
                // it if they differ.
                weekIndex = 0;
                loadWeeks(true);
            }
            // The popup list is refreshed to show the new flags before it closes.
            LevelPopupManager.getInstance().refreshLevels();
            LevelPopupManager.getInstance().dismiss();
        });
    }

    /**
     * Opens the unit popup the same way as the level popup. Picking a unit reloads only the
     * questions, since levels and units do not change.
     */
    private void showWeekPopup() {
        lessonImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> lessonImg.animate().setDuration(250).rotation(0).start());
        LevelPopupManager.getInstance().showWeekPopup(PracticeErrorActivity.this, framelayout.getHeight(), topContainer, weekList);
        popupListView = LevelPopupManager.getInstance().getListView();
        popupListView.setOnItemClickListener((adapterView, view1, position, l) -> {
            pageIndex = 0;
            questionList.clear();
            mRecyclerView.setLoadingMoreEnabled(true);
            if (weekList != null && weekList.size() > 0) {
                // weekId is taken from the picked unit every time, even when that unit is already
                // selected.
                weekId = String.valueOf(weekList.get(position).getWeek());//选中后所对应的weekId
                LogUtils.debug("1week===", weekId);
                TextView tv = view1.findViewById(R.id.levelname_tv);
                // The label and flags change only for a different position, with the label copied
                // from the row's own text view. The new flag is set before the old one is cleared,
                // so on the same position it would end cleared.
                if (weekIndex != position) {
                    lessonTv.setText(tv.getText().toString());
                    weekList.get(position).setSelect(true);
                    weekList.get(weekIndex).setSelect(false);
                    weekIndex = position;
                }

            }
            LevelPopupManager.getInstance().refreshWeeks();
            LevelPopupManager.getInstance().dismiss();
            // Runs after dismiss with pageIndex already 0, so the response replaces the list.
            loadQuestionPage();
        });
    }

    /**
     * @Description: 获取单元列表
     */
    private void loadWeeks(boolean isFirst) {
        // Has no code check on the reply. A failure shows a toast and the error layout, so the
        // chained question load never starts.
        ServerApi.picbookListsByDate(PracticeErrorActivity.this, levelId, new ResponseCallback2() {
            // Shows the error message as a toast and ends the pull-to-refresh indicator; no
            // questions are requested.
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                CommonBaseApplication.showShortBottomToast(e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                }
            }

            // weekList is replaced, then weekIndex and weekId are settled like the level choice:
            // if the unit at weekIndex has a different week than weekId, the first unit is chosen.
            // For example, weekId "0" and a first unit with week 3 give weekIndex 0 and weekId
            // "3".
            @Override
            public void onResponse(String json) {
                LogUtils.debug("练习错题本 单元列表 onResponse=========", json);
                String oldWeekId = weekId;
                weekList = JsonParser.parseErrorWeeks(json);

                if (weekList.size() > weekIndex) {
                    String newWeekId = "" + weekList.get(weekIndex).getWeek();
                    // The flag is cleared first and set again below on whichever index is kept.
                    weekList.get(weekIndex).setSelect(false);
                    if (!oldWeekId.equals(newWeekId)) {
                        //单元不一致时,重置为第一个单元
                        weekIndex = 0;
                        weekId = "" + weekList.get(weekIndex).getWeek();

                    }
                    weekList.get((weekIndex)).setSelect(true);
                    // The label is the unit name with its count in parentheses; for example, name
                    // A and count 5 give "A(5)".
                    lessonTv.setText(weekList.get((weekIndex)).getWeekName() + "(" + weekList.get((weekIndex)).getCount() + ")");
                } else if (weekList.size() > 0) {
                    // An out-of-range index falls back to the first unit. An empty list leaves
                    // weekId and the label unchanged.
                    weekIndex = 0;
                    weekId = "" + weekList.get(weekIndex).getWeek();
                    weekList.get((weekIndex)).setSelect(true);
                    lessonTv.setText(weekList.get((weekIndex)).getWeekName() + "(" + weekList.get((weekIndex)).getCount() + ")");
                }
                // Every caller in this class passes true, so each unit load is followed by a
                // question load.
                if (isFirst) {
                    loadQuestionPage();
                }
            }
        });
    }

    /**
     * isNetLoading only decides whether the full-screen loading layout is shown. Pull-to-refresh,
     * load-more and onResume pass false.
     */
    private void loadData(Boolean isNetLoading) {
        if (isNetLoading) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            // Levels are fetched until levelsLoaded is set, and again whenever onResume clears it;
            // otherwise only the question page is reloaded.
            if (!levelsLoaded) {
                loadLevels();
            } else {
                loadQuestionPage();
            }
        } else {
            // Without a network it shows the network error layout and ends the pull-to-refresh
            // indicator without making a request.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }
}
