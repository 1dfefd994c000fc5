/*
 * Shows a paged, pull-to-refresh list of class posts, lets the user like or unlike a post, and
 * tells the server that posts have been read. initView sets up the list and error layout and
 * starts the first load. requestTweets checks the network and then calls loadTweets, which fetches
 * one page at offset pageIndex*pageSize and appends the result to tweets on the main looper. A
 * refresh, a retry or reloadAll sets pageIndex to 0, so the next successful response replaces the
 * list instead of extending it. Like taps arrive from the adapter through onAction and go to
 * toggleLike, which updates the item in tweets and notifies listener. The static playingPosition
 * and itemHolders track audio playback: onPause stops the playing holder, and onDestroy releases
 * the player and resets this state.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.DynmicListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.DynamicListAdapter;
import com.garvafen.app.adapter.HomeWorkVoiceAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.adapter.listener.ItemClickCallback;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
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

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 动态列表
 */
@Route(path = "/blxk/tweets")
public class BLDynamicActivity extends BaseAppCompatActivity implements View.OnClickListener,ActionCallback {
    /**
     * Index into itemHolders of the item whose audio is playing; -1 means none. onPause acts on it
     * only when it is >= 0 and below itemHolders' size, and onDestroy resets it because a static
     * field outlives the activity.
     */
    public static int playingPosition = -1;

    /**
     * These are the action names sent to tweetAction. toggleLike compares against the literal
     * "tweet_like" rather than likeAction, so both must stay the same.
     */
    private final String likeAction="tweet_like", unlikeAction="tweet_unlike";

    /**
     * Looked up by playingPosition in onPause. onDestroy clears it and sets it to null, which is
     * why readers check for null first.
     */
    public List<HomeWorkVoiceAdapter> itemHolders = new ArrayList<>();
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;

    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private ScrollSpeedLinearLayoutManger layoutManager;
    /**
     * Number of pages applied so far. The request offset is pageIndex*pageSize, so pageIndex 2
     * asks for items starting at 40.
     */
    private int pageIndex=0;
    private final int pageSize=20;
    /**
     * Total item count reported by the server in the last successful response. onLoadMore compares
     * it with tweets.size() to decide whether more pages exist.
     */
    private int totalCount=0;

    /**
     * Accumulated list handed to the adapter. It is cleared only when a page-0 response is
     * applied.
     */
    private final List<DynmicListBean> tweets = new ArrayList<>();
    /**
     * Holds the last parsed page between the network callback and the delayed runnable that
     * appends it.
     */
    private List<DynmicListBean> fetchedTweets = new ArrayList<>();
    public DynamicListAdapter adapter;
    /**
     * Told about a successful like toggle; set from outside through setListener and cleared in
     * onDestroy.
     */
    private ItemClickCallback listener;

    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // Binding has to happen after setContentView and before initView and addObserver, which
        // all use the bound fields.
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        //友盟推送
        PushAgent.getInstance(this).onAppStart();
        StatusBarUtils.setStatusBarStyle(this,true, Color.LTGRAY,true);//设置白底黑字

