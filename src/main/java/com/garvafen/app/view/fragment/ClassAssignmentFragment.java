/*
 * Shows one tab's list of a class's assignments in a pull-to-refresh list, loaded from the server
 * 20 rows per page and filtered by the tab's type. onCreateView inflates and sets up the view only
 * once, reads level, class and type from the arguments, and records the fragment in a static slot
 * for its type. The first load, pull-refresh, load-more and a tap on the error layout all go
 * through loadOrShowError into loadAssignments. Rows from each response collect in assignments,
 * and the list is bound and pageIndex advanced after a 500 ms delay. On the waiting tab, the
 * tapped row's position is kept so that a refresh broadcast can remove that row.
 */
package com.garvafen.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.garvafen.app.adapter.SchoolAssignmentAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ClassAssignmentFragment extends BaseFragment implements View.OnClickListener, ActionCallback {

    /**
     * Set by whichever fragment most recently built its view with arguments, whatever its type.
     */
    public static ClassAssignmentFragment currentInstance;//当前实例
    /**
     * One static slot per tab type, filled in onCreateView and set back to null in onDestroy for
     * the matching type only.
     */
    public static ClassAssignmentFragment allInstance;
    public static ClassAssignmentFragment waitInstance;
    public static ClassAssignmentFragment submittedInstance;
    public static ClassAssignmentFragment commentedInstance;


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

    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.top_divide_view0)
    View topDivideView0;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    public SchoolAssignmentAdapter adapter;

    private ScrollSpeedLinearLayoutManger layoutManager;
    private View rootView;

    /**
     * These are read from arguments under the keys "leveId", "classId" and "levelName", which must
     * match the keys that ClassAssignmentViewPagerFragment.buildArgs writes.
     */
    private String levelId, classId,levelName;//level_id
    /**
     * A value of -1 means no row is selected. onAction sets it on the waiting tab, and
     * refreshReceiver uses it and resets it.
     */
    private int selectedPosition=-1;//选中的位置
    /**
     * Holds one of the ClassAssignmentViewPagerFragment TYPE_ constants, with TYPE_ALL when the
     * argument is missing. It is sent to the server as the list filter and chooses the static slot
     * and the tab label.
     */
    private int assignmentType;//当前是全部 待完成 已提交 已点评

    /**
     * This is a zero-based page number, and the request offset is pageIndex * 20, so page 2 asks
     * from row 40. Refresh and error-layout taps reset it to 0; it only grows inside the delayed
     * bind in loadAssignments.
     */
    private int pageIndex = 0;//当前加载第几页
    /**
     * This is true from a successful non-empty response until its delayed bind runs.
     */
    private boolean pagePending = false;
    /**
     * Taken from each successful response; once at least this many rows are loaded, load-more
     * stops asking.
     */
    private int totalCount = 0;//总条数

    /**
     * Rows gathered across pages. A page-0 response clears the list first, and the same list
     * object is handed to the adapter.
     */
    private List<SchoolAssignmentListBean> assignments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached, so a later call reuses the same view and skips binding, the first
        // load and receiver registration.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).setColor(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this, rootView);
            Bundle savedBundle = getArguments();
            if(savedBundle != null) {
                levelId = savedBundle.getString("leveId");
                classId = savedBundle.getString("classId");
                levelName =savedBundle.getString("levelName");
                currentInstance=this;
                // Falls back to TYPE_ALL when the bundle has no type.
                assignmentType = savedBundle.getInt(ClassAssignmentViewPagerFragment.ARG_ASSIGNMENT_TYPE, ClassAssignmentViewPagerFragment.TYPE_ALL);
                if (assignmentType == ClassAssignmentViewPagerFragment.TYPE_ALL){
                    allInstance=this;
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_WAIT){
                    waitInstance=this;
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_SUBMITTED){
                    submittedInstance=this;
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_COMMENTED){
                    commentedInstance=this;
                }
            }
            setupRecyclerView();
            getLifecycle().addObserver(mErrorLayout);
            setupPlaceholder();
            StatusBarUtils.setStatusBarMode(getActivity(), true, 0xFFcccccc, true);
            // Only the waiting tab listens for the refresh broadcast, and onDestroy unregisters it
            // under the same check. Passing a permission means only senders that hold that
            // permission are delivered.
            if (assignmentType == ClassAssignmentViewPagerFragment.TYPE_WAIT){
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                getActivity().registerReceiver(refreshReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);
            }
        }
        // A cached view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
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
    public void onClick(View v) {
        int id = v.getId();


    }

    private void setupPlaceholder() {
    }
    /**
     * Uses the bound views, so it must run after ButterKnife.bind. It ends by starting the first
     * load.
     */
    public void setupRecyclerView() {
        //隐藏 标题栏布局
        titleBarLayout.setVisibility(View.GONE);
        setupPlaceholder();
        layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");//设置刷新背景色
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        adapter=new SchoolAssignmentAdapter(getActivity());
        adapter.setListener(this);
        adapter.setDisplayFlags(false, false);
        adapter.setActionText("开始作答");

        mRecyclerView.setAdapter(adapter);
        //设置字体
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        //设置XRecyclerview的上下拉监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {//上拉加载更多的回调
                // && binds tighter than ||, so a pending bind alone ends the footer without a
                // request. Otherwise it stops only if the list is non-empty and already holds
                // totalCount rows: for example, 40 rows with totalCount 40 stop here, while an
                // empty list always asks again.
                if (pagePending || assignments != null && assignments.size() > 0 && assignments.size() >= totalCount) {

                    mRecyclerView.loadMoreComplete();
                } else {
                    //网络判断
                    if (NetworkUtils.isNetworkConnected()) {
                        loadOrShowError();
                    } else {
                        // When offline, a toast appears only if there are rows to keep showing;
                        // the footer is ended either way.
                        if (assignments != null && assignments.size() > 0) {
                            CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                        }

                        mRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRefresh() {//下拉刷新的回调
                //网络判断
                if (NetworkUtils.isNetworkConnected()) {
                    // Starting again from page 0 makes the response clear the list before adding
                    // rows.
                    pageIndex = 0;
                    loadOrShowError();
                } else {
                    // When offline, existing rows stay with a toast; an empty list shows the
                    // network error page instead.
                    if (assignments != null && assignments.size() > 0) {
                        CommonBaseApplication.showStringResToast(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        topDivideView0.setVisibility(View.VISIBLE);
                    }
                    mRecyclerView.refreshComplete();
                }
            }
        });
        // 监听网络异常情况下点击屏幕触发的重新加载
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error layout shows the loading state and reloads from the first
                // page.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                topDivideView0.setVisibility(View.VISIBLE);
                pageIndex = 0;
                loadOrShowError();
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        topDivideView0.setVisibility(View.VISIBLE);
        loadOrShowError();//第一次加载时显示正在加载
    }


    // 有网络时加载数据，否则显示网络异常界面并结束刷新
    private void loadOrShowError() {
        // The offline branch ends only the pull-refresh header. onLoadMore checks connectivity
        // itself before calling here.
        if (NetworkUtils.isNetworkConnected()) {
            loadAssignments();

        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            topDivideView0.setVisibility(View.VISIBLE);
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * Turns off pull-to-refresh and jumps to the first row. It does nothing while the list view is
     * not bound.
     */
    public void getTabTitle(){
        if (mRecyclerView!=null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }


    /**
     * Requests page pageIndex with 20 rows per page: for example, pageIndex 3 sends begin "60" and
     * prepage "20", along with classId and the type as text. Refresh is turned off for the
     * request, and every error path, the empty result and the delayed bind turn it back on.
     */
    private void loadAssignments() {
        if(mRecyclerView!=null)
            mRecyclerView.setIsEnableRefresh(false);
        int page_begin = pageIndex * 20;
        String begin= page_begin+"";
        String prepage="20";
        ServerApi.questionList(getActivity(),begin,prepage,classId,assignmentType+"",new ResponseCallback2() {
                    @Override
                    public void onError(Call call, Exception error) {
                        // A failed request keeps the rows already loaded but still shows the
                        // network error layout.
                        LogUtils.log("拓展任务列表 onError=========", error.getMessage());
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        topDivideView0.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        // A load-more can also start from page 0 while the list is empty, so the footer is always ended.
                        if (mRecyclerView.getLoadingMoreEnabled()){
                            mRecyclerView.loadMoreComplete();
                        }
                        if (mRecyclerView!=null)
                            mRecyclerView.setIsEnableRefresh(true);
                    }


                    @Override
                    public void onResponse(String response) {
                        LogUtils.log("拓展任务列表 response661====", response);
                        // Ends the header and the footer before parsing, whichever of the two
                        // started this request.
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView.getLoadingMoreEnabled()){
                            mRecyclerView.loadMoreComplete();
                        }
                        CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                        // Only code 0 counts as success; any other code, or a result that could
                        // not be parsed, goes to the error branches.
                        if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                            totalCount = JsonParser.parseCount(response);//总条数也需要更新
                            List<SchoolAssignmentListBean> temp = new ArrayList<>();
                             temp = JsonParser.parseSchoolAssignments(response);

                            // Page 0 replaces the list and later pages append to it.
                            if (pageIndex == 0) {
                                assignments.clear();
                            }
                            assignments.addAll(temp);
                            // A non-empty total list, even when this page added nothing, takes the
                            // delayed bind; only an empty total shows the no-data state.
                            if (assignments != null && assignments.size() > 0) {
                                // The handler uses the main looper, so the bind runs on the UI
                                // thread.
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The list is bound after a 500 ms delay, and pageIndex only
                                // advances inside it; a load-more in that window only ends its
                                // footer.
                                pagePending = true;
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pagePending = false;
                                        adapter.setDatas(assignments);
                                        adapter.notifyDataSetChanged();
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        topDivideView0.setVisibility(View.GONE);
                                        // Advances even when this page added no rows, so the next
                                        // load-more asks for the following offset.
                                        pageIndex++;//加载正常后将其置于下一页
                                        if (mRecyclerView!=null)
                                            mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }, 500);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                topDivideView0.setVisibility(View.VISIBLE);
                                if (mRecyclerView!=null)
                                    mRecyclerView.setIsEnableRefresh(true);
                            }
                        }else {
                            // When handleErrorCode returns true, the error layout appears without
                            // a toast. Otherwise a non-empty server message is shown as a toast,
                            // and the last branch shows only the layout.
                            if (codeMessageBean != null && ServerApi.handleErrorCode(getActivity(), codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                topDivideView0.setVisibility(View.VISIBLE);
                                if (mRecyclerView!=null)
                                    mRecyclerView.setIsEnableRefresh(true);
                            }else if (codeMessageBean != null && !StringUtils2.isEmpty(codeMessageBean.getMessage())) {

                                CommonBaseApplication.showShortBottomToast(codeMessageBean.getMessage());
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                topDivideView0.setVisibility(View.VISIBLE);
                                if (mRecyclerView!=null)
                                    mRecyclerView.setIsEnableRefresh(true);
                            }else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                topDivideView0.setVisibility(View.VISIBLE);
                                if (mRecyclerView!=null)
                                    mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }


                }
        );
    }

    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the shared audio player and clears its static instance when any tab
        // is destroyed.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        AudioPlayer.instance = null;
        // Clears only the static slot that matches this fragment's type.
        if (assignmentType==ClassAssignmentViewPagerFragment.TYPE_ALL){
            allInstance=null;
        }else if(assignmentType==ClassAssignmentViewPagerFragment.TYPE_WAIT){
            waitInstance=null;
        }else if(assignmentType==ClassAssignmentViewPagerFragment.TYPE_SUBMITTED){
            submittedInstance=null;
        }else if(assignmentType==ClassAssignmentViewPagerFragment.TYPE_COMMENTED){
            commentedInstance=null;
        }
        if (mRecyclerView != null)
            mRecyclerView.destroy();
        // Unregisters under the same waiting-tab check used for registration in onCreateView.
        if (assignmentType==ClassAssignmentViewPagerFragment.TYPE_WAIT){
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops playback; the player is released in onDestroy.
        AudioPlayer.getInstance().stop();
    }

    /* 刷新列表的广播
    */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes the row at selectedPosition when it is in range, then rebinds or shows the
            // no-data state when no rows remain. For example, position 2 in 5 rows leaves 4 rows.
            // selectedPosition then goes back to -1, so a repeated broadcast removes nothing.
            String action = intent.getAction();
            if (action.equals("GARVAFEN_CLASS_ASSIGNMENT_REFRESH")) {
                LogUtils.log("00000000000", " %%%%%%%%%%%%%%%%%%%%%% 刷新班级拓展任务列表的数据");
                if (assignmentType == ClassAssignmentViewPagerFragment.TYPE_WAIT) {
                    if(selectedPosition>-1&&selectedPosition < assignments.size()) {
                        assignments.remove(selectedPosition);
                        if (assignments != null && assignments.size() > 0) {
                            adapter.setDatas(assignments);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            topDivideView0.setVisibility(View.GONE);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            topDivideView0.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    selectedPosition=-1;

                }

            }
        }

    };



    @Override
    public void onAction(Object... params) {
        if (params != null && params.length > 0) {
            if(params[0] instanceof SchoolAssignmentListBean) {
                SchoolAssignmentListBean temp = (SchoolAssignmentListBean) params[0];
                // The extras use the keys "leveId", "class_id", "levelName" and "question_id".
                Intent intent = new Intent(getActivity(),SchoolAssignmentActivity.class);
                intent.putExtra("leveId", levelId);
                intent.putExtra("class_id", classId);
                intent.putExtra("levelName", levelName);
                intent.putExtra("question_id",temp.getQuestion_id());
                startActivity(intent);
                // The position is recorded only on the waiting tab, which is the only tab whose
                // receiver removes rows.
                if (assignmentType == ClassAssignmentViewPagerFragment.TYPE_WAIT) {
                    if (params.length > 1) {
                        selectedPosition=(Integer) params[1];
                    }
                }
                String assignmentTitle="";
                if (assignmentType == ClassAssignmentViewPagerFragment.TYPE_ALL){
                    assignmentTitle="全部";
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_WAIT){
                    assignmentTitle="待完成";
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_SUBMITTED){
                    assignmentTitle="已提交";
                }else if(assignmentType == ClassAssignmentViewPagerFragment.TYPE_COMMENTED){
                    assignmentTitle="已点评";
                }
                // Builds a label from the tab name, the item's username followed by "老师-", and its
                // formatted sent time. For a waiting-tab item sent by user U, the label is
                // "待完成(U老师-<time>)".
                assignmentTitle=assignmentTitle+"("+temp.getUsername()+"老师-"+DateUtil.format(new Date(temp.getSent_at()),true)+")";
                ServerApi.saveUploadTokens("11",temp.getQuestion_id()+"",assignmentTitle);
            }
        }
    }
}
