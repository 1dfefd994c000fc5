/*
 * Shows one paged list in a pull-to-refresh recycler, with the list type taken from the fragment
 * arguments. onCreateView builds the view once and binds the views. getTabTitle then configures
 * the list, wires the refresh, load-more, item-click and retry handlers, and starts the first
 * load. Every load goes through loadData, which requests twenty items from offset mPageIndex times
 * twenty, replaces or extends mDataList and advances mPageIndex, while the error layout shows the
 * loading, empty or error state. Tapping an item opens a web view route and records a tracking
 * event.
 */
package com.garvafen.app.view.blfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLDynamicBean;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter2.DynamicAdapter;
import com.garvafen.app.view.base.BaseFragment;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BLDynamicFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set when the view is first created and cleared in onDestroy, so it is null before the first
     * onCreateView and after destroy; a second instance overwrites it.
     */
    public static BLDynamicFragment  sInstance;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;


    /**
     * Channel sent with each request; getTabTitle overwrites it from mType before the first load.
     */
    private String mChannel = "bl_news";
    private int mType = 0;

    //  线性布局管理者
    private ScrollSpeedLinearLayoutManger mLayoutManager;
    public DynamicAdapter mAdapter;

    /**
     * Zero-based page of the next request; refresh and retry reset it to 0, and each successful
     * response that leaves the list non-empty advances it.
     */
    private int mPageIndex = 0;
    /**
     * Total reported by the server; onLoadMore stops requesting once the list holds at least this
     * many items.
     */
    private int mTotalCount;

    private List<BLDynamicBean.DataBean.ListBean> mDataList = new ArrayList<>();

    /**
     * Hash of the last response body applied to the list; 0 means none yet, and a body with the
     * same hash is not applied again.
     */
    private int mLastHash;

    /**
     * Kept across onCreateView calls so the hierarchy and its setup are created only once per
     * fragment instance.
     */
    private View mRootView;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run after the views are bound, because it configures mRecyclerView and mErrorLayout; it
     * ends by starting the first page load.
     */
    public void getTabTitle() {

        //获取arguments 中类型参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(BLDynamicViewPagerFragment.BUNDLE_KEY_DYNAMIC_TYPE, 0);

        }

        // Any type other than 0 selects the activity channel; for example, type 1 from the pager
        // sends "bl_activity".
        if (mType == 0) {
            mChannel = "bl_news";
        } else {
            mChannel = "bl_activity";
        }
        //  初始化线性布局
        mLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        //  设置竖向布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //  各种设置
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));

        // 15 dp of horizontal padding, converted to pixels for the current screen density.
        int padding = StringUtils2.dp2px(getActivity(), 15);
        mRecyclerView.setPadding(padding, 0, padding, 0);

        //  设置数据
        mAdapter = new DynamicAdapter(getActivity());

        mRecyclerView.setAdapter(mAdapter);

        //  设置加载提示字体
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        //  设置加载更多监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (NetworkUtils.isConnected()) {
                    // Once a page has loaded and the list holds the reported total, the spinner is
                    // closed without a request. For example, with a total of 45, pages of 20, 20
                    // and 5 give 45 items at mPageIndex 3, so further load-more only closes the
                    // footer.
                    if (mPageIndex > 0 && (mDataList != null && mDataList.size() >= mTotalCount)) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadData(false, true);
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    // Refresh restarts at the first page, and loadData clears the old items when
                    // that page arrives.
                    mPageIndex = 0;
                    loadData(true, false);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mDataList != null && position < mDataList.size()) {
                    BLDynamicBean.DataBean.ListBean bean = mDataList.get(position);
                    if (bean != null) {
                        ARouter.getInstance().build("/blxk/webview").withString("title", bean.getNews_title()).withBoolean("isAutoTitle", false).withString("url", bean.getUrl()).navigation(getActivity());

                        //  上报点击
                        String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        params[0] = bean.getNews_title();
                        params[8] = bean.getNews_type() + "";
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "", params, 0, 0);
                    }
                }
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the error layout starts again at the first page and shows the
                // full-screen loading state.
                mPageIndex = 0;
                loadData(false, false);
            }
        });
        loadData(false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and sets up; later calls reuse the same root and
        // skip all of this.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity())
                    .statusBarColor(getResources().getColor(R.color.white))
                    .init();
            // Binding must come before getTabTitle and the lifecycle registration, because both
            // use the bound fields.
            ButterKnife.bind(this, mRootView);
            sInstance=this;
            //  初始化界面
            getTabTitle();

            //  生命周期注册 ErrorLayout
            getLifecycle().addObserver(mErrorLayout);

            StatusBarUtils.setStatusBarMode(getActivity(), true, -3355444, true);
        }
        //防止Fragment叠加
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        sInstance=null;
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * refresh and loadMore say which spinner to close when the request ends. Both false means the
     * initial or retry load, which shows the full-screen loading state instead.
     */
    private void loadData(final boolean refresh, final boolean loadMore) {
        // When offline, no request is made: any open spinner is closed and the network-error state
        // is shown.
        if (!NetworkUtils.isConnected()) {
            if (refresh) mRecyclerView.refreshComplete();
            if (loadMore) mRecyclerView.loadMoreComplete();
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (!refresh && !loadMore) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // The offset is the page times 20; for example, mPageIndex 2 requests 20 items from offset
        // "40".
        String startIndex = String.valueOf(mPageIndex * 20);
        String pageSize = String.valueOf(20);

        LearnApi.getInstance().getNewsList(mType, startIndex, pageSize, mChannel, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (refresh) mRecyclerView.refreshComplete();
                if (loadMore) mRecyclerView.loadMoreComplete();

                // Only code 0 counts as success. Any other code, a body that parses to null, or
                // missing data shows the network-error state.
                if (code == 0) {
                    BLDynamicBean bean = new Gson().fromJson(body, BLDynamicBean.class);
                    if (bean != null && bean.getData() != null) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                        // The body is applied only when its hash differs from the last applied
                        // one; an identical body leaves mDataList untouched.
                        if (mLastHash == 0 || mLastHash != body.hashCode()) {
                            mLastHash = body.hashCode();

                            // A first-page response replaces the list, and later pages are
                            // appended to it.
                            if (mPageIndex == 0 && mDataList != null && mDataList.size() > 0) {
                                mDataList.clear();
                            }
                            mDataList.addAll(bean.getData().getList());

                            if (mDataList != null && mDataList.size() > 0) {
                                mAdapter.setData(mDataList);
                            } else {
                                // Shown when the list is still empty after appending, for example
                                // when the first page comes back with no items.
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }

                        // The total and the page advance are updated even for a body skipped as a
                        // duplicate. The page only advances while the list has items, so an empty
                        // first page stays at page 0.
                        mTotalCount = bean.getData().getCount();
                        if (mDataList != null && mDataList.size() > 0) {
                            mPageIndex++;
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            // Transport failures close the spinners and show the error state; the list and
            // mPageIndex stay as they were.
            @Override
            public void onError(Call call, Exception e) {
                if (refresh) mRecyclerView.refreshComplete();
                if (loadMore) mRecyclerView.loadMoreComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bl_fragment_layout;
    }
}