        // Page tracking uses the toolbar title, so this must run after initView sets it; onDestroy
        // reports the page end with the same text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //屏幕的方向
        int orientation = newConfig.orientation;
    }

    /**
     * Configures the toolbar, list, loading listener and error layout, then starts the first page
     * request. Posts are marked read at startup only if the intent asks for it.
     */
    public void initView() {
        titleBarLayout.setVisibility(View.VISIBLE);
        toolbarTitleTv.setText("班级动态");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        setCustomFonts();

        layoutManager=new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));

        adapter = new DynamicListAdapter(this);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh sets pageIndex to 0 so the next response replaces the list. It stops
                // and releases audio because the items will be rebuilt, and it marks posts read
                // again. When offline, a toast is shown if data is already on screen, otherwise
                // the network error view; either way the refresh indicator is ended.
                try {
                    if (NetworkUtils.isNetworkAvailable()) {
                        pageIndex = 0;
                        AudioPlayer.getInstance().stop();
                        AudioPlayer.getInstance().release();
                        requestTweets();
                        markTweetsRead();
                    } else {
                        if (tweets != null && tweets.size() > 0) {
                            CommonBaseApplication.showToastRes(R.string.network_anomalies);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView.getPullRefreshEnabled()) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Stops without a request once every item is loaded; for example, 40 shown with
                // totalCount 40 just ends the load-more state. An empty list always goes on to
                // request.
                if (tweets != null && tweets.size() > 0 && tweets.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                if (NetworkUtils.isNetworkAvailable()) {
                    requestTweets();
                } else {
                    if (tweets != null && tweets.size() > 0) {
                        CommonBaseApplication.showToastRes(R.string.network_anomalies);
                    }
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view retries from the first page and shows the loading state
                // meanwhile.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageIndex = 0;
                requestTweets();
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        requestTweets();

        // Defaults to false when the extra is absent, so posts are not marked read.
        boolean isHasUnReadTweet = getIntent().getBooleanExtra("isHasUnReadTweet",false);
        if (isHasUnReadTweet){
            markTweetsRead();
        }


    }


    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onPause() {
        super.onPause();

        try {

            // Only acts when the player has a current URL. The playing item's holder is stopped so
            // audio does not continue in the background; any exception is logged and ignored.
            if (!StringUtils2.isEmpty(AudioPlayer.getInstance().currentUrl)) {
                LogUtils.info("bldynamic-onpause "+AudioPlayer.getInstance().currentUrl);
                if (itemHolders!=null&&playingPosition>=0&&itemHolders.size()>playingPosition) {
                    itemHolders.get(playingPosition).stopCurrentPlayback();
                    LogUtils.info("bldynamic-onpause resetBtnPlayStatus adapterList "+playingPosition);
                }
            }else {
                LogUtils.info("bldynamic-onpause currentUrl "+AudioPlayer.getInstance().currentUrl);
            }


        } catch (Exception e) {
            LogUtils.info("bldynamic-onpause"+e.getMessage()+e.getCause());

            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    /**
     * Goes back to the first page and shows the refresh indicator, then marks posts read.
     */
    public void reloadAll(){
        pageIndex=0;
        mRecyclerView.setRefreshing(true);
        markTweetsRead();
    }
    /**
     * 加载列表数据
     */
    private void loadTweets() {
        // Pull-to-refresh is turned off while a request is in flight. Every callback branch turns
        // it back on; on success this happens inside the delayed runnable.
        if (mRecyclerView.getPullRefreshEnabled()) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        // Offset and limit are sent as strings; with pageIndex 1 they are "20" and "20".
        ServerApi.tweetLists(this, pageIndex * pageSize + "", pageSize + "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("获取动态列表数据 onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                // Load-more is finished only when pageIndex > 0, meaning this request was for a
                // following page rather than the first.
                if (mRecyclerView.getLoadingMoreEnabled() && pageIndex > 0) {
                    mRecyclerView.loadMoreComplete();
                }
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("获取动态列表数据 response66====", response);
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled() && pageIndex > 0) {
                    mRecyclerView.loadMoreComplete();
                }
                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {

                    totalCount = JsonParser.parseCount(response);
                    fetchedTweets = JsonParser.parseDynamics(response);
                    // The first page waits 500 ms before it is applied. Later pages are posted
                    // with no delay, but still run on the main looper.
                    long relaxTime = pageIndex == 0 ? 500 : 0;
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing on page 0 before appending is what makes a refresh replace
                            // the list instead of duplicating it.
                            if (pageIndex == 0) {
                                tweets.clear();
                                adapter.notifyDataSetChanged();
                            }
                            tweets.addAll(fetchedTweets);
                            // pageIndex advances whenever the combined list is non-empty, even if
                            // this page was empty. An empty first page shows the no-data view and
                            // leaves pageIndex at 0.
                            if (tweets != null && tweets.size() > 0) {
                                adapter.setDatas(tweets);
                                adapter.notifyDataSetChanged();

                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                pageIndex++;
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                            if (mRecyclerView.getPullRefreshEnabled()) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                        }
                    }, relaxTime);

                } else if (resultBean != null && ServerApi.handleErrorCode(BLDynamicActivity.this, resultBean.getCode(), resultBean.getMessage(), response)) {
                    // Reached when handleErrorCode returned true for a non-zero code. Only the
                    // error view is shown here, with no toast.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                } else if (resultBean != null && !StringUtils2.isEmpty(resultBean.getMessage())) {
                    // For a non-zero code that handleErrorCode did not take, the server's message
                    // is shown if it has one.
                    CommonBaseApplication.showToast(resultBean.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    /**
     * Sole entry point for page loads. When offline, it shows the error view and ends the refresh
     * indicator without touching pageIndex.
     */
    private void requestTweets() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadTweets();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
            if (mRecyclerView.getPullRefreshEnabled()) {
                mRecyclerView.setIsEnableRefresh(true);
            }
        }
    }

    /**
     * 设置班级动态全部已读
     */
    private void markTweetsRead() {
        // The outcome is only logged and nothing on screen changes. A false "data" field or
        // unparsable JSON counts as failure.
        ServerApi.tweetNoticeRead(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onError", e.toString());
                LogUtils.info("设置班级动态全部已读失败 == " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("设置班级动态全部已读 onResponse", response);
             try {
                 JSONObject jsonObject = new JSONObject(response);
                 // optBoolean gives false when "data" is missing, so a missing field is logged as
                 // a failure.
                 Boolean data = jsonObject.optBoolean("data");
                 if (!data) {
                     LogUtils.info("小红点取消失败");
                 }
             }catch (JSONException e){
                 e.printStackTrace();
                 LogUtils.info("小红点取消失败");
             }
            }
        });
    }
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    private void setCustomFonts() {
        // Only the title gets the custom typeface.
        TextView[] textViewList = new TextView[]{toolbarTitleTv};
        for (int i = 0, len = textViewList.length; i < len; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViewList[i]);
        }
    }
    @Override
    public void onAction(Object... args) {
        // Expects args[0] to be the post, args[1] the like ImageView and args[2] the Integer
        // position of the post in tweets.
        if (args != null && args.length > 0 && args[0] instanceof DynmicListBean
                ) {
            DynmicListBean tweetItem = (DynmicListBean) args[0];
            if (args.length > 1 && args[1] instanceof ImageView) {
                ImageView imageView = (ImageView) args[1];
                int imgPosition = (Integer) args[2];
                if (tweetItem != null) {
                    // The current liked state picks the action: a liked post is unliked and an
                    // unliked post is liked.
                    if (tweetItem.isIs_liked()) {
                        toggleLike(unlikeAction, tweetItem.getTweet_id() + "", imageView, imgPosition);
                    } else {
                        toggleLike(likeAction, tweetItem.getTweet_id() + "", imageView, imgPosition);
                    }

                    // The log label is built while the request is still pending, so it reflects
                    // the state before the toggle. A liked post gives "取消点赞(name老师-formatted
                    // date)", which is passed with "0", "0" to saveUploadTokens.
                    String user_name=tweetItem.getUser_name()+"老师";
                    Date date=new Date(tweetItem.getCreated_at());

                    String published_at= DateUtil.formatDate(date,true);
                    String actionName = "点赞";
                    if (tweetItem.isIs_liked())
                    actionName = "取消点赞";
                    ServerApi.saveUploadTokens("0", "0", actionName +"("+ user_name+"-"+published_at+")");
                }
            }
        }
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * When offline, it only shows a toast and returns. Otherwise it shows a wait dialog, which
     * both callbacks hide before handling the result.
     */
    private void toggleLike(String likeAction, String tweet_id, ImageView imageView, int imgPosition) {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToastRes(R.string.network_anomalies);
            return;
        }
        _isVisible = true;
        showWaitDialog("请求中，请稍后...");
        ServerApi.tweetAction(this, likeAction, tweet_id, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("动态点赞 onError=========", e.getMessage());
                hideWaitDialog();
                if (likeAction.equals("tweet_like")){
                    CommonBaseApplication.showToast("动态点赞失败，请稍后重试！");
                }else {
                    CommonBaseApplication.showToast("取消点赞失败，请稍后重试！");
                }
            }

            @Override
            @SuppressLint("ResourceType")
            public void onResponse(String response) {
                LogUtils.debug("动态点赞 response66====", response);
                hideWaitDialog();

                CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                if (resultBean != null && resultBean.getCode() == 0) {
                    LogUtils.info("位置是====" + imgPosition);
                    // A successful like plays the liked_anim frame animation on the tapped image
                    // and sets the flag. An unlike only clears the flag, so the image is left to
                    // whatever the listener or adapter redraws.
                    if (likeAction.equals("tweet_like")) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageResource(R.anim.liked_anim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                                animationDrawable.start();
                            }
                        });
                        tweets.get(imgPosition).setIs_liked(true);
                    } else {
                        tweets.get(imgPosition).setIs_liked(false);
                    }
                    // The listener receives the whole list and the changed position.
                    if (listener != null)
                        listener.onItemsClick(tweets, imgPosition);
                } else if (resultBean != null && ServerApi.handleErrorCode(BLDynamicActivity.this, resultBean.getCode(), resultBean.getMessage(), response)) {
                    if (likeAction.equals("tweet_like")){
                        CommonBaseApplication.showToast("动态点赞失败，请稍后重试！");
                    }else {
                        CommonBaseApplication.showToast("取消点赞失败，请稍后重试！");
                    }
                } else if (resultBean != null && !StringUtils2.isEmpty(resultBean.getMessage())) {
                    CommonBaseApplication.showToast(resultBean.getMessage());
                } else {
                    if (likeAction.equals("tweet_like")){
                        CommonBaseApplication.showToast("动态点赞失败，请稍后重试！");
                    }else {
                        CommonBaseApplication.showToast("取消点赞失败，请稍后重试！");
                    }
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // Ends page tracking, stops and releases the shared player and clears its singleton. It
        // also empties itemHolders and resets the static playingPosition, so a later instance does
        // not start with a stale index.
        super.onDestroy();

        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;

        if (itemHolders!=null&&itemHolders.size()>0){
            itemHolders.clear();
            itemHolders=null;
        }

        listener=null;

        playingPosition = -1;

        if (mRecyclerView!=null){
            // The list view may already be gone by this point, hence the null check.
            mRecyclerView.destroy();
        }
    }
}
