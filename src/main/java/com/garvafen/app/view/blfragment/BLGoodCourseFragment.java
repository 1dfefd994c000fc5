/*
 * Shows a paged course list for one course type, set through setCourseType, with pull-to-refresh,
 * load-more and a cache keyed per type. initViews runs once from onCreateView, wires the handlers
 * and starts the first load. Every load goes through loadData, which uses mLoading to block
 * overlapping requests, moves mPageIndex, and on success passes the body to renderData. renderData
 * parses the body, stores fresh bodies in the cache, replaces or extends mCourseList and sets the
 * error layout state. Failures and offline loads fall back to the cached body through loadCache,
 * and after a pause a change in login state reloads the first page.
 */
package com.garvafen.app.view.blfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLQualityCourseBean;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter2.GoodCourseNavAdapter;
import com.garvafen.app.adapter2.QualityCourseAdapter;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.core.data.cache.CacheManager;
import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 精品课程列表界面
 */
public class BLGoodCourseFragment extends BaseFragment implements View.OnClickListener {

    private GoodCourseNavAdapter mPresenter;

    /**
     * Cache entry for fetched bodies; setCourseType switches it to a per-type key.
     */
    private String mCacheKey = "good_course_data";

    /**
     * Sent as text with each request; it stays -1 until setCourseType is called.
     */
    private int mCourseType = -1;
    private String mCourseTypeName = "";

    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    private List<BLQualityCourseBean.DataBean.ListBean> mCourseList = new ArrayList<>();
    private QualityCourseAdapter mAdapter;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * True while a request is in flight. loadData returns at once while it is set, and both
     * callbacks clear it.
     */
    private boolean mLoading = false;
    /**
     * Page of the current request; load-more raises it before the request and lowers it again on
     * failure.
     */
    private int mPageIndex = 0;
    private int mTotalCount;

    private View mRootView;
    /**
     * Hash of the last rendered body; 0 means nothing has been rendered yet.
     */
    private int mContentHash;

    /**
     * Set on pause and cleared on resume, so the login check in onResume only runs when returning
     * from a pause.
     */
    private boolean mNeedRefresh;
    private boolean mLastLoginState = false;

