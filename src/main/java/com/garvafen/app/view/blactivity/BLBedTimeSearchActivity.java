/*
 * Runs a search screen for bedtime stories: the user types or picks a keyword, matching stories
 * are fetched twenty at a time into a pull-to-refresh list, and a tapped story opens a reader
 * screen. Up to ten recent keywords are kept in private SharedPreferences as one string joined by
 * "<&&>"; they are shown as suggestions and narrowed by prefix as the text changes. The page
 * counter, story list and total count are shared by the search triggers, the refresh and load-more
 * listeners and the response callback. A broadcast receiver copies collection changes from the
 * opened story back to its list item, and leaving the screen returns the last opened story id as
 * the result.
 */
package com.garvafen.app.view.blactivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.SearchAutoAdapter;
import com.garvafen.app.adapter2.RecommendVerticalAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLBedtimeStoryBean;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.BuryingPointManager;
import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class BLBedTimeSearchActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = BLBedTimeSearchActivity.class.getSimpleName();
    /**
     * After keyPrefix is added, this names both the preferences file and the single key inside it,
     * giving "bedtime_search_history" for each.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history";
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy; here it is only
     * used to hide the soft keyboard.
     */
    public static BLBedTimeSearchActivity currentInstance =null;
    public String keyPrefix = "bedtime_";
    @Bind(R.id.cancel_btn_tv)
    TextView cancelTv;
    @Bind(R.id.auto_listview)
    XRecyclerView mAutoRecyclerView;
    @Bind(R.id.edit_content_tv)
    EditText contentEdit;
    // 清除
    @Bind(R.id.iv_clear_search)
    ImageView clearSearchImv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.nothing_llayout)
    RelativeLayout nothingLlayout;


    @Bind(R.id.nothing_seacher_ima)
    ImageView nothingSeacherImv;
    @Bind(R.id.nothing_state_tv)
    TextView nothingStateTv;
    /**
     * Total story count the server reports for the current keyword; onLoadMore stops fetching once
     * storyList reaches it.
     */
    private int totalCount;
    /**
     * Story most recently opened from the list; collectReceiver updates its collection value and
     * then clears it, so one opening takes at most one update.
     */
    private BLBedtimeStoryBean.DataBean.ListBean selectedStory;
    /**
     * Id of the last opened story, zero if none; it is returned as the activity result and
     * re-marked when new pages arrive.
     */
    private int materialId;
    private SearchAutoAdapter suggestAdapter;
    /**
     * Stored keywords as read by loadHistory, at most ten, newest first; filterHistory builds
     * filtered copies from it.
     */
    private ArrayList<SearchAutoData.SearchData> historyList = new ArrayList<>();
    /**
     * Keyword last applied by a suggestion tap; the text watcher skips filtering when the box
     * holds exactly this text.
     */
    private String lastSearchText;
    private final Object lock = new Object();
    private List<BLBedtimeStoryBean.DataBean.ListBean> storyList = new ArrayList<>();
    /**
     * Passed with every story request and to cancelByTag in onDestroy.
     */
    private String searchType ="search_bedtime_story";
    /**
     * Number of pages already loaded; the request offset is page times 20, and zero makes the next
     * response replace the list instead of appending to it.
     */
    private int page = 0;
    private String searchKeyword;
    public RecommendVerticalAdapter storyAdapter;
    private TextView searchHistoryTv,delTv;
    private SearchAutoData searchAutoData;
    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new_layout);


        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        // The views must be bound before initView and initAutoSearchList use them.
        ButterKnife.bind(this);
        currentInstance = this;
        initView();
        initAutoSearchList();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this,"搜索");

        //注册收藏
        IntentFilter filter = new IntentFilter();
        filter.addAction("GARVAFEN_STORY_COLLECT");
        // Only senders holding the named permission can deliver this broadcast to the receiver,
        // which onDestroy unregisters again.
        registerReceiver(this.collectReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);

    }

    private void setCustomFonts() {
        // searchHistoryTv and delTv are created in createHeaderView, so this must run after
        // initAutoSearchList; without that order the array would hold nulls for them.
        TextView[] textViews = {cancelTv, nothingStateTv,searchHistoryTv,delTv};
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }

        TypefaceManager.getInstance(this).applyTypeface(contentEdit);
    }

    //搜索数据源
    private void initAutoSearchList() {
        suggestAdapter = new SearchAutoAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The suggestion list has refresh and load-more turned off, since it only shows locally
        // stored keywords.
        mAutoRecyclerView.setLayoutManager(linearLayoutManager);
        mAutoRecyclerView.setPullRefreshEnabled(false);
        mAutoRecyclerView.setLoadingMoreEnabled(false);
        mAutoRecyclerView.setAdapter(suggestAdapter);

        // The header carries the history label and the clear-all control; its del_layout click is
        // handled in onClick.
        View headView = createHeaderView();
        suggestAdapter.addHeaderView(headView);

        //初始化加载数据
        loadHistory(true);

        //动态监听当前的edittext
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows only while the box has text; an empty box makes
                // filterHistory restore the full history.
                clearSearchImv.setVisibility(TextUtils.isEmpty(s)?View.INVISIBLE:View.VISIBLE);
                // Equal text means a suggestion tap wrote it into the box, so the suggestions are
                // not filtered again.
                if (!s.toString().equals(lastSearchText)) {
                    filterHistory(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        suggestAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switches from suggestions to results and then fills the box with the chosen
                // keyword; lastSearchText is set before setText so that the text watcher skips
                // filtering.
                mRecyclerView.setVisibility(View.VISIBLE);
                mAutoRecyclerView.setVisibility(View.GONE);
                nothingLlayout.setVisibility(View.GONE);
                nothingSeacherImv.setVisibility(View.GONE);
                nothingStateTv.setVisibility(View.GONE);

                // Reads from searchAutoData, which holds whatever list was last given to the
                // adapter, either the full history or the filtered copies.
                SearchAutoData.SearchData sContent = searchAutoData.getSearchDatas().get(position);
                searchKeyword = sContent.getContent();
                saveHistory(searchKeyword);//保存搜索关键字
                page = 0;
                if (storyList != null) {
                    storyList.clear();
                }
                NetworkUtils.hideSoftInputIfActive(currentInstance);
                // Nothing here calls loadStories; the fetch is left to the results list's refresh
                // listener in initView, with page and storyList already reset.
                mRecyclerView.setRefreshing(true);

                lastSearchText = searchKeyword;
                if (contentEdit != null && !StringUtils2.isEmpty(lastSearchText)) {
                    contentEdit.setText(lastSearchText);
                    contentEdit.setSelection(lastSearchText.length());
                }
            }
        });

    }

    //历史记录列表的头部
    private View createHeaderView() {
        View view = LayoutInflater.from(BLBedTimeSearchActivity.this).inflate(R.layout.list_searchdistry_item_header, null, true);
        RelativeLayout footLayout = (RelativeLayout) view.findViewById(R.id.del_layout);
        searchHistoryTv = (TextView) view.findViewById(R.id.search_history_tv);
        //清空搜索历史记录
        delTv =  (TextView) view.findViewById(R.id.del_tv);
        footLayout.setOnClickListener(this);

        TypefaceManager.getInstance(BLBedTimeSearchActivity.this).applyTypeface(searchHistoryTv);
        TypefaceManager.getInstance(BLBedTimeSearchActivity.this).applyTypeface(delTv);
        return view;
    }

    public void initView() {
        page = 0;
        searchAutoData = new SearchAutoData();
        storyAdapter = new RecommendVerticalAdapter(BLBedTimeSearchActivity.this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull to refresh reloads from page zero, and reaching the bottom appends the next page.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(storyAdapter);
        //监听下拉刷新和滑动到底部
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if(NetworkUtils.isNetworkAvailable()) {
                    // Closes the footer without a request once everything is loaded. For example,
                    // with totalCount 45, three pages give 45 items and the next load-more stops
                    // here. The page check lets the first load through while totalCount is still
                    // zero.
                    if (page > 0 && storyList != null && storyList.size() >= totalCount) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadStories(false,true);
                    }
                }else{
                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                    mRecyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onRefresh() {
                if(NetworkUtils.isNetworkAvailable()) {
                    page = 0;
                    loadStories(true,false);
                } else{
                    // Offline, a refresh only closes the spinner and keeps the current list.
                    mRecyclerView.refreshComplete();
                }
            }
        });

        storyAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (storyList != null && position < storyList.size()) {
                    BLBedtimeStoryBean.DataBean.ListBean storyBean = storyList.get(position);
                    if (storyBean != null) {

                        materialId = storyBean.getMaterial_id();
                        selectedStory = storyBean;
                        // The item is flagged before the reader starts; markChosenStory below then
                        // clears the flag on every other item.
                        storyList.get(position).setChoose(true);

                        Bundle data = new Bundle();
                        data.putString("title", storyBean.getMaterial_name());
                        // Logged-out users get an empty token, so the URL still carries a token
                        // parameter with no value.
                        String accesstoken ="";
                        if (AppContext.getInstance().isLoggedIn()) {
                            accesstoken = AppContext.getInstance().getUserInfo().getAccesstoken();
                        }
                        // Token and version are joined with '&' onto whatever appendSeatParam
                        // returns for the story URL.
                        String url =AppNavigator.getInstance().appendSeatParam( storyBean.getUrl()) +"&token=" + accesstoken+"&version=9.2";
                        data.putString("url", url);

                        data.putInt("pictureBookId", storyBean.getMaterial_id());
                        data.putInt("materialType",storyBean.getMaterial_type());
                        data.putInt("collection", storyBean.getCollection());
                        data.putBoolean("isShowCollect",true);

                        data.putString("shareUrl",storyBean.getShare_url());
                        data.putString("shareImgUrl",storyBean.getImage());

                        Intent intent = new Intent();
                        intent.putExtra("data", data);
                        intent.putExtra("ismaterial", true);
                        intent.setClass(BLBedTimeSearchActivity.this, PictureBooksActivity.class);
                        startActivity(intent);
                        //标记点击过的故事
                        markChosenStory(storyBean.getMaterial_id());
                        storyAdapter.notifyDataSetChanged();


                        // The analytics entry takes a fresh attribute array with the story name in
                        // slot 0 and the type in slot 8. It is sent with the type and id as
                        // strings and zero for both trailing long arguments.
                        String[] values = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        values[0]= storyBean.getMaterial_name();
                        values[8]= storyBean.getMaterial_type() +"";

                        BuryingPointManager.Companion.getInstance().recordBuryingData(storyBean.getMaterial_type()+"",storyBean.getMaterial_id()+"","",values,0L,0L);

                    }
                }
            }
        });

        // Tapping the error view retries from page zero with an empty list; loadStories(false,
        // false) shows the loading view because no spinner is involved.
        mErrorLayout.setOnLayoutClickListener(view -> {
            page = 0;
            if (storyList != null && storyList.size() > 0) {
                storyList.clear();
            }

            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            page = 0;
            if (storyList != null && storyList.size() > 0) {
                storyList.clear();
            }
            loadStories(false,false);
        });

        //搜索的onclick事件
        contentEdit.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        clearSearchImv.setOnClickListener(this);
        clearSearchImv.setVisibility(View.GONE);
        // The keyboard's search action starts a new search. A fast repeat or an empty box returns
        // false, so the event is not consumed.
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ClickUtils.isFastClick(v.getId())) {
                        return false;
                    }

                    searchKeyword = contentEdit.getText().toString();
                    if (StringUtils2.isEmpty(searchKeyword)) {
                        CommonBaseApplication.showToast("请输入关键字");

                        return false;
                    }

                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAutoRecyclerView.setVisibility(View.GONE);
                    nothingLlayout.setVisibility(View.GONE);

                    // History stores the trimmed text, while searchKeyword, which goes to the
                    // server, keeps the text as typed.
                    saveHistory(contentEdit.getText().toString().trim());//保存搜索历史
                    NetworkUtils.hideSoftInputIfActive(currentInstance);

                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    page = 0;
                    if (storyList != null && storyList.size() > 0) {
                        storyList.clear();
                    }

                    // As with a suggestion tap, the request comes from the refresh listener rather
                    // than a direct loadStories call.
                    mRecyclerView.setRefreshing(true);
                    return true;
                }
                return false;
            }
        });

        NetworkUtils.showSoftInputDelayed(contentEdit, 500L);
    }

    //点击事件
    @Override
    public void onClick(View view) {
        // Cancel returns the last opened story id as the result, the same as the back key. The
        // clear icon empties the box, which makes the text watcher show the full history again.
        // The header's clear-all asks for confirmation first.
        switch (view.getId()) {
            case R.id.cancel_btn_tv:
                Intent intent = new Intent();
                intent.putExtra("materialId", materialId);
                setResult(Activity.RESULT_OK, intent);

                finish();
                break;

            case R.id.iv_clear_search:
                contentEdit.setText("");
                break;

            case R.id.del_layout:
                onSwitchAccountDialog();//清空所有的历史记录
                break;

        }
    }

    private void onSwitchAccountDialog() {

        // This static field is shared by every CommonDialog and is set before this dialog is
        // built.
        CommonDialog.widthMode = 0;
        CommonDialog accountDialog = DialogUtils.createCommonDialog(BLBedTimeSearchActivity.this);
        accountDialog.setMessageFromResource(R.string.del_order_text);
        accountDialog.setTitle(null);
        accountDialog.setHeaderVisibility(View.GONE);
        accountDialog.setCanceledOnTouchOutside(true);
        // Only the positive button clears the history; the negative button just closes the dialog.
        accountDialog.setPositiveButton(R.string.ok_text, (di, which) -> {
            clearHistory();
            di.dismiss();
        });
        accountDialog.setNegativeButton(R.string.cancel_text, null);
        accountDialog.show();

    }

    public void clearHistory() {
        // Shows the empty-history state, empties the in-memory list and wipes the whole
        // preferences file; commit writes synchronously, so a later loadHistory finds nothing.
        mRecyclerView.setVisibility(View.GONE);
        mAutoRecyclerView.setVisibility(View.GONE);
        nothingSeacherImv.setVisibility(View.VISIBLE);
        nothingStateTv.setVisibility(View.VISIBLE);

        historyList.clear();
        suggestAdapter.notifyDataSetChanged();
        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    /**
     * 标记点击过的故事
     */
    private void markChosenStory(int chosenId) {
        // Flags every item whose id equals chosenId and clears the rest, so only the latest opened
        // story appears chosen.
        if (storyList != null) {
            for (int i = 0; i < storyList.size(); i++) {
                BLBedtimeStoryBean.DataBean.ListBean storyBean = storyList.get(i);
                if (storyBean.getMaterial_id() == chosenId) {
                    storyBean.setChoose(true);
                } else {
                    storyBean.setChoose(false);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    public void loadHistory(boolean updateAdapter) {
        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
        // The default is empty, which leads to the no-history branch. When there is a value,
        // String.split drops the trailing empty piece after the last separator, so "a<&&>b<&&>"
        // gives two entries.
        String value = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "");
        if (!StringUtils2.isEmpty(value)) {
            // A non-empty history shows the suggestion list and hides the results and the
            // empty-state views; an empty history shows only the empty state.
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.VISIBLE);
            nothingSeacherImv.setVisibility(View.GONE);
            nothingStateTv.setVisibility(View.GONE);
            String[] items = value.split("<&&>");
            int length = items.length;
            if (length >= 10) {
                length = 10;
            }
            historyList.clear();
            for (int i = 0; i < length; i++) {
                SearchAutoData.SearchData sContent = new SearchAutoData.SearchData();
                sContent.setContent(items[i]);
                historyList.add(sContent);
            }
            // With updateAdapter false only historyList is refilled, so filterHistory can narrow
            // it without first showing the full list.
            if (updateAdapter) {
                searchAutoData.setSearchDatas(historyList);
                suggestAdapter.setData(searchAutoData.getSearchDatas());
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.VISIBLE);
            nothingStateTv.setVisibility(View.VISIBLE);
        }
        if (updateAdapter) {
            suggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存搜索纪录
     */
    protected void saveHistory(String keyword) {
        if (keyword.length() < 1) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY, Context.MODE_PRIVATE);
        String value = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "").trim();
        if (StringUtils2.isEmpty(value)) {
            value = keyword + "<&&>";
        } else {
            //防止重复保存新的搜索记录
            if (value.contains(keyword)) {
                // Removes an earlier copy before the keyword goes to the front. Example: stored
                // "cat<&&>dog<&&>" with keyword "dog" becomes "<&&>cat<&&>" after replace and
                // "cat<&&>" after dropping the four-character separator, then "dog<&&>cat<&&>".
                // The added leading separator lets the first entry match like the others.
                value = ("<&&>" + value).replace("<&&>" + keyword + "<&&>", "<&&>").substring(4);
            }
            value = keyword + "<&&>" + value;

        }
        // Keeps at most ten entries, newest first, so an eleventh keyword pushes out the oldest.
        // Each kept entry is written back followed by the separator.
        String[] items = value.split("<&&>");
        int length = items.length;
        if (length >= 10) {
            length = 10;
        }
        String setValue = "";
        for (int i = 0; i < length; i++) {
            setValue += items[i] + "<&&>";
        }
        sp.edit().putString(keyPrefix + SEARCH_HISTORY_KEY, setValue).commit();
    }
    /**
     * 获取故事列表
     *
     * @param isReload     是否刷新
     * @param isReloadMore 是否加载更多
     */
    private void loadStories(boolean isReload, boolean isReloadMore) {
        // Offline, any open spinner is closed and the error view shown, without sending a request.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (isReload) {
                mRecyclerView.refreshComplete();
            }
            if (isReloadMore) {
                mRecyclerView.loadMoreComplete();
            }
            CommonBaseApplication.showToastById(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // Only the spinner-less retry from the error view shows the loading state.
        if (!isReload && !isReloadMore) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // The offset counts items, not pages: page 2 gives offset 40 with limit 20.
        String offset = String.valueOf(page * 20);
        String limit = String.valueOf(20);
        LearnApi.getInstance().getTreasureStory(offset, limit, searchKeyword,searchType, new ResponseCallback() {

            @Override
            public void onSuccess(int errorCode, String msg, String response) {
                // The spinner matching the request kind is closed first, whatever the outcome.
                if (isReload) {
                    mRecyclerView.refreshComplete();
                }
                if (isReloadMore) {
                    mRecyclerView.loadMoreComplete();
                }
                if (errorCode == 0) {
                    Gson gson = new Gson();
                    BLBedtimeStoryBean storyBean = gson.fromJson(response, BLBedtimeStoryBean.class);
                    if (storyBean != null && storyBean.getData() != null) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // Page zero means a new search or a refresh, so old results are replaced;
                        // later pages are appended.
                        if (page == 0 && storyList != null && storyList.size() > 0) {
                            storyList.clear();
                        }
                        storyList.addAll(storyBean.getData().getList());
                        if (storyList != null && storyList.size() > 0) {
                            // Re-applies the chosen mark so the last opened story stays
                            // highlighted after a reload.
                            if (materialId > 0) {
                                markChosenStory(materialId);
                            }

                            storyAdapter.setData(storyList);
                            if (page == 0) {
                                mRecyclerView.scrollToPosition(0);
                            }
                        } else {
                            storyAdapter.setData(storyList);
                            // An empty result still hands the cleared list to the adapter and then
                            // shows the no-data view.
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                        totalCount = storyBean.getData().getCount();
                        if (storyList != null && storyList.size() > 0) {
                            // page advances only when the list holds items, so after an empty
                            // first page the next load-more asks for page zero again.
                            page = page + 1;
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                if (isReload) {
                    mRecyclerView.refreshComplete();
                }
                if (isReloadMore) {
                    mRecyclerView.loadMoreComplete();
                }
                // A failed call closes the open spinner and shows the error view; page and list
                // stay as they were.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    //筛选内容
    public void filterHistory(CharSequence key) {
        if (key == null || key.length() == 0) {
            // An empty key puts the full history back into the adapter; the lock only covers this
            // branch.
            synchronized (lock) {
                loadHistory(true);
            }
        } else {
            loadHistory(false);
            // This is a case-insensitive prefix match against the freshly reloaded history. For
            // example, with "Moon", "milk" and "sun" and the key "M", both "Moon" and "milk" are
            // kept, in stored order.
            String prefixString = key.toString().toLowerCase();

            final int count = historyList.size();
            final ArrayList<SearchAutoData.SearchData> newValues = new ArrayList<SearchAutoData.SearchData>();

            for (int i = 0; i < count; i++) {
                final String value = historyList.get(i).getContent();
                final String valueText = value.toLowerCase();

                if (valueText.startsWith(prefixString)) {
                    SearchAutoData.SearchData sContent = new SearchAutoData.SearchData();
                    sContent.setContent(value);
                    newValues.add(sContent);
                }

            }
            suggestAdapter.notifyDataSetChanged();
            // The filtered copies replace the data in searchAutoData, so a suggestion tap reads
            // from the filtered entries.
            searchAutoData.setSearchDatas(newValues);
            suggestAdapter.setData(searchAutoData.getSearchDatas());
        }

    }

    //退出事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back returns the last opened story id as the result, matching the cancel button,
                // and consumes the key.
                Intent intent = new Intent();
                intent.putExtra("materialId", materialId);
                setResult(Activity.RESULT_OK, intent);

                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends page tracking, removes the collect receiver, cancels requests by the searchType tag
        // and clears the static instance; playingIndex on the app context is reset to -1.
        AppNavigator.getInstance().onPageEnd(this,"搜索");
        unregisterReceiver(this.collectReceiver);
        OkHttpManager.getInstance().cancelByTag(searchType);
        currentInstance = null;
        AppContext.getInstance().playingIndex = -1;
    }

    private final BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Copies the new collection value, 0 if the extra is missing, to the last opened story
            // and then rebroadcasts the same action with material_id and collection. selectedStory
            // is cleared before sending, so a rebroadcast that comes back to this receiver is
            // ignored.
            if (intent != null && intent.getAction().equals("GARVAFEN_STORY_COLLECT")){
                if (selectedStory!=null) {
                    int collect = intent.getIntExtra("collection", 0);
                    selectedStory.setCollection(collect);

                    int material_id = selectedStory.getMaterial_id();
                    selectedStory = null;

                    {
                        Intent data = new Intent();
                        data.putExtra("material_id", material_id);
                        data.putExtra("collection",collect);
                        data.setAction("GARVAFEN_STORY_COLLECT");
                        sendBroadcast(data);
                    }
                }

            }
        }
    };

    @NotNull
    @Override
    public String getTitleName() {
        // This matches the title passed to page tracking in onCreate and onDestroy.
        return "搜索";
    }
}
