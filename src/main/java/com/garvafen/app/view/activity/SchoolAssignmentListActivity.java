/*
 * Shows a paged, pull-to-refresh list of assignments for the class id received in the launching
 * Intent, and opens SchoolAssignmentActivity for an item the adapter reports through onAction.
 * Data comes from ServerApi.questionList in pages of 20 and collects in the assignments list,
 * which is handed to SchoolAssignmentAdapter. pageIndex, totalCount and assignments are the state
 * shared by the refresh, load-more and response callbacks. initView must run after
 * ButterKnife.bind because it uses the bound views, and it starts the first load itself. Network
 * state decides whether a request is sent or the error layout or a toast is shown instead.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.SchoolAssignmentAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as the ActionCallback given to the adapter, so item actions arrive in onAction, and
 * as the click listener for the toolbar back image.
 */
public class SchoolAssignmentListActivity extends BaseAppCompatActivity implements View.OnClickListener, ActionCallback {
    public SchoolAssignmentAdapter adapter;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    private ScrollSpeedLinearLayoutManger layoutManager;
    public int mode;
    /**
     * Zero-based page counter, and each request asks for offset pageIndex * 20. It is reset to 0
     * before a refresh and advanced only after a successful response leaves the list non-empty.
     */
    private int pageIndex = 0;
    /**
     * Total item count parsed from the latest successful response. Load-more stops once the list
     * reaches it.
     */
    private int totalCount = 0;
    /**
     * Accumulates every page received since the last successful first-page response, and the same
     * list object is handed to the adapter.
     */
    private List<SchoolAssignmentListBean> assignments = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy. The response callback passes it to
     * ServerApi.handleErrorCode.
     */
    public static SchoolAssignmentListActivity instance = null;

    private String levelId;
    private String classId;
    private String levelName;



    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        StatusBarUtils.setLightMode(this,true,Color.LTGRAY,true);

        // Binding must come before initView and the lifecycle observer registration, which both
        // use the bound fields.
        ButterKnife.bind(this);

        SchoolAssignmentListActivity.instance = this;
        Intent intent = getIntent();
        if (intent != null) {
            // These extras are read under the same keys that onAction uses to launch the detail
            // screen, so they are forwarded unchanged.
            levelId = intent.getStringExtra("leveId");
            classId = intent.getStringExtra("class_id");
            levelName = intent.getStringExtra("levelName");
        }
        // 获取数据初始化
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        PushAgent.getInstance(this).onAppStart();

