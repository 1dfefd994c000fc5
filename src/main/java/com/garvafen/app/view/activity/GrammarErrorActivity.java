/*
 * Shows a list of wrongly answered questions that can be narrowed by three cascading filters:
 * course level, lesson week and question category. Startup goes onCreate, then initView, then
 * refreshData. On a live network refreshData requests the course levels, until they have been
 * loaded once, and the question list side by side. The level response picks the current level and
 * then requests the lesson and category lists. A pick in any popup updates classId, lessonNum or
 * questionCategory and calls refreshData again, so every query reads these shared fields at the
 * moment it is sent. A filtered query that comes back empty clears all filters and retries
 * unfiltered.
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
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ErrorBookH5Bean;
import com.garvafen.app.bean.ErrorQuestionWeekListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.ErrorBookItemAdapter;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.LevelPopupManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Handles clicks on the back arrow and on the three filter headers itself. List-row clicks and
 * popup-row clicks go to lambdas set in initView and in the popup methods.
 */
public class GrammarErrorActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * These fields are package-private so the generated binder can assign them. They stay null
     * until ButterKnife.bind runs in onCreate.
     */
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
    @Bind(R.id.class_name_tv)
    TextView classNameTv;
    @Bind(R.id.class_name_img)
    ImageView classNameImg;

    @Bind(R.id.lesson_layout)
    RelativeLayout lessonLayout;
    @Bind(R.id.lesson_tv)
    TextView lessonTv;
    @Bind(R.id.lesson_img)
    ImageView lessonImg;
    @Bind(R.id.lev_name_layout)
    RelativeLayout levNameLayout;
    @Bind(R.id.lev_name_tv)
    TextView levNameTv;
    @Bind(R.id.lev_name_img)
    ImageView levNameImg;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.llayout)
    LinearLayout topContainer;
    /**
     * classListView holds whichever popup list was shown last, because both the level popup and
     * the lesson popup store their ListView in it.
     */
    private ListView classListView;
    private ListView levNameListView;
    /**
     * These lists back the three popups. Each entry carries its own selected flag, which the click
     * handlers and loaders keep in step with the matching index field. Each loader replaces its
     * list wholesale on every response.
     */
    private List<OpenClassBean.DataBean.LevelBean> classLevels = new ArrayList<>();
    private List<ErrorQuestionWeekListBean> lessonWeeks = new ArrayList<>();
    private List<ErrorQuestionWeekListBean> levNameWeeks = new ArrayList<>();
    /**
     * Positions of the selected entries. Each loader keeps its index only if the index is in range
     * and still points at the current filter value; otherwise it resets the index to 0.
     */
    private int classIndex = 0;
    private int lessonIndex = 0;
    private int levNameIndex = 0;
    /**
     * Consumed by loadClassLevels on the first loop pass of the first non-empty level response.
     */
    private boolean firstLoad = true;

    /**
     * Filter values sent with the question query. An empty string means the filter is unset, and
     * loadErrorList treats all three being empty as the unfiltered query.
     */
    private String classId = "";
    private String lessonNum = "";
    private String questionCategory = "";
    /**
     * Both values are read from the launching intent and passed to the level, lesson and category
     * requests. systemId is also sent with the question query and to the details screen.
     */
    private String errorBookType;
    private int systemId;
    /**
     * classLoaded stops refreshData from requesting the levels again until onResume clears it.
     * refreshing marks a pull-to-refresh, so that refreshData skips the full-screen loading state.
     */
    private boolean classLoaded;
    private boolean refreshing;
    //适配列表
    private ErrorBookItemAdapter adapter;
    /**
     * Holds the last non-empty question response. It is set in the delayed runnable together with
     * the adapter data, so a row position indexes straight into its list.
     */
    private ErrorBookH5Bean errorBookData;

    /**
     * Reads the toolbar text that initView sets, so it only works once binding in onCreate has
     * happened.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Order matters here. The layout must be inflated before ButterKnife.bind, and bind must run
     * before initView and addObserver, which use the bound fields. Page entry is tracked with the
     * title that initView has just set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_error);
        StatusBarUtils.with(GrammarErrorActivity.this).color(getResources().getColor(R.color.white)).apply();

        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackPageEnter(this, toolbarTitleTv.getText().toString());
    }

    /**
     * Page exit is tracked with the same toolbar title that was used on entry. The recycler view
     * is released only if it was bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageExit(this, this.toolbarTitleTv.getText().toString());
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;

    }

    /**
     * paused is false on the first onResume after onCreate, so the load already started in
     * initView is not repeated. After a pause, for example on return from the details screen,
     * filterClicked and classLoaded are cleared. refreshData then reloads the levels, and through
     * them the lessons and categories, without opening their popups.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            filterClicked = false;
            classLoaded = false;
            refreshData();
        }
        paused = false;
    }

    /**
     * Reads the book type, system id and display name from the intent, wires the click targets and
     * configures the list with pull-to-refresh on and load-more off. It ends with the first
     * refreshData. If the name extra is missing, string concatenation makes the title the text
     * null followed by the suffix.
     */
    private void initView() {
        Intent intent = getIntent();
        errorBookType = intent.getStringExtra("errorbookType");
        systemId = intent.getIntExtra("system_id", 0);
        String name = intent.getStringExtra("name");
        classLoaded = false;
        toolbarLeftImg.setOnClickListener(this);

        classNameLayout.setOnClickListener(this);
        lessonLayout.setOnClickListener(this);
        levNameLayout.setOnClickListener(this);

        toolbarTitleTv.setText(name + "错题");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));
        adapter = new ErrorBookItemAdapter(this);
        // Opens the details screen with the current filter values and the row position. It then
        // reads that row from errorBookData and passes its title, or its stem content when the
        // title is empty, to saveUploadTokens. errorBookData and the adapter list are assigned
        // together, so the position refers to the same row in both.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            Intent detailIntent = new Intent();
            // system_id is sent as a string here, although it arrived in the intent as an int.
            detailIntent.putExtra("system_id", systemId + "");
            detailIntent.putExtra("video_course_id", classId);
            detailIntent.putExtra("lesson_num", lessonNum);
            detailIntent.putExtra("question_category", questionCategory);
            detailIntent.putExtra("activitySource", "0");
            detailIntent.putExtra("index", position);
            detailIntent.setClass(GrammarErrorActivity.this, GrammarErrorDetailsActivity.class);
            startActivity(detailIntent);
            String question_title = errorBookData.getData().getList().get(position).getQuestion_title();
            ServerApi.saveUploadTokens("0", "0", StringUtils2.isEmpty(question_title) ? errorBookData.getData().getList().get(position).getQuestion_stem_content() : question_title);

        });

        mRecyclerView.setAdapter(adapter);
        // Tapping the error or empty layout shows the loading state and retries the whole refresh.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                refreshData();
            }
        });
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(GrammarErrorActivity.this).typeface);
        // Only pull-to-refresh is handled. onLoadMore stays empty because load-more is disabled
        // above.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                refreshing = true;
                refreshData();
            }
        });
        refreshData();


    }

    /**
     * Every reload passes through here. refreshing is read and then cleared at once, so only the
     * call made from onRefresh skips the loading state. The level request and the question request
     * are sent back to back without waiting for each other. As a result, the question query uses
     * the classId held before the level response replaces it. When offline, the pulled header is
     * closed and the error state is shown.
     */
    private void refreshData() {
        if (!refreshing) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        refreshing = false;
        if (NetworkUtils.isNetworkAvailable()) {
            if (!classLoaded) {
                loadClassLevels();
            }
            loadErrorList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
            }
        }
    }


    /**
     * The level header opens its popup at once from the classLevels already loaded. The lesson and
     * category headers first request their lists again and set filterClicked, so the loader opens
     * the popup when the response arrives. Only these two paths guard against fast repeated taps.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.class_name_layout:
                showClassPopup();
                ServerApi.saveUploadTokens("0", "0", "筛选1");
                break;
            case R.id.lesson_layout:
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                filterClicked = true;
                loadLessons();
                ServerApi.saveUploadTokens("0", "0", "筛选2");
                break;
            case R.id.lev_name_layout:
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                filterClicked = true;
                loadLevNames();
                ServerApi.saveUploadTokens("0", "0", "筛选3");
                break;
            case R.id.toolbar_left_img:
                finish();
                break;
        }

    }

    /**
     * Rotates the arrow and shows lessonWeeks in the shared popup, sized from framelayout's height
     * and placed under topContainer; the dismiss callback rotates the arrow back. Picking a row
     * always sets lessonNum and refreshes. Only a different position also clears the category
     * filter and moves the flags. Example: with lessonIndex 0, tapping row 2 flags row 2, unflags
     * row 0, sets lessonIndex to 2, sets levNameIndex to 0 and empties questionCategory.
     */
    private void showLessonPopup() {

        lessonImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> lessonImg.animate().setDuration(250).rotation(0).start());
        LevelPopupManager.getInstance().showWeekPopup(GrammarErrorActivity.this, framelayout.getHeight(), topContainer, lessonWeeks);
        classListView = LevelPopupManager.getInstance().getListView();
        classListView.setOnItemClickListener((parent1, view, position, id) -> {
            if (lessonWeeks != null && lessonWeeks.size() > 0) {
                lessonNum = lessonWeeks.get(position).getWeek() + "";
                TextView textView = view.findViewById(R.id.levelname_tv);
                if (lessonIndex != position) {
                    levNameIndex = 0;
                    LogUtils.log("questionCategory3", " ======== " + questionCategory);
                    questionCategory = "";
                    if (lessonWeeks.size() > 0) {
                        // The category label is rebuilt from the first lesson entry's name,
                        // followed by the picked lesson's count in parentheses.
                        levNameTv.setText(lessonWeeks.get(0).getWeekName() + "(" + lessonWeeks.get(position).getCount() + ")");
                    }
                    lessonTv.setText(textView.getText().toString());
                    // The new flag is set before the old one is cleared. Inside this branch the
                    // two positions differ, so the two calls never touch the same entry.
                    lessonWeeks.get(position).setSelect(true);
                    lessonWeeks.get(lessonIndex).setSelect(false);
                    lessonIndex = position;
                }
            }
            // The popup list is redrawn to show the new flags before it closes. refreshData then
            // runs with classLoaded still true, so only the question list is requested.
            LevelPopupManager.getInstance().refreshWeeks();
            LevelPopupManager.getInstance().dismiss();

            refreshData();
        });

    }


    /**
     * Set by tapping the lesson or category header and cleared only in onResume after a pause.
     * While it is true, every loadLessons or loadLevNames response opens its popup, including
     * responses to the requests started by loadClassLevels.
     */
    private boolean filterClicked = false;

    /**
     * Follows the same pattern as the lesson popup, but over levNameWeeks. A pick changes only
     * questionCategory and the category label; classId and lessonNum are kept.
     */
    private void showLevNamePopup() {

        levNameImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> levNameImg.animate().setDuration(250).rotation(0).start());
        LevelPopupManager.getInstance().showWeekPopup(GrammarErrorActivity.this, framelayout.getHeight(), topContainer, levNameWeeks);
        levNameListView = LevelPopupManager.getInstance().getListView();
        levNameListView.setOnItemClickListener((parent12, view, position, id) -> {
            if (levNameWeeks != null && levNameWeeks.size() > 0) {
                questionCategory = levNameWeeks.get(position).getWeek() + "";
                TextView textView = view.findViewById(R.id.levelname_tv);
                if (levNameIndex != position) {
                    levNameTv.setText(textView.getText().toString());
                    levNameWeeks.get(position).setSelect(true);
                    levNameWeeks.get(levNameIndex).setSelect(false);
                    levNameIndex = position;
                }
            }
            LevelPopupManager.getInstance().refreshWeeks();
            LevelPopupManager.getInstance().dismiss();

            refreshData();
        });

    }


    /**
     * Opens the level popup from classLevels as last loaded, without a new request. Picking a
     * different level clears lessonNum and questionCategory and resets both indices to 0. The
     * lesson and category labels are then rebuilt from the first cached lesson name plus the
     * level's is_checked value in parentheses; they are skipped when no lessons are cached. The
     * lesson and category lists are not requested again here; that only happens when their headers
     * are tapped.
     */
    public void showClassPopup() {
        classNameImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> classNameImg.animate().setDuration(250).rotation(0).start());
        LevelPopupManager.getInstance().showLevelPopup(GrammarErrorActivity.this, framelayout.getHeight(), topContainer, classLevels, true);
        classListView = LevelPopupManager.getInstance().getListView();
        classListView.setOnItemClickListener((parent1, view, position, id) -> {
            if (classLevels != null && classLevels.size() > 0) {
                classId = classLevels.get(position).getActivity_level_id() + "";
                if (classIndex != position) {
                    lessonIndex = 0;
                    levNameIndex = 0;
                    lessonNum = "";
                    LogUtils.log("questionCategory2", " ======== " + questionCategory);
                    questionCategory = "";
                    classNameTv.setText(classLevels.get(position).getActivity_level_name());
                    if (lessonWeeks.size() > 0) {
                        lessonTv.setText(lessonWeeks.get(0).getWeekName() + "(" + classLevels.get(position).getIs_checked() + ")");
                    }
                    if (lessonWeeks.size() > 0) {
                        levNameTv.setText(lessonWeeks.get(0).getWeekName() + "(" + classLevels.get(position).getIs_checked() + ")");
                    }
                    classLevels.get(position).setIsSelect(true);
                    classLevels.get(classIndex).setIsSelect(false);
                    classIndex = position;
                }
            }
            LevelPopupManager.getInstance().refreshLevels();
            LevelPopupManager.getInstance().dismiss();

            refreshData();
        });

    }

    /**
     * Pull-to-refresh is disabled while the request runs. It is enabled again on every completion
     * path except the filtered-empty retry, where the repeated call takes over and enables it when
     * it finishes.
     */
    private void loadErrorList() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        // The arguments are, in order: classId, two fixed values, lessonNum, questionCategory and
        // systemId as a string. errorBookType is not sent with this request.
        ServerApi.searchVideoErrorQuestions(GrammarErrorActivity.this,
                classId, "0", "",
                lessonNum, questionCategory, systemId + "",
                new ResponseCallback2() {

                    // Shows the network error state. Unlike onResponse, this path does not call
                    // refreshComplete.
                    @Override
                    public void onError(Call call, Exception e) {
                        if (mErrorLayout != null) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.log("onResponse=====yy====123", response);
                        Gson g = new Gson();
                        // The pulled header is closed before parsing, so every parse outcome below
                        // also ends the refresh.
                        mRecyclerView.refreshComplete();

                        try {
                            final ErrorBookH5Bean errorBookData = g.fromJson(response, ErrorBookH5Bean.class);
                            if (errorBookData != null) {
                                if (errorBookData.getCode() == 0) {
                                    if (errorBookData.getData().getList().size() > 0) {
                                        // The list reaches the adapter 500 ms later on the main
                                        // thread. errorBookData is stored in the same runnable, so
                                        // a row click during that delay still sees the previous
                                        // response.
                                        Handler handler = new Handler(getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            public void run() {
                                                GrammarErrorActivity.this.errorBookData = errorBookData;
                                                adapter.setData(errorBookData.getData().getList());
                                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                                if (mRecyclerView != null) {
                                                    mRecyclerView.setIsEnableRefresh(true);
                                                }
                                            }
                                        }, 500);

                                    } else {
                                        // With no filter set, an empty list means the book really
                                        // is empty. Otherwise all three filters are cleared, the
                                        // indices reset to 0, the labels show the first level's
                                        // name, and the query repeats unfiltered while the levels
                                        // are requested again. Example: classId 12 with lessonNum
                                        // 3 returns empty, so the retry sends all three empty. If
                                        // that is empty too, this first branch shows NODATA, so
                                        // the retry runs at most once.
                                        if (StringUtils2.isEmpty(classId) && StringUtils2.isEmpty(lessonNum) && StringUtils2.isEmpty(questionCategory)) {
                                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                            if (mRecyclerView != null) {
                                                mRecyclerView.setIsEnableRefresh(true);
                                            }
                                        } else {//刷新数据获得所有分类
                                            classId = "";
                                            lessonNum = "";
                                            LogUtils.log("questionCategory1", " ======== " + questionCategory);
                                            questionCategory = "";
                                            classIndex = 0;
                                            lessonIndex = 0;
                                            levNameIndex = 0;
                                            if (classLevels != null && classLevels.size() > 0) {
                                                classNameTv.setText(classLevels.get(0).getActivity_level_name());
                                                lessonTv.setText(classLevels.get(0).getActivity_level_name());
                                                levNameTv.setText(classLevels.get(0).getActivity_level_name());
                                            }
                                            loadErrorList();
                                            loadClassLevels();
                                        }
                                    }
                                } else if (errorBookData != null && !ServerApi.handleErrorCode(GrammarErrorActivity.this, errorBookData.getCode(), errorBookData.getMessage(), response)) {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }

                                } else {
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        } catch (JsonSyntaxException e) {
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
     * Requests the lesson weeks for the current classId. It keeps lessonIndex only if it is in
     * range and that entry's week still equals lessonNum, then labels the header with that entry's
     * name and count and flags only that entry. Example: with lessonIndex 1 and lessonNum 7, a
     * list whose entry 1 has week 7 keeps index 1, while a one-entry list resets it to 0.
     * lessonNum itself is never changed here. An empty list or a failed request leaves the header
     * untouched.
     */
    private void loadLessons() {
        ServerApi.errorVideoCourseLessonList(GrammarErrorActivity.this,
                classId,
                errorBookType, systemId + "",
                new ResponseCallback2() {

                    @Override
                    public void onResponse(String response) {
                        lessonWeeks = JsonParser.parseErrorLessonWeeks(response);
                        if (lessonWeeks.size() > 0) {
                            if (lessonWeeks.size() > lessonIndex) {
                                if (!lessonNum.equals(lessonWeeks.get(lessonIndex).getWeek() + "")) {
                                    lessonIndex = 0;
                                }
                            } else {
                                lessonIndex = 0;
                            }
                            lessonTv.setText(lessonWeeks.get(lessonIndex).getWeekName() + "(" + lessonWeeks.get(lessonIndex).getCount() + ")");
                            for (int i = 0; i < lessonWeeks.size(); i++) {
                                if (i == lessonIndex) {
                                    lessonWeeks.get(i).setSelect(true);
                                } else {
                                    lessonWeeks.get(i).setSelect(false);
                                }
                            }

                            if (filterClicked) {
                                showLessonPopup();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * Mirrors loadLessons for the categories of the current classId and lessonNum, matching
     * levNameIndex against questionCategory instead.
     */
    private void loadLevNames() {
        ServerApi.errorVideoCourseCategoryList(GrammarErrorActivity.this,
                classId,
                lessonNum,
                errorBookType, systemId + "",
                new ResponseCallback2() {

                    @Override
                    public void onResponse(String response) {
                        levNameWeeks = JsonParser.parseErrorQuestionWeeks(response);
                        if (levNameWeeks.size() > 0) {
                            if (levNameWeeks.size() > levNameIndex) {
                                if (!questionCategory.equals(levNameWeeks.get(levNameIndex).getWeek() + "")) {
                                    levNameIndex = 0;
                                }
                            } else {
                                levNameIndex = 0;
                            }
                            levNameTv.setText(levNameWeeks.get(levNameIndex).getWeekName() + "(" + levNameWeeks.get(levNameIndex).getCount() + ")");
                            for (int i = 0; i < levNameWeeks.size(); i++) {
                                if (i == levNameIndex) {
                                    levNameWeeks.get(i).setSelect(true);
                                } else {
                                    levNameWeeks.get(i).setSelect(false);
                                }
                            }

                            if (filterClicked) {
                                showLevNamePopup();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    /**
     * Requests the levels, keeps classIndex only if it is in range and still matches classId, and
     * then writes that level's id back into classId. Lessons and categories are requested only
     * after this, because they depend on the classId chosen here. classLoaded is set only inside
     * the loop, so an empty response makes the next refreshData request the levels again.
     */
    private void loadClassLevels() {
        ServerApi.errorVideoCourseCourseList(GrammarErrorActivity.this, errorBookType, systemId + "", new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

            }

            @Override
            public void onResponse(String response) {

                classLevels = JsonParser.parseCourseLevelsWithCount(response);

                if (classLevels.size() > 0) {

                    if (classLevels.size() > classIndex) {
                        String levelId = classLevels.get(classIndex).getActivity_level_id() + "";
                        if (!classId.equals(levelId)) {
                            classIndex = 0;
                        }
                    } else {
                        classIndex = 0;
                    }

                    int toOpen = classLevels.get(classIndex).getActivity_level_id();
                    classId = toOpen + "";
                    classNameTv.setText(classLevels.get(classIndex).getActivity_level_name());
                    for (int i = 0; i < classLevels.size(); i++) {
                        // firstLoad flips on the first loop pass. So only entry 0 of the first
                        // non-empty response is flagged by having an id of 0; every other entry,
                        // and every entry in later responses, is flagged by matching toOpen.
                        classLoaded = true;
                        //首次记录默认位置
                        if (firstLoad) {
                            firstLoad = false;
                            if (classLevels.get(i).getActivity_level_id() == 0) {
                                classLevels.get(i).setIsSelect(true);
                            } else {
                                classLevels.get(i).setIsSelect(false);
                            }
                        } else {

                            if (classLevels.get(i).getActivity_level_id() == toOpen) {
                                classLevels.get(i).setIsSelect(true);
                            } else {
                                classLevels.get(i).setIsSelect(false);
                            }
                        }
                        LogUtils.logMessage("position===3" + classLevels.get(i).getIsSelect());

                    }

                    loadLessons();
                    loadLevNames();
                } else {
                    // An empty level list shows the empty state, and no lesson or category request
                    // is made.
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        });
    }

    /**
     * Applies the shared typeface to the title, the right-hand text and the three filter labels,
     * then applies bold to the three filter labels only. It relies on the fields already being
     * bound.
     */
    private void setCustomFonts() {
        for (TextView tv : new TextView[]{toolbarTitleTv, toolbarRightTv, classNameTv, lessonTv, levNameTv}) {
            TypefaceManager.getInstance(GrammarErrorActivity.this).applyTypeface(tv);
        }

        TypefaceManager.getInstance(this).applyBold(classNameTv);
        TypefaceManager.getInstance(this).applyBold(lessonTv);
        TypefaceManager.getInstance(this).applyBold(levNameTv);
    }


}
