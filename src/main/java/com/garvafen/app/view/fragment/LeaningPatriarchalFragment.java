/*
 * Shows a class's weekly items in a three-column pull-to-refresh grid and opens WeeklyChalActivity
 * for a tapped item. onCreate reads classId from the arguments, onCreateView inflates and sets up
 * the views once, and initView starts a refresh whose listener calls requestData. requestData
 * either shows the no-network state or fetches the list through ApiClient. The response is parsed
 * into weeklyListBean: its data feeds the adapter, and its read and unread lists back the click
 * handler. A pause sets needRefresh, after which each resume starts a new pull refresh.
 */
package com.garvafen.app.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.api.MyAsyncHttpResponseHandler;
import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.app.bean.ClassWeeklyObjModel;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.view.activity.WeeklyChalActivity;
import com.garvafen.app.view.adapter.LeaningPatriarchalAdapter;
import com.garvafen.app.view.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningPatriarchalFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static reference assigned the first time this instance inflates its view in onCreateView.
     */
    public static LeaningPatriarchalFragment instance;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;//recycler view
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;//error layout
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    private View rootView;//root view

    /**
     * Taken from the "classId" argument in onCreate and left null when there are no arguments; it
     * goes both to the list request and to the opened activity.
     */
    private String classId;

    LeaningPatriarchalAdapter adapter;

    /**
     * Last parsed response, replaced on each successful request; the click handler reads it, so it
     * must be set before any item can be tapped.
     */
    ClassWeeklyListBean weeklyListBean;

    private boolean needRefresh = false;//refresh again when resumed after a pause

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notitle_list;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached and reused, so initView and the first refresh run only once
        // per fragment instance; the views are bound again on every view re-creation.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            instance = this;
            ButterKnife.bind(this, rootView);
            initView(rootView);
        } else {
            ButterKnife.bind(this, rootView);
        }
        // A cached view may still be attached to the container of an earlier view; detaching it
        // lets the framework add it again, since a view that already has a parent cannot be added.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            classId = args.getString("classId");
        }
    }

    @Override
    public void initView(View view) {
        applyFonts();
        Bitmap bitmap = ImageUtils.readBitmap(getActivity(), R.drawable.bg_weekly_chal);
        mRecyclerView.setBackground(new BitmapDrawable(bitmap));

        adapter = new LeaningPatriarchalAdapter(getActivity());
        // Three cells per row, each item taking one cell because no span lookup is set.
        GridLayoutManager gm = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gm);

        mRecyclerView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used, which is why onLoadMore below does nothing.
        mRecyclerView.setLoadingMoreEnabled(false);


        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnClickPositionListener(new LeaningPatriarchalAdapter.OnClickPositionListener() {
            @Override
            public void onPositionClick(int position) {
                // One position indexes both lists, so each list needs at least position + 1
                // entries. Either entry may be null, and the title comes from the read entry when
                // there is one, otherwise from the unread one.
                ClassWeeklyObjModel readWeekly = weeklyListBean.getMy_read().get(position);
                ClassWeeklyObjModel noReadWeekly = weeklyListBean.getMy_noread().get(position);
                Intent intent = new Intent(getActivity(), WeeklyChalActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("titleDesc", readWeekly != null ? readWeekly.getTitle() : noReadWeekly.getTitle());
                intent.putExtra("content", readWeekly != null ? readWeekly.getContent() : "");
                // state and weeklyId are sent only for a read entry whose state is above zero.
                if (readWeekly != null && readWeekly.getState() > 0) {//has been read
                    intent.putExtra("state", readWeekly.getState());
                    intent.putExtra("weeklyId", readWeekly.getId());
                }

                // An unread entry's id overwrites any weeklyId set above. For example, a read
                // entry with id 5 and state 1 plus an unread entry with id 9 send weeklyId 9,
                // together with state 1.
                if (noReadWeekly != null) {
                    intent.putExtra("title", noReadWeekly.getTitle());
                    intent.putExtra("weeklyId", noReadWeekly.getId());
                }
                startActivity(intent);
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        // The loading state stays until a response hides it or a failure or no-network state
        // replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // XRecyclerView calls the loading listener's onRefresh when refreshing is set with pull
        // refresh enabled, so this line starts the first requestData.
        mRecyclerView.setRefreshing(true);
    }

    private void applyFonts() {
        TextView[] tvArray = new TextView[0];
        for (int i = 0; i < tvArray.length; i++) {
            TypefaceManager.getInstance(getActivity()).setTypeface(tvArray[i]);
        }
    }

    final void requestData() {
        // Without a connection no request is made; the error layout switches to the network error
        // state, and its click handler retries through requestData.
        if (NetworkUtils.hasInternet()) {
            fetchWeeklyList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * get weekly list from  server
     */
    private void fetchWeeklyList() {
        ApiClient.getClassWeeklyList(classId, new MyAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString) {
                weeklyListBean = JSON.parseObject(responseString, ClassWeeklyListBean.class);
                // The adapter is null only if the callback arrives before initView ran, and the
                // views are null after onDestroyView; the bean is still stored in both cases.
                if (adapter == null || mRecyclerView == null) {
                    return;
                }
                // Only getData reaches the adapter; the read and unread lists stay in
                // weeklyListBean for the click handler.
                adapter.setData(weeklyListBean.getData());
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Ends the pull indicator started by setRefreshing or by a user pull.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onFailure(int state, String errorMessage) {
                if (adapter == null || mRecyclerView == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                // A failed refresh keeps any list already shown; the failure layout appears only
                // when nothing is displayed. The refresh indicator is completed here.
                if (adapter.getItemCount() == 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOAD_FAILED);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, yet rootView stays cached, so a later onCreateView binds the
        // cached view again without repeating initView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * on click event
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is never cleared, so after the first pause every resume starts a refresh.
        // The first resume after creation does not, because initView already started one.
        if (needRefresh) {
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }
}
