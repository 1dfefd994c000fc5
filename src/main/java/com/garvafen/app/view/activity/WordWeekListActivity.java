/*
 * Shows the weekly word categories for a level, taking the level id from the launching intent, and
 * opens a word screen when a row is tapped. The list comes from a server request that runs on
 * start, on pull-to-refresh and on a tap of the error layout. While the request runs, pull refresh
 * is disabled, and each completion path turns it back on. A successful, non-empty reply is applied
 * after a 500 ms delay, and at that point the bean used for taps and the adapter rows are replaced
 * together. The isMyWordsRecording extra decides which screen a row opens and whether the home
 * button shows.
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
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.WordListAdapter;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class WordWeekListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = WordWeekListActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.framelayout)
    FrameLayout frameLayout;
    @Bind(R.id.back_to_home_img)
    ImageView toHomeImg;
    /**
     * Filled in initView, after the activity field has been set in onCreate.
     */
    private WordListAdapter adapter;
    /**
     * Comes from the level_id extra; it is sent with the list request and passed on to the screen
     * opened from a row.
     */
    private String levelId;
    /**
     * Stays null until the first non-empty reply has been applied, and is only replaced in the
     * same delayed step that sets the adapter rows.
     */
    private ClassWordListBean shownBean;
    /**
     * Set to this in onCreate before initView runs, because initView passes it to the adapter and
     * the list request.
     */
    private WordWeekListActivity activity;
    /**
     * Read from the isMyWordsRecording extra, which defaults to false. When true, the home button
     * is hidden, rows open the recording word list and the list request is made in that mode.
     */
    private boolean isMyWords;
    // 用于存储View的位置信息
    public Map<View, int[]> viewPositions = new HashMap<>();


    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar title, which initView sets from the title extra; it is empty if that
        // extra was absent.
        return toolbarTitleTv.getText().toString();
    }

    public void initView() {
        isMyWords = getIntent().getBooleanExtra("isMyWordsRecording", false);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarTitleTv.setText(getIntent().getStringExtra("title"));
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        if (!isMyWords) {
            toHomeImg.setVisibility(View.VISIBLE);
        } else {
            toHomeImg.setVisibility(View.GONE);
        }
        toHomeImg.setOnClickListener(this);
        levelId = getIntent().getStringExtra("level_id");


        // Tapping the error layout shows the loading state and repeats the same network check and
        // request as a pull refresh.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refreshWeekList();
        });


        adapter = new WordListAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Only pull refresh is active; load more is turned off, which is why onLoadMore is empty.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshWeekList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Rows are read from shownBean, the bean whose list the adapter currently holds, so a tap
        // always matches the rows on screen.
        adapter.setOnRecyclerViewItemClickListener((view, postion) -> {
            // Double taps on the same view id are dropped, so one tap opens one screen.
            if (ClickUtils.isFastDoubleClick(view.getId()))

                return;
            String week_name;

            // The recording mode opens MyWordListActivity with wordsType 1 and the id under the
            // key cateId. The normal mode opens BLReadWordActivity with the id under cate_id. Each
            // id is turned into text by concatenating it with an empty string.
            if (isMyWords) {

                MobclickAgent.onEvent(WordWeekListActivity.this, "bl_Myrecording", "我的录音列表点击量");
                week_name = shownBean.getData().getLists().get(postion).getWeek_name();
                Intent intent = new Intent();
                intent.putExtra("wordsType", 1);
                intent.putExtra("title", week_name);
                intent.putExtra("level_id", levelId);
                intent.putExtra("isMyWorld", true);
                intent.putExtra("cateId", shownBean.getData().getLists().get(postion).getCate_id() + "");
                intent.setClass(WordWeekListActivity.this, MyWordListActivity.class);
                startActivity(intent);
            } else {
                week_name = shownBean.getData().getLists().get(postion).getWeek_name();

                Intent intent = new Intent();
                intent.putExtra("title", week_name);
                intent.putExtra("cate_id", shownBean.getData().getLists().get(postion).getCate_id() + "");
                intent.putExtra("level_id", levelId);
                intent.setClass(activity, BLReadWordActivity.class);
                startActivity(intent);

            }
            // The same token is recorded in both modes, labelled with the tapped week's name.
            ServerApi.saveUploadTokens("0", "0", week_name);


        });


        // Shows the loading state before the first request, so the screen is not blank while it
        // runs.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshWeekList();
    }

    private void refreshWeekList() {
        // When offline, no request is sent. The error layout shows a network error and
        // refreshComplete ends any running pull animation.
        if (NetworkUtils.isNetworkAvailable()) {
            loadWeekList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }


    private void loadWeekList() {
        if (mRecyclerView != null) {
            // Pull refresh is disabled during the request, so a second request cannot start before
            // this one finishes. Every branch below turns it back on, except a successful reply
            // that throws something other than JsonSyntaxException.
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.wordsCategory(isMyWords, levelId, activity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.print("单词周列表数据 onError ==== ", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.print("单词周列表数据  response2 ==== ", response);
                // Ends both loading indicators before parsing, so they stop whatever the outcome
                // of the reply.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                try {
                    Gson gson = new Gson();
                    final ClassWordListBean wordListBean = gson.fromJson(response, ClassWordListBean.class);
                    // Only code 0 counts as success. For example, code 0 with three lists shows
                    // three rows; code 0 with an empty list shows the no-data state.
                    if (wordListBean != null && wordListBean.getCode() == 0) {
                        if (wordListBean.getData() != null && wordListBean.getData().getLists().size() > 0) {
                            // The delayed step runs on the main looper 500 ms later. It hides the
                            // state layout, stores the bean and sets the rows in one step, so taps
                            // always index into the list the adapter holds.
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(() -> {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                shownBean = wordListBean;
                                adapter.setData(wordListBean.getData().getLists());
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }, 500);

                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    } else {
                        if (wordListBean != null) {
                            // When handleErrorCode returns true, it has dealt with the code, so
                            // the method returns without showing the network error layout. A false
                            // return falls through to the network error state.
                            if (ServerApi.handleErrorCode(activity, wordListBean.getCode(), wordListBean.getMessage(), response)) {
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                                return;
                            }
                        }
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.print("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.back_to_home_img:
                ServerApi.saveUploadTokens("101", "1", "回首页");
                // Closes the activities registered through addKeepClass, which includes this
                // screen, as registered in onCreate.
                AppNavigator.getInstance().finishKeptActivities();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_layout);
        StatusBarUtils.with(this)
                .setStatusBarColor(getResources().getColor(R.color.white))
                .apply();
        // Views must be bound before initView, which reads them straight away.
        ButterKnife.bind(this);
        activity = this;
        initView();
        // The error layout is added as an observer of this screen's lifecycle after the views are
        // bound.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        StatusBarUtils.setBarStyle(this, true, 0xFFCCCCCC, false);
        // Runs after initView, so the page is reported under the title taken from the intent;
        // onDestroy reports the end of the page with the same title text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        AppNavigator.getInstance().addKeepClass(WordWeekListActivity.class);

    }

    private void setCustomFonts() {
        // Applies the shared typeface to the title and the right toolbar text.
        TextView[] tvs = {toolbarTitleTv, toolbarRightTv};
        for (TextView tv : tvs) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (mRecyclerView != null) {
            // The recycler view is destroyed only if the views were bound.
            mRecyclerView.destroy();
        }
    }
}
