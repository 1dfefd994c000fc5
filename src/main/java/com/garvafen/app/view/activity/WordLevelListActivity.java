/*
 * Shows a pull-to-refresh list of word levels fetched from the server and opens
 * WordWeekListActivity for the tapped level. onCreate binds the views and calls initView, which
 * reads the intent extras, sets up the toolbar, error layout and list, and starts the first load.
 * reloadIfOnline is the one route into loadLevels, used by the first load, pull refresh and
 * error-layout taps. myWordsRecording chooses which server request and parse path loadLevels uses.
 * It also decides whether item clicks read from levelList or from levelResponse, so each path
 * keeps its list in step with what the adapter shows.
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
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.WordLevListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.WordLevelAdapter2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Registered under this ARouter path, so the screen can be opened by route as well as by class.
 */
@Route(path = "/blxk/beilewords/level")
public class WordLevelListActivity extends BaseAppCompatActivity implements  View.OnClickListener{

    static protected final String LOG_TAG = WordLevelListActivity.class.getSimpleName();

    /**
     * Set to this in onCreate before initView, because the adapter, the item-click intent and
     * handleErrorCode all take it.
     */
    private WordLevelListActivity activity;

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

    @Bind(R.id.back_to_home_img)
    ImageView toHomeImg;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private int                     wordsType = 1;

    private WordLevelAdapter2       adapter;

    /**
     * Holds the levels of the recording path; each successful parse replaces it, and item clicks
     * index into it by position.
     */
    private List<WordLevListBean.DataBean> levelList = new ArrayList<>();

    /**
     * Set once from the isMyWordsRecording extra, default false. It selects the request and parse
     * route in loadLevels, the data source for item clicks, and whether the home shortcut shows.
     */
    private boolean myWordsRecording;

