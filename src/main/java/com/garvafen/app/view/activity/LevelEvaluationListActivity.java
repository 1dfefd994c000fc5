/*
 * Lists the evaluations of one level and week for a class and opens the one tapped. initView reads
 * the extras and wires the list, then loadEvaluations sends levelId, classId and week to
 * ServerApi.evaluationLists. Its reply replaces evaluations and the adapter data, while the
 * EmptyLayout shows the loading, error or list state. Pull-to-refresh and taps on the error layout
 * call loadEvaluations again, and a tapped row goes through openEvaluation to PracticeActivity or
 * WebViewActivity. onDestroy nulls the views, and the request callbacks check for that, so a reply
 * arriving after the screen has closed does nothing.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.LevelEvaluationListAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.LevelEvaluationlistBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import app.tracking.StatusBarUtils;

/**
 * 等级测评某一周的测评列表. Started from LevelEvaluatingActivity / LevelEvaluatingFragment with the
 * String extras "classId", "leveId", "name" (shown as title) and "week".
 */
public class LevelEvaluationListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    FrameLayout frameLayout;
    ImageView toolbarLeftImg;
    TextView toolbarTitleTv;
    ImageView toolbarRightImg;
    TextView toolbarRightTv;
    XRecyclerView mRecyclerView;
    EmptyLayout mErrorLayout;

    private LevelEvaluationListAdapter adapter;
    /**
     * The same list object the adapter was last given. Item taps index into it, so it must be
     * replaced together with adapter.setData.
     */
    private List<LevelEvaluationlistBean> evaluations = new ArrayList<>();
    private String classId;
    private String levelId;
    private String week;

    @Override
    public String getTitleName() {
        // Returns whatever initView put in the toolbar: the "name" extra, or the fallback title
        // when that extra is empty.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_layout);
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        toolbarLeftImg = (ImageView) findViewById(R.id.toolbar_left_img);
        toolbarTitleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        toolbarRightImg = (ImageView) findViewById(R.id.toolbar_right_img);
        toolbarRightTv = (TextView) findViewById(R.id.toolbar_right_tv);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Must come after the findViewById calls, since initView uses each of these views and
        // starts the first request.
        initView();
        getLifecycle().addObserver(mErrorLayout);
        TypefaceManager.getInstance(this).applyTypeface(toolbarTitleTv);
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
    }

    private void initView() {
        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        classId = getIntent().getStringExtra("classId");
        // The extra key is spelled "leveId"; a sender using any other spelling leaves levelId
        // null.
        levelId = getIntent().getStringExtra("leveId");
        week = getIntent().getStringExtra("week");
        String name = getIntent().getStringExtra("name");
        toolbarTitleTv.setText(StringUtils2.isEmpty(name) ? "测评" : name);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LevelEvaluationListAdapter(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the whole list comes in one request, so onLoadMore
        // stays empty.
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
                if (NetworkUtils.isNetworkAvailable()) {
                    loadEvaluations(true);
                } else {
                    // An offline refresh still calls refreshComplete, otherwise the pull header
                    // would keep spinning.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener((view, index) -> {
            // The tap is refused while offline, before any screen opens.
            if (!NetworkUtils.isNetworkAvailable()) {
                CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                return;
            }
            // The bounds check drops taps whose index is past the current list, for example an
            // index from before a refresh shrank the list.
            if (evaluations != null && index < evaluations.size()) {
                openEvaluation(evaluations.get(index));
            }
        });
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Tapping the error layout retries as a first load, so the loading state shows again.
        mErrorLayout.setOnLayoutClickListener(view -> loadEvaluations(false));
        loadEvaluations(false);
    }

    /**
     * A locked evaluation only shows a toast. Type 1 is a practice and opens PracticeActivity (its
     * info page when not done yet, its result page otherwise); other types are web evaluations
     * whose page WebViewActivity fetches itself from evaluation_id and class_id.
     */
    private void openEvaluation(LevelEvaluationlistBean bean) {
        if (bean.getIs_lock() == 1) {
            CommonBaseApplication.showToast("该测评还未解锁");
            return;
        }
        Intent intent = new Intent();
        if (bean.getType() == 1) {
            // Any is_do other than 0 is sent as 1, so PracticeActivity only ever receives 0 or 1.
            intent.putExtra("isDo", bean.getIs_do() == 0 ? 0 : 1);
            // evaluation_id goes to PracticeActivity as a String. It goes to WebViewActivity
            // further down with the getter's own type, so each receiver must read it with the
            // matching getter.
            intent.putExtra("evaluation_id", bean.getEvaluation_id() + "");
            intent.putExtra("class_id", classId);
            intent.putExtra("title", bean.getTitle());
            intent.setClass(this, PracticeActivity.class);
        } else {
            intent.putExtra("isLevelEva", true);
            intent.putExtra("evaluation_id", bean.getEvaluation_id());
            intent.putExtra("class_id", classId);
            intent.putExtra("isAutoTitle", false);
            intent.putExtra("title", bean.getTitle());
            intent.setClass(this, WebViewActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }

    /**
     * refresh is true only for pull-to-refresh. In that case the pull header is the only progress
     * sign, and failures leave the error layout and the shown list as they were. A first load or a
     * retry (false) drives the error layout through the loading and error states.
     */
    private void loadEvaluations(boolean refresh) {
        if (!refresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            if (!refresh) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            mRecyclerView.refreshComplete();
            return;
        }
        ServerApi.evaluationLists(this, levelId, classId, week, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("evaluationLists onError", e.getMessage());
                // onDestroy nulls mRecyclerView, so a reply that arrives for a closed screen stops
                // here.
                if (mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                if (!refresh) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("evaluationLists onResponse", response);
                if (mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                try {
                    CodeMessageBean result = JsonParser.parseResultCode(response);
                    if (result.getCode() == 0) {
                        // The parsed list replaces the field itself, so item taps and the adapter
                        // see the same new rows.
                        evaluations = JsonParser.parseLevelEvaluations(response);
                        adapter.setData(evaluations);
                        // A non-empty list and an empty list select different layout states. This
                        // also runs for refreshes, so a refresh that returns no rows changes the
                        // layout too.
                        mErrorLayout.setErrorType(evaluations.size() > 0 ? 4 : 3);
                    } else {
                        // A non-zero code goes to ServerApi.handleErrorCode with the message and
                        // the raw reply before the error state is set.
                        ServerApi.handleErrorCode(LevelEvaluationListActivity.this, result.getCode(), result.getMessage(), response);
                        if (!refresh) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure comes after refreshComplete and leaves evaluations and the
                    // adapter unchanged.
                    LogUtils.log("evaluationLists parse", e.getMessage());
                    if (!refresh) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerView != null) {
            // Nulling both views after destroy makes the callbacks' null check drop late replies.
            mRecyclerView.destroy();
        }
        mRecyclerView = null;
        mErrorLayout = null;
    }
}
