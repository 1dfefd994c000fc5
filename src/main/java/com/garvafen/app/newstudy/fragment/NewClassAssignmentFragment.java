/*
 * Shows one tab of a paged class assignment list, chosen by the int argument
 * BUNDLE_KEY_CLASS_ASSIGNMENT (0 all, 1 pending, 2 submitted, 3 graded), and registers itself in
 * the matching static field while alive. initView sets up the XRecyclerView and starts the first
 * load. refreshData and loadPage then request 20 items from offset pageIndex*20 with an
 * AssignmentCallback, whose tasks fill assignments, totalCount and unfinishedCount and advance
 * pageIndex. Tapping an item opens SchoolAssignmentActivity; on the pending tab a
 * GARVAFEN_CLASS_ASSIGNMENT_REFRESH broadcast later removes it locally and reports the lowered
 * count.
 */
package com.garvafen.app.newstudy.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.newstudy.NewClassAssignmentActivity;
import com.garvafen.app.newstudy.adapter.SchoolAssignmentAdapter;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：作业
 */
public class NewClassAssignmentFragment extends BaseFragment implements View.OnClickListener, ActionCallback {
    /**
     * 按作业类型保存的实例：待完成，已提交，已点评，全部
     **/
    public static NewClassAssignmentFragment fragmentPending, fragmentSubmitted, fragmentGraded, fragmentAll;
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    private View rootView;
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
    /**
     * Tab kind taken from the arguments, 0 all, 1 pending, 2 submitted, 3 graded; it is also sent
     * as a string with every list request.
     */
    int assignmentType;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private ScrollSpeedLinearLayoutManger layoutManager;
    public SchoolAssignmentAdapter adapter;
    private boolean paused;
    @Bind(R.id.top_divide_view0)
    View topDivideView0;

