/*
 * Lists the class's "study_recording" materials vertically, and the request carries the collection
 * flag isCollectionMode. onCreateView binds views, calls onViewClick to set up the error layout,
 * adapter and refresh/load-more listeners, starts a refresh and registers a receiver for
 * collect-state broadcasts. getTabTitle sends a single courseCollection request, appends the reply
 * to materialList and passes that list to the adapter. pageIndex records whether a load has
 * succeeded, so load-more makes no second request. The receiver writes new collection ids into
 * materialList items and hands the list to the adapter again. onDestroy unregisters the receiver
 * and unbinds the views, and the request callback checks for null views before using them.
 */
package com.garvafen.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.adapter.MaterialListAdapter;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LeaningYapeFragment extends BaseFragment
        implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Passed to the adapter constructor, so it must be set before onViewClick runs.
     */
    private LeaningYapeFragment self;

    /**
     * Filled by the matching ViewBinder in ButterKnife.bind and set back to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.rlayout)
    RelativeLayout rlayout;

    private MaterialListAdapter adapter;
    private String leveId;
    private String classId;
    /**
     * The same list object is given to adapter.setData each time. A refresh clears it and every
     * successful reply appends to it, so without the clear a refresh would show each item twice.
     */
    private List<MaterialDataBean.DataBean.ListBean> materialList = new ArrayList<MaterialDataBean.DataBean.ListBean>();
    /**
     * currentIndex is the position in materialList that the receiver updates. materialId is
     * compared with the broadcast's materialId to decide whether that update applies.
     */
    public int currentIndex;
    /**
     * Holds the recycler view mapped to the ids of its child views; its one entry is put in
     * onViewClick, and it is cleared and set to null in onDestroy.
     */
    public Map<View, int[]> touchIdMap = new HashMap<>();
    public int materialId;
    private boolean isCollectionMode;
    private String extraKey;
    public int sequence;

    /**
     * Count of successful non-empty loads since the last refresh; load-more uses it to tell
     * whether the whole list is already shown.
     */
    private int pageIndex = 0;

    /**
     * Keeps the collection state of listed items in step with broadcasts sent when an item is
     * collected or uncollected.
     */
    private final BroadcastReceiver collectStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The receiver is registered only with a filter for this action.
            String action = intent.getAction();

            // 点击收藏/取消收藏时的页面隐藏逻辑
            if (action.equals("GARVAFEN_SHOU_CANG_STATE")) {
                // 空页面
                Boolean isEmpty = intent.getBooleanExtra("isEmpty", false);

                // An empty result only switches the layout to NODATA and leaves materialList and
                // the adapter as they are.
                if (isEmpty) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    mErrorLayout.setErrorMessage("暂无内容~");
                } else {
                    Boolean isAudioPlay = intent.getBooleanExtra("isAudioPlay", false);
                    LogUtils.debug("isAudioPlay", " ********* " + isAudioPlay);
                    if (isAudioPlay) { // 音频
                        // audioPlayIndex moves forward only on a match, so playing entries must
                        // appear in the same order as the audio items (open_type 2) in the list.
                        // With audio items A, B, C and playing list [A, C]: A matches (index 1), B
                        // is not C, C matches (index 2). With [C, A], A and B miss C, C matches,
                        // and A is never updated.
                        int audioPlayIndex = 0;
                        // When either list is null or empty, nothing is updated and the adapter is
                        // not refreshed.
                        if (materialList != null && materialList.size() > 0 && AppContext.getInstance().audioPlayingList != null && AppContext.getInstance().audioPlayingList.size() > 0) {
                            for (int i = 0; i < materialList.size(); i++) {
                                MaterialDataBean.DataBean.ListBean mBean = materialList.get(i);
                                if (mBean.getOpen_type() == 2 && audioPlayIndex < AppContext.getInstance().audioPlayingList.size()) {
                                    // Audio items beyond the last playing entry are left as they
                                    // are.
                                    AudioPlayingBean mPlayingBean = AppContext.getInstance().audioPlayingList.get(audioPlayIndex);
                                    if (mBean.getMaterial_type() == mPlayingBean.getMaterialType() && mBean.getMaterial_id() == mPlayingBean.getMaterialId()) {
                                        mBean.setCollection(mPlayingBean.getAudioCollectionId());
                                        audioPlayIndex++;
                                    }
                                }
                            }
                            adapter.setData(materialList);
                        }
                    } else { // 非音频
                        // Both extras default to 0, so a broadcast without materialId matches
                        // while the materialId field still holds its default of 0.
                        int _materialId = intent.getIntExtra("materialId", 0);
                        int newCollectId = intent.getIntExtra("newCollectId", 0);

                        LogUtils.debug("newCollectId", " ======= " + newCollectId);

                        if (materialId == _materialId) {
                            // The value -1 leaves the item unchanged, and any other value, 0
                            // included, is written into it.
                            if (newCollectId != -1) {
                                if (materialList != null) {
                                    // Only the item at currentIndex changes, and an index past the
                                    // end of the list is ignored.
                                    if (currentIndex < materialList.size()) {
                                        MaterialDataBean.DataBean.ListBean bean = materialList.get(currentIndex);
                                        bean.setCollection(newCollectId);
                                        adapter.setData(materialList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    private void getTabTitle() {
        // The "0" is the directory id; the request takes no page, so one response is the whole list.
        ServerApi.courseCollection(isCollectionMode, "study_recording", classId, "0", "", classId, "", getActivity(), new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("课文录音 response1====", e.getMessage());
                // An error whose message is exactly "Canceled" changes nothing, not even the
                // refresh indicators. A null or empty message counts as a real error.
                if (StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {
                    // The views are null after onDestroy unbinds them, so late errors are dropped.
                    if (mErrorLayout == null || mRecyclerView == null)
                        return;

                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                // A reply that arrives after the views are unbound is dropped without being
                // parsed.
                if (mErrorLayout == null || mRecyclerView == null) {
                    return;
                }
                LogUtils.debug("课文录音 response2====", response);
                Gson gson = new Gson();
                try {
                    // The body is parsed twice: first as Result to read the code, then as
                    // MaterialDataBean only when the code is 0.
                    Result result = gson.fromJson(response, Result.class);

                    if (result != null && result.getCode() == 0) {
                        MaterialDataBean materialData = gson.fromJson(response, MaterialDataBean.class);
                        if (materialData != null && materialData.getData() != null && materialData.getData().getList() != null) {
                            // New items are appended, not swapped in, so the list must have been
                            // cleared by onRefresh first. A missing data or list adds nothing and
                            // leads to the NODATA branch below when the list is empty.
                            materialList.addAll(materialData.getData().getList());
                        }

                        if (materialList != null) {
                            if (materialList.size() > 0) {
                                for (int i = 0; i < materialList.size(); i++) {
                                    MaterialDataBean.DataBean.ListBean bean = materialList.get(i);
                                    // In collection mode, every item's swipe menu gets the
                                    // uncollect label.
                                    if (isCollectionMode)
                                        bean.setSwipeMenuMsg("取消收藏");
                                }
                                adapter.setData(materialList);
                                // Only a non-empty list counts as a load. After a refresh that
                                // returns 12 items, pageIndex is 1 and load-more returns at once;
                                // after an empty reply it stays 0, and load-more asks again.
                                pageIndex += 1;
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                if (!isCollectionMode)
                                    mErrorLayout.setErrorMessage("暂无内容~");
                                else
                                    mErrorLayout.setErrorMessage("您暂时还没有收藏的资源哦~");
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        // handleErrorCode runs for any non-null result with a non-zero code, but
                        // both branches show NETWORK_ERROR whatever it returns.
                        if (result != null && ServerApi.handleErrorCode(getActivity(), result.getCode(), result.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // On malformed JSON, the list and adapter keep what they had; the indicators
                    // are still stopped below.
                    LogUtils.debug("课文录音 JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                // Reached on every path except the early return, so both pull-to-refresh and
                // load-more indicators stop after each parsed reply.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlayout: {

            }

            break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Unlike LeaningPicBookFragment, a new view is inflated on every call.
        View view = inflater.inflate(getLayoutId(), container, false);
        // self must be set before onViewClick builds the adapter with it.
        self = this;
        ButterKnife.bind(this, view);
        onViewClick(view);
        // Added after bind and onViewClick so that mErrorLayout is already assigned.
        getLifecycle().addObserver(mErrorLayout);
        // 初始化收藏
        IntentFilter intentFilter = new IntentFilter("GARVAFEN_SHOU_CANG_STATE");
        // Passing a permission lets only senders that hold it deliver to this receiver. It is
        // unregistered in onDestroy.
        getActivity().registerReceiver(collectStateReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("课文录音页退出*******************", "onDestroy");
        touchIdMap.clear();
        touchIdMap = null;
        // unbind below nulls the bound views, so getTabTitle's callbacks return early for any
        // reply still in flight.
        getActivity().unregisterReceiver(collectStateReceiver);
        self = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem Item) {
        // No menu item is handled here.
        return false;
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
    protected int getLayoutId() {
        return R.layout.activity_notitle_list;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onViewClick(View view) {

        initDefaults();

        // Arguments are read before the adapter is built, because the adapter receives leveId and
        // classId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            leveId = bundle.getString("leveId");
            classId = bundle.getString("classId");
        }

        // Shows the error state until the first reply replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onRefresh, a retry leaves materialList and pageIndex as they are and adds
                // the reply to what is already listed.
                requestMaterials(true);
            }
        });

        adapter = new MaterialListAdapter(getActivity(), null, self, isCollectionMode,false, "study_recording", leveId, classId,null,false,null,null, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // After one load the whole list is shown, as the request takes no page, so
                    // load-more stops without a request.
                    if (pageIndex > 0) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        // Load-more before any successful load sends the same whole-list request.
                        requestMaterials(false);
                    }
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                // 判断网络
                if (NetworkUtils.isNetworkAvailable()) {
                    // pageIndex and the list are reset before the request, so the reply fills an
                    // empty list and load-more is blocked again only once items arrive.
                    pageIndex = 0;
                    if (materialList != null && materialList.size() > 0)
                        materialList.clear();
                    requestMaterials(false);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }
        });

        // With the listener already set, setRefreshing(true) shows the header and calls onRefresh,
        // which makes the first request; so it must come after setLoadingListener.
        mRecyclerView.setRefreshing(true);

        touchIdMap.put(mRecyclerView, new int[]{R.id.imv_photo});
    }

    private void initDefaults() {
    }

    // 请求数据方法
    private void requestMaterials(boolean isRefresh) {
        if (isRefresh) {
            // Only the error-layout retry passes true; pull-to-refresh and load-more keep the list
            // visible while they wait.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            try {
                // A NullPointerException thrown while the request is built is dropped without a
                // layout change.
                getTabTitle();
            } catch (NullPointerException e) {

            }
        } else {
            // When offline, the error state is shown even for requests that were not a retry.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }
}
