/*
 * Lists the user's orders of one kind in a paged vertical list with pull-to-refresh and load-more,
 * fetched 20 at a time through ServerApi.orderLists. onCreateView inflates and binds the view once
 * and onViewClick wires the list. Each time the fragment becomes visible, setUserVisibleHint
 * reloads from the first page after a delay. The callback of requestList appends each page to
 * dataList, then after 500 ms hands the list to the adapter and advances pageIndex, and
 * pagePending blocks load-more during that gap. pageIndex, totalCount and dataList are the paging
 * state shared by the loading listener and the callback.
 */
package com.garvafen.app.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OrderListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.adapter.MyOrderAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoseTimeFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;

    /**
     * Counts the pages already shown. The request offset is pageIndex * 20, so after two pages the
     * next request starts at 40.
     */
    private int pageIndex = 0;
    /**
     * True between receiving a page and the delayed runnable that applies it.
     */
    private boolean pagePending = false;
    private boolean paused = false;
    /**
     * The total item count reported by the server, read again on each non-empty page and used to
     * stop load-more.
     */
    private int totalCount;
    /**
     * Accumulates every loaded page, and is cleared when a response for page 0 arrives.
     */
    private List<OrderListBean.DataBean.ListBean> dataList = new ArrayList<>();


    public MyOrderAdapter adapter;

    /**
     * Turns off both refresh flags and scrolls back to the top. Before the views are bound it does
     * nothing.
     */
    public void getTabTitle() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }
    private View rootView;

    public static LoseTimeFragment instance;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and wired only once, and later calls reuse the cached view
        // with its loaded data.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            instance = this;
            StatusBarUtils.with(getActivity()).statusBarColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this, rootView);

            onViewClick(rootView);
            // The error layout observes the fragment lifecycle, so it must be bound before this
            // call.
            getLifecycle().addObserver(mErrorLayout);

            StatusBarUtils.setStatusBarStyle(getActivity(), true, Color.LTGRAY, true);
        }
        // Detaches the cached view from a previous parent, because Android will not add a view
        // that already has one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under the tag of the static instance, then releases the
        // recycler view.
        OkHttpManager.getInstance().cancelByTag(instance);
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, after 800 ms it restarts from page 0 with
        // isRefresh false, so the response clears dataList and ends the refresh header. This path
        // makes no network check.
        if (isVisibleToUser) {
            LogUtils.log("13000000000", "l");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 0;
                    requestList(false);
                }
            }, 800);
        }
    }

    @Override
    public void onViewClick(View view) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));


        adapter = new MyOrderAdapter(getActivity(), 3);

        mRecyclerView.setAdapter(adapter);
        // Tapping the error overlay retries from the first page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageIndex = 0;
                loadData(false);
            }
        });

        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

                if (NetworkUtils.isNetworkAvailable()) {
                    // && binds tighter than ||. Load-more is skipped while a page is pending, or
                    // once a page has loaded and dataList already holds totalCount items. For
                    // example, with totalCount 45, a list of 40 items triggers another request and
                    // a list of 45 does not.
                    if (pagePending || pageIndex > 0 && dataList != null && dataList.size() >= totalCount) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        // true here means load-more, so the callback ends the footer rather than
                        // the header.
                        loadData(true);
                    }
                } else {
                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // A refresh restarts at page 0. The old items stay visible until the new first
                    // page arrives and clears them.
                    pageIndex = 0;
                    loadData(false);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }
        });

        // Only the loading overlay is shown here; the first request comes from setUserVisibleHint.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

    }

    /**
     * Without network it ends the refresh header, even when called for a load-more.
     */
    private void loadData(Boolean isRefresh) {
        if (NetworkUtils.isNetworkAvailable()) {
            requestList(isRefresh);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }


    public void requestList(final boolean isRefresh) {
        // Offset and page size are sent as strings, so pageIndex 1 gives offset "20" and size
        // "20".
        String index = String.valueOf(pageIndex * 20);
        String size = String.valueOf(20);
        if (mRecyclerView != null) {
            // Refresh is disabled while a request is in flight. Each branch of the callback turns
            // it back on; the branch with items does so only after the 500 ms delay.
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.orderLists("2", index, size, getActivity(), new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.log("onResponse=========", response);

                // isRefresh true marks a load-more, so the footer is ended; otherwise the pull
                // header is ended.
                if (isRefresh) {
                    mRecyclerView.loadMoreComplete();

                } else {
                    mRecyclerView.refreshComplete();
                }
                try {
                    OrderListBean bean = new OrderListBean();
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the code is read from the top level. The items come from data.list and
                    // the total from JsonParser.parseCount.
                    bean.setCode(jsonObject.optInt("code"));

                    if (bean.getCode() == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");//获取json数组list的数据
                        // A success response without a "data" object throws a
                        // NullPointerException, caught below as a parse failure.
                        JSONArray tempArray = data.optJSONArray("list");
                        OrderListBean.DataBean dataBean = new OrderListBean.DataBean();
                        dataBean.setList(JsonParser.parseOrderList(tempArray));
                        bean.setData(dataBean);
                        //先判断是否为空,然后是否为加载更多
                        if (pageIndex == 0) {
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                            }
                        }
                        if (bean.getData().getList().size() > 0) {
                            totalCount = JsonParser.parseCount(response);
                            dataList.addAll(bean.getData().getList());
                            LogUtils.log("data_code", "" + dataList.get(0).getOrder_price());
                            // pageIndex is only advanced after the 500 ms delay; a load-more
                            // fired inside that window only ends its footer.
                            pagePending = true;
                            // The adapter receives the whole accumulated list, and pageIndex moves
                            // to the next page only when this runnable runs.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pagePending = false;
                                    adapter.setData(dataList);
                                    pageIndex++;
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            }, 500);


                        } else {

                            // An empty page after earlier pages keeps the items already shown.
                            // When dataList is empty, including after an empty page 0 has just
                            // cleared it, the no-data state is shown.
                            if (dataList.size() == 0) {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    } else {
                        // handleErrorCode handles the server code itself. Both outcomes show the
                        // error overlay and turn refresh back on.
                        if (ServerApi.handleErrorCode(getActivity(), bean.getCode(), bean.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                // Any request failure, a cancelled one included, shows the error overlay and then
                // ends whichever indicator this request used.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (isRefresh) {

                    mRecyclerView.loadMoreComplete();
                } else {

                    mRecyclerView.refreshComplete();
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the recyclerview, error_layout and rlayout ids that the view
        // binder looks up.
        return R.layout.order_notitle_list;
    }


}
