/*
 * Shows a paged list of boutique classes in a list that supports pull-to-refresh and load-more,
 * with an empty/error layout covering the list when there is nothing to show. onCreateView
 * inflates and binds the layout once, then runs initViews, which configures the list and starts
 * the first load. Refresh, load-more and taps on the error layout all go through refreshData to
 * loadClassList, which requests 20 items at offset pageIndex × 20. A successful response is
 * applied after a delay on the main thread, where the shared classList, pageIndex, totalCount and
 * pagePending are updated and handed to the adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.MyBoutiqueClassListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.adapter.OpenClassAdapter;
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

public class ClassBoutiqueFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set when this fragment first builds its view and cleared in onDestroy.
     */
    public static ClassBoutiqueFragment instance;
    private ScrollSpeedLinearLayoutManger layoutManager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    private View rootView;
    public OpenClassAdapter adapter;
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.top_divide_view)
    View topDivideView;
    @Bind(R.id.top_divide_view0)
    View topDivideView0;
    /**
     * Next page to fetch. A value of 0 means the next applied response replaces classList instead
     * of appending to it. It advances only when classList is non-empty after the delayed update.
     */
    private int pageIndex = 0;
    /**
     * True from the moment a successful response is parsed until its delayed update runs;
     * onLoadMore will not fetch while it is set.
     */
    private boolean pagePending = false;
    /**
     * Total item count reported by the server, compared with classList.size() to decide whether
     * more pages exist.
     */
    private int totalCount = 0;
    /**
     * Accumulates every page shown so far; the adapter receives this same list through setData.
     */
    private List<MyBoutiqueClassListBean> classList = new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // The recycler field stays null until the view is bound, so this check covers a fragment
        // destroyed before its view was built.
        if (this.mRecyclerView != null) {
            this.mRecyclerView.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built and configured once per fragment instance and reused on later
        // calls, so initViews and the first request run only on the first call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).setColor(getResources().getColor(R.color.white)).apply();
            // Binding must come before initViews, which dereferences the bound fields immediately.
            ButterKnife.bind(this, this.rootView);
            instance = this;
            initViews();
            // Lets the error layout follow this fragment's lifecycle. It needs mErrorLayout bound,
            // so it cannot move above ButterKnife.bind.
            getLifecycle().addObserver(this.mErrorLayout);
            initListeners();
            StatusBarUtils.setStatusBarStyle(getActivity(), true, -3355444, true);
        }
        // The cached root view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    private void initListeners() {
    }

    /**
     * Turns off both refresh switches and jumps to the top item. The next loadClassList response
     * or error turns setIsEnableRefresh back on, but not setPullRefreshEnabled.
     */
    public void getTabTitle() {
        if (this.mRecyclerView != null) {
            this.mRecyclerView.setIsEnableRefresh(false);
            this.mRecyclerView.setPullRefreshEnabled(false);
            this.mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Expects the bound fields to be set. Its last steps show the loading state and send the first
     * request for page pageIndex, which is 0 on a fresh fragment.
     */
    public void initViews() {
        this.titleBarLayout.setVisibility(View.GONE);
        initListeners();
        this.layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.setPullRefreshEnabled(true);
        this.mRecyclerView.setLoadingMoreEnabled(true);
        this.mRecyclerView.setPullRefreshBColor("#f6f6f6");
        this.mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        // The adapter starts empty; rows arrive only through setData in the delayed update after a
        // successful response.
        this.adapter = new OpenClassAdapter(getActivity());
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        this.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 0, so the delayed update clears classList
                // before adding the first page.
                if (NetworkUtils.isNetworkAvailable()) {
                    ClassBoutiqueFragment.this.pageIndex = 0;
                    ClassBoutiqueFragment.this.refreshData();
                    return;
                }
                // Offline with nothing shown, the full-screen network error replaces the list.
                // Offline with rows already shown, only a toast appears, so those rows stay
                // visible. Either way the refresh header must be ended here, because no request is
                // made.
                if (ClassBoutiqueFragment.this.classList == null || ClassBoutiqueFragment.this.classList.size() <= 0) {
                    ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                } else {
                    CommonBaseApplication.showToastRes(R.string.network_anomalies);
                }
                ClassBoutiqueFragment.this.mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Only request another page while not all items have been loaded
                if (!ClassBoutiqueFragment.this.pagePending && (ClassBoutiqueFragment.this.classList == null || ClassBoutiqueFragment.this.classList.size() <= 0 || ClassBoutiqueFragment.this.classList.size() < ClassBoutiqueFragment.this.totalCount)) {
                    // pageIndex is left unchanged, so the request continues at the next offset.
                    // For example, after two pages have been applied pageIndex is 2 and the offset
                    // sent is 40.
                    if (NetworkUtils.isNetworkAvailable()) {
                        ClassBoutiqueFragment.this.refreshData();
                    } else {
                        if (ClassBoutiqueFragment.this.classList != null && ClassBoutiqueFragment.this.classList.size() > 0) {
                            CommonBaseApplication.showToastRes(R.string.network_anomalies);
                        }
                        ClassBoutiqueFragment.this.mRecyclerView.loadMoreComplete();
                    }
                    return;
                }
                // Blocked case, such as 45 of 45 items loaded or a previous page still waiting out
                // its delay: the footer is ended without making a request.
                ClassBoutiqueFragment.this.mRecyclerView.loadMoreComplete();
            }
        });
        this.mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry always restarts from page 0, with the loading state shown while the
                // request runs.
                ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                ClassBoutiqueFragment.this.pageIndex = 0;
                ClassBoutiqueFragment.this.refreshData();
            }
        });
        this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        this.topDivideView0.setVisibility(View.VISIBLE);
        refreshData();
    }

    private void refreshData() {
        // Offline, this shows the network error even if rows already exist, and it ends only the
        // refresh header. onLoadMore checks the network itself before calling here.
        if (NetworkUtils.isNetworkAvailable()) {
            loadClassList();
        } else {
            this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            this.topDivideView0.setVisibility(View.VISIBLE);
            this.mRecyclerView.refreshComplete();
        }
    }

    private void loadClassList() {
        if (this.mRecyclerView != null) {
            // Refresh stays disabled while the request is in flight. Every outcome below,
            // including the delayed success update, turns it back on.
            this.mRecyclerView.setIsEnableRefresh(false);
        }
        // Pages of 20 items, offset by the current page index
        ServerApi.excellentCourses(getActivity(), (this.pageIndex * 20) + "", "20", new ResponseCallback2() {
            @Override
            public void onResponse(String body) {
                LogUtils.debug("拓展任务回复列表 response66====", body);
                // Both indicators end as soon as any response arrives, before the body is checked,
                // so an error result does not leave a spinner running.
                ClassBoutiqueFragment.this.mRecyclerView.refreshComplete();
                // A load-more can also start from page 0, so the footer is always ended.
                if (ClassBoutiqueFragment.this.mRecyclerView.getLoadingMoreEnabled()) {
                    ClassBoutiqueFragment.this.mRecyclerView.loadMoreComplete();
                }
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(body);
                // A body with no parseable code, or with any non-zero code, is treated as a
                // failure.
                if (codeMessageBean == null || codeMessageBean.getCode() != 0) {
                    // handleErrorCode gets the first chance at a non-zero code. When it returns
                    // true, only the error layout is shown below, with no toast.
                    if (codeMessageBean == null || !ServerApi.handleErrorCode(ClassBoutiqueFragment.this.getActivity(), codeMessageBean.getCode(), codeMessageBean.getMessage(), body)) {
                        // Without a usable server message, the network error layout is the only
                        // feedback; otherwise the server message is shown as a toast first.
                        if (codeMessageBean == null || StringUtils2.isEmpty(codeMessageBean.getMessage())) {
                            ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                            if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                                ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                                return;
                            }
                            return;
                        }
                        CommonBaseApplication.showToast(codeMessageBean.getMessage());
                        ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                        if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                            ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                            return;
                        }
                        return;
                    }
                    ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                    if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                        ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                    }
                    return;
                }
                // Stored before the delay, so onLoadMore already compares against the new total
                // while the page is still waiting to be applied.
                ClassBoutiqueFragment.this.totalCount = JsonParser.parseCount(body);
                final List<MyBoutiqueClassListBean> listMcs = JsonParser.parseBoutiqueClasses(body);
                // The list update is applied on the main looper after a 500 ms delay. pageIndex is
                // read again inside the runnable, when the delay ends, not when the response
                // arrived; a load-more before then only ends its footer.
                ClassBoutiqueFragment.this.pagePending = true;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClassBoutiqueFragment.this.pagePending = false;
                        // Page 0 means a fresh load or a refresh, so the old rows are dropped
                        // before the new page is appended.
                        if (ClassBoutiqueFragment.this.pageIndex == 0) {
                            ClassBoutiqueFragment.this.classList.clear();
                            ClassBoutiqueFragment.this.adapter.notifyDataSetChanged();
                        }
                        ClassBoutiqueFragment.this.classList.addAll(listMcs);
                        // With no rows at all, a fixed no-data message replaces the list and the
                        // divider is hidden. pageIndex is not advanced, so a later request asks
                        // for the same offset.
                        if (ClassBoutiqueFragment.this.classList == null || ClassBoutiqueFragment.this.classList.size() <= 0) {
                            ClassBoutiqueFragment.this.mErrorLayout.setNoDataContent("您还没有报名精品课~\n\r可到“首页”查看并报名");
                            ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.GONE);
                            if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                                ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                                return;
                            }
                            return;
                        }
                        ClassBoutiqueFragment.this.adapter.setData(ClassBoutiqueFragment.this.classList);
                        ClassBoutiqueFragment.this.adapter.notifyDataSetChanged();
                        ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.GONE);
                        // Advanced only after rows are shown. For example, page 0 with 20 rows
                        // moves pageIndex to 1, so the next load-more sends offset 20.
                        ClassBoutiqueFragment.this.pageIndex = ClassBoutiqueFragment.this.pageIndex + 1;
                        if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                            ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                }, 500);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure shows the full-screen network error even if rows are already
                // shown. It leaves pageIndex unchanged, so the next load-more repeats the same
                // offset.
                LogUtils.debug("拓展任务回复 onError=========", e.getMessage());
                ClassBoutiqueFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ClassBoutiqueFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                ClassBoutiqueFragment.this.mRecyclerView.refreshComplete();
                // Mirrors the success path: the refresh header and the footer are always ended.
                if (ClassBoutiqueFragment.this.mRecyclerView.getLoadingMoreEnabled()) {
                    ClassBoutiqueFragment.this.mRecyclerView.loadMoreComplete();
                }
                if (ClassBoutiqueFragment.this.mRecyclerView != null) {
                    ClassBoutiqueFragment.this.mRecyclerView.setIsEnableRefresh(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
