/*
 * Shows a paged order list for the student in the "student_id" argument, with pull-to-refresh,
 * load-more and an EmptyLayout for loading, error and no-data states. The view is inflated and set
 * up only once and reused on later onCreateView calls. Each request asks for 20 items at an offset
 * of pageIndex × 20. A non-empty result is appended to orderList and applied to the adapter 500 ms
 * later, which is when pageIndex advances. Results also update MyOrderActivity's red circle
 * through its static instance, and a static instance field lets other code reach this fragment.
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
import com.garvafen.app.adapter.MyOrderAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OrderListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.MyOrderActivity;
import com.garvafen.app.view.base.BaseFragment;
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

/**
 * Loading starts in onViewClick, which onCreateView calls once after binding.
 */
public class WaitingPayFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.order_notitle_list;
    }

    /**
     * Set in onPause so that onResume refreshes only when returning from a pause, not on the first
     * resume, since the first load already runs from onViewClick.
     */
    private boolean isPaused = false;

    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    /**
     * Count of pages applied so far; the request offset is pageIndex × 20. It is reset to 0 for a
     * refresh and advanced only in the delayed apply step.
     */
    private int pageIndex = 0;//当前页
    /**
     * True from a non-empty response until its delayed apply has run; load-more requests in that
     * window are ignored.
     */
    private boolean pagePending = false;
    /**
     * Set on first inflation and cleared in onDestroy; it also serves as the tag for cancelling
     * this page's network requests.
     */
    public static WaitingPayFragment instance;

    public MyOrderAdapter adapter;
    private String studentId;
    private View mView;
    /**
     * Accumulates items across pages; it is cleared when a response arrives while pageIndex is 0,
     * so a refresh replaces the list rather than appending to it.
     */
    private List<OrderListBean.DataBean.ListBean> orderList = new ArrayList<>();
    /**
     * Total reported by the server, read only from non-empty pages; load-more stops once orderList
     * holds this many items.
     */
    private int totalCount;

    /**
     * Turns off pull refresh and scrolls the list to the top; guarded because the list may not be
     * bound yet.
     */
    public void getTabTitle() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Not null-guarded, so it may only be called after the views are bound.
     */
    public void startRefresh() {
        mRecyclerView.setRefreshing(true);
    }

    /**
     * Uses a Handler on the calling thread's looper; after 500 ms it shows the loading state and
     * starts the refresh indicator.
     */
    public void refreshDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                startRefresh();
            }
        }, 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log("WaitingPayFragment", " *************** mView = " + mView);
        // Inflation, binding, status-bar setup and list setup happen only on the first call; later
        // calls return the cached view.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
            instance = this;
            StatusBarUtils.with(getActivity()).statusBarColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this, mView);
            onViewClick(mView);
            // mErrorLayout is registered as a lifecycle observer of this fragment.
            this.getLifecycle().addObserver(mErrorLayout);
            StatusBarUtils.setStatusBarMode(getActivity(), true, Color.LTGRAY, true);
        }
        // A cached view may still be attached to its previous container, and a view with a parent
        // cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancellation uses instance as the tag, so it must run before instance is set to null.
        OkHttpManager.getInstance().cancelByTag(instance); // 取消以该页面为标记的网络请求
        instance = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPaused) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            }, 500);
        }
        isPaused = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public @Override
    void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
    }


    @Override
    public void onViewClick(View v) {
        // Despite its name, this sets up the list, its listeners and the first load. It is called
        // once from onCreateView.
        studentId = getArguments().getString("student_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        adapter = new MyOrderAdapter(getActivity(), 1);
        mRecyclerView.setAdapter(adapter);
        adapter.setExtraTag(studentId);
        // Tapping the error layout reloads from the first page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageIndex = 0;
                loadOrders(false);
            }
        });

        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (NetworkUtils.isNetworkConnected()) {
                    // && binds tighter than ||, so load-more stops when a page is still pending or
                    // when at least one page has been applied and the list has reached totalCount.
                    // For example, with totalCount 45, after pages of 20, 20 and 5 the list holds
                    // 45 and pageIndex is 3, so no fourth request is made.
                    if (pagePending || pageIndex > 0 && orderList != null && orderList.size() >= totalCount) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadOrders(true);
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试。");
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkConnected()) {
                    // Resetting to page 0 makes the next response clear orderList before
                    // appending.
                    pageIndex = 0;
                    // 刷新请求服务器数据
                    loadOrders(false);
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试。");
                    mRecyclerView.refreshComplete();
                }
            }
        });

        /**
         * 第一次进入，显示加载进度视图
         */
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);


        loadOrders(false);


    }

    /**
     * When offline it shows the network error and ends the refresh indicator without sending a
     * request.
     */
    private void loadOrders(Boolean move) {
        if (NetworkUtils.isNetworkConnected()) {
            fetchOrders(move);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }

    }


    /**
     * The flag is true when called from load-more and picks which list indicator to end. The
     * offset is pageIndex × 20, so pageIndex 2 sends offset "40" with size "20".
     */
    public void fetchOrders(boolean refresh) {
        final int pageSize = 20;
        String pageIndexString = String.valueOf(pageIndex * pageSize);
        String pageSizeString = String.valueOf(pageSize);

        if (mRecyclerView != null) {
            // Pull refresh stays disabled while a request is in flight; each outcome below turns
            // it back on, the non-empty case only after its delayed apply.
            mRecyclerView.setIsEnableRefresh(false);
        }

        ServerApi.orderLists("1", pageIndexString, pageSizeString,
                this.getActivity(), new ResponseCallback2() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.log("onError=========", e.getMessage());
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        // Ends the load-more or refresh indicator, whichever started this request.
                        if(refresh){
                            mRecyclerView.loadMoreComplete();
                        }else{
                            mRecyclerView.refreshComplete();
                        }
                        if(mRecyclerView!=null){
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.log("待支付订单 response", " ============ " + response);
                        if(refresh){
                            mRecyclerView.loadMoreComplete();
                        }else{
                            mRecyclerView.refreshComplete();
                        }
                        try {
                            OrderListBean bean = new OrderListBean();
                            JSONObject object = new JSONObject(response);
                            bean.setCode(object.optInt("code"));
                            int code = bean.getCode();
                            // Only code 0 is handled as success; any other code shows the network
                            // error.
                            if (code == 0) {
                                JSONArray object_data = object.optJSONObject("data")
                                        .optJSONArray("list");
                                OrderListBean.DataBean data = new OrderListBean.DataBean();
                                data.setList(JsonParser.parseOrderList(object_data));
                                bean.setData(data);
                                LogUtils.log("待支付订单 response1111","111");
                                // A response for page 0 replaces any items from earlier loads.
                                if (pageIndex == 0 && orderList != null
                                        && orderList.size() > 0) {
                                    orderList.clear();
                                }
                                if (bean.getData().getList().size() > 0) {
                                    totalCount = JsonParser.parseCount(response);
                                    orderList.addAll(bean.getData().getList());

                                    // The list is applied 500 ms later; pageIndex advances only
                                    // then, so the next load-more offset counts this page.
                                    pagePending = true;
                                    new android.os.Handler(Looper.getMainLooper()).postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    pagePending = false;
                                                    adapter.setData(orderList);
                                                    pageIndex++;
                                                    if (MyOrderActivity.instance != null) {
                                                        MyOrderActivity.instance.updateRedCircle(1);
                                                    }
                                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                                    if(mRecyclerView!=null){
                                                        mRecyclerView.setIsEnableRefresh(true);
                                                    }
                                                }
                                            }, 500);
                                } else {
                                    // An empty later page keeps the items already shown. An empty
                                    // page 0 leaves orderList empty, because it was cleared above,
                                    // so it shows no data.
                                    if (orderList.size() == 0) {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    }
                                   if(MyOrderActivity.instance!=null){
                                       MyOrderActivity.instance.updateRedCircle(0);
                                   }
                                    if(mRecyclerView!=null){
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }


                            }else {
                                // Both results of handleErrorCode lead to the same network-error
                                // state and re-enable pull refresh.
                                if(ServerApi.handleErrorCode(getActivity(),bean.getCode(),bean.getMessage(),response)){
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    if(mRecyclerView!=null){
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                    LogUtils.log("待支付订单 response1111222","111222");
                                }else{
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    if(mRecyclerView!=null){
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                    LogUtils.log("待支付订单 response111122233","111222333");
                                }
                            }


                        } catch (Exception e) {
                            // Any parse failure ends here, including a success response without a
                            // "data" object, and shows the error state.
                            LogUtils.log("JsonSyntaxException====", e.getMessage());
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if(mRecyclerView!=null){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }

                    }
                });
    }

}