    private String levelId, levelName, classId;
    /**
     * Adapter position of the pending item last opened, or -1 when there is none; refreshReceiver
     * consumes it and resets it to -1.
     */
    private int selectedPosition = -1;
    /**
     * Zero-based page number. loadPage turns it into an offset and RefreshRunnable increments it
     * after a non-empty result. Pull-to-refresh and the error layout reset it to 0, which makes
     * ResultHandler clear the list.
     */
    int pageIndex = 0;
    /**
     * Set equal to totalCount on each successful response, lowered by one per refresh broadcast on
     * the pending tab, and reported to the activity's presenter.
     */
    int unfinishedCount = 0;
    /**
     * Item count parsed from the latest response; onLoadMore stops requesting pages once
     * assignments holds at least this many.
     */
    int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }


    /**
     * Items loaded so far across all pages, shared with ResultHandler and RefreshRunnable, which
     * change it on the UI thread.
     */
    List<SchoolAssignmentListBean> assignments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused. Binding, argument parsing, list setup,
        // the first load and receiver registration therefore happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).setColor(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this, rootView);
            Bundle arguments = getArguments();
            if (arguments != null) {
                levelId = arguments.getString("leveId");
                levelName = arguments.getString("levelName");
                classId = arguments.getString("classId");
                // Without arguments, assignmentType stays 0 and no static field is set.
                assignmentType = arguments.getInt("BUNDLE_KEY_CLASS_ASSIGNMENT", 0);

                if (assignmentType == 0) {
                    fragmentAll = this;
                } else if (assignmentType == 1) {
                    fragmentPending = this;
                } else if (assignmentType == 2) {
                    fragmentSubmitted = this;
                } else if (assignmentType == 3) {
                    fragmentGraded = this;
                }
            }
            initView();
            initPlaceholder();
            StatusBarUtils.setStatusBar(this.getActivity(), true, Color.LTGRAY, true);
            // Only the pending tab listens for the refresh broadcast. The permission argument
            // limits delivery to senders that hold that permission.
            if (assignmentType == 1) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                getActivity().registerReceiver(refreshReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);
            }
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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

    private void initPlaceholder() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the shared AudioPlayer and clears its static instance field.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        // Clears the static slot this instance filled in onCreateView, using the same type
        // mapping.
        if (assignmentType == 0) {
            fragmentAll = null;
        } else if (assignmentType == 1) {
            fragmentPending = null;
        } else if (assignmentType == 2) {
            fragmentSubmitted = null;
        } else if (assignmentType == 3) {
            fragmentGraded = null;
        }
        if (mRecyclerView != null){
            mRecyclerView.destroy();
        }
        // Matches the registration that onCreateView does only for the pending tab.
        if (assignmentType == 1) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }


    // 待完成列表：作答后移除所选的作业并更新待完成数量
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("GARVAFEN_CLASS_ASSIGNMENT_REFRESH")) {
                LogUtils.log("00000000000", " %%%%%%%%%%%%%%%%%%%%%% 刷新班级拓展任务列表的数据");
                if (assignmentType == 1) {
                    // The bounds check keeps remove from throwing on an out-of-range stored
                    // position; if it fails, only the reset below runs.
                    if (selectedPosition > -1 && selectedPosition < assignments.size()) {
                        LogUtils.log("00000000000", " %%%%%%%%%%%%%%%%%%%%%% 刷新班级拓展任务列表的数据 0000000");
                        assignments.remove(selectedPosition);
                        // A non-empty list shows error type 4 and hides the divider; an empty one
                        // shows type 3 with the divider.
                        if (assignments != null && assignments.size() > 0) {
                            adapter.setDatas(assignments);
                            mErrorLayout.setErrorType(4);
                            topDivideView0.setVisibility(View.GONE);
                        } else {
                            mErrorLayout.setErrorType(3);
                            topDivideView0.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Example: with unfinishedCount 3 the presenter receives 2. If the count
                        // is already 0, it drops to -1 and 0 is sent.
                        if (NewClassAssignmentActivity.instance.presenter != null) {
                            unfinishedCount -= 1;
                            NewClassAssignmentActivity.instance.presenter.onInvoke(0, unfinishedCount >= 0 ? unfinishedCount : 0);
                        }
                    }
                    // Reset on every matching broadcast, so a second broadcast cannot remove a
                    // different item.
                    selectedPosition = -1;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Turns off pull-to-refresh and scrolls the list back to the first item.
     */
    public void getTabTitle() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Must run after ButterKnife.bind, because every view field it uses is filled there; it ends
     * by showing error type 2 and requesting the first page.
     */
    public void initView() {
        titleBarLayout.setVisibility(View.GONE);
        initPlaceholder();
        layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");

        // 设置列表背景色
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));

        adapter = new SchoolAssignmentAdapter(getActivity());
        adapter.setListener(this);
        adapter.setShowFlags(true, false);
        adapter.setActionText("开始作答");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Loading is finished once the list is non-empty and holds at least totalCount
                // items. Example: with totalCount 45 and 40 loaded, offset 40 is requested; with
                // 45 loaded, the spinner just stops. An empty list requests a page when the
                // network is up.
                if (assignments != null && assignments.size() > 0 && assignments.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        refreshData();
                    } else {
                        // The toast appears only when there is a list left to show.
                        if (assignments != null && assignments.size() > 0) {
                            CommonBaseApplication.showToast(R.string.network_anomalies);
                        }
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // Back to page 0, so the response replaces the list instead of being appended
                    // to it.
                    pageIndex = 0;
                    refreshData();
                } else {
                    if (assignments != null && assignments.size() > 0) {
                        CommonBaseApplication.showToast(R.string.network_anomalies);
                    } else {
                        // With nothing loaded, the error layout shows type 1 instead of a toast.
                        mErrorLayout.setErrorType(1);
                        topDivideView0.setVisibility(View.VISIBLE);
                    }
                    mRecyclerView.refreshComplete();
                }
            }
        });

        // Tapping the error layout reloads from the first page and shows type 2 meanwhile.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                topDivideView0.setVisibility(View.VISIBLE);
                pageIndex = 0;
                refreshData();
            }
        });
        mErrorLayout.setErrorType(2);
        topDivideView0.setVisibility(View.VISIBLE);
        refreshData();
    }

    /**
     * Checks the network again before sending; when offline it shows error type 1 and ends the
     * refresh spinner without touching the list.
     */
    private void refreshData() {
        if (NetworkUtils.isNetworkAvailable()) {
            loadPage();
        } else {
            mErrorLayout.setErrorType(1);
            topDivideView0.setVisibility(View.VISIBLE);
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * 根据pageIndex加载指定页数据
     */
    private void loadPage() {
        // Refreshing stays off while the request is in flight; the result handlers turn it back
        // on.
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        // Offset of the page: pageIndex 2 gives 40, sent as a string together with the fixed page
        // size 20.
        int vPage = pageIndex * 20;
        LogUtils.log("test_classassagmen3691", assignmentType + "___111111++" + classId + "__" + vPage + "__" + 20);
        // classId comes from the pager's arguments; without one (the route passes none) every
        // class's assignments are asked for.
        ServerApi.questionList(getActivity(), vPage + "",
                20 + "", classId, assignmentType + "", new AssignmentCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is cleared again in onResume; audio stops whenever the fragment pauses.
        paused = true;
        AudioPlayer.getInstance().stop();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Adapter callback: object[0] is the tapped SchoolAssignmentListBean and, on the pending tab,
     * object[1] is its int position.
     */
    @Override
    public void onAction(Object... object) {
        if (object != null && object.length > 0) {
            if (object[0] instanceof SchoolAssignmentListBean) {
                SchoolAssignmentListBean bean = (SchoolAssignmentListBean) object[0];
                Intent intent = new Intent(getActivity(), SchoolAssignmentActivity.class);
                intent.putExtra("leveId", levelId);
                intent.putExtra("levelName", levelName);
                intent.putExtra("question_id", bean.getQuestion_id());
                startActivity(intent);
                if (assignmentType == 1 && object.length > 1) {
                    // Stored for refreshReceiver; other tabs never set it.
                    selectedPosition = (int) object[1];
                }

                String typeTitle = "";
                if (assignmentType == 0) {
                    typeTitle = "全部";
                } else if (assignmentType == 1) {
                    typeTitle = "待完成";
                } else if (assignmentType == 2) {
                    typeTitle = "已提交";
                } else if (assignmentType == 3) {
                    typeTitle = "已点评";
                }
                // new Date takes getSent_at as epoch milliseconds; the result is a title such as
                // 待完成(<username>老师-<date>).
                String createTime = DateUtil.formatDate(new Date(bean.getSent_at()), true);
                typeTitle = typeTitle + "(" + bean.getUsername() + "老师-" + createTime + ")";

                ServerApi.saveUploadTokens("11", bean.getQuestion_id() + "", typeTitle);
            }
        }
    }

}
