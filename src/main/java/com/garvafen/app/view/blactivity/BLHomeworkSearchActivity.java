/*
 * Search screen for assignments: it shows saved search history, filters that history as the user
 * types, and pages search results from the server into a refreshable list. onCreate binds the
 * views. initView then sets up the result list, its refresh and load-more listener, and the
 * keyboard search action, and initRecyclerView sets up the history list and the text watcher. A
 * search, started from the keyboard action or by tapping a history entry, sets keyword, resets
 * pageIndex and the result list, then calls setRefreshing(true); requestHomeworkList fetches pages
 * of 20 and appends them. History is one SharedPreferences string of entries joined by "<&&>" and
 * capped at ten.
 */
package com.garvafen.app.view.blactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.adapter.AssignmentListAdapter;
import com.garvafen.app.adapter.SearchAutoAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLAssignmentListBean;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class BLHomeworkSearchActivity extends BaseAppCompatActivity implements  View.OnClickListener {

    protected static final String TAG = BLHomeworkSearchActivity.class.getSimpleName();
    /**
     * Joined with keyPrefix, this names both the SharedPreferences file and the key inside it that
     * holds the history string.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history";
    @Bind(R.id.cancel_btn_tv)
    TextView cancelTv;
    @Bind(R.id.edit_content_tv)
    EditText contentEdit;
    @Bind(R.id.iv_clear_search)
    ImageView clearSearchImv;
    @Bind(R.id.auto_listview)
    XRecyclerView mAutoRecyclerView;
    @Bind(R.id.nothing_llayout)
    RelativeLayout nothingLlayout;
    @Bind(R.id.nothing_seacher_ima)
    ImageView nothingSeacherImv;
    @Bind(R.id.nothing_state_tv)
    TextView nothingStateTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public  XRecyclerView mRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    public AssignmentListAdapter homeworkAdapter;
    /**
     * Parsed history entries, newest first, at most ten. loadSearchHistory rebuilds it, and
     * onDestroy sets it to null.
     */
    private ArrayList<SearchAutoData.SearchData> searchHistoryList = new ArrayList<>();

    /**
     * Holds the list the history adapter currently shows. It is created in initView, which has to
     * run before initRecyclerView loads history into it.
     */
    private SearchAutoData searchAutoData;
    private SearchAutoAdapter searchHistoryAdapter;
    private final Object lock = new Object();
    /**
     * The entry last picked from history. The text watcher compares against it, so writing that
     * entry into the edit box does not filter the history again.
     */
    private String lastKeyword;
    private TextView delTv;

    private TextView historyTv;



    public String keyPrefix = "homework_";
    /**
     * Total result count the server reports for the current keyword; paging stops once
     * homeworkList reaches it.
     */
    private int totalCount;
    private List<BLAssignmentListBean.DataBean.ListBean> homeworkList = new ArrayList<>();
    private String keyword;
    /**
     * Used only as the tag whose pending HTTP calls are cancelled in onDestroy.
     */
    private String cacheKey = "search_bedtime_story";
    /**
     * Zero-based number of the next page to request. Each page holds 20 items, so the request
     * offset is pageIndex * 20.
     */
    private int pageIndex = 0;

    /**
     * Asks for confirmation before clearing all search history. The negative button or a tap
     * outside only dismisses the dialog.
     */
    private void onSwitchAccountDialog() {
        try {
            // widthMode is static, so this setting applies to every CommonDialog created
            // afterwards, not only to this one.
            CommonDialog.widthMode = 0;
            CommonDialog dialog = DialogUtils.createCommonDialog(BLHomeworkSearchActivity.this);
            dialog.setMessage(R.string.del_order_text);
            dialog.setTitle(null);
            dialog.setTitleVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setPositiveButton(R.string.ok_text, (dialog1, which) -> {
                clearSearchHistory();
                dialog1.dismiss();
            });
            dialog.setNegativeButton(R.string.cancel_text, null);
            dialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the history list with its header, loads saved history into it, and wires up typing
     * and item taps. It relies on initView having already created searchAutoData and
     * homeworkAdapter.
     */
    private void initRecyclerView(){
        try {
            searchHistoryAdapter = new SearchAutoAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mAutoRecyclerView.setLayoutManager(linearLayoutManager);
            // History is a fixed local list, so pull-to-refresh and load-more are turned off.
            mAutoRecyclerView.setPullRefreshEnabled(false);
            mAutoRecyclerView.setLoadingMoreEnabled(false);

            mAutoRecyclerView.setAdapter(searchHistoryAdapter);
            searchHistoryAdapter.addHeaderView(createHeaderView());
            loadSearchHistory(true);
            contentEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    clearSearchImv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                    // Filtering is skipped when the text equals lastKeyword, which happens when a
                    // history tap writes that entry into the box. Typing anything else filters
                    // again.
                    if (!s.toString().equals(lastKeyword)) {
                        filterHistory(s.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            searchHistoryAdapter.setOnRecyclerViewItemClickListener((v, position) -> {
                try {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAutoRecyclerView.setVisibility(View.GONE);
                    nothingLlayout.setVisibility(View.GONE);
                    nothingSeacherImv.setVisibility(View.GONE);
                    nothingStateTv.setVisibility(View.GONE);
                    //上网查询
                    keyword = searchAutoData.getSearchDatas().get(position).getContent();
                    pageIndex = 0;
                    if (homeworkList != null) {
                        homeworkList.clear();
                    }
                    homeworkAdapter.notifyDataSetChanged();
                    NetworkUtils.hideSoftInputIfActive(BLHomeworkSearchActivity.this);
                    // No request is made here directly. Loading is left to setRefreshing(true) and
                    // the refresh listener set in initView, which requests page 0.
                    mRecyclerView.setRefreshing(true);

                    // lastKeyword is set before setText so that the text watcher sees the same
                    // string and does not bring the history list back over the results.
                    lastKeyword = keyword;
                    if (contentEdit != null && !StringUtils2.isEmpty(lastKeyword)) {
                        contentEdit.setText(lastKeyword);
                        contentEdit.setSelection(lastKeyword.length());
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds the history list header. It also assigns historyTv and delTv, which setCustomFonts
     * reads later.
     */
    private View createHeaderView(){
        View headerView= LayoutInflater.from(this).inflate(R.layout.list_searchdistry_item_header,null,true);
        try {
            RelativeLayout delLayout = (RelativeLayout) headerView.findViewById(R.id.del_layout);
            historyTv = (TextView) headerView.findViewById(R.id.search_history_tv);
            delTv = (TextView) headerView.findViewById(R.id.del_tv);
            // The delete area is routed through onClick, which opens the clear-history
            // confirmation.
            delLayout.setOnClickListener(this);

            TypefaceManager.getInstance(this)
                    .applyTypeface(historyTv);
            TypefaceManager.getInstance(this)
                    .applyTypeface(delTv);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return headerView;
    }

    /**
     * Must run after createHeaderView has assigned historyTv and delTv; otherwise those two array
     * entries are null.
     */
    private void setCustomFonts(){
        TextView[] textViews = new TextView[]{cancelTv,nothingStateTv,historyTv,delTv};
        for (int i=0;i<textViews.length;i++) {
            TypefaceManager.getInstance(this)
                    .applyTypeface(textViews[i]);
        }
        TypefaceManager.getInstance(this)
                .applyTypeface(contentEdit);
    }

    /**
     * Sets up the result list with refresh and load-more, the retry action on the error layout,
     * the click handlers and the keyboard search action.
     */
    public void initView() {
        try {
            pageIndex = 0;
            searchAutoData = new SearchAutoData();
            homeworkAdapter = new AssignmentListAdapter(this,"0");

            linearLayoutManager = new LinearLayoutManager(this);// 布局管理器
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setPullRefreshEnabled(true); //设置是否可以下拉刷新
            mRecyclerView.setLoadingMoreEnabled(true);   //设置是否可以上拉刷新
            mRecyclerView.setAdapter(homeworkAdapter);

            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onLoadMore() {
                    try {

                        // Without a network, load-more only ends its spinner and shows a toast; no
                        // page is requested.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                            mRecyclerView.loadMoreComplete();
                            return;
                        }
                        // Load-more stops once everything is fetched, for example 45 items loaded
                        // with totalCount 45. The pageIndex > 0 check keeps the first page from
                        // being blocked while totalCount is still 0.
                        if (pageIndex > 0 && homeworkList != null && homeworkList.size() >= totalCount) {
                            mRecyclerView.loadMoreComplete();
                        } else {
                            requestHomeworkList(false, true);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onRefresh() {
                    try {
                        // An offline refresh just ends the spinner, without the toast that
                        // requestHomeworkList would show.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            mRecyclerView.refreshComplete();
                            return;
                        }
                        // A refresh always restarts from the first page, and requestHomeworkList
                        // clears the list when pageIndex is 0.
                        pageIndex = 0;
                        requestHomeworkList(true, false);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

            // Retrying from the error layout reloads page 0 for the current keyword. Passing
            // neither flag makes requestHomeworkList show its own loading state.
            mErrorLayout.setOnLayoutClickListener(v -> {
                try {
                    pageIndex = 0;
                    if (homeworkList != null && homeworkList.size() > 0) {
                        homeworkList.clear();
                    }
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageIndex = 0;
                    if (homeworkList != null && homeworkList.size() > 0) {
                        homeworkList.clear();
                    }
                    requestHomeworkList(false, false);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            });

            contentEdit.setOnClickListener(this);
            cancelTv.setOnClickListener(this);
            clearSearchImv.setOnClickListener(this);
            clearSearchImv.setVisibility(View.GONE);
            contentEdit.setOnEditorActionListener((v, actionId, event) -> {
                // Only the keyboard's search action starts a search; any other action returns
                // false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索功能代码
                    if (ClickUtils.isFastClick(v.getId())) {
                        return false;
                    }
                    keyword = contentEdit.getText().toString();
                    if (StringUtils2.isEmpty(keyword)) {
                        CommonBaseApplication.showToast("请输入关键字");
                        return false;
                    }

                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAutoRecyclerView.setVisibility(View.GONE);
                    nothingLlayout.setVisibility(View.GONE);

                    // History is saved before the request, so even a search that fails offline is
                    // added to it.
                    saveSearchHistory();
                    //上网查询
                    NetworkUtils.hideSoftInputIfActive(BLHomeworkSearchActivity.this);
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageIndex = 0;
                    if (homeworkList != null && homeworkList.size() > 0) {
                        homeworkList.clear();
                    }
                    homeworkAdapter.notifyDataSetChanged();
                    // As with a history tap, the request itself starts through the refresh
                    // listener.
                    mRecyclerView.setRefreshing(true);

                    return true;
                }
                return false;
            });

            NetworkUtils.showSoftInput(contentEdit, 500L);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // When both codes are 2002, the results are reloaded. When request 2002 returns result
            // 2004, the results are reloaded and 2004 is passed on to this screen's caller.
            if (requestCode == 2002 && resultCode == 2002) {
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(true);
                }
            } else if (requestCode == 2002 && resultCode == 2004) {
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(true);
                    setResult(2004);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View v){
        // One handler serves three views: cancel closes the screen, the header's delete area asks
        // to clear history, and the clear icon empties the box, which the text watcher answers by
        // reloading the full history.
        int id = v.getId();
        if (id == R.id.cancel_btn_tv) {
            finish();

        } else if (id == R.id.del_layout) {
            onSwitchAccountDialog();

        }else if (id == R.id.iv_clear_search) {
            contentEdit.setText("");

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initView uses them. initView creates
        // searchAutoData and homeworkAdapter before initRecyclerView loads history. Fonts come
        // last because the header text views exist only after initRecyclerView.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_search_new_layout);
            StatusBarUtils.with(BLHomeworkSearchActivity.this).setColor(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this);
            initView();
            initRecyclerView();
            getLifecycle().addObserver(mErrorLayout);
            setCustomFonts();
            StatusBarUtils.applyStatusBarStyle(BLHomeworkSearchActivity.this, true, -0x333334, true);
            AppNavigator.getInstance().enterPage(BLHomeworkSearchActivity.this, "搜索");
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        return "搜索";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending calls tagged with cacheKey, resets the app-wide playingIndex to -1 and
        // nulls both lists. The null checks elsewhere in the class keep later callbacks from
        // failing on them.
        try {
            ButterKnife.unbind(this);
            AppNavigator.getInstance().leavePage(BLHomeworkSearchActivity.this, "搜索");
            OkHttpManager.getInstance().cancelByTag(cacheKey);
            AppContext.getInstance().playingIndex = -1;
            if (homeworkList != null){
                homeworkList.clear();
                homeworkList  = null;
            }
            if (searchHistoryList != null){
                searchHistoryList.clear();
                searchHistoryList  = null;
            }
            if (homeworkAdapter != null){
                homeworkAdapter.detachActivity();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
    }
    
    /**
     * Clears history both in memory and on disk. It hides both lists and shows the empty state,
     * and commit() writes the emptied preferences file synchronously.
     */
    public void clearSearchHistory() {
        try {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.VISIBLE);
            nothingStateTv.setVisibility(View.VISIBLE);
            
            if (searchHistoryList != null) {
                searchHistoryList.clear();
            }
            searchHistoryAdapter.notifyDataSetChanged();
            
            getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE).edit().clear().commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Puts the trimmed search text at the front of the saved history, drops any earlier copy of
     * it, and keeps at most ten entries. Blank text is not saved.
     */
    protected void saveSearchHistory() {
        try {
            String text = contentEdit.getText().toString().trim();
            if (text.length() < 1) {
                return;
            }
            SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
            String longhistory = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "");
            longhistory = longhistory.trim();
            if (StringUtils2.isEmpty(longhistory)) {
                longhistory = text + "<&&>";
            } else {
                // For example, with "cat<&&>dog<&&>" stored and text "dog", wrapping gives
                // "<&&>cat<&&>dog<&&>". The replace leaves "<&&>cat<&&>", substring(4) gives
                // "cat<&&>", and prepending gives "dog<&&>cat<&&>".
                if (longhistory.contains(text)) {
                    // only drop the whole matching entry, not part of a longer one
                    longhistory = ("<&&>" + longhistory).replace("<&&>" + text + "<&&>", "<&&>").substring(4);
                }
                longhistory = text + "<&&>" + longhistory;
            }
            //长度为10， 0-9 是有效值
            String[] tmpHistory = longhistory.split("<&&>");
            int length = tmpHistory.length;
            // Entries past the first ten, the oldest, are discarded; each kept entry is written
            // back followed by its separator.
            if (length >= 10) {
                length = 10;
            }
            String history = "";

            for (int i = 0; i < length; i++) {
                history += tmpHistory[i] + "<&&>";
            }
            sp.edit().putString(keyPrefix + SEARCH_HISTORY_KEY, history).commit();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reads the saved history into searchHistoryList and switches between the history list and the
     * empty state. Only when isCleanDatas is true is the list handed to the adapter. filterHistory
     * passes false so that it can show a filtered list instead.
     */
    public void loadSearchHistory(boolean isCleanDatas) {
        try {
            SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
            String longhistory = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "");
            if (!StringUtils2.isEmpty(longhistory)) {

                // Any non-empty history brings the history list to the front and hides the
                // results. This is why typing in the box switches from results back to history.
                mRecyclerView.setVisibility(View.GONE);
                mAutoRecyclerView.setVisibility(View.VISIBLE);
                nothingSeacherImv.setVisibility(View.GONE);
                nothingStateTv.setVisibility(View.GONE);

                String[] tmpHistory = longhistory.split("<&&>");
                int length = tmpHistory.length;
                // 长度为10， 0-9 是有效值
                if (length >= 10) {
                    length = 10;
                }
                if (searchHistoryList != null) searchHistoryList.clear();
                for (int i = 0; i < length; i++) {
                    SearchAutoData.SearchData searchData = new SearchAutoData.SearchData();
                    searchData.setContent(tmpHistory[i]);
                    if (searchHistoryList != null) {
                        searchHistoryList.add(searchData);
                    }
                }
                if (isCleanDatas) {
                    searchAutoData.setSearchDatas(searchHistoryList);
                    searchHistoryAdapter.setData(searchAutoData.getSearchDatas());
                }

            } else {
                mRecyclerView.setVisibility(View.GONE);
                mAutoRecyclerView.setVisibility(View.GONE);
                nothingSeacherImv.setVisibility(View.VISIBLE);
                nothingStateTv.setVisibility(View.VISIBLE);
            }
            if (isCleanDatas) {
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fetches one page of results for keyword. isRefresh and isLoadMore say which spinner to end;
     * with neither set, the error layout shows loading instead.
     */
    private void requestHomeworkList(final boolean isRefresh, final boolean isLoadMore) {
        try {
            if (!NetworkUtils.isNetworkAvailable()) {
                if (isRefresh) {
                    mRecyclerView.refreshComplete();
                }
                if (isLoadMore) {
                    mRecyclerView.loadMoreComplete();
                }
                CommonBaseApplication.showToastRes(R.string.tip_no_internet);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }

            if (!isRefresh && !isLoadMore) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
            // Offset and page size are sent as strings: pageIndex 2 gives offset "40" and size
            // "20".
            String pc = String.valueOf(pageIndex * 20);
            String pl = String.valueOf(20);
            String classId = "";
            LearnApi.getInstance().getQuestionList(this, pc, pl, classId, "0",keyword, new ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String rawResponse, String decryptResponse) {
                    try {
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                        }
                        if (isLoadMore) {
                            mRecyclerView.loadMoreComplete();
                        }
                        BLAssignmentListBean assignmentListBean = new Gson().fromJson(decryptResponse, BLAssignmentListBean.class);
                        BLAssignmentListBean.DataBean dataBean = assignmentListBean.getData();
                        // A response without data is ignored; the spinners have already been ended
                        // above.
                        if (dataBean == null) {
                            return;
                        }
                        totalCount = dataBean.getCount();
                        List<BLAssignmentListBean.DataBean.ListBean> assignmentList = dataBean.getList();

                        // Page 0 replaces the list instead of appending to it.
                        if (pageIndex == 0) {
                            if (homeworkList != null) {
                                homeworkList.clear();
                            }
                            homeworkAdapter.notifyDataSetChanged();
                            homeworkAdapter.setDatas(homeworkList);
                            homeworkAdapter.notifyDataSetChanged();
                        }
                        if (homeworkList != null) {
                            LogUtils.log("已发布的拓展任务列表数据 assignmentList====" + assignmentList.size() + "-schoolAssignmentList-" + homeworkList.size());
                            homeworkList.addAll(assignmentList);

                            homeworkAdapter.setDatas(homeworkList);
                            homeworkAdapter.notifyDataSetChanged();
                            if (homeworkList.size() > 0) {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                // pageIndex advances only while items remain. With totalCount 45,
                                // pages return 20, 20 and 5, so pageIndex goes 0, 1, 2 and stays
                                // at 2 once the list size reaches 45.
                                if (homeworkList.size() < totalCount) {
                                    pageIndex++;
                                }
                            } else {
                                // No results at all shows the no-data state.
                                mErrorLayout.reset();
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            mErrorLayout.reset();
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(Call httpCall, Exception e) {
                    if (isRefresh) {
                        mRecyclerView.refreshComplete();
                    }
                    if (isLoadMore) {
                        mRecyclerView.loadMoreComplete();
                    }
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    
    /**
     * Shows the history entries that start with the typed text, ignoring case, and empty text
     * reloads the full history into the adapter. For example, with history Math, maps and art,
     * typing "ma" shows Math and maps.
     */
    public void filterHistory(CharSequence keyword) {
        try {
            if (keyword == null || keyword.length() == 0) {
                synchronized (lock) {
                    loadSearchHistory(true);
                }
                return;
            }
            // Refreshes searchHistoryList from storage without handing it to the adapter, so the
            // filter runs over the current saved entries.
            loadSearchHistory(false);
            String prefix = keyword.toString().toLowerCase();
            int count = (searchHistoryList == null) ? 0 : searchHistoryList.size();

            ArrayList<SearchAutoData.SearchData> newValues = new ArrayList<SearchAutoData.SearchData>();

            for (int i = 0; i < count; i++) {
                // 过滤后的符合条件的结果
                String value = searchHistoryList.get(i).getContent();

                // This is a prefix match only, so "ap" does not match "maps".
                if (value.toLowerCase().startsWith(prefix)) {
                    SearchAutoData.SearchData searchData = new SearchAutoData.SearchData();
                    searchData.setContent(value);
                    newValues.add(searchData);
                }
            }

            searchHistoryAdapter.notifyDataSetChanged();
            searchAutoData.setSearchDatas(newValues);
            searchHistoryAdapter.setData(searchAutoData.getSearchDatas());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