        // Runs after initView, so the page is tracked under the title text set there. onDestroy
        // ends tracking with the same text.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {
        TextView[] titles = {toolbarTitleTv};
        for (int k = 0; k < titles.length; k++) {
            TypefaceManager.getInstance(this).applyTypeface(titles[k]);
        }

    }

    /**
     * 获取标题
     */
    @Override
    public
    @NotNull
    String getTitleName() {
        // Reads the toolbar text, so it returns the title set in initView once that has run.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Sets up the toolbar, the list and the listeners, then shows the loading state and requests
     * the first page. It is called from onCreate after binding.
     */
    public void initView() {
        titleBarLayout.setVisibility(View.VISIBLE);
        toolbarTitleTv.setText("拓展任务");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        setCustomFonts();
        layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        adapter = new SchoolAssignmentAdapter(this);
        adapter.setActionText("查看");
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts from page 0. The old items stay on screen until a successful
                // first-page response clears them.
                if (NetworkUtils.isNetworkAvailable()) {//判断网络是否连接
                    pageIndex = 0;
                    loadListIfOnline();
                } else {
                    // When offline with items already shown, only a toast appears. With an empty
                    // list the error layout shows the network error instead.
                    if (assignments != null && assignments.size() > 0)
                        CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                    else
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {
                // Load-more stops when the list is non-empty and already holds totalCount items.
                // For example, with totalCount 45, a list of 45 ends here, while a list of 40
                // requests offset pageIndex * 20. An empty list always tries to load.
                if (assignments != null && assignments.size() > 0 && assignments.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {//判断网络是否连接
                        loadListIfOnline();
                    } else {
                        if (assignments != null && assignments.size() > 0)
                            CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                        mRecyclerView.loadMoreComplete();
                    }

                }
            }
        });

        // Tapping the error layout shows the loading state and retries from the first page.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageIndex = 0;
            loadListIfOnline();
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadListIfOnline();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
        // Stops and releases the shared audio player and clears its static instance along with
        // this activity's.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        SchoolAssignmentListActivity.instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        AudioPlayer.getInstance().stop();
    }

    /**
     * Checks connectivity itself because initView and the error-layout tap call it directly,
     * without the refresh callbacks' check.
     */
    private void loadListIfOnline() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadHomeworkList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * Requests one page of 20 for classId, with the offset pageIndex * 20 sent as a string, so
     * pageIndex 2 sends "40". The callbacks update assignments, totalCount and pageIndex, and end
     * any running refresh or load-more.
     */
    private void loadHomeworkList() {
        ServerApi.questionList(
                this,
                pageIndex * 20 + "",
                "20",
                classId,
                "0",
                new ResponseCallback2() {
                    @Override
                    public void onError(Call httpCall, Exception e) {
                        LogUtils.log("拓展任务列表 onError=========", e.getMessage());
                        // Only a failed first page shows the error layout. A failed later page
                        // keeps the items already loaded.
                        if (pageIndex == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        mRecyclerView.refreshComplete();
                        // pageIndex above 0 means this request was a load-more, which must be
                        // finished as well.
                        if (mRecyclerView.getLoadingMoreEnabled()) {
                            if (pageIndex > 0) {
                                mRecyclerView.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onResponse(String string) {
                        LogUtils.log("拓展任务列表 response662====", string);
                        // The indicators are ended before parsing so they stop even when the
                        // result code signals failure. pageIndex still holds the requested page at
                        // this point.
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView.getLoadingMoreEnabled()) {
                            if (pageIndex > 0) {
                                mRecyclerView.loadMoreComplete();
                            }
                        }

                        // A code of 0 marks success. Other codes are first offered to
                        // ServerApi.handleErrorCode, then shown as a toast if a message exists,
                        // and each failure path ends in the network error state.
                        CodeMessageBean codeMessageBean = JsonParser.parseResultCode(string);
                        if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                            totalCount = JsonParser.parseCount(string);
                            List<SchoolAssignmentListBean> list = new ArrayList<SchoolAssignmentListBean>();

                            list = JsonParser.parseSchoolAssignments(string);

                            // A first-page response replaces the list, so a refresh drops the old
                            // items only once new data has arrived.
                            if(pageIndex==0){
                                assignments.clear();
                            }

                            assignments.addAll(list);

                            // pageIndex advances whenever the combined list is non-empty, so an
                            // empty later page still moves it on. An empty first page shows the
                            // no-data state.
                            if (assignments != null && assignments.size() > 0) {
                                adapter.setDatas(assignments);
                                adapter.notifyDataSetChanged();
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                pageIndex++;
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }

                        } else if (codeMessageBean != null && ServerApi.handleErrorCode(SchoolAssignmentListActivity.instance, codeMessageBean.getCode(), codeMessageBean.getMessage(), string)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        } else if (codeMessageBean != null && !StringUtils2.isEmpty(codeMessageBean.getMessage())) {
                            CommonBaseApplication.showShortBottomToast(codeMessageBean.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                    }

                }
        );
    }

    @Override
    public void onAction(Object... args) {
        // Only a SchoolAssignmentListBean as the first argument opens the detail screen; other
        // calls are ignored.
        if(args != null && args.length > 0 && args[0] instanceof SchoolAssignmentListBean){
            SchoolAssignmentListBean item = (SchoolAssignmentListBean)args[0];
            Intent intent = new Intent(SchoolAssignmentListActivity.this, SchoolAssignmentActivity.class);
            intent.putExtra("leveId", levelId);
            intent.putExtra("class_id", classId);
            intent.putExtra("levelName", levelName);
            intent.putExtra("question_id", item.getQuestion_id());
            startActivity(intent);
            // The question id is sent as a string, and with no callback passed, the result is not
            // handled here.
            com.garvafen.app.api.ServerApi.markWeeklyRead(SchoolAssignmentListActivity.this, item.getQuestion_id()+"", false, null);
        }
    }
}
