/*
 * Shows the word categories fetched from the server in a pull-to-refresh list. An intent flag
 * picks one of two modes: word recording, which has a ranking button, or plain word learning.
 * onCreate binds the views and calls initView, which sets up the toolbar, list, adapter and
 * listeners and then starts the first loadContent. loadContent checks the network and calls
 * requestWordTypes. On success that method refills the shared wordTypes list after a 500 ms delay
 * and switches the EmptyLayout between loading, error, no-data and hidden. Tapping a category
 * opens a level screen for type 1 and a word list screen for any other type.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.adapter.WordTypeAdapter;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CommonBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under this path so the screen can be opened by route.
 */
@Route(path = "/blxk/treasure/words")
public class WordTypeActivity extends BaseAppCompatActivity implements View.OnClickListener {


    /**
     * Read once in initView from the intent extra of the same name, defaulting to false. It
     * selects the title, whether the ranking button shows, the adapter's mode, the flag passed to
     * the level screen and the tracking label for level taps.
     */
    private boolean isMyWordsRecording;//是否是单词类型的录音，true 就是，false就不是

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;
    /**
     * Assigned in onCreate and cleared in onDestroy. The response handler passes it to
     * ServerApi.handleErrorCode, so after destroy that call receives null.
     */
    public static  WordTypeActivity instance;
    public WordTypeAdapter adapter;
    /**
     * 布局改变背景图、
     */
    private Map<View, int[]> bgIdsByView = new HashMap<View, int[]>();
    /**
     * Backing list handed to the adapter through setData. It is cleared and refilled on each
     * successful load. Its size decides whether an offline refresh only shows a toast or the full
     * error page, and item clicks are bounds-checked against it.
     */
    private List<CommonBean> wordTypes = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because before that the two text views are still null.
     */
    private void setCustomFonts() {
        TextView[] toolbarTextViews = {
                toolbarTitleTv,
                toolbarRightTv,
        };
        for (TextView textView : toolbarTextViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever initView set as the title, which is one of two fixed strings depending
        // on the mode.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            // Only reachable in recording mode, because initView registers this click listener on
            // the right text only in that branch. It logs an analytics event, opens the ranking
            // screen with ispicbook=false and uploads a tracking token.
            case R.id.toolbar_right_tv://排行榜
                MobclickAgent.onEvent(this, "bl_RankingList", "排行榜按钮点击量");
                Intent intent = new Intent();
                intent.putExtra("ispicbook", false);
                intent.setClass(WordTypeActivity.this, WordRankingActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("69", "1","排行榜");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before bind, and bind must come before
        // initView, which dereferences the bound fields. instance is assigned before initView
        // starts the first request.
        setContentView(R.layout.activity_show_multimedia_list);
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        instance = this;
        initView();

        // Lets the EmptyLayout react to this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);

        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);

        // Uses the title text set in initView, so it has to run after it. onDestroy reports the
        // page end with the same title.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        AppNavigator.getInstance().addKeepClass(WordTypeActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        instance = null;
        // Releases the list's resources. The null check covers a destroy before views were bound.
        if(null != mRecyclerView)
            mRecyclerView.destroy();
    }


    private void initView() {
        isMyWordsRecording = getIntent().getBooleanExtra("isMyWordsRecording", false);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);

        // Recording mode shows a ranking text button that has its own click listener. Learning
        // mode hides it and only changes the title.
        if(isMyWordsRecording){
            toolbarRightTv.setVisibility(View.VISIBLE);
            toolbarTitleTv.setText("单词录音");
            toolbarRightTv.setText("排行榜");
            toolbarRightTv.setOnClickListener(this);
        }else {
            toolbarRightTv.setVisibility(View.GONE);
            toolbarTitleTv.setText("学单词");
        }

        toolbarLeftImg.setOnClickListener(this);
        bgIdsByView.put(mRecyclerView, new int[]{R.id.bg_img});
        // The adapter receives the mode flag so it can render items for recording or for learning.
        adapter = new WordTypeAdapter(WordTypeActivity.this,isMyWordsRecording);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(WordTypeActivity.this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Only pull-to-refresh is enabled. Load-more is switched off, and the listener's
        // onLoadMore does nothing. The refreshComplete call resets the header before the first
        // load.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setAdapter(adapter);


        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新单词分类
                if (NetworkUtils.isNetworkAvailable()) {
                    loadContent();
                } else {
                    // Offline refresh keeps an already loaded list and just shows a toast. With
                    // nothing loaded it shows the network-error page. Either way the spinner is
                    // stopped, because no request is made.
                    if (wordTypes != null && wordTypes.size() > 0) {
                        CommonBaseApplication.showToast(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            // The bounds check ignores positions past the list. For example, with 3 items,
            // position 3 fails 3 <= 2 and nothing opens.
            if (wordTypes != null && position <= wordTypes.size() - 1) {
                int wordsType = wordTypes.get(position).getType();
                //打开单词等级列表
                if (wordsType == 1) {
                    // Type 1 goes by route to the level screen, passing the type, the mode flag
                    // and the category name as the title.
                    ARouter.getInstance().build("/blxk/beilewords/level")
                            .withInt("words_type", wordsType)
                            .withBoolean("isMyWordsRecording", isMyWordsRecording)
                            .withString("title",wordTypes.get(position).getName())
                            .navigation(WordTypeActivity.this);
                    // Both branches upload token "51"/"8". Only the label differs: the plain name
                    // in recording mode, and "开始学习(name)" in learning mode.
                    if(isMyWordsRecording){//单词录音的分级点击率
                        ServerApi.saveUploadTokens("51", "8", wordTypes.get(position).getName());
                    }else {//学单词的开始学习点击率
                        ServerApi.saveUploadTokens("51", "8", "开始学习"+"("+wordTypes.get(position).getName()+")");
                    }

                } else {
                    //打开单词小图列表
                    Intent intent = new Intent();
                    intent.putExtra("wordsType", wordsType);
                    intent.putExtra("title",wordTypes.get(position).getName());
                    intent.putExtra("level_id", "" + wordTypes.get(position).getId());
                    intent.putExtra("isMyWorld", true);
                    intent.putExtra("cateId", "" + wordTypes.get(position).getId());
                    intent.setClass(WordTypeActivity.this, MyWordListActivity.class);
                    startActivity(intent);
                    ServerApi.saveUploadTokens("51", "18",wordTypes.get(position).getName());

                }

            }
        });
        // Shows the loading state before the first request. Tapping the error layout later retries
        // through loadContent.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadContent();
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

    }

    /**
     * 获取单词分级
     */
    private void requestWordTypes() {
        if (null == mRecyclerView) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (null != mRecyclerView) {
            // Refresh is disabled while the request is in flight. Every completion branch below
            // turns it back on.
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.wordsHeadCategories(WordTypeActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // Network failure shows the error page, stops the spinner and re-enables refresh.
                LogUtils.log("获取学单词的分类类型 onError == ", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                if (null != mRecyclerView) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("获取学单词的分类类型 response == ", response);
                // The spinner stops before parsing, so it ends whatever the body contains.
                mRecyclerView.refreshComplete();
                CodeMessageBean codeResult = null;
                try {
                    // The result code is read first. Only code 0 leads on to parsing the category
                    // list.
                    codeResult = JsonParser.parseResultCode(response);
                    if (codeResult != null) {
                        if (codeResult.getCode() == 0) {
                            // The list is parsed now, but it is applied on the main looper 500 ms
                            // later.
                            List<CommonBean> homelistArray = JsonParser.parseCommonBeans(response);
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //先清空再填充数据
                                    wordTypes.clear();
                                    adapter.notifyDataSetChanged();
                                    wordTypes.addAll(homelistArray);
                                    if (wordTypes != null && wordTypes.size() > 0) {
                                        adapter.setData(wordTypes);
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    } else {
                                        if(wordTypes == null){
                                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                        }else {
                                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                        }
                                    }

                                    if (null != mRecyclerView) {
                                        // Refresh is re-enabled only inside the delayed task, so a
                                        // new pull cannot start during the 500 ms gap.
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            }, 500);
                        } else if (codeResult != null && ServerApi.handleErrorCode(instance, codeResult.getCode(), codeResult.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if(null != mRecyclerView){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else if (codeResult != null && !StringUtils2.isEmpty(codeResult.getMessage())) {
                            CommonBaseApplication.showToastText(codeResult.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if(null != mRecyclerView){
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if(null != mRecyclerView){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }else {
                        // An unreadable result code also shows the error page.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if(null != mRecyclerView){
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    if(null != mErrorLayout){
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    if(null != mRecyclerView){
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    /**
     * Shared by the first load, pull-to-refresh and the error-layout retry. A NullPointerException
     * thrown synchronously while starting the request shows the error page instead of propagating.
     */
    private void loadContent() {
        if (NetworkUtils.isNetworkAvailable()) {
            try {
                requestWordTypes();
            } catch (NullPointerException e) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
            }
        } else {
            // Offline means no request is made, so the error page is shown and the spinner stopped
            // here.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }
}