    private void initViews() {

        // Baseline login state that onResume compares against.
        mLastLoginState = AppContext.getInstance().isLoggedIn();
        //  线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        //  设置适配器
        mAdapter = new QualityCourseAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#F6F6F6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));

        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                if (NetworkUtils.isConnected()) {
                    // With a request running, loadData would return without closing the spinner,
                    // so the spinner is closed here.
                    if (mLoading) {
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    mPageIndex = 0;
                    loadData(true, false);
                } else {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                if (!NetworkUtils.isConnected()) {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    mRecyclerView.loadMoreComplete();
                    return;
                }

                // refresh is passed as true so the full-screen loading state stays hidden while a
                // further page loads.
                loadData(true, true);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Repeated taps in quick succession on the same view id are dropped.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }

                if (mCourseList != null && position < mCourseList.size()) {
                    BLQualityCourseBean.DataBean.ListBean bean = mCourseList.get(position);
                    // An item without a URL only shows a notice and opens nothing.
                    if (StringUtils2.isEmpty(bean.getUrl())) {
                        CommonBaseApplication.showShortBottomToast("此功能即将开放！");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("isAutoTitle", false);
                    String url = bean.getUrl();

                    // Adds a query separator only when needed, then always appends unreload. For
                    // example, "/course/7" becomes "/course/7?seatParam=1&unreload=1", "/c?"
                    // becomes "/c?seatParam=1&unreload=1", and "/c?id=2" becomes
                    // "/c?id=2&unreload=1".
                    if (!url.contains("?")) {
                        url += "?seatParam=1";
                    } else if (url.endsWith("?")) {
                        url += "seatParam=1";
                    }

                    url += "&unreload=1";

                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);

                    // Tracking slots: slot 0 holds the item name, slot 3 the course type name, and
                    // slots 7 and 8 fixed category labels.
                    String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                    params[0] = bean.getName();
                    params[3] = mCourseTypeName;
                    params[7] = "课程";
                    params[8] = "精品课";

                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", params, 0, 0);

                }
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry does not reset mPageIndex, so it requests the current page again with the
                // full-screen loading state.
                loadData(false, false);
            }
        });
        loadData(false, false);
    }

    /**
     * Renders the stored body for the current key as a full replacement of the list. When nothing
     * is stored, it closes the refresh spinner and shows the network-error state.
     */
    private void loadCache() {
        String cache = CacheManager.get(getAppContext()).getAsString(mCacheKey);
        if (!StringUtils2.isEmpty(cache)) {
            renderData(cache, true);
        } else {
            mRecyclerView.refreshComplete();
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the course type given to setCourseType, or -1 before that call.
     */
    public int getTabTitle() {
        return mCourseType;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and runs initViews, which needs the bound views;
        // later calls reuse the root.
        if (mRootView == null) {

            mRootView = inflater.inflate(R.layout.bl_fragment_layout, container, false);
            ButterKnife.bind(this, mRootView);

            initViews();
        }

        //防止Fragment叠加
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A reused root may still sit in its old container, and Android throws when a view that
        // has a parent is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNeedRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mNeedRefresh) {
            // Reloads only when the login state differs from the last one seen, and the new state
            // becomes the baseline.
            if (mLastLoginState != AppContext.getInstance().isLoggedIn()) {
                mLastLoginState = AppContext.getInstance().isLoggedIn();

                // The reload runs 300 ms later on the main thread and starts again from the first
                // page.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mPageIndex = 0;
                        loadData(true, false);
                    }
                }, 300);
            }
        }
        mNeedRefresh = false;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Call this before the view is created, because initViews starts the first load with this type
     * and key; for example, type 3 uses the cache key "good_course_data_3".
     */
    public void setCourseType(int courseType, String courseTypeName) {

        mCourseType = courseType;
        mCourseTypeName = courseTypeName;

        //  设置缓存key
        mCacheKey = "good_course_data_" + courseType;
    }

    /**
     * refresh false shows the full-screen loading state. loadMore true advances the page first and
     * rolls it back on failure.
     */
    private void loadData(final boolean refresh, final boolean loadMore) {
        if (mLoading)
            return;
        // When offline, the cached body is shown instead of making a request.
        if (!NetworkUtils.isConnected()) {
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            //  加载缓存
            loadCache();
            if (loadMore)
                mRecyclerView.loadMoreComplete();
            return;
        }
        //  如果不是刷新
        if (!refresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        }

        if (loadMore) {
            // The page advances before the request, and it is rolled back if the request
            // fails.
            mPageIndex++;
        }
        mLoading = true;
        // The offset is the page times 20; for example, a second load-more from page 0 reaches
        // page 2 and requests from offset "40".
        String startIndex = String.valueOf(mPageIndex * 20);
        String pageSize = String.valueOf(20);

        //  加载services 中的数据
        LearnApi.getInstance().getQualityClassList(mCourseType + "", startIndex, pageSize, mCacheKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // On success renderData closes the refresh spinner, so only the load-more footer
                // is closed here.
                if (code == 0) {
                    renderData(body, false);

                    if (loadMore)
                        mRecyclerView.loadMoreComplete();

                } else {
                    // A failed load-more undoes the page advance; any other failed load falls back
                    // to the cache.
                    if (loadMore) {
                        mRecyclerView.loadMoreComplete();
                        if (mPageIndex > 0)
                            mPageIndex--;
                    } else {
                        loadCache();
                    }
                }
                mLoading = false;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (loadMore) {
                    mRecyclerView.loadMoreComplete();
                    if (mPageIndex > 0)
                        mPageIndex--;
                } else {
                    loadCache();
                }
                mLoading = false;
            }
        });
    }

    /**
     * isCache marks a body read back from the cache. Such a body is always rendered, replaces the
     * whole list, and is not written to the cache again.
     */
    private void renderData(String body, boolean isCache) {

        // The refresh spinner is closed on every call, including for duplicate bodies that are
        // skipped below.
        mRecyclerView.refreshComplete();

        // A fresh body identical to the last rendered one is skipped, so the list and the cache
        // stay as they were.
        if (mContentHash == 0 || mContentHash != body.hashCode() || isCache) {
            mContentHash = body.hashCode();

            BLQualityCourseBean bean = new Gson().fromJson(body,
                    BLQualityCourseBean.class);
            if (bean != null && bean.getData() != null) {
                mTotalCount = bean.getData().getCount();

                if (!isCache) {
                    // Every fresh body overwrites the entry, later pages included, so the cache
                    // holds the last page fetched for this key.
                    CacheManager.get(getAppContext())
                            .put(mCacheKey, body);
                }

                List<BLQualityCourseBean.DataBean.ListBean> list = bean.getData().getList();

                List<BLQualityCourseBean.DataBean.ListBean> nextList = new ArrayList<>();

                int oldSize = 0;
                //  如果是刷新
                if (mPageIndex == 0 || isCache) {
                    mCourseList.clear();
                } else {
                    oldSize = mCourseList.size();
                    //  将旧的列表 插入
                    nextList.addAll(mCourseList);
                }

                nextList.addAll(list);

                //  改变列表
                mCourseList = nextList;

                if (mCourseList != null && mCourseList.size() > 0) {
                    mAdapter.setData(mCourseList);

                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    // A list that is empty after combining, for example a first page with no
                    // items, shows the no-data state.
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                // A body that parses to null or has no data shows the network-error state.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
