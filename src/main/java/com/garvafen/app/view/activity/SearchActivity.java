/*
 * Searches materials by keyword and keeps a per-cloud search history in SharedPreferences, which
 * is shown as a filterable suggestion list. onCreate binds views, then initView reads the intent
 * and wires the result list, then initAutoList wires the suggestion list and loads saved history.
 * Typing filters the history through filterHistory and loadHistory. Pressing search on the
 * keyboard, or tapping a suggestion, sets keyword, resets pageIndex and materialList, and calls
 * loadMaterials. loadMaterials sends the request to requestCloudSearch when the screen was opened
 * with the "ismaterial" extra, and otherwise to requestSearchPage, which fetches pages of 20. Both
 * callbacks feed the shared materialList into resultAdapter.
 */
package com.garvafen.app.view.activity;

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
import com.garvafen.app.adapter.MaterialListAdapter;
import com.garvafen.app.adapter.SearchAutoAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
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
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索功能
 */
public class SearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * Used as a suffix after cloudId, both for the preferences file name and for the key inside
     * it. For example, cloudId "7" gives file and key "7search_history", so each cloud keeps its
     * own history.
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * Only taken in filterHistory, around the full history reload for an empty query.
     */
    private final Object lock = new Object();

    @Bind(R.id.cancel_btn_tv)
    TextView cancelTv;        //取消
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
    public XRecyclerView mRecyclerView;

    /**
     * Shows the search results. It is built in initView and refilled from materialList after each
     * successful response.
     */
    public MaterialListAdapter resultAdapter;
    /**
     * Collects every page loaded so far. It is cleared whenever a new search starts or the first
     * page is reloaded.
     */
    private List<MaterialDataBean.DataBean.ListBean> materialList = new ArrayList<>();

    private String keyword;
    private TextView historyTxv;        //搜索历史
    private TextView delTxv;            //删除
    /**
     * The text last set from a tapped suggestion. onTextChanged skips filtering while the box
     * holds exactly this text, so writing it into the box does not switch the screen back to
     * suggestions.
     */
    private String lastQuery;
    private LinearLayoutManager layoutManager;
    private SearchAutoAdapter autoAdapter;

    /**
     * History entries parsed by loadHistory, at most 10 and newest first. filterHistory matches
     * the typed text against this list.
     */
    private ArrayList<SearchAutoData.SearchData> searchHistoryList = new ArrayList<>();
    /**
     * Holds the list the suggestion adapter is currently showing. Item taps read the keyword from
     * here by position, so it must always be updated along with the adapter's data.
     */
    private SearchAutoData searchAutoData;
    private MaterialDataBean materialData;
    /**
     * Set in onCreate and cleared in onDestroy. It serves as the context for hiding the keyboard,
     * error-code handling and request cancellation.
     */
    public static SearchActivity instance;
    /**
     * Read from the "ismaterial" extra. When true, searches go through requestCloudSearch instead
     * of the paged search.
     */
    private boolean fromMaterial;

    /**
     * Number of pages of the paged search loaded so far. The request offset is pageIndex * 20.
     */
    private int pageIndex = 0;
    public String cloudId;

    /**
     * The item that onResume re-notifies on the result adapter.
     */
    public int lastChangedPosition = 0;
    private boolean paused = false;

    /**
     * Asks for confirmation before clearing the history. The positive button clears the history
     * and then dismisses the dialog; the negative button has no listener and only closes it. The
     * static CommonDialog.widthMode is set before the dialog is created.
     */
    private void onSwitchAccountDialog() {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setMessage(R.string.del_order_text);
        dialog.setTitle(null);
        dialog.setTitleVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.ok_text, (dialog1, which) -> {
            clearHistory();
            dialog1.dismiss();
        });
        dialog.setNegativeButton(R.string.cancel_text, null);
        dialog.show();
    }

    /**
     * 非云圈搜索
     */
    private void requestSearchPage() {
        // Page size is fixed at 20. For example, pageIndex 2 gives offset 40, which asks for items
        // 40 to 59.
        int offset = pageIndex * 20;
        LogUtils.d("offset==", offset + "");
        ServerApi.search(keyword, String.valueOf(offset).trim(), String.valueOf(20), this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onError=========", e.getMessage());
                mRecyclerView.refreshComplete();
                // A failed later page keeps the rows already shown and only shows a toast. A
                // failed first page replaces the list with the full-screen network error.
                if (pageIndex > 0 && mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                    CommonBaseApplication.showToast(R.string.network_anomalies);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("response66====" + pageIndex, response);
                Gson gson = new Gson();
                try {
                    materialData = gson.fromJson(response, MaterialDataBean.class);
                    if (materialData != null && materialData.getCode() == 0) {
                        // An empty first page shows the no-data state and leaves pageIndex at 0.
                        if (pageIndex == 0 && materialData.getData().getList().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            // Drops any earlier results before the first page is added, so a new
                            // search or a retry does not append to the old list.
                            if (pageIndex == 0 && materialList != null && materialList.size() > 0) {
                                materialList.clear();
                            }
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            materialList.addAll(materialData.getData().getList());
                            // Rebuilt from the whole accumulated list each time, not just the new
                            // page. Only entries whose open type is 11 are copied, and the item
                            // image is used both as the image and as the picbook image.
                            List<PicBookMateralListBean.DataBean.ListBean> picBookDates = new ArrayList<>();
                            for (int i = 0; i < materialList.size(); i++) {
                                MaterialDataBean.DataBean.ListBean picBookMateralListBean = materialList.get(i);
                                if (picBookMateralListBean.getOpen_type() == 11) {
                                    PicBookMateralListBean.DataBean.ListBean data = new PicBookMateralListBean.DataBean.ListBean();
                                    data.setCollection(picBookMateralListBean.getCollection());
                                    data.setImage(picBookMateralListBean.getImage());
                                    data.setMaterial_id(picBookMateralListBean.getMaterial_id());
                                    data.setMaterial_name(picBookMateralListBean.getMaterial_name());
                                    data.setMaterial_type(picBookMateralListBean.getMaterial_type());
                                    data.setOpen_type(picBookMateralListBean.getOpen_type());
                                    data.setUrl(picBookMateralListBean.getUrl());
                                    data.setPicbook_image(picBookMateralListBean.getImage());
                                    picBookDates.add(data);
                                }
                            }
                            resultAdapter.setPicBookList(picBookDates);

                            // The adapter receives the same full list twice, through setData and
                            // through setMaterialList.
                            resultAdapter.setData(materialList);
                            resultAdapter.setMaterialList(materialList, true);
                            // Resets the app-wide playing index after every list refresh.
                            AppContext.getInstance().playingIndex = -1;
                            // Advances only in this success branch. For example, after the first
                            // page pageIndex is 1, so the next load-more asks for offset 20.
                            pageIndex++;
                        }
                    } else {
                        // When handleErrorCode returns true, the error is treated as handled and
                        // nothing else is shown. A null parse result, or a false return, falls
                        // back to a toast for later pages or to the network error view for the
                        // first page.
                        if (materialData == null || !ServerApi.handleErrorCode(instance, materialData.getCode(), materialData.getMessage(), response)) {
                            if (pageIndex > 0 && mRecyclerView.getLoadingMoreEnabled()) {
                                CommonBaseApplication.showToast(R.string.network_anomalies);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    LogUtils.d("JsonSyntaxException====", ex.getMessage());
                    if (pageIndex > 0 && mRecyclerView.getLoadingMoreEnabled()) {
                        mRecyclerView.loadMoreComplete();
                        CommonBaseApplication.showToast(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
                LogUtils.d("loadmoretest", "444");
                // Runs after every response, whatever the branch above, so the load-more footer
                // stops spinning.
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                // If the total is an exact multiple of 20 here, the last page was full or the list
                // is empty; the footer view is removed and the flag isLoadingData is cleared.
                if (materialList != null && materialList.size() == pageIndex * 20) {
                    if (mRecyclerView.mHeaderViews.size() > 0)
                        mRecyclerView.removeView(mRecyclerView.mHeaderViews.get(0));
                    mRecyclerView.isLoadingData = false;
                }

            }
        });
    }

    /**
     * historyTxv and delTxv are created by createHeaderView, so this must run after initAutoList;
     * onCreate keeps that order.
     */
    private void setCustomFonts() {
        TextView[] txtS = {cancelTv, nothingStateTv, historyTxv, delTxv};
        for (TextView txv: txtS) {
            TypefaceManager.getInstance(this).applyTypeface(txv);
        }
        TypefaceManager.getInstance(this).applyTypeface(contentEdit);
    }

    /**
     * Sets up the history suggestion list with pull-to-refresh and load-more turned off. The
     * header is added before loadHistory fills the data.
     */
    private void initAutoList() {
        autoAdapter = new SearchAutoAdapter(this);
        LinearLayoutManager autoLayoutManager = new LinearLayoutManager(this);
        autoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mAutoRecyclerView.setLayoutManager(autoLayoutManager);
        mAutoRecyclerView.setPullRefreshEnabled(false);
        mAutoRecyclerView.setLoadingMoreEnabled(false);
        mAutoRecyclerView.setAdapter(autoAdapter);
        autoAdapter.addHeaderView(createHeaderView());
        loadHistory(true);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text.
                clearSearchImv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                if (!s.toString().equals(lastQuery)) {
                    filterHistory(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping a suggestion switches to the result list, takes that entry as the keyword,
        // resets paging and the list, hides the keyboard and starts a first-page load with the
        // loading state. lastQuery is set before setText, so the text change that setText triggers
        // is ignored by the watcher.
        autoAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingLlayout.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.GONE);
            nothingStateTv.setVisibility(View.GONE);
            // The position is used as an index into searchAutoData's current list, which may be
            // the filtered list set by filterHistory.
            keyword = searchAutoData.getSearchDatas().get(position).getContent();
            pageIndex = 0;
            if (materialList != null) {
                materialList.clear();
                mRecyclerView.reset();
            }
            NetworkUtils.hideKeyboard(instance);
            loadMaterials(true);
            lastQuery = keyword;

            if (contentEdit != null) {
                contentEdit.setText(lastQuery);
            }
        });
    }

    /**
     * Inflates the history header and stores its two labels in fields. A tap on its delete area
     * reaches onClick, which opens the clear-history dialog.
     */
    private View createHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.list_searchdistry_item_header, null, true);
        RelativeLayout delLayout = (RelativeLayout) header.findViewById(R.id.del_layout);
        historyTxv = (TextView) header.findViewById(R.id.search_history_tv);
        delTxv = (TextView) header.findViewById(R.id.del_tv);
        delLayout.setOnClickListener(this);

        TypefaceManager.getInstance(this).applyTypeface(historyTxv);
        TypefaceManager.getInstance(this).applyTypeface(delTxv);
        return header;
    }

    /**
     * Must run before initAutoList, because cloudId, set here, decides which preferences file
     * loadHistory reads. Outside cloud mode cloudId is empty, so all such searches share one
     * history.
     */
    public void initView() {
        pageIndex = 0;
        searchAutoData = new SearchAutoData();
        fromMaterial = getIntent().getBooleanExtra("ismaterial", false);
        if (fromMaterial) {
            cloudId = getIntent().getStringExtra("cloudid");
        }else {
            cloudId = "";
        }
        // The adapter is created with a fixed source name, index_search, and no extra data. Its
        // activity is the material list the search was opened from (the adapter tells it the row
        // tapped and has it build the players' lists), with the app-wide player view models.
        resultAdapter = new MaterialListAdapter(this, ShowMaterialListActivity.instance, null, false, false, "index_search",null,null,null,
                false, getAppViewModelProvider().get(AudioPlayingViewModel.class), getAppViewModelProvider().get(VideoPlayingViewModel.class), null);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and load-more is on. Cloud searches turn load-more off later, in
        // loadMaterials.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setAdapter(resultAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                LogUtils.d("loadmoretest", "1111");
                // With at least one page loaded and fewer than 20 items in total, there is nothing
                // more to fetch. For example, 12 items after the first page stops here without a
                // request.
                if (pageIndex > 0 && materialList != null && materialList.size() < 20) {
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                loadMaterials(false);
            }

            @Override
            public void onRefresh() {
                pageIndex = 0;
                if (materialList != null && materialList.size() > 0) {
                    materialList.clear();
                }
                loadMaterials(false);
            }
        });
        // Tapping the error view retries the first page: it clears the list, shows the loading
        // state, and loads with fromInput true.
        mErrorLayout.setOnLayoutClickListener(v -> {
            pageIndex = 0;
            if (materialList != null && materialList.size() > 0) {
                materialList.clear();
            }
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageIndex = 0;
            if (materialList != null && materialList.size() > 0) {
                materialList.clear();
            }
            loadMaterials(true);
        });
        contentEdit.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        clearSearchImv.setOnClickListener(this);
        // Starts fully GONE; the text watcher later switches it between INVISIBLE and VISIBLE.
        clearSearchImv.setVisibility(View.GONE);
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Repeated fast presses on the same
                // view id are ignored, and an empty keyword shows a prompt instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ClickUtils.isFastClick(v.getId())) {
                        return false;
                    }
                    keyword = contentEdit.getText().toString();

                    if (StringUtils2.isEmpty(keyword)) {
                        CommonBaseApplication.showMessage("请输入关键字");
                        return false;
                    }
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAutoRecyclerView.setVisibility(View.GONE);
                    nothingLlayout.setVisibility(View.GONE);
                    // Saves the box text trimmed, while keyword keeps any surrounding spaces.
                    saveSearchHistory();
                    NetworkUtils.hideKeyboard(instance);
                    // The loading state is set here because loadMaterials(false) does not set it.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageIndex = 0;
                    if (materialList != null && materialList.size() > 0) {
                        materialList.clear();
                        mRecyclerView.reset();
                    }
                    loadMaterials(false);
                    return true;
                }
                return false;
            }
        });
        // Opens the soft keyboard on the search box after a 500 ms delay.
        NetworkUtils.showKeyboardDelayed(contentEdit, 500L);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_clear_search:// 清除搜索框内容

                // Emptying the box makes the watcher call filterHistory with empty text, which
                // shows the full history again.
                contentEdit.setText("");
                break;
            case R.id.cancel_btn_tv://返回/关闭
                finish();
                break;
            case R.id.del_layout://清空历史
                onSwitchAccountDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int or = newConfig.orientation;
    }

    /**
     * Order matters: views are bound before initView uses them, and initView sets cloudId before
     * initAutoList loads history. The error layout is registered as an observer of this activity's
     * lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_new_layout);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        instance = this;
        initView();
        initAutoList();

        getLifecycle().addObserver(mErrorLayout);

        //应用字体
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, "搜索");
    }


    /**
     * Pending requests tagged with instance are cancelled before the static field is cleared, and
     * the playing index is reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, "搜索");
        OkHttpManager.getInstance().cancelByTag(instance);
        instance = null;
        AppContext.getInstance().playingIndex = -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Redraws the result list whenever the screen comes back to the foreground: first the
     * remembered row, then every row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
        if (resultAdapter != null) {
            resultAdapter.notifyItemChanged(lastChangedPosition);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the on-screen history, the in-memory list and the whole preferences file for this
     * cloud. Both lists are hidden and the empty-state image and text are shown.
     */
    public void clearHistory() {
        mRecyclerView.setVisibility(View.GONE);
        mAutoRecyclerView.setVisibility(View.GONE);
        nothingSeacherImv.setVisibility(View.VISIBLE);
        nothingStateTv.setVisibility(View.VISIBLE);
        searchHistoryList.clear();
        autoAdapter.notifyDataSetChanged();
        SharedPreferences sp = getSharedPreferences(cloudId + SEARCH_HISTORY, MODE_PRIVATE);
        sp.edit().clear().commit();
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "搜索";
    }

    /**
     * Reads "cloudid" and "dirid" straight from the intent; the local cloudId hides the field.
     * This path is not paged: pageIndex stays 0, so every successful response replaces the list.
     */
    public void requestCloudSearch() {
        String cloudId = getIntent().getStringExtra("cloudid");
        String dirId = getIntent().getStringExtra("dirid");
        LogUtils.d("searchkey", cloudId + "__" + dirId + "__" + keyword);
        ServerApi.treasureLists(instance, cloudId, dirId, keyword, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("responsesearch====", response);
                // Both refresh and load-more are completed before the body is parsed, so the
                // indicators stop even when parsing fails.
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                Gson gson = new Gson();
                try {
                    materialData = gson.fromJson(response, MaterialDataBean.class);
                    if (materialData != null && materialData.getCode() == 0) {
                        if (pageIndex == 0 && materialData.getData().getList().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            if (pageIndex == 0 && materialList != null && materialList.size() > 0) {
                                materialList.clear();
                            }
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            materialList.addAll(materialData.getData().getList());

                            List<PicBookMateralListBean.DataBean.ListBean> picBookDates = new ArrayList<>();
                            for (int i = 0; i < materialList.size(); i++) {
                                MaterialDataBean.DataBean.ListBean picBookMateralListBean = materialList.get(i);
                                if (picBookMateralListBean.getOpen_type() == 11) {
                                    PicBookMateralListBean.DataBean.ListBean data = new PicBookMateralListBean.DataBean.ListBean();
                                    data.setCollection(picBookMateralListBean.getCollection());
                                    data.setImage(picBookMateralListBean.getImage());
                                    data.setMaterial_id(picBookMateralListBean.getMaterial_id());
                                    data.setMaterial_name(picBookMateralListBean.getMaterial_name());
                                    data.setMaterial_type(picBookMateralListBean.getMaterial_type());
                                    data.setOpen_type(picBookMateralListBean.getOpen_type());
                                    data.setUrl(picBookMateralListBean.getUrl());
                                    data.setPicbook_image(picBookMateralListBean.getImage());
                                    picBookDates.add(data);
                                }
                            }

                            // The list cannot be empty here: pageIndex is 0 on this path, so an
                            // empty response took the no-data branch above.
                            LogUtils.d("collectionid", " *********** "+materialList.get(0).getCollection());
                            resultAdapter.setPicBookList(picBookDates);

                            resultAdapter.setData(materialList);
                            resultAdapter.setMaterialList(materialList, true);
                            AppContext.getInstance().playingIndex = -1;
                        }
                    } else {
                        // As in the paged search, a true return from handleErrorCode means the
                        // error was already handled. A false return, or an unparsed body, shows
                        // the network error view.
                        if (materialData == null || !ServerApi.handleErrorCode(instance, materialData.getCode(), materialData.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    LogUtils.d("JsonSyntaxException====", ex.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * 保存搜索历史
     */
    protected void saveSearchHistory() {
        // History is stored as one string of entries, each followed by "<&&>", newest first, at
        // most 10. An empty or blank query is not saved.
        String history;
        String text = contentEdit.getText().toString().trim();
        //空内容不保存
        if (text.length() < 1) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(cloudId + SEARCH_HISTORY, MODE_PRIVATE);
        history = sp.getString(cloudId+SEARCH_HISTORY, "").trim();
        if (StringUtils2.isEmpty(history)) {
            history = text + "<&&>";
        } else {
            // Moves a repeated query to the front. For example, with "b<&&>a<&&>" stored and "a"
            // searched, "a<&&>" is removed to leave "b<&&>", and the result is "a<&&>b<&&>".
            if (history.contains(text)) {
                history = history.replace(text + "<&&>", "");
            }
            history = text + "<&&>" + history;
        }

        // split drops the trailing empty piece after the last separator. With 11 entries only the
        // first 10 are written back, so the oldest is dropped.
        String[] tmpHistory = history.split("<&&>");
        int length = tmpHistory.length;
        int saveMaxLength = 10;
        if (length >= saveMaxLength)
            length = saveMaxLength;
        history = "";
        for (int i = 0; i < length; i++) {
            history += tmpHistory[i] + "<&&>";
        }
        // commit writes synchronously before this method returns.
        sp.edit().putString(cloudId+SEARCH_HISTORY, history).commit();

    }

    /**
     * fromInput only controls whether the loading state is shown first. With no network, the error
     * view is shown and no request is made.
     */
    private void loadMaterials(boolean fromInput) {
        LogUtils.d("loadmoretest", "222");
        if (fromInput) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            // Cloud search returns a single list, so load-more is turned off before it is
            // requested.
            if (fromMaterial) {
                mRecyclerView.setLoadingMoreEnabled(false);
                requestCloudSearch();
            } else {
                requestSearchPage();
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Parses up to 10 saved entries into searchHistoryList and switches the screen between the
     * suggestion list and the empty-history state. Only when refreshView is true does it also push
     * the list into the adapter and redraw. filterHistory passes false so it can filter the list
     * first.
     */
    public void loadHistory(boolean refreshView) {
        SharedPreferences sp = getSharedPreferences(cloudId + SEARCH_HISTORY, MODE_PRIVATE);
        String history = sp.getString(cloudId+SEARCH_HISTORY, "");
        if (!StringUtils2.isEmpty(history)) {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.VISIBLE);
            nothingSeacherImv.setVisibility(View.GONE);
            nothingStateTv.setVisibility(View.GONE);
            String[] tmpHistory = history.split("<&&>");
            int length = tmpHistory.length;
            int saveMaxLength = 10;
            if (length >= saveMaxLength)
                length = saveMaxLength;
            searchHistoryList.clear();
            for (int i = 0; i < length; i++) {
                SearchAutoData.SearchData data = new SearchAutoData.SearchData();
                data.setContent(tmpHistory[i]);
                searchHistoryList.add(data);
            }
            if (refreshView) {
                searchAutoData.setSearchDatas(searchHistoryList);
                autoAdapter.setData(searchAutoData.getSearchDatas());
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.VISIBLE);
            nothingStateTv.setVisibility(View.VISIBLE);
        }
        if (refreshView) {
            autoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty text reloads the full history. Any other text keeps the entries that start with it,
     * ignoring case. For example, history "Apple", "banana" with input "ap" shows only "Apple".
     */
    public void filterHistory(CharSequence seq) {
        if (seq == null || seq.length() == 0) {
            synchronized (lock) {
                loadHistory(true);
            }
        } else {
            loadHistory(false);
            String searchLowerCase = seq.toString().toLowerCase();
            int length = searchHistoryList.size();
            ArrayList<SearchAutoData.SearchData> datas = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                String content = searchHistoryList.get(i).getContent();
                if (content.toLowerCase().startsWith(searchLowerCase)) {
                    SearchAutoData.SearchData result = new SearchAutoData.SearchData();
                    result.setContent(content);
                    datas.add(result);
                }
            }
            autoAdapter.notifyDataSetChanged();
            // The filtered list becomes searchAutoData's list, so a tapped position maps to the
            // filtered entry shown.
            searchAutoData.setSearchDatas(datas);
            autoAdapter.setData(searchAutoData.getSearchDatas());
        }
    }
}
