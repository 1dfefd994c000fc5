/*
 * Shows a list of wrong answers for a video course, filtered by a question category the user picks
 * from a popup. initViews reads the course identifiers from the launching intent, wires the list,
 * its adapter and the click handlers, and then calls loadData. loadData fetches the category list
 * once and the answers on every call. Picking a level in the popup rewrites questionCategory and
 * the selected flags in levelList before reloading. Tapping an item opens
 * GrammarErrorDetailsActivity with the same identifiers plus the tapped position, and results and
 * failures are shown through the EmptyLayout states.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ErrorBookH5Bean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.LevelPopupManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.adapter.ErrorBookItemAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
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

@Route(path = "/blxk/errorBook")
public class ErrorBookH5Activity extends BaseAppCompatActivity implements View.OnClickListener {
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
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.myclass_level_tv)
    TextView levelTV;
    @Bind(R.id.class_item_level_img)
    ImageView classItemLevelImg;
    @Bind(R.id.class_level_layout)
    RelativeLayout levelLayout;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    private ErrorBookItemAdapter adapter;
    private boolean isRefreshing = false;
    /**
     * Course identifiers taken from the intent in initViews and forwarded both to the list request
     * and to the details screen.
     */
    private String videoCourseId,videoCourseLessonId;
    private String lessonNum;
    /**
     * Category sent with each list request. It stays unset until a level is chosen in the popup,
     * then holds that level's numeric ID as text.
     */
    private String questionCategory;
    private String newMaterialId;
    /**
     * Replaced wholesale by each categories response, and handed to the popup that is built from
     * it.
     */
    private List<OpenClassBean.DataBean.LevelBean> levelList = new ArrayList<>();
    /**
     * Holds the items of the latest response and is cleared before each reload.
     */
    private List<ErrorBookH5Bean.DataBean.ListBean> errorList = new ArrayList<>();
    private ListView itemListView;
    /**
     * Index in levelList of the level currently flagged as selected, so a new pick can unset the
     * old flag without scanning the list.
     */
    private int selectedLevelIndex = 0;
    /**
     * These defaults are overwritten in initViews by the intent extras, which are null when an
     * extra is absent.
     */
    private String source="1";
    private String activitySource="1";
    /**
     * Set once the categories arrive, so later loadData calls skip that request. initViews resets
     * it to false.
     */
    private boolean levelsLoaded;

    /**
     * 加载错题列表集合
     */
    private void loadErrorList() {

        LogUtils.logTagged("message===","videoCourseId=="+videoCourseId+"&&&videoCourseLessonId==="+videoCourseLessonId+"&&&questionCategory==="+questionCategory+"&&&lessonNum==="+lessonNum+"&&&source==="+source);


        // Sends the intent identifiers plus the chosen category. The callback below updates the
        // list and the EmptyLayout.
        ServerApi.searchVideoErrorQuestions(this,videoCourseId,source,newMaterialId,lessonNum,questionCategory,"", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.logTagged("onError=========",e.getMessage());
                // A request failure shows the network-error state, whose tap handler retries.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logTagged("onResponse=====yy====123",response);
                Gson gson = new Gson();
                try {
                    ErrorBookH5Bean listBean = gson.fromJson(response, ErrorBookH5Bean.class);
                    if (listBean != null) {
                        // Code 0 marks success. Any other code goes to the branch further down.
                        if (listBean.getCode() == 0) {
                            if (errorList != null && errorList.size() > 0) {
                                errorList.clear();
                            }

                            // The new items are added after a 500 ms delay. A response that
                            // arrives during that wait clears the list and then adds its own items
                            // later. If both delays run, the last one to fire replaces the
                            // other's items.
                            if (listBean.getData().getList().size() > 0) {
                                new Handler(getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        errorList.clear();
                                        errorList.addAll(listBean.getData().getList());
                                        adapter.setData(errorList);

                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    }
                                }, 500);
                            } else if (errorList.size() == 0) {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else if (listBean != null && !ServerApi.handleErrorCode(ErrorBookH5Activity.this, listBean.getCode(), listBean.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                // Ends the pull-to-refresh header whatever the parse outcome.
                mRecyclerView.refreshComplete();
                if (isRefreshing) {
                    isRefreshing = false;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches the category choices. loadData calls this only while levelsLoaded is false.
     */
    private void loadLevels() {

        //关卡类型
        ServerApi.videoQuestionCategories(this,new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                //错误
                LogUtils.logTagged("onError=========",e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                levelList = JsonParser.parseOpenClassLevels(response);
                levelsLoaded = true;

                //                关卡成功
                for (int i = 0; i < levelList.size();i++) {
                    if (levelList.get(i).getActivity_level_id()==0) {
                        levelList.get(i).setIsSelect(true);
                        selectedLevelIndex = i;
                    } else {
                        levelList.get(i).setIsSelect(false);
                    }
                    LogUtils.log("position===3"+levelList.get(i).getIsSelect());
                }
            }
        });
    }

    /**
     * Applies the shared typeface to the toolbar title, the level label and the right-hand text.
     * This must run after binding, because the array reads the bound fields.
     */
    private void setCustomFonts() {
        //需要改变字体样式的Tiew以数组的形式进行存放
        TextView[] textViews = {toolbarTitleTv,levelTV,toolbarRightTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        toolbarTitleTv.setText("错题本");
        levelsLoaded = false;
        // Read into a local here and captured by the item-click lambda below.
        String system_id = getIntent().getStringExtra("systemId");
        videoCourseId = getIntent().getStringExtra("videoCourseId");
        source = getIntent().getStringExtra("source");
        activitySource = getIntent().getStringExtra("activitySource");
        newMaterialId = getIntent().getStringExtra("newMaterialId");
        videoCourseLessonId = getIntent().getStringExtra("videoCourseLessonId");
        lessonNum = getIntent().getStringExtra("lessonNum");

        toolbarRightImg.setVisibility(View.GONE);

        toolbarLeftImg.setOnClickListener(this);
        levelLayout.setOnClickListener(this);


        // The label starts on the "all" text until a level is picked.
        levelTV.setText("全部");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is on and load-more is off, so onRefresh is the callback that fires.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));

        // 创建adapter
        adapter = new ErrorBookItemAdapter(this);
        // Passes the course identifiers, the current category and the tapped position (as index)
        // to the details screen. questionCategory is read at click time, so it reflects the latest
        // pick.
        adapter.setOnRecyclerViewItemClickListener((view, clickedPosition) -> {

            Intent intent= new Intent();
            intent.putExtra("system_id",system_id);
            intent.putExtra("video_course_id",videoCourseId);
            intent.putExtra("video_course_lesson_id",videoCourseLessonId);
            intent.putExtra("question_category",questionCategory);
            intent.putExtra("lesson_num",lessonNum);
            intent.putExtra("source",source);
            intent.putExtra("activitySource",activitySource);
            intent.putExtra("index",clickedPosition);
            intent.putExtra("newMaterialId",newMaterialId);
            intent.setClass(this,GrammarErrorDetailsActivity.class);
            startActivity(intent);

        });

        mRecyclerView.setAdapter(adapter);

        // Tapping the empty or error layout shows the loading state and retries the whole load.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData(true);
        });
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Passes false so the refresh header, not the full-screen loading state, shows
                // during the request.
                loadData(false);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // 获取错题本列表数据
        loadData(true);
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads back the title set in initViews.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Back closes the activity. The level bar opens the category popup and passes a label
        // describing the click to saveUploadTokens.
        switch (view.getId()) {
            case R.id.class_level_layout: // 分类
                showLevelPopup();
                ServerApi.saveUploadTokens("0", "0", "关卡选择(右上角)");
                break;
            case R.id.toolbar_left_img: // 返回
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_book_h5);
        StatusBarUtils.with(this)
                .setStatusBarColor(getResources().getColor(R.color.white))
                .apply();
        // The layout must be set before binding, and binding must come before initViews and
        // setCustomFonts, which use the bound views.
        ButterKnife.bind(this);
        initViews();
        // Registers the EmptyLayout as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, 0xFFCCCCCC, true);

        // Paired with onPageEnd in onDestroy, and both are keyed by the title text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Releases the XRecyclerView's resources once the activity ends.
        if (null != mRecyclerView) {
            mRecyclerView.destroy();
        }
    }
    /**
     * Tells a return from a paused state apart from the first onResume after onCreate, which would
     * otherwise load the list a second time.
     */
    private boolean wasPaused = false;

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After any pause, the list is cleared and reloaded with the loading state shown.
        if (wasPaused) {
            errorList.clear();
            loadData(true);
        }
        wasPaused = false;
    }

    /**
     * 选择关卡
     */
    public void showLevelPopup() {
        // Rotates the arrow while the popup is open. The dismiss callback turns it back to 0.
        classItemLevelImg.animate().setDuration(250).rotation(-180).start();
        LevelPopupManager.getInstance().setDismissCallback(() -> classItemLevelImg.animate().setDuration(250).rotation(0).start());

        LevelPopupManager.getInstance().showLevelPopupWithOffset(this,framelayout.getHeight(), levelLayout, levelList, false);
        // The popup's list view is fetched after the popup is shown, and its click handler is set
        // again on every show.
        itemListView = LevelPopupManager.getInstance().getListView();
        itemListView.setOnItemClickListener((adapterView, itemView, position, itemId) -> {
            errorList.clear();
            // For example, picking the row whose level ID is 4 sets questionCategory to "4".
            questionCategory = levelList.get(position).getActivity_level_id()+"";

            if (levelList != null && levelList.size() > 0) {
                levelTV.setText(levelList.get(position).getActivity_level_name());

                // Moves the selected flag from the old index to the new one. Picking the current
                // row again changes nothing.
                if (selectedLevelIndex != position) {
                    levelList.get(position).setIsSelect(true);
                    levelList.get(selectedLevelIndex).setIsSelect(false);
                    selectedLevelIndex = position;
                }
            }

            ServerApi.saveUploadTokens("0", "0", "选择项点击(关卡类型:" + questionCategory + ")");
            // Refreshes the popup rows so the moved flag shows, then closes the popup before
            // reloading with the new category.
            LevelPopupManager.getInstance().refreshLevels();
            LevelPopupManager.getInstance().dismiss();

            loadData(true);
        });
    }


    /**
     * The flag only decides whether the full-screen loading state shows. Categories load whenever
     * levelsLoaded is still false.
     */
    private void loadData(Boolean needLoadLevelData) {
        if (needLoadLevelData) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // Without a connection no request is made and the network-error state shows.
        if (NetworkUtils.isNetworkConnected()) {
            if(!levelsLoaded) {
                loadLevels();
            }
            loadErrorList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
