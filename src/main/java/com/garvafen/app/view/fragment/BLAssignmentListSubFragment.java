/*
 * Shows one page-by-page list of assignments for the class and list type taken from the fragment
 * arguments. onCreateView inflates once, then getTabTitle wires the recycler view and starts the
 * first load. Pull-to-refresh, the error layout and onClicked restart from page 0, while load-more
 * asks loadData for the next page. loadData checks whether items remain and whether the network is
 * up before requestList fetches a page and merges it into dataList, which the adapter shows. When
 * the page becomes visible it may refresh, driven by the pager fragment's static needRefresh flag,
 * and it reports read state a second later.
 */
package com.garvafen.app.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.AssignmentListAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLAssignmentListBean;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class BLAssignmentListSubFragment extends BaseFragment implements View.OnClickListener, ActionCallback, ClickedListener {
    /**
     * Kept across view re-creation so the same view, adapter and list are reused instead of being
     * inflated again.
     */
    private View rootView;

    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private ScrollSpeedLinearLayoutManger layoutManager;

    public AssignmentListAdapter adapter;

    /**
     * Receives the read-state results sent by requestUnreadWork and requestUnreadDiscuss; it may
     * stay null, and every use checks for that.
     */
    private ClickedListener listener;
    /**
     * Item count the server reports for the whole list; loadData compares it with dataList.size()
     * to stop load-more.
     */
    private int totalCount = 0;
    private String listType = "";

    /**
     * Delays the read-state report; onDestroy clears and nulls it so that no report runs or is
     * posted after destruction.
     */
    private Handler handler = new Handler();
    private String classId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.bl_fragment_homework_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Only the first call inflates, binds and loads; later calls reuse the cached view, so
            // arguments changed after that must go through refreshWithArgs.
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutId(), container, false);
                ButterKnife.bind(this, rootView);

                // Without arguments, classId and listType keep their field defaults.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    classId = bundle.getString("classId");
                    listType = bundle.getString(BLAssignmentViewPagerFragment.KEY_LIST_TYPE);
                }
                // Must run after ButterKnife.bind, since it uses the bound recycler view and error
                // layout.
                getTabTitle();
                initEmptyHook();
            }
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned to be added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initEmptyHook() {
    }


    /**
     * Configures the list and starts the first load: vertical layout, typeface, pull-to-refresh
     * and load-more, an adapter built for listType, and the refresh, load-more and retry hooks.
     */
    public void getTabTitle() {
        try {
            initEmptyHook();
            layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
            layoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setTextTypeface(TypefaceManager
                    .getInstance(getActivity()).typeface);
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setLoadingMoreEnabled(true);
            adapter = new AssignmentListAdapter(getActivity(), listType);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Resetting pageIndex makes requestList fetch offset 0 and replace dataList
                    // instead of appending to it.
                    pageIndex = 0;
                    loadData(false);
                }

                @Override
                public void onLoadMore() {
                    // pageIndex already points at the next page, because requestList advanced it
                    // after the previous successful load.
                    loadData(true);
                }
            });
            // Tapping the error or empty layout retries from the first page.
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageIndex = 0;
                    loadData(false);
                }
            });

            loadData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData(boolean isMore) {
        try {
            // Stops load-more once every reported item is loaded. With totalCount 25 and 25 items
            // held, the footer is closed and no request is sent. An empty list always goes to the
            // network.
            if (isMore && dataList != null && dataList.size() > 0 && dataList.size() >= totalCount) {
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                return;
            }
            // Offline, the error layout shows the network error and the matching spinner is
            // stopped, so neither refresh nor load-more keeps spinning.
            if (NetworkUtils.isNetworkAvailable()) {
                requestList(isMore);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (!isMore) {
                    mRecyclerView.refreshComplete();
                } else {
                    if (mRecyclerView.getLoadingMoreEnabled()) {
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NotNull
    private Runnable createRefreshRunnable() {
        // Reports read state only for the uncompleted and corrected list types; for any other type
        // the runnable does nothing.
        return new Runnable() {
            @Override
            public void run() {
                if (!StringUtils2.isEmpty(listType)
                        && StringUtils2.isEquals(listType, BLAssignmentViewPagerFragment.TYPE_UNCOMPLETED)) {
                    requestUnreadWork();

                } else if (!StringUtils2.isEmpty(listType)
                        && StringUtils2.isEquals(listType, BLAssignmentViewPagerFragment.TYPE_CORRECTED)) {
                    requestUnreadDiscuss();

                }
            }
        };
    }

    public void setListener(ClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores new arguments for the next request and resets to the first page. It does not call
     * loadData itself, and before the view exists only the stored values change.
     */
    public void refreshWithArgs(String classId, String listType) {
        this.classId = classId;
        this.listType = listType;
        this.pageIndex = 0;
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        }
    }


    @Override
    public void onClicked(Object... obj) {
        // Any click event from the listener interface reloads from the first page, whatever its
        // arguments.
        pageIndex = 0;
        loadData(false);
    }

    @Override
    public void onAction(Object... obj) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    private void requestUnreadDiscuss() {
        // Only result code 0 sends a discuss-read event to the listener. Failures are ignored, so
        // nothing retries the report.
        LearnApi.getInstance().readNewDiscuss(this, "", "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 0) {
                    if (listener != null) {
                        listener.onClicked("newDiscussRead", 0);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    private void requestUnreadWork() {
        // Only result code 0 sends a work-read event to the listener. Failures are ignored, so
        // nothing retries the report.
        LearnApi.getInstance().readNewWork(this, "", "", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 0) {
                    if (listener != null) {
                        listener.onClicked("newWorkRead", 0);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unbinding nulls the view fields. Pending work is then dropped: requests are
            // cancelled by this fragment's tag, delayed read reports are removed, and the handler
            // is nulled so setUserVisibleHint posts nothing more.
            ButterKnife.unbind(this);
            OkHttpManager.getInstance().cancelByTag(this);
            if (handler != null && createRefreshRunnable() != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // The list is emptied and dropped, and the adapter lets go of its activity.
            if (dataList != null) {
                dataList.clear();
                dataList = null;
            }
            if (adapter != null) {
                adapter.detachActivity();
            }
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.log("onHiddenChanged2" + isVisibleToUser);
        // needRefresh is static and shared by every sub-fragment. It starts true, so the first
        // page shown after the pager is created skips this extra refresh, because onCreateView
        // already loads. Once any page has become visible it is false, so later tab switches
        // refresh the page that is shown.
        if (!BLAssignmentViewPagerFragment.needRefresh && isVisibleToUser) {
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(true);
            }
        }
        if (isVisibleToUser) {
            BLAssignmentViewPagerFragment.needRefresh = false;
            //延迟一秒后上报已读状态
            if (handler != null) {
                // Each call that makes the page visible posts a new report, and onDestroy removes
                // any still pending.
                handler.postDelayed(createRefreshRunnable(), 1000);
            }
        }
    }

    private List<BLAssignmentListBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * The page size and pageIndex give the request offset: pageIndex 2 asks for offset 20 with
     * size 10.
     */
    private final int pageSize = 10;
    private int pageIndex = 0;

    private void requestList(final boolean isMore) {
        try {
            String offset = String.valueOf(pageIndex * pageSize);
            String size = String.valueOf(pageSize);
            String classId2 = BLAssignmentListSubFragment.this.classId;
            // A missing classId is sent as an empty string.
            if (StringUtils2.isEmpty(classId2)) {
                classId2 = "";
            }
            LearnApi.getInstance().getQuestionList(this,
                    offset, size, classId2, listType, "", new ResponseCallback() {
                        @Override
                        public void onSuccess(int code, String message, String data) {
                            try {

                                // A non-zero code shows the network error, but parsing still goes
                                // on, so a page sent with that code can still fill the list and
                                // hide the error.
                                if (code != 0) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                                // The spinner is stopped before parsing, so an early return or a
                                // parse failure below leaves no spinner running.
                                if (!isMore) {
                                    mRecyclerView.refreshComplete();
                                } else {
                                    if (mRecyclerView.getLoadingMoreEnabled()) {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                }
                                Gson gson = new Gson();
                                BLAssignmentListBean result = gson.fromJson(data, BLAssignmentListBean.class);
                                BLAssignmentListBean.DataBean dataBean = result.getData();
                                // Without a data object, the list and totalCount stay as they
                                // were.
                                if (dataBean == null) {
                                    return;
                                }
                                totalCount = dataBean.getCount();
                                List<BLAssignmentListBean.DataBean.ListBean> assignmentList = dataBean.getList();
                                // On the first page the old items are cleared first, so a refresh
                                // replaces the list instead of appending to it.
                                if (pageIndex == 0 && dataList != null && adapter != null) {
                                    dataList.clear();
                                    adapter.setDatas(dataList);
                                    adapter.notifyDataSetChanged();
                                }

                                if (dataList != null) {
                                    LogUtils.log("已发布的拓展任务列表数据 assignmentList====" + assignmentList.size() + "-schoolAssignmentList-" + dataList.size());
                                    dataList.addAll(assignmentList);
                                    adapter.setDatas(dataList);
                                    adapter.notifyDataSetChanged();
                                    if (dataList.size() > 0) {
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        // pageIndex moves on only while items remain. With
                                        // totalCount 25, pages bring the list to 10, 20 and then
                                        // 25 items, so pageIndex goes to 1, then 2, and stays at
                                        // 2; loadData then blocks further load-more. A failed
                                        // request leaves pageIndex unchanged, so the same page is
                                        // asked for again.
                                        if (dataList.size() < totalCount) {
                                            pageIndex++;
                                        }
                                    } else {
                                        // With no items at all, the layout is reset and then shows
                                        // the no-data state.
                                        mErrorLayout.reset();
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    }
                                } else {
                                    mErrorLayout.reset();
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // An error only stops the spinner; the error layout and the list stay
                            // as they were.
                            if (!isMore) {
                                mRecyclerView.refreshComplete();
                            } else {
                                if (mRecyclerView.getLoadingMoreEnabled()) {
                                    mRecyclerView.loadMoreComplete();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
