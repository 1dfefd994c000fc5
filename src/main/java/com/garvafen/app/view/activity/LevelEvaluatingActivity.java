/*
 * Shows the practice weeks of one level and class as a pull-to-refresh list and opens a week's
 * detail screen on tap. onCreate binds the views, then initView reads the class and level ids from
 * the intent, wires the list, refresh listener, item clicks and error layout, and starts the first
 * load. loadWeeks chooses between a loading or error state and requestWeeks, whose callback parses
 * the response and moves the error layout between loading, hidden, no-data and error states. The
 * weeks field is shared: the callback replaces it and the item click handler reads it. onDestroy
 * nulls the views, so the callbacks check them before use.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.LevelEvaluationWeekAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.LevelEvaluationWeekBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 等级测评的练习周列表
 */
public class LevelEvaluatingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.framelayout)
    FrameLayout frameLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Maps a view to a pair of resource ids. It is filled only by the delayed success step in
     * requestWeeks, which clears it first, so it holds at most one entry.
     */
    public Map<View, int[]> bgIdsByView;

    private LevelEvaluationWeekAdapter adapter;
    /**
     * Starts empty and is replaced, not appended to, by each successful parse, so the adapter and
     * the click handler see the same list.
     */
    private List<LevelEvaluationWeekBean> weeks = new ArrayList<>();
    private String levelId;
    private String classId;

    /**
     * Creates the map at construction so it stays non-null until onDestroy sets it to null.
     */
    public LevelEvaluatingActivity() {
        this.bgIdsByView = new HashMap();
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads the toolbar text, so it is valid only after ButterKnife.bind has filled
        // toolbarTitleTv; after initView it returns the title set there.
        return toolbarTitleTv.getText().toString();
    }

    private void setCustomFonts() {
        TextView[] textFonts = {toolbarTitleTv};
        // Only the title view is in the array; adding a TextView here gives it the same shared
        // typeface.
        for (int i = 0, n = textFonts.length; i < n; ++i) {
            TypefaceManager.getInstance(this).applyTypeface(textFonts[i]);
        }
    }

    public void initView() {
        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarTitleTv.setText("练习");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        // Both ids come from the launching intent under the keys "classId" and "leveId" and are
        // null if the caller left them out. They are passed unchanged to the request and to the
        // next screen.
        classId = getIntent().getStringExtra("classId");
        levelId = getIntent().getStringExtra("leveId");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LevelEvaluationWeekAdapter(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setAdapter(adapter);
        // With load-more disabled, the loadMoreComplete calls guarded by getLoadingMoreEnabled in
        // the callbacks are skipped.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Offline refresh sets error type 1 and calls refreshComplete() without sending a request.
                if (NetworkUtils.isNetworkAvailable()) {
                    // A pull refresh passes true, which leaves the error layout unchanged on
                    // failure so the list already shown stays visible.
                    loadWeeks(true);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener((view, index) -> {
            // Checks connectivity before opening a week, showing a toast instead of navigating
            // when offline.
            if (!NetworkUtils.isNetworkAvailable()) {
                CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                return;
            }
            // Ignores an index past the current list. For example, a click on index 3 after a
            // refresh shrank weeks to two entries does nothing. weeks can be null here only if a
            // parse returned null.
            if (weeks != null && index < weeks.size()) {
                LevelEvaluationWeekBean levelEvaluationWeekBean = weeks.get(index);
                // Weeks with an empty name are not opened. The week number is sent as a string by
                // concatenation, so week 2 becomes "2". The upload-token call runs after
                // startActivity with the week's name.
                if (!StringUtils2.isEmpty(levelEvaluationWeekBean.getName())) {
                    Intent intent = new Intent(LevelEvaluatingActivity.this, LevelEvaluationListActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("name", levelEvaluationWeekBean.getName());
                    intent.putExtra("week",levelEvaluationWeekBean.getWeek()+"");
                    startActivity(intent);
                    ServerApi.saveUploadTokens("0", "0", levelEvaluationWeekBean.getName());
                }
            }
        });
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Tapping the error layout retries as a first load (refresh false), so the loading state
        // shows again.
        mErrorLayout.setOnLayoutClickListener(view -> {
            loadWeeks(false);
        });
        // The initial load also uses refresh false, so the loading state covers the still-empty
        // list.
        loadWeeks(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView and
        // addObserver, which both use the bound fields. The page-start event then reads the title
        // initView set.
        setContentView(getLayoutId());
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the page end with the same toolbar title that onPageStart used.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        bgIdsByView.clear();
        bgIdsByView = null;
        System.gc();
        // The list is destroyed and then both views are nulled. The response callback and the
        // delayed runnable test these fields for null and stop once the activity is gone.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
        mRecyclerView = null;
        mErrorLayout = null;
    }

    /**
     * refresh true means a pull-to-refresh, and the loading and error states are set only when it
     * is false, so a failed refresh keeps the current list on screen. When offline,
     * refreshComplete still stops the pull indicator. A NullPointerException thrown while starting
     * the request is caught and shown as an error on a first load.
     */
    private void loadWeeks(Boolean refresh) {
        if (!refresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            try {
                requestWeeks(refresh);
            } catch (NullPointerException e) {
                if (!refresh) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        } else {
            if (!refresh) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            mRecyclerView.refreshComplete();
        }
    }

    private void requestWeeks(final boolean refresh) {
        LogUtils.log("response661", levelId);
        if (mRecyclerView != null) {
            // Pull refresh is disabled while the request runs, and each handled completion path
            // below enables it again.
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.teachWeekEvaluation(this, levelId, classId   , new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                // Only a message exactly equal to "Canceled" skips this handling; a null or empty
                // message is treated as a normal failure.
                if (StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {
                    if (!refresh) {
                        if (mErrorLayout != null) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                    if (mRecyclerView != null) {
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView.getLoadingMoreEnabled()) {
                            mRecyclerView.loadMoreComplete();
                        }
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("onResponse response ==== ", response);
                if (mErrorLayout == null || mRecyclerView == null) {
                    return;
                }
                // The pull indicator is stopped before parsing, so it ends whatever the outcome.
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                CodeMessageBean paserResult = null;
                try {
                    paserResult = JsonParser.parseResultCode(response);
                    // Code 0 means success. Any other code goes to ServerApi.handleErrorCode, and
                    // both of its outcomes end in the error state on a first load, with refresh
                    // enabled again.
                    if (paserResult.getCode() == 0) {
                        // The parsed list replaces the weeks field that the click handler reads.
                        weeks = JsonParser.parseLevelEvaluationWeeks(response);
                        if (weeks != null) {
                            if (weeks.size() > 0) {
                                // A non-empty list is applied 500 ms later on the main thread, and
                                // the runnable returns early if onDestroy has already nulled
                                // mErrorLayout. Otherwise it hides the error layout, hands the
                                // list to the adapter and records two background image ids against
                                // mRecyclerView.
                                new Handler(getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mErrorLayout == null) {
                                            return;
                                        }
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        adapter.setData(weeks);
                                        if (bgIdsByView != null && bgIdsByView.size() > 0) {
                                            bgIdsByView.clear();
                                        }
                                        bgIdsByView.put(mRecyclerView, new int[]{R.id.week_bg_img, R.id.book_shelf_img});
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }
                                }, 500);
                            } else {
                                // An empty list shows the no-data state whether or not this is a
                                // refresh; a null list is treated as an error instead.
                                if (mErrorLayout != null) {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        } else {
                            if (!refresh) {
                                if (mErrorLayout != null) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    } else {
                        if (ServerApi.handleErrorCode(LevelEvaluatingActivity.this, paserResult.getCode(), paserResult.getMessage(), response)) {
                            if (!refresh) {
                                if (mErrorLayout != null) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            if (!refresh) {
                                if (mErrorLayout != null) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing lands here, including the NullPointerException
                    // from a null parseResultCode result, and is handled like a failed first load.
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    if (!refresh) {
                        if (mErrorLayout != null) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    /**
     * onCreate inflates this layout before binding, so it must contain all seven ids the binder
     * requires.
     */
    protected int getLayoutId() {
        return R.layout.activity_multimedia_layout;
    }
}
