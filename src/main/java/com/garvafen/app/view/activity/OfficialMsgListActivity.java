/*
 * Shows a paged list of official messages with pull-to-refresh and load-more, fetching 20 rows at
 * a time. A tapped message opens either as a web page or through an internal deep-link route.
 * onCreate binds the views, and initView then wires the toolbar, adapter, error layout and loading
 * listener and starts the first load. Each fetch goes through loadData, which checks connectivity,
 * and then loadMessages, which derives offset and pageSize from pageIndex and the paused flag and
 * appends results to msgList, the list shared with the adapter. After a pause, onResume reloads
 * every row shown so far in one request.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.OfficialMsgAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.OfficialMsgListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 官方推送消息列表
 */


public class OfficialMsgListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = OfficialMsgListActivity.class.getSimpleName();
    /**
     * Reference to this instance, used as the request tag and routing context; it is cleared in
     * onDestroy after the tagged requests are cancelled.
     */
    public OfficialMsgListActivity activity;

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
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private OfficialMsgAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared on refresh or restore and appended to by
     * successful responses.
     */
    private List<OfficialMsgListBean.DataBean.ListBean> msgList = new ArrayList<>();
    /**
     * Number of pages appended since the last reset; the next page's offset is pageIndex * 20, so
     * after two pages it is 40.
     */
    private int pageIndex = 0;    //请求的页码
    /**
     * Server-reported total, compared with pageIndex * 20 in onLoadMore to decide when to stop
     * loading more.
     */
    private int totalCount = 0;   //总记录数
    private int offset = 0;//偏移量
    private int pageSize = 0;//每次请求的数量
    /**
     * Set in onPause and consumed by onResume; while it is true, loadMessages treats the request
     * as a full reload of the rows already shown.
     */
    boolean paused = false;//页面是否进入过暂停状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_list);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        activity = this;

        initView();
        // Registered after initView so that the error layout observes this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // Reads the title after initView has set it, so page-start tracking gets the same text
        // that onPageEnd sends in onDestroy.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * Applies the shared typeface to the two toolbar text views; the list's own text gets it in
     * initView.
     */
    private void setCustomFonts() {
        TextView[] tvs = {toolbarTitleTv, toolbarRightTv};
        for (TextView tv : tvs) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image registers this listener, so a click here just closes the screen.
        switch (view.getId()) {

            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancels requests tagged with this activity before the field is nulled, because
        // cancelByTag reads the field.
        OkHttpManager.getInstance().cancelByTag(activity);
        this.activity = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only if the page went through onPause and at least one page was already shown.
        // loadMessages reads paused before returning, so the flag must be cleared after the call,
        // not before it.
        if (paused) {
            if (pageIndex > 0) {
                loadData();
            }
            paused = false;
        }
    }


    public void initView() {
        // Resets paging so that the initial load requests offset 0.
        pageIndex = 0;
        if (msgList != null && msgList.size() > 0) {
            msgList.clear();
        }

        toolbarTitleTv.setText("消息中心");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);


        adapter = new OfficialMsgAdapter(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        // Tapping the error layout resets paging, shows the loading state and puts the list into
        // refreshing so the reload starts from page 0. paused is cleared so this reload is not
        // treated as a restore.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 0;
                if (msgList != null && msgList.size() > 0) {
                    msgList.clear();
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                OfficialMsgListActivity.this.paused = false;
                mRecyclerView.setRefreshing(true);
            }
        });
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Rows requested so far at 20 per page. For example, pageIndex 3 gives 60, which
                // with totalCount 55 ends loading, while pageIndex 2 gives 40 and fetches from
                // offset 40.
                int total = pageIndex * 20;

                if ((pageIndex > 0 && msgList != null
                        && total >= totalCount)) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    loadData();
                }
            }

            @Override
            public void onRefresh() {
                // A pull refresh drops all rows and pages, so loadMessages requests offset 0.
                pageIndex = 0;
                if (msgList != null && msgList.size() > 0) {
                    msgList.clear();
                }
                loadData();
            }
        });

        //点击item
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {

            // Guards against a position beyond the current list, which shrinks to empty whenever a
            // refresh clears it.
            if (msgList != null && position < msgList.size()) {//防止越界
                //跳转到资讯页面

                AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(msgList.get(position).getUrl());
                // The normalized url and query are kept on AppContext, and the internal route
                // below reads them back along with pendingKey3.
                AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(msgList.get(position).getUrl());
                String realUrl = AppContext.getInstance().pendingKey;
                String title = msgList.get(position).getTitle();
                // Only values starting with http or www open in the web view, after being
                // URL-decoded. Anything else, including an empty url, goes to the internal router.
                if(!StringUtils2.isEmpty(realUrl) && (realUrl.startsWith("http") || realUrl.startsWith("www"))) {
                    //传到的可能是url经过编码
                    realUrl = URLDecoder.decode(realUrl);
                    ARouter.getInstance().build("/blxk/webview").withString("url",realUrl)
                            .withString("title",title).withBoolean("isAutoTitle",false).navigation(OfficialMsgListActivity.this);
                }else {
                    //按内部协议跳转
                    DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey,AppContext.getInstance().pendingKey2,AppContext.getInstance().pendingKey3,activity);
                }

                //上报阅读事件
                int itemId = msgList.get(position).getId();
                // The read event is reported for every tapped item, whichever way it was opened,
                // with the item id and title in the label.
                ServerApi.saveUploadTokens("75","" + itemId,"阅读全文(" + itemId + "-" + title + ")");
            }

        });

        // Shows the loading state before the first fetch; the response replaces it with the list,
        // the empty view or an error.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();

        //有未读消息时才取消小红点
        if(getIntent().getBooleanExtra("isHasUnRead",false)) {
            // Runs only when the caller flagged unread messages through the intent extra.
            cancelUnreadBadge();
        }

    }

    /**
     * Computes the request window and then fetches it. A restore after a pause re-requests every
     * row shown so far in one call: with pageIndex 2 and 40 rows, it sends offset 0 and pageSize
     * 40, clears the list, and the response refills it without advancing pageIndex. Otherwise
     * offset is pageIndex * 20 and pageSize is 20.
     */
    private void loadMessages() {
        // pause没置空，标识是pause之后还原回来的，此处要重新加载所有的数据，而不是on时的pageIndex
        boolean needRemove = false;//当前是否需要移除旧数据
        if (paused && pageIndex > 0) {
            this.offset = 0;
            if (msgList != null && msgList.size() > 0) {
                this.pageSize = msgList.size();
                this.msgList.clear();
                needRemove = true;
            } else {
                // With no rows to restore, one page from offset 0 is requested instead.
                this.pageSize = 20;
            }

        } else {
            this.offset = this.pageIndex * 20;
            this.pageSize = 20;//暂时写死
        }

        //请求期间禁止下拉刷新
        if (mRecyclerView.getPullRefreshEnabled()) {
            // Pull refresh is switched off while the request is in flight; the error handler and
            // the response branches below turn it back on.
            mRecyclerView.setIsEnableRefresh(false);
        }
        // Captured as an effectively final copy so the callback can read it.
        boolean finalNeedRemove = needRemove;
        ServerApi.officialLists(String.valueOf(offset), "" + pageSize, this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Both indicators are ended because the failed request could have been either a
                // refresh or a load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }

            }

            @Override
            public void onResponse(String responseString) {
                LogUtils.log("response66====", responseString);
                mRecyclerView.refreshComplete();
                //上拉获取数据时，需要reset(recyclerView.c())状态,下拉刷新不需要重置状态
                if (!finalNeedRemove && pageIndex > 0)
                    mRecyclerView.loadMoreComplete();

                Gson gson = new Gson();
                try {
                    OfficialMsgListBean bean = gson.fromJson(responseString, OfficialMsgListBean.class);

                    if (bean != null && bean.getCode() == 0) {
                        // totalCount is refreshed on each successful response and bounds later
                        // load-more calls.
                        totalCount = bean.getData().getCount();
                        // 第一页没有数据时显示空页面
                        if (pageIndex == 0 && (bean.getData().getList() == null
                                || bean.getData().getList().size() <= 0)) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            mErrorLayout.setErrorImag(R.drawable.no_data_icon);
                            mErrorLayout.setErrorMessage("暂时还没有系统消息哦~");
                            if (mRecyclerView.getPullRefreshEnabled()) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {

                            if (pageIndex == 0) {//第一页延迟展示
                                Handler myHandler = new Handler(getMainLooper());
                                // After 500 ms the page is appended on the main thread. pageIndex
                                // advances only for normal page loads, since a restore keeps the
                                // page count it reloaded.
                                myHandler.postDelayed(() -> {
                                    msgList.addAll(bean.getData().getList());
                                    adapter.setData(msgList);
                                    adapter.notifyDataSetChanged();
                                    if (!finalNeedRemove) pageIndex++;
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    if (mRecyclerView.getPullRefreshEnabled()) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }

                                }, 500);

                            } else {
                                // Later pages and restores are appended at once. A non-empty
                                // restore always lands here, because it only happens when
                                // pageIndex is above 0.
                                msgList.addAll(bean.getData().getList());
                                adapter.setData(msgList);
                                adapter.notifyDataSetChanged();
                                if (!finalNeedRemove) pageIndex++;
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                                if (mRecyclerView.getPullRefreshEnabled()) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        }
                    } else {

                        // On a non-zero code, the error view is shown unless the user is logged in
                        // and handleErrorCode reports that it handled the code; refresh is
                        // re-enabled either way.
                        if (!(AppContext.getInstance().isLoggedIn() && bean != null && ServerApi.handleErrorCode(activity, bean.getCode(), bean.getMessage(), responseString))) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView.getPullRefreshEnabled()) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                        } else {
                            if (mRecyclerView.getPullRefreshEnabled()) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is shown to the user as a network error.
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    private void loadData() {
        // When offline, no request is made: the error view is shown, and the refresh indicator is
        // ended only when pull refresh is enabled.
        if (NetworkUtils.isNetworkConnected()) {
            loadMessages();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (mRecyclerView.getPullRefreshEnabled()) {
                mRecyclerView.refreshComplete();
                mRecyclerView.setIsEnableRefresh(true);
            }
        }
    }

    /**
     * 取消未读小红点
     */
    private void cancelUnreadBadge() {

        // Marks all official messages as read on the server; both outcomes are only logged and do
        // not touch the list.
        ServerApi.readAllOfficial(activity, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError", e.toString());
                LogUtils.logMessage("小红点取消失败");
            }

            @Override
            public void onResponse(String responseString) {
                LogUtils.log("onResponse", responseString);
            }
        });
    }
}
