/*
 * Shows a paged list of course detail entries for one class, with pull-to-refresh and load-more.
 * The class id and title come from the launching intent. loadData checks connectivity and hands
 * off to requestList, which asks the server for twenty entries starting at an offset of pageIndex
 * times twenty. The response callback appends the parsed entries to dataList, records the server
 * total, advances pageIndex and switches the EmptyLayout between loading, hidden, no-data and
 * error states. Refresh and taps on the error layout reset pageIndex to zero, so the next response
 * replaces the list instead of extending it.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ClassDetailAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.MyBoutiqueClassDetailBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class BoutiqueDetailsActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar_left_img)
    android.widget.ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    android.widget.TextView toolbarTitleTv;
    @Bind(R.id.recyclerview)
    com.jcodecraeer.xrecyclerview.XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private int classId;
    private String title;
    private ClassDetailAdapter adapter;
    /**
     * A single list that collects every entry loaded so far; the adapter is given this same
     * reference on each successful page.
     */
    private List<MyBoutiqueClassDetailBean> dataList = new ArrayList<>();

    /**
     * Count of pages loaded successfully, which is also the next page to request; it only advances
     * when a response leaves the list non-empty.
     */
    private int pageIndex = 0;
    /**
     * Total entry count reported by the server in the last successful response; onLoadMore uses it
     * to stop paging.
     */
    private int totalCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        setCustomFonts();
        initView();
        getLifecycle().addObserver(mErrorLayout);
        // Runs after initView, so the title text set from the intent is the name recorded for the
        // page; onDestroy ends tracking with the same text.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void initView() {
        StatusBarUtils.create(this).apply();
        StatusBarUtils.setStatusBarDarkMode(this, true, Color.LTGRAY, true);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(v->
            finish()
        );
        // Falls back to 0 when the intent carries no classId, and title below stays null in the
        // same case.
        classId = getIntent().getIntExtra("classId", 0);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(title);
        adapter = new ClassDetailAdapter(BoutiqueDetailsActivity.this);
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(BoutiqueDetailsActivity.this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Online, a refresh restarts at page zero. Offline, the current list stays, only
                // an empty page switches to the error layout, and the spinner is then stopped.
                if (NetworkUtils.isNetworkConnected()) {
                    pageIndex = 0;
                    loadData();
                } else {
                    if (dataList != null && dataList.size() > 0) {
                        CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

                // Stops paging once every reported entry is loaded: with totalCount 45, pages of
                // 20, 20 and 5 give a size of 45, so no request is made. An empty list never stops
                // here, so load-more then asks the server again.
                if (dataList != null && dataList.size() > 0 && dataList.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                    return;
                }

                if (NetworkUtils.isNetworkConnected()) {
                    loadData();
                } else {
                    if (dataList != null && dataList.size() > 0) {
                        CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                    }
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

        // Tapping the error layout retries from the first page with the loading state shown.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageIndex = 0;
            loadData();
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Fetches the first page while pageIndex is still 0.
        loadData();
    }
    private void requestList() {

        // Offset and limit are sent as strings: pageIndex 2 requests offset "40" with limit "20".
        ServerApi.excellentCourseInfo(classId+"", (pageIndex * 20)+"", "20", BoutiqueDetailsActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {
                LogUtils.logDebug("onError=========", exception.getMessage());
                // An error whose message is exactly "Canceled" is ignored and leaves the screen as
                // it is.
                if (!StringUtils2.isEmpty(exception.getMessage()) && exception.getMessage().equals("Canceled")) {
                    return;
                }
                // The callback can arrive after the binder's unbind has nulled the views, and then
                // nothing is touched.
                if (mErrorLayout == null || mRecyclerView == null) {
                    return;
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                // Load-more is only finished when a page after the first was being fetched.
                if (mRecyclerView.getLoadingMoreEnabled() && pageIndex > 0) {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logDebug("response66====", response);
                if (mErrorLayout == null || mRecyclerView == null) {
                    return;
                }
                if (mRecyclerView.getLoadingMoreEnabled() && pageIndex > 0) {
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.refreshComplete();
                try {
                    CodeMessageBean beans = JsonParser.parseResultCode(response);
                    if (beans != null && beans.getCode() == 0) {
                        List<MyBoutiqueClassDetailBean> listData = JsonParser.parseBoutiqueClassDetails(response);
                        // A first-page response, whether from the initial load, a refresh or a
                        // retry, replaces the list rather than extending it.
                        if (pageIndex == 0) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        dataList.addAll(listData);
                        // parseCount reads the total from the same response body, and onLoadMore
                        // compares the list size against it.
                        totalCount = JsonParser.parseCount(response);
                        if (dataList != null && dataList.size() > 0) {
                            adapter.setData(dataList);
                            adapter.notifyDataSetChanged();
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            // pageIndex moves on only here, so an empty result leaves the next
                            // request at the same offset.
                            pageIndex++;
                        } else {
                            mErrorLayout.setNoDataContent("您还没有报名精品课~\n\r可到“首页”查看并报名");
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        // Every branch below shows the error layout. The server message is toasted
                        // only when the bean exists, handleErrorCode returns false and the message
                        // is non-empty.
                        if (beans == null || ServerApi.handleErrorCode(BoutiqueDetailsActivity.this, beans.getCode(), beans.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        } else if (beans == null || StringUtils2.isEmpty(beans.getMessage())) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        } else {
                            CommonBaseApplication.showShortBottomToast(beans.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is logged and shown as a network error.
                    LogUtils.logDebug("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * Checks connectivity before requesting; when offline it only switches to the error layout.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkConnected()) {
            try {
                requestList();
            } catch (NullPointerException e) {
            }

        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    private void setCustomFonts() {
        // Applies the shared TypefaceManager typeface to each text view in the array, which here
        // holds only the toolbar title.
        TextView[] txtList = {toolbarTitleTv};
        for (int i = 0; i < txtList.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(txtList[i]);
        }
    }
    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar title text, the same name used for page tracking.
        return toolbarTitleTv.getText().toString() ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
    }

}