    public Map<View, int[]> viewPositions = new HashMap<>();

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar text that initView sets from the title extra.
        return toolbarTitleTv.getText().toString();
    }

    public void initView() {

        wordsType = getIntent().getIntExtra("words_type",1);
        myWordsRecording = getIntent().getBooleanExtra("isMyWordsRecording",false);

        String title = getIntent().getStringExtra("title");

        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // When the title extra is absent, getStringExtra returns null and the title view shows
        // empty text.
        toolbarTitleTv.setText(title);

        toHomeImg.setOnClickListener(this);
        // The home shortcut is hidden on the recording path, but its click listener is set either
        // way.
        if (!myWordsRecording){
            toHomeImg.setVisibility(View.VISIBLE);
        }else{
            toHomeImg.setVisibility(View.GONE);
        }

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // A tap on the error layout shows the loading state first and then retries, so an offline
        // tap switches straight back to the network error.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            reloadIfOnline();
        });


        // The adapter starts empty; loadLevels later supplies its rows through setData.
        adapter = new WordLevelAdapter2(activity);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Only pull-to-refresh is on; onLoadMore stays empty because the whole list arrives in one
        // response.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadIfOnline();
            }
            @Override
            public void onLoadMore() {
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new WordLevelAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posttion) {

                // When ClickUtils reports a fast repeat click on this view id, the tap is ignored.
                if (ClickUtils.isFastClick(view.getId())){
                    return;
                }

                Intent intent = new Intent();
                String title = "";
                String level_id = "";

                // Both paths send the same three extras; only the source of the item differs.
                // level_id is sent as a String built by appending an empty string, so id 3 becomes
                // "3".
                intent.putExtra("isMyWordsRecording",myWordsRecording);
                if (myWordsRecording){
                    title = levelList.get(posttion).getLevel_name();
                    level_id = levelList.get(posttion).getLevel_id()+"";
                    intent.putExtra("title",title);
                    intent.putExtra("level_id",level_id);
                }else{
                    // On the default path the position indexes levelResponse's data, which is the
                    // same list loadLevels hands to the adapter.
                    title = levelResponse.getData().get(posttion).getLevel_name();
                    level_id = levelResponse.getData().get(posttion).getLevel_id()+"";
                    intent.putExtra("title",title);
                    intent.putExtra("level_id",level_id);
                }
                intent.setClass(activity,WordWeekListActivity.class);
                startActivity(intent);

                ServerApi.saveUploadTokens("0","0",title);
            }
        });

        // Only the first load shows the loading state; a pull refresh relies on the list's own
        // header.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        reloadIfOnline();

    }



    /**
     * Loads the level list when the network is available, otherwise shows the error state.
     */

    private void reloadIfOnline( ) {
        if (NetworkUtils.isNetworkAvailable()) {
            loadLevels();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // No request will call back, so refreshComplete closes any pull-refresh header that
            // led here.
            mRecyclerView.refreshComplete();
        }
    }

    private void setCustomFonts( ) {
        // Only the title and the right-hand text get the shared typeface; onCreate calls this
        // after binding, so both views exist.
        TextView[] mTextViews = {toolbarTitleTv,toolbarRightTv};
        for (TextView textView : mTextViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    /**
     * Parsed response of the default path, kept as a field because item clicks read levels from it
     * by position.
     */
    private WordLevListBean levelResponse;
    private void loadLevels() {
        if (mRecyclerView!=null){
            // Pull refresh is disabled while a request is out. Every exit of both callbacks turns
            // it back on, so a new pull is blocked until this result is handled.
            mRecyclerView.setIsEnableRefresh(false);
        }

        // myWordsRecording picks which list the server returns, and the two response forms are
        // parsed differently below.
        ServerApi.wordsLevelOrClass(myWordsRecording,new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("单词级别列表 onError ========= ", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response2) {
                LogUtils.log("单词级别列表 response2 ==== ", response2);
                // The refresh header closes as soon as any response arrives, before the body is
                // checked.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                try {
                    // A null result means the body could not be read for a code and message, and
                    // it is shown as a network error.
                    CodeMessageBean result = JsonParser.parseResultCode(response2);
                    if (result == null) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                        return;
                    }
                    if (result != null && result.getCode() == 0) {
                        if (myWordsRecording){
                            // The recording path parses through JsonParser. A null list counts as
                            // a failure, and an empty list shows the no-data state.
                            levelList = JsonParser.parseWordLevels(response2);
                            if (levelList != null) {
                                // The result is applied 500 ms later on the main thread. Refresh
                                // is turned back on only inside this delayed block, so a new pull
                                // cannot start before the rows are set.
                                new Handler(getMainLooper()).postDelayed(() -> {
                                    if (levelList.size() == 0) {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    } else {
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        adapter.setData(levelList);
                                    }

                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }, 500);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }

                        }else{
                            Gson gson = new Gson();
                            // The default path maps the whole body onto WordLevListBean with Gson;
                            // malformed JSON throws and ends in the catch below.
                            levelResponse = gson.fromJson(response2,WordLevListBean.class);
                            if (levelResponse != null && levelResponse.getCode() == 0) {
                                // Only a non-empty data list reaches the adapter; null or empty
                                // data shows the no-data state.
                                if (levelResponse.getData() != null && levelResponse.getData().size() > 0) {
                                    new Handler(getMainLooper()).postDelayed(() -> {
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        adapter.setData(levelResponse.getData());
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
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                                return;
                            }
                        }
                    } else {
                        // A non-zero code goes to handleErrorCode first. When it returns false,
                        // the message is toasted and the error state shown; when it returns true,
                        // this screen only re-enables refresh.
                        if (!ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response2)) {
                            CommonBaseApplication.showErrorToast(result.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                            return;
                        }
                    }

                } catch (Exception e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                    return;
                }
            }
        });

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after setContentView and before initView, since initView uses every
        // bound field.
        setContentView(R.layout.activity_multimedia_layout);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        activity = this;
        initView();
        // The error layout observes this activity's lifecycle once initView has configured it.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, false);
        // The page is tracked under the toolbar title, which initView has already set. onDestroy
        // ends tracking under the same text.
        AppNavigator.getInstance().trackPageStart(this,toolbarTitleTv.getText().toString());
        // Adds this class to AppNavigator's keep list, the same navigator whose
        // finishKeptActivities the home shortcut calls.
        AppNavigator.getInstance().addKeepClass(WordLevelListActivity.class);
    }



    @Override
    public void onClick(View view) {
        // Unlike list items, toolbar clicks are not filtered through ClickUtils.
        switch (view.getId()){
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.back_to_home_img:
                // The home shortcut calls saveUploadTokens and then asks AppNavigator to finish
                // its kept activities, rather than finishing only this screen.
                ServerApi.saveUploadTokens("101","1","回首页");
                AppNavigator.getInstance().finishKeptActivities();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this,toolbarTitleTv.getText().toString());
        if (mRecyclerView != null) {
            // The null check covers a destroy that comes before binding completed.
            mRecyclerView.destroy();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("testlevel");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
