/*
 * Shows a paged list of the user's regular classes in a pull-to-refresh, load-more recycler view,
 * with an EmptyLayout covering the loading, error and empty states. onCreateView inflates and
 * binds the layout once, and initView wires the list listeners and starts the first load. Every
 * load goes through loadData, which checks connectivity, then loadPage, which requests 20 rows
 * from ServerApi and merges them into routineList after a 500 ms delay on the main thread.
 * pageIndex, totalCount and mLoading are shared between the listeners and the response handler.
 * Refresh and the error-layout tap reset pageIndex to 0, and load-more is refused while mLoading
 * is set or all rows are present.
 */
package com.garvafen.app.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.MyRoutineClassAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.MyRoutineClassListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 常规课 列表
 */
public class ClassRoutineFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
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
    @Bind(R.id.top_divide_view)
    View topDivideView;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.top_divide_view0)
    View topDivideView0;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Static handle to the live fragment. It is set when the view is first created and cleared in
     * onDestroy, so it is null before and after that span.
     */
    public static ClassRoutineFragment instance;//实例

    private ScrollSpeedLinearLayoutManger layoutManager;
    public MyRoutineClassAdapter adapter;
    /**
     * Zero-based page to request next. loadPage turns it into a row offset, and it advances only
     * after a response merges into a non-empty list.
     */
    private int pageIndex = 0;
    /**
     * Total number of rows the server reports, read from each successful response. onLoadMore
     * stops requesting once routineList reaches it.
     */
    private int totalCount = 0;
    /**
     * True from the start of a request until its outcome is handled. On success it stays true
     * through the 500 ms delay, which keeps onLoadMore from sending a second request for the same
     * page.
     */
    private boolean mLoading = false;
    /**
     * Rows of every page loaded so far, in request order. It is cleared only when a page-0
     * response is merged.
     */
    private List<MyRoutineClassListBean> routineList = new ArrayList<MyRoutineClassListBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    private void loadPage() {
        // Pull-to-refresh is disabled while a page is in flight, and every outcome of the request
        // below turns it back on.
        mLoading = true;
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        // Row offset with a fixed page size of 20: pageIndex 2 gives a start of 40 and a count of
        // 20, that is, rows 40 to 59.
        int startTag = pageIndex * 20;
        ServerApi.regularCourses(getActivity(), startTag + "", 20 + "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("拓展任务回复 onError=========", e.getMessage());
                // A transport failure shows the error layout even when rows from earlier pages are
                // already in the list.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                topDivideView0.setVisibility(View.VISIBLE);
                mRecyclerView.refreshComplete();//结束刷新
                mLoading = false;
                // Any pending load-more is finished here, whichever page was requested.
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("拓展任务回复列表 response66====", response);
                //结束刷新
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                // Only code 0 counts as success. A null bean means no result code was parsed, and
                // it falls into the error branch.
                if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                    totalCount = JsonParser.parseCount(response);
                    final List<MyRoutineClassListBean> routineClasses = JsonParser.parseRoutineClasses(response);
                    // The merge is posted to the main looper with a 500 ms delay, so list and view
                    // updates run on the UI thread. mLoading is released only inside this
                    // runnable.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoading = false;
                            // A page-0 response replaces the list, which is how refresh and the
                            // error-layout retry drop old rows. The adapter is told about the
                            // emptied list before the new rows are added.
                            if (pageIndex == 0) {
                                routineList.clear();
                                adapter.notifyDataSetChanged();//先清空数据
                            }
                            routineList.addAll(routineClasses);
                            if (routineList != null && routineList.size() > 0) {
                                adapter.setData(routineList);
                                adapter.notifyDataSetChanged();
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                topDivideView0.setVisibility(View.GONE);
                                // The page counter advances only when the merged list is
                                // non-empty. For example, a first page of 20 rows moves pageIndex
                                // from 0 to 1, so the next load asks for offset 20. An empty first
                                // page leaves it at 0 and shows the no-data message.
                                pageIndex ++;
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            } else {
                                mErrorLayout.setNoDataContent("您还没有报名常规课~");
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                topDivideView0.setVisibility(View.GONE);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        }
                    }, 500L);
                } else {
                    mLoading = false;
                    // handleErrorCode gets the first chance at a non-zero code. If it reports the
                    // code as handled, only the error layout is shown. Otherwise the server's
                    // message is also toasted when it has one.
                    if (codeMessageBean != null && ServerApi.handleErrorCode(getActivity(), codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        topDivideView0.setVisibility(View.VISIBLE);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    } else {
                        if (codeMessageBean != null && !StringUtils2.isEmpty(codeMessageBean.getMessage())) {
                            CommonBaseApplication.showToast(codeMessageBean.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            topDivideView0.setVisibility(View.VISIBLE);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            topDivideView0.setVisibility(View.VISIBLE);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }
                }
            }
        });
    }

    //加载数据
    private void loadData() {
        // Offline, no request is made and mLoading is left unchanged. The refresh spinner is still
        // stopped so the list does not stay in the refreshing state.
        if (NetworkUtils.isConnected()) {
            loadPage();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            topDivideView0.setVisibility(View.VISIBLE);
            mRecyclerView.refreshComplete();//结束刷新
        }
    }

    /**
     * 禁用刷新并回到列表顶部
     */
    public void getTabTitle() {
        // This also turns off pull-to-refresh itself, which only initView enables again.
        // setIsEnableRefresh goes back to true when the next load completes.
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }


    /**
     * 初始化view
     */
    public void initView() {
        // The fragment's own title bar is hidden. This setup runs once for the cached rootView.
        titleBarLayout.setVisibility(View.GONE);
        initExtra();
        layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);//下拉刷新
        mRecyclerView.setLoadingMoreEnabled(true);//上拉加载
        mRecyclerView.setPullRefreshBColor("#f6f6f6");//下拉刷新的背景
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));//整个界面的背景
        adapter = new MyRoutineClassAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    // Resetting pageIndex before loading makes the response replace the list
                    // instead of appending to it.
                    pageIndex = 0;
                    loadData();
                } else {
                    // Without a network, an empty list shows the error layout. If rows are already
                    // present, they stay visible and only a toast is shown.
                    if (routineList == null || routineList.size() <= 0) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        topDivideView0.setVisibility(View.VISIBLE);
                    } else {
                        CommonBaseApplication.showToastRes(R.string.network_anomalies);
                    }
                    mRecyclerView.refreshComplete();//无网络时，自动下拉刷新结束加载
                }
            }
            @Override
            public void onLoadMore() {
                // Load-more is refused once the list holds at least totalCount rows. With
                // totalCount 45, a list of 40 after two pages still loads offset 40, and the 45
                // rows that follow stop further requests. An empty list always tries to load.
                if (routineList != null && routineList.size() > 0 && routineList.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();//结束加载
                } else {
                    if (NetworkUtils.isConnected()) {
                        // A request already in flight is not repeated; the load-more footer is
                        // just closed.
                        if (mLoading) {
                            mRecyclerView.loadMoreComplete();
                        } else {
                            loadData();
                        }
                    } else {
                        if (routineList != null && routineList.size() > 0) {
                            CommonBaseApplication.showToastRes(R.string.network_anomalies);
                        }
                        mRecyclerView.loadMoreComplete();//无网络时，自动加载结束加载
                    }
                }
            }
        });
        //给错误界面设置监听
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error or empty layout shows the loading state and reloads from the
                // first page.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                topDivideView0.setVisibility(View.VISIBLE);
                pageIndex = 0;
                loadData();
            }
        });
        // Initial load: the loading state is shown before the first request goes out.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        topDivideView0.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so binding, initView and the first load happen
        // only on the first call. Later calls return the same view with its list and scroll
        // position.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).statusBarColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this, rootView);
            instance = this;
            initView();
            // Registers the error layout as an observer of this fragment's lifecycle, so it
            // receives the fragment's lifecycle events.
            getLifecycle().addObserver(mErrorLayout);
            initExtra();
            StatusBarUtils.setStatusBarMode(getActivity(), true, 0xFFCCCCCC, true);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it no longer points at a destroyed fragment.
        instance = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initExtra() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
