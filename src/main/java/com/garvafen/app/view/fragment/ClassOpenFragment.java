/*
 * Shows a paged list of the user's open classes in an XRecyclerView, with pull-to-refresh,
 * load-more and an EmptyLayout for the loading, empty and error states. onCreateView inflates and
 * binds the layout once, then initViews wires up the list and starts the first request. Refresh,
 * load-more and the error layout's retry all go through requestData, which checks connectivity
 * before loadOpenClasses calls the server. pageIndex, loading, totalCount and dataList are shared
 * between those listeners and the server callback: page 0 replaces the list, later pages append to
 * it, and refresh is switched off while a request runs and switched back on in each outcome path.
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
import com.garvafen.app.bean.MyOpenClassListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.adapter.MyOpenClassAdapter;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.AudioPlayer;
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

public class ClassOpenFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static handle set when the view is first built and cleared in onDestroy, so it is null
     * before and after that span.
     */
    public static ClassOpenFragment instance;
    @Bind({R.id.error_layout})
    EmptyLayout mErrorLayout;
    @Bind({R.id.recyclerview})
    XRecyclerView mRecyclerView;
    public MyOpenClassAdapter adapter;
    private ScrollSpeedLinearLayoutManger layoutManager;
    @Bind({R.id.title_bar_layout})
    LinearLayout titleBarLayout;
    @Bind({R.id.toolbar_left_img})
    ImageView toolbarLeftImg;
    @Bind({R.id.toolbar_refresh_img})
    ImageView toolbarRefreshImg;
    @Bind({R.id.toolbar_right_img})
    ImageView toolbarRightImg;
    @Bind({R.id.toolbar_right_tv})
    TextView toolbarRightTv;
    @Bind({R.id.toolbar_title_tv})
    TextView toolbarTitleTv;
    @Bind({R.id.top_divide_view})
    View topDivideView;
    @Bind({R.id.top_divide_view0})
    View topDivideView0;
    private View rootView;
    /**
     * The next page to request. The offset sent to the server is pageIndex * 20, so with pageIndex
     * 2 the request asks for items starting at 40.
     */
    private int pageIndex = 0;
    /**
     * True from the start of a request until its outcome has been shown.
     */
    private boolean loading = false;
    /**
     * The total item count from the last successful response. onLoadMore compares dataList's size
     * against it to decide whether more pages exist.
     */
    private int totalCount = 0;
    /**
     * Items accumulated across pages, handed to the adapter with setData after each non-empty
     * load.
     */
    private List<MyOpenClassListBean> dataList = new ArrayList();

    /**
     * Requests one page of 20 items starting at pageIndex * 20 and applies the result on the main
     * thread. Refresh is switched off here, so a pull cannot start while this request runs, and
     * loading stays true until the outcome is shown.
     */
    private void loadOpenClasses() {
        XRecyclerView xRecyclerView = this.mRecyclerView;
        if (xRecyclerView != null) {
            xRecyclerView.setIsEnableRefresh(false);
        }
        // The offset is counted in items, so pageIndex 3 gives 60, while the limit is fixed at
        // "20".
        final int i = this.pageIndex * 20;
        this.loading = true;
        ServerApi.myPublicCourses(getActivity(), "" + i, "20", new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.log("拓展任务回复列表 response66====", response);
                ClassOpenFragment.this.mRecyclerView.refreshComplete();
                // A load-more can also start from page 0, so the footer is always ended.
                if (ClassOpenFragment.this.mRecyclerView.getLoadingMoreEnabled()) {
                    ClassOpenFragment.this.mRecyclerView.loadMoreComplete();
                }
                // A null result or a non-zero code falls into the error branches below.
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                    ClassOpenFragment.this.totalCount = JsonParser.parseCount(response);
                    final List<MyOpenClassListBean> openClasses = JsonParser.parseMyOpenClasses(response);
                    // Applies the page after 500 ms on the main looper. loading is still true
                    // during this delay, so a load-more in that window only finishes its footer.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            // Page 0 means a first load or a refresh, so the old items are dropped
                            // before the new ones are appended.
                            if (ClassOpenFragment.this.pageIndex == 0) {
                                ClassOpenFragment.this.dataList.clear();
                                ClassOpenFragment.this.adapter.notifyDataSetChanged();
                            }
                            ClassOpenFragment.this.dataList.addAll(openClasses);
                            // An empty merged list shows the no-data message. pageIndex is left
                            // unchanged, so the next request asks for the same page again.
                            if (ClassOpenFragment.this.dataList == null || ClassOpenFragment.this.dataList.size() <= 0) {
                                ClassOpenFragment.this.mErrorLayout.setNoDataContent("您还没有报名公开课~\n\r可到“发现”查看并报名");
                                ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                ClassOpenFragment.this.topDivideView0.setVisibility(View.GONE);
                                ClassOpenFragment.this.loading = false;
                                if (ClassOpenFragment.this.mRecyclerView != null) {
                                    ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                                    return;
                                }
                                return;
                            }
                            ClassOpenFragment.this.adapter.setData(ClassOpenFragment.this.dataList);
                            ClassOpenFragment.this.adapter.notifyDataSetChanged();
                            ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            ClassOpenFragment.this.topDivideView0.setVisibility(View.GONE);
                            // Advances only after a non-empty list is shown. For example, a page
                            // of 20 after page 0 moves pageIndex from 0 to 1, so the next
                            // load-more asks from offset 20.
                            ClassOpenFragment.this.pageIndex++;
                            ClassOpenFragment.this.loading = false;
                            if (ClassOpenFragment.this.mRecyclerView != null) {
                                ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }, 500L);
                } else if (codeMessageBean != null && ServerApi.handleErrorCode(ClassOpenFragment.this.getActivity(), codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                    ClassOpenFragment.this.loading = false;
                    ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                    if (ClassOpenFragment.this.mRecyclerView != null) {
                        ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                    }
                } else if (codeMessageBean != null && !StringUtils2.isEmpty(codeMessageBean.getMessage())) {
                    ClassOpenFragment.this.loading = false;
                    CommonBaseApplication.showToast(codeMessageBean.getMessage());
                    ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                    if (ClassOpenFragment.this.mRecyclerView != null) {
                        ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                    }
                } else {
                    ClassOpenFragment.this.loading = false;
                    ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                    if (ClassOpenFragment.this.mRecyclerView != null) {
                        ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }

            @Override
            public void onError(Call httpCall, Exception exc) {
                LogUtils.log("拓展任务回复 onError=========", exc.getMessage());
                ClassOpenFragment.this.loading = false;
                ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                ClassOpenFragment.this.mRecyclerView.refreshComplete();
                if (ClassOpenFragment.this.mRecyclerView.getLoadingMoreEnabled()) {
                    ClassOpenFragment.this.mRecyclerView.loadMoreComplete();
                }
                if (ClassOpenFragment.this.mRecyclerView != null) {
                    ClassOpenFragment.this.mRecyclerView.setIsEnableRefresh(true);
                }
            }
        });
    }

    /**
     * The single entry point for loads from initViews, refresh, load-more and retry. Offline, it
     * shows the network-error state and ends a running refresh without calling the server; loading
     * is left untouched because it was never set.
     */
    private void requestData() {
        if (NetworkUtils.isNetworkConnected()) {
            loadOpenClasses();
            return;
        }
        this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        this.topDivideView0.setVisibility(View.VISIBLE);
        this.mRecyclerView.refreshComplete();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }

    /**
     * Turns off refresh and scrolls back to the first item. setIsEnableRefresh is turned on again
     * by the next load outcome, but setPullRefreshEnabled(true) is called only in initViews.
     */
    public void getTabTitle() {
        XRecyclerView xRecyclerView = this.mRecyclerView;
        if (xRecyclerView != null) {
            xRecyclerView.setIsEnableRefresh(false);
            this.mRecyclerView.setPullRefreshEnabled(false);
            this.mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Needs the bound fields, so it runs after ButterKnife.bind in onCreateView. It sets up a
     * vertical list with refresh and load-more, installs the listeners, then shows the loading
     * state and requests the first page.
     */
    public void initViews() {
        this.titleBarLayout.setVisibility(View.GONE);
        initEmptyState();
        this.layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.setPullRefreshEnabled(true);
        this.mRecyclerView.setLoadingMoreEnabled(true);
        this.mRecyclerView.setPullRefreshBColor("#f6f6f6");
        this.mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        // The adapter starts empty, and loadOpenClasses fills it through setData.
        this.adapter = new MyOpenClassAdapter(getActivity());
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        this.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0. The old items stay on screen until the delayed
                // update in loadOpenClasses clears and replaces them.
                if (NetworkUtils.isNetworkConnected()) {
                    ClassOpenFragment.this.pageIndex = 0;
                    ClassOpenFragment.this.requestData();
                } else {
                    // Offline with nothing shown, the full error state replaces the list. With
                    // items shown, only a toast appears, so the list stays visible.
                    if (ClassOpenFragment.this.dataList == null || ClassOpenFragment.this.dataList.size() <= 0) {
                        ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                    } else {
                        CommonBaseApplication.showToast(R.string.network_anomalies);
                    }
                    ClassOpenFragment.this.mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // A load runs while the list is empty or shorter than totalCount. Once every item
                // is loaded, or while a request is still pending, only the footer is finished.
                if (ClassOpenFragment.this.loading) {
                    ClassOpenFragment.this.mRecyclerView.loadMoreComplete();
                    return;
                }
                // For example, with totalCount 45, a list of 40 items triggers a request at offset
                // 40, while a list of 45 items only finishes the footer.
                if (ClassOpenFragment.this.dataList == null || ClassOpenFragment.this.dataList.size() <= 0 || ClassOpenFragment.this.dataList.size() < ClassOpenFragment.this.totalCount) {
                    if (NetworkUtils.isNetworkConnected()) {
                        ClassOpenFragment.this.requestData();
                        return;
                    }
                    // The offline toast appears only when items exist; with an empty list, the
                    // footer is simply finished.
                    if (ClassOpenFragment.this.dataList != null && ClassOpenFragment.this.dataList.size() > 0) {
                        CommonBaseApplication.showToast(R.string.network_anomalies);
                    }
                    ClassOpenFragment.this.mRecyclerView.loadMoreComplete();
                    return;
                }
                ClassOpenFragment.this.mRecyclerView.loadMoreComplete();
            }
        });
        // Tapping the error layout retries from page 0 and shows the loading state in the
        // meantime.
        this.mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassOpenFragment.this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ClassOpenFragment.this.topDivideView0.setVisibility(View.VISIBLE);
                ClassOpenFragment.this.pageIndex = 0;
                ClassOpenFragment.this.requestData();
            }
        });
        // The initial state shown before the first response arrives.
        this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        this.topDivideView0.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
            StatusBarUtils.with(getActivity()).setColor(getResources().getColor(R.color.white)).apply();
            // Binding must come before initViews, which dereferences the bound fields.
            ButterKnife.bind(this, this.rootView);
            instance = this;
            initViews();
            // From here on, mErrorLayout observes this fragment's lifecycle.
            getLifecycle().addObserver(this.mErrorLayout);
            initEmptyState();
            StatusBarUtils.setStatusBar(getActivity(), true, -3355444, true);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.rootView.getParent();
        if (viewGroup2 != null) {
            viewGroup2.removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        instance = null;
        XRecyclerView xRecyclerView = this.mRecyclerView;
        if (xRecyclerView != null) {
            xRecyclerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stop();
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    private void initEmptyState() {
    }
}
