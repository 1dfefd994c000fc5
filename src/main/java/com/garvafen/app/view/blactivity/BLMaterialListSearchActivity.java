/*
 * Runs a search screen over learning materials: typed or tapped keywords are kept as a short
 * history in preferences, shown in an auto list filtered by prefix, and submitted by starting a
 * refresh on the result list. That refresh calls loadData, which requests results for the keyword
 * plus the material type and directory from the intent, fills materialList and hands it to the
 * adapter. Tapping a result builds an audio or video play list in a view model, records the item's
 * id there and opens it. Creation order matters: views are bound first, and initView creates
 * searchAutoData before initAutoSearch loads history into it.
 */
package com.garvafen.app.view.blactivity;

import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.SearchAutoAdapter;
import com.garvafen.app.adapter2.MaterialListAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.BLMaterialContentBean;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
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

/**
 * Implements OnClickListener so the cancel button, the clear icon and the history header's delete
 * row share one dispatch in onClick.
 */
public class BLMaterialListSearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = BLMaterialListSearchActivity.class.getSimpleName();
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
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
    public XRecyclerView mRecyclerView;

    /**
     * Static handle set in onCreate and nulled in onDestroy; the class uses it to hide the
     * keyboard, so it only points at a live screen between those two calls.
     */
    public static BLMaterialListSearchActivity instance;// 实例

    private SearchAutoAdapter autoAdapter;
    public MaterialListAdapter adapter;

    /**
     * Holds whatever list the history adapter was last given, full or filtered, so the history
     * click handler indexes into the same entries the user sees.
     */
    private SearchAutoData searchAutoData;
    private String keyword;
    private int materialType;
    private String dirId;
    /**
     * Page counter; zero means the next successful load replaces materialList instead of
     * appending, and onLoadMore compares it against the list size in steps of 20.
     */
    private int pageIndex = 0;
    /**
     * Set in onPause so onResume can tell a return from a pause apart from the first resume after
     * onCreate, which must not reload.
     */
    private boolean paused = false;
    /**
     * Combined with keyPrefix, the same string names both the preferences file and the single key
     * inside it that holds the joined history.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history";
    /**
     * When the edit text is set to this value the text watcher skips filtering, so filling the box
     * from a tapped history entry does not reopen the history list.
     */
    private String lastKeyword;
    private final Object lock = new Object();
    /**
     * Public, so callers can change it; doing so moves every history read and write to another
     * preferences file and key.
     */
    public String keyPrefix = "material_";
    /**
     * Rebuilt by loadHistory from the stored string, holding at most ten entries, newest first;
     * filterHistory uses it as its source.
     */
    private ArrayList<SearchAutoData.SearchData> historyList = new ArrayList<>();
    /**
     * Assigned in createHeaderView, so they are null until the history header has been inflated.
     */
    private TextView delTv, searchHistoryTv;
    private BLMaterialContentBean.DataBean.ListBean selectedBean;
    /**
     * Request tag passed with every search call; onDestroy cancels the requests carrying it.
     */
    private String searchFolder = "search_folder_story";
    /**
     * Result rows shown by adapter; cleared for each new search or retry and filled by loadData.
     */
    private List<BLMaterialContentBean.DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * Only one of these is created in initView, depending on materialType; the result click
     * handler creates the other on demand.
     */
    private AudioPlayingViewModel audioViewModel;
    private VideoPlayingViewModel videoViewModel;
    /**
     * Becomes true once a result is opened; it makes onResume reload the results and lets
     * updateChosenState mark the chosen row.
     */
    private boolean needReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new_layout);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white))
                .init();
        
        // Binding must come before initView and initAutoSearch, which use the bound views at once.
        ButterKnife.bind(this);
        instance = this;
        // initView must run first because it creates searchAutoData, which loadHistory inside
        // initAutoSearch writes into.
        initView();
        initAutoSearch();
        getLifecycle().addObserver(mErrorLayout);
        // Runs after initAutoSearch so the header's text views already exist.
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true,  Color.LTGRAY, true);
        // Starts page tracking under the same name that onDestroy ends.
        AppNavigator.getInstance().onPageStart(this, "搜索");
        setNavigationListener(drawerLayout);

    }
// 确认清除搜索历史
    private void onSwitchAccountDialog() {
        // Asks before wiping history; only the positive button runs clearHistory. widthMode is a
        // static field, so the value set here stays in effect for dialogs created later elsewhere.
        CommonDialog.widthMode = 0;
        CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
        commonDialog.setMessageFromResource(R.string.del_order_text);
        commonDialog.setTitle(null);
        commonDialog.setHeaderVisibility(View.GONE);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.setPositiveButton(R.string.ok_text, (dialog1, which) -> {
            clearHistory();
            dialog1.dismiss();
        });
        commonDialog.setNegativeButton(R.string.cancel_text, null);
        commonDialog.show();
    }

    /**
     * Sets up the history list with pull refresh and load more turned off, adds the header before
     * loading entries, and watches the edit text so each change refilters history by prefix.
     */
    private void initAutoSearch() {

        // 加载历史记录
        autoAdapter = new SearchAutoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAutoRecyclerView.setLayoutManager(layoutManager);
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
                clearSearchImv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);

                if (!s.toString().equals(lastKeyword)) {
                    filterHistory(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        autoAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingLlayout.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.GONE);// 无图片结果
            nothingStateTv.setVisibility(View.GONE);
            // Takes the tapped entry's text as the new keyword and moves it to the front of stored
            // history.
            keyword = searchAutoData.getSearchDatas().get(position).getContent();
            saveHistory(keyword);
            // Paging restarts and old rows are cleared so the coming load replaces them.
            pageIndex = 0;
            if (materialList != null) {
                materialList.clear();
            }
            NetworkUtils.hideKeyboard(instance);
            // With pull refresh enabled and a loading listener set, XRecyclerView's
            // setRefreshing(true) invokes onRefresh, which calls loadData(true, false); this is
            // how the search is started.
            mRecyclerView.setRefreshing(true);
            // lastKeyword is updated before setText so the text watcher sees a match and leaves
            // the history list hidden.
            lastKeyword = keyword;
            if (contentEdit != null && !StringUtils2.isEmpty(lastKeyword)) {
                contentEdit.setText(lastKeyword);
                contentEdit.setSelection(lastKeyword.length());
            }
        });
    }

    /**
     * Inflates the header with no parent, so attachToRoot has no effect and the header's own root
     * is returned; it also keeps the two text views for setCustomFonts and routes the delete row
     * to onClick.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.list_searchdistry_item_header,
                null, true);
        RelativeLayout delLayout = view.findViewById(R.id.del_layout);
        searchHistoryTv = view.findViewById(R.id.search_history_tv);
        delTv = view.findViewById(R.id.del_tv);
        delLayout.setOnClickListener(this);
        TypefaceManager.getInstance(this).applyTypeface(searchHistoryTv);
        TypefaceManager.getInstance(this).applyTypeface(delTv);
        return view;
    }

    private void setCustomFonts() {
        TextView[] textViews = new TextView[]{
                cancelTv,
                nothingStateTv,
                searchHistoryTv,
                delTv
        };
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
        TypefaceManager.getInstance(this).applyTypeface(contentEdit);
    }

    /**
     * Reads materialType and dirId from the intent, using -1 when no type is given, then picks the
     * playback view model, sets up the result list and its listeners, and wires the search box.
     */
    public void initView() {
        materialType = getIntent().getIntExtra("materialType", -1);
        dirId = getIntent().getStringExtra("dirId");

        // For type 2 the audio model's buffered position value is treated as the id of the playing
        // material, so each change re-marks the chosen row and redraws the list.
        if (materialType == 2) {
            audioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
            audioViewModel.getBufferedPosition().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer playingId) {
                    updateChosenState(playingId);
                    // 刷新列表
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            videoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
    
            videoViewModel.getProgress().setValue(materialType);
        }

        pageIndex = 0;
        searchAutoData = new SearchAutoData();
        adapter = new MaterialListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull refresh stays on because both search paths start loading through setRefreshing,
        // which needs it; load more starts off.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Offline, the refresh header is closed without a request so it does not keep
                // spinning.
                if (NetworkUtils.isNetworkAvailable()) {
                    pageIndex = 0;
                    loadData(true, false);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                if (NetworkUtils.isNetworkAvailable()) {

                    // Example: with pageIndex 2 and 40 or more rows loaded, only the footer is
                    // closed; with pageIndex 0 the test fails and loadData runs.
                    if (pageIndex > 0 && materialList != null && materialList.size() >= pageIndex * 20) {
                        // 底部 加载更多
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadData(false, true);
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                                       @Override
                                                       public void onItemClick(View view, int position) {
                                                           // Ignores quick repeat taps on the same view and
                                                           // positions past the current list.
                                                           if (ClickUtils.isFastClick(view.getId())) {
                                                               return;
                                                           }
                                                           if (materialList == null || position >= materialList.size()) {
                                                               return;
                                                           }
    
                                                           // Set before opening the item so onResume reloads
                                                           // and updateChosenState below marks the row.
                                                           needReload = true;
                                                           
                                                           BLMaterialContentBean.DataBean.ListBean bean = materialList.get(position);
                                                           if (bean != null) {
    
                                                               LogUtils.debug("resourceType===", "" + bean.getResource_type());
                                                               if (bean.getResource_type() == 1) { // 视频
                                                                   if (videoViewModel == null) {
                                                                       videoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
                                                                   }
                                                                   // The play list holds only video rows, so its
                                                                   // positions differ from materialList positions; the
                                                                   // loop finds the play index by material id. setValue
                                                                   // is synchronous, so getValue returns the list just
                                                                   // built.
                                                                   setVideoPlayList(materialList, bean.getResource_type());
                                                                   for (int index = 0; index < videoViewModel.getVideoList().getValue().size(); index++) {
                                                                       if (bean.getMaterial_id() == videoViewModel.getVideoList().getValue().get(index).getMaterialId()) {
                                                                           videoViewModel.getPlayIndex().setValue(index);
                                                                           int ps = videoViewModel.getDuration().getValue();
                                                                           ps = videoViewModel.getVideoList().getValue().get(index).getMaterialId();
                                                                           // The duration value ends up holding the material
                                                                           // id; loadData reads it back to mark the chosen row
                                                                           // after reloading.
                                                                           videoViewModel.getDuration().setValue(ps);
                                                                           break;
                                                                       }
                                                                   }
    
                                                               } else if (bean.getResource_type() == 2) {
                                                                   if (audioViewModel == null) {
                                                                       audioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
                                                                   }
                                                                   // As on the video path, the audio list keeps only
                                                                   // type 2 rows, so the play index is looked up by
                                                                   // material id.
                                                                   setAudioPlayList(materialList);
                                                                   for (int index = 0; index < audioViewModel.getAudioList().getValue().size(); index++) {
                                                                       if (bean.getMaterial_id() == audioViewModel.getAudioList().getValue().get(index).getMaterialId()) {
                                                                           audioViewModel.getPlayIndex().setValue(index);
                                                                           int ps = audioViewModel.getAudioList().getValue().get(index).getMaterialId();
    
                                                                           // The buffered position value carries the material
                                                                           // id, and setting it also fires the observer added
                                                                           // in initView when materialType is 2.
                                                                           audioViewModel.getBufferedPosition().setValue(ps);
                                                                           break;
                                                                       }
                                                                   }
                                                               }
    
                                                               AppNavigator.getInstance().openMaterial(BLMaterialListSearchActivity.this,
                                                                       view,
                                                                       bean.getResource_type(), bean.getMaterial_name(),
                                                                       bean.getUrl(), bean.getMaterial_type(), bean.getMaterial_id(),
                                                                       bean.getCollection(), true, false, true,
                                                                       bean.getShare_url(), bean.getImage(), false,
                                                                       false, 0);
                                                               // 记录选中
                                                               updateChosenState(bean.getMaterial_id());
    
                                                               adapter.notifyDataSetChanged();
                                                               // Fills slots 0 and 8 of the tracking attribute
                                                               // array, so the array must have at least nine
                                                               // entries.
                                                               String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                                                               params[0] = bean.getMaterial_name();
                                                               params[8] = "" + bean.getMaterial_type();
                                                               BuryingPointManager.Companion.getInstance().recordBuryingData("" + bean.getMaterial_type(), "" + bean.getMaterial_id(), "", params, 0L, 0L);

                                                           }
                                                       }
                                                   }
        );

        // Retry from the error screen: restart paging, drop old rows and load without a refresh or
        // footer indicator, which shows the loading overlay.
        mErrorLayout.setOnLayoutClickListener(v -> {

            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // 重新进入加载数据
            pageIndex = 0;
            if (materialList != null && materialList.size() > 0) {
                materialList.clear();
            }
            loadData(false, false);
        });
        

        contentEdit.setOnClickListener(this);

        cancelTv.setOnClickListener(this);
        clearSearchImv.setOnClickListener(this);
        // The clear icon starts hidden; the text watcher in initAutoSearch shows it once text is
        // entered.
        clearSearchImv.setVisibility(View.GONE);
        // Handles the keyboard search key: a fast repeat or empty text returns false so the event
        // is not consumed; otherwise it shows the result list, stores the trimmed text in history
        // while keyword keeps the raw text, and starts loading through setRefreshing.
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ClickUtils.isFastClick(v.getId())) {
                        return false;
                    }
                    
                    keyword = contentEdit.getText().toString();
                    if (StringUtils2.isEmpty(keyword)) {
                        CommonBaseApplication.showShortBottomToast("请输入关键字");
                        return false;
                    }

                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAutoRecyclerView.setVisibility(View.GONE);
                    nothingLlayout.setVisibility(View.GONE);
                    saveHistory(contentEdit.getText().toString().trim());
                    NetworkUtils.hideKeyboard(instance);
                    // The loading overlay is set here because the refresh path into loadData does
                    // not set it.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

                    pageIndex = 0;
                    if (materialList != null && materialList.size() > 0) {
                        materialList.clear();
                    }
                    mRecyclerView.setRefreshing(true);

                    return true;
                }
                return false;
            }
        });
    
        // Opens the keyboard on the search box after 500 ms.
        NetworkUtils.showKeyboardDelayed(contentEdit, 500L);

    }

    /**
     * Dispatches the three ids given this listener; a click on the edit text matches no case and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn_tv: // 返回按钮
                finish();
                break;
            case R.id.iv_clear_search: // 清除文本
                contentEdit.setText("");
                break;
            case R.id.del_layout: // 清除历史记录

                onSwitchAccountDialog();
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = newConfig.orientation;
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
     * Reloads the current keyword only when returning from a pause after a result was opened;
     * loadData runs without indicators, so the loading overlay is shown and pageIndex is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            if (needReload) {
                loadData(false, false);
            }
        }
    }

    /**
     * Ends tracking, cancels requests tagged with searchFolder and clears the static instance. It
     * then resets the audio buffered position and video duration to 0 unless that model reports
     * loading; since updateChosenState ignores ids of 0 or less, this leaves no row chosen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, "搜索");
        OkHttpManager.getInstance().cancelByTag(searchFolder);
        instance = null;
        // 还原播放索引
        AppContext.getInstance().playingIndex = -1;
        if (audioViewModel != null && !audioViewModel.getLoading().getValue()) {
            audioViewModel.getBufferedPosition().setValue(0);
        }
        if(videoViewModel!=null && ! videoViewModel.getLoading().getValue()) {
            videoViewModel.getDuration().setValue(0);
        }
    }

    /**
     * Hides both lists, shows the empty-history state, empties the in-memory list and wipes the
     * whole history preferences file; commit writes synchronously before returning.
     */
    public void clearHistory() {
        mRecyclerView.setVisibility(View.GONE);
        mAutoRecyclerView.setVisibility(View.GONE);
        nothingSeacherImv.setVisibility(View.VISIBLE);// 当前为无搜索记录
        nothingStateTv.setVisibility(View.VISIBLE);
        historyList.clear();
        autoAdapter.notifyDataSetChanged();

        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY,
                Context.MODE_PRIVATE);
        sp.edit()
                .clear()
                .commit();
    }

    /**
     * 加载历史
     */
    public void loadHistory(boolean reloadAdapter) {
        // Reads the joined history and splits it on the delimiter; split drops trailing empty
        // pieces, so b<&&>a<&&> gives b and a. Only the first ten pieces are kept. With
        // reloadAdapter false only historyList is refreshed, which filterHistory relies on before
        // applying its own subset.
        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY,
                Context.MODE_PRIVATE);
        String history = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "");
        if (!StringUtils2.isEmpty(history)) {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.VISIBLE);
            nothingSeacherImv.setVisibility(View.GONE);// 当前为无搜索记录
            nothingStateTv.setVisibility(View.GONE);
            String[] hists = history.split("<&&>");
            int histsLen = hists.length;
            if (histsLen >= 10) {
                histsLen = 10;
            }
            historyList.clear();
            // 循环建立其索引号对应的bean，并更新列表数据
            for (int i = 0; i < histsLen; i++) {
                SearchAutoData.SearchData searchData = new SearchAutoData.SearchData();
                searchData.setContent(hists[i]);
                historyList.add(searchData);
            }
            if(reloadAdapter) {
                searchAutoData.setSearchDatas(historyList);
                autoAdapter.setData(searchAutoData.getSearchDatas());
            }

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAutoRecyclerView.setVisibility(View.GONE);
            nothingSeacherImv.setVisibility(View.VISIBLE);// 当前为无搜索记录
            nothingStateTv.setVisibility(View.VISIBLE);
        }
        if(reloadAdapter) {
            autoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存历史
     *
     * @param query query.
     */
    protected void saveHistory(String query) {
        // Moves the query to the front of stored history: an empty string is ignored, an existing
        // copy is removed before prepending, and the result is cut to ten entries. Example: with
        // a<&&>b<&&> stored, saving b removes b<&&>, prepends it and stores b<&&>a<&&>.
        String text = query;
        if (text.length() < 1) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(keyPrefix + SEARCH_HISTORY_KEY,
                Context.MODE_PRIVATE);
        String longhistory = sp.getString(keyPrefix + SEARCH_HISTORY_KEY, "");
        longhistory = longhistory.trim();
        if (StringUtils2.isEmpty(longhistory)) {
            longhistory = text + "<&&>";
        } else {
            if (longhistory.contains(text + "<&&>")) {
                longhistory = longhistory.replace(text + "<&&>", "");
            }
            longhistory = text + "<&&>" + longhistory;
        }
        String[] hists = longhistory.split("<&&>");
        int histsLen = hists.length;
        if (histsLen >= 10) {
            histsLen = 10;
        }
        String newHists = "";
        for (int i = 0; i < histsLen; i++) {
            newHists = newHists + hists[i] + "<&&>";
        }
        sp.edit()
                .putString(keyPrefix + SEARCH_HISTORY_KEY, newHists)
                .commit();
    }

    /**
     * 按输入前缀过滤历史记录
     *
     * @param value 输入内容
     */
    public void filterHistory(CharSequence value) {
        // Empty input restores the full history in the adapter. Otherwise historyList is refreshed
        // and entries whose lowercase text starts with the lowercase input are kept; with history
        // Cat and dog, input ca keeps only Cat. The subset also goes into searchAutoData, so
        // history taps index into it.
        if (value == null || value.length() == 0) {
            synchronized (lock) {
                loadHistory(true);
            }
        } else {
            loadHistory(false);
            ArrayList<SearchAutoData.SearchData> list = new ArrayList<>();
            String newValue = value.toString();
            newValue = newValue.toLowerCase();
// 历史记录
            int count = historyList.size();

            for (int i = 0; i < count; i++) {
                String str = historyList.get(i).getContent();
                if (str.toLowerCase().startsWith(newValue)) {
                    SearchAutoData.SearchData searchData = new SearchAutoData.SearchData();
                    searchData.setContent(str);
                    list.add(searchData);
                }
            }
            autoAdapter.notifyDataSetChanged();// 更新列表
            searchAutoData.setSearchDatas(list);
            autoAdapter.setData(searchAutoData.getSearchDatas());
        }
    }

    /**
     * 设置播放
     */
    private void setAudioPlayList(List<BLMaterialContentBean.DataBean.ListBean> materialList) {
        // 获取音频列表：
        List<AudioPlayingBean> playingBeans = new ArrayList<>();
        // Converts only audio rows, resource type 2, into play entries and publishes them with
        // controls visible and prepared set; nothing is published while audioViewModel is null, so
        // the caller creates it first.
        for (int j = 0; j < materialList.size(); j++) {
            BLMaterialContentBean.DataBean.ListBean bean = materialList.get(j);
            if (bean.getResource_type() == 2) {
                AudioPlayingBean playingBean = new AudioPlayingBean();
                playingBean.setImage(bean.getImage());
                playingBean.setAudioCollectionId(bean.getCollection());
                playingBean.setAudioName(bean.getMaterial_name());
                playingBean.setAudioUrl(bean.getUrl());
                playingBean.setMaterialId(bean.getMaterial_id());
                playingBean.setMaterialType(bean.getMaterial_type());
                playingBean.setDurition(bean.getDuration());
                playingBean.setLrc_url(bean.getLrc_url());
                playingBean.setCollection(bean.getCollection());
                playingBean.setMusic(true);
                playingBeans.add(playingBean);
            }
        }

        if (audioViewModel != null) {
            audioViewModel.getAudioList().setValue(playingBeans);
            audioViewModel.getControlsVisible().setValue(true);
            audioViewModel.getPrepared().setValue(true);

        }
    }

    /**
     * 标记当前播放的素材为选中
     *
     * @param materialId 素材id
     */
    private void updateChosenState(int materialId) {
        // Marks rows only after a result was opened or while the audio model reports loading. A
        // positive id sets choose on matching rows and clears it on the rest; for id 7 and rows
        // with ids 3 and 7, the flags become false and true. Ids of 0 or less change nothing.
        boolean needLoad = false;
        needLoad = needReload;
        if (!needLoad) {
            if (audioViewModel != null && audioViewModel.getLoading().getValue()) {
                needLoad = true;
            }
        }

        if (needLoad) {
            if (materialId > 0 && materialList.size() > 0) {

                for (int i = 0; i < materialList.size(); i++) {
                    if (materialList.get(i).getMaterial_id() == materialId) {
                        materialList.get(i).setChoose(true);
                    } else {
                        materialList.get(i).setChoose(false);
                    }
                }
            }
        }
    }

    /**
     * @param isRefresh  下拉刷新触发
     * @param isLoadMore 加载更多触发
     */
    private void loadData(boolean isRefresh, boolean isLoadMore) {

        // 无网络时直接显示错误状态
        if (!NetworkUtils.isNetworkAvailable()) {
            // Offline: close whichever indicator started this call, show a toast and the network
            // error state, and send no request.
            if (isRefresh) {
                mRecyclerView.refreshComplete();
            }
            if (isLoadMore) {
                mRecyclerView.loadMoreComplete();
            }
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        // Only calls without a refresh or footer indicator show the loading overlay.
        if (!isRefresh && !isLoadMore) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // Requests results for the type, directory and keyword under the searchFolder tag. On code
        // 0 with data, a zero pageIndex replaces materialList, new rows are appended, the chosen
        // row is restored from the audio buffered position or the video duration value, both of
        // which carry a material id, and the adapter gets the list; an empty list shows the
        // no-data state. Any other code, missing data or a failed call shows the network error
        // state.
        LearnApi.getInstance().getTreasureList(null, null, String.valueOf(materialType), dirId,
                keyword, searchFolder, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String content) {
                        // Both callbacks first close the indicator that started the call.
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                        }
                        if (isLoadMore) {
                            mRecyclerView.loadMoreComplete();
                        }

                        if (code == 0) {
                            BLMaterialContentBean blMaterialBean = new Gson().fromJson(content, BLMaterialContentBean.class);
                            if (blMaterialBean != null && blMaterialBean.getData() != null) {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                if (pageIndex == 0 && materialList != null && materialList.size() > 0) {
                                    materialList.clear();
                                }
                                materialList.addAll(blMaterialBean.getData().getList());

                                if (materialList != null && materialList.size() > 0) {

                                    if (materialType == 2) {
                                        if (audioViewModel != null) {
                                            updateChosenState((int)audioViewModel.getBufferedPosition().getValue());
                                        }
                                    } else {
                                        if (videoViewModel != null) {
                                            updateChosenState(videoViewModel.getDuration().getValue());
                                        }
                                    }
                                    adapter.setData(materialList);
                                } else {
                                    adapter.setData(materialList);
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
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
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                        }
                        if (isLoadMore) {
                            mRecyclerView.loadMoreComplete();
                        }
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                });
    }

    /**
     * 设置播放
     *
     * @param materialList
     * @param resourceType 1-视频  2-音频
     */
    private void setVideoPlayList(List<BLMaterialContentBean.DataBean.ListBean> materialList, int resourceType) {

        // Converts rows whose resource type equals resourceType into video entries; the caller
        // passes 1. The list is published only when videoViewModel exists, which the caller
        // ensures beforehand.
        List<VideoPlayingBean> playingBeans = new ArrayList<>();
        for (int j = 0; j < materialList.size(); j++) {
            BLMaterialContentBean.DataBean.ListBean bean = materialList.get(j);
            if (bean.getResource_type() == resourceType) {
                VideoPlayingBean playingBean = new VideoPlayingBean();
                playingBean.setImage(bean.getImage());
                playingBean.setVideoName(bean.getMaterial_name());
                playingBean.setVideoUrl(bean.getUrl());
                playingBean.setMaterialId(bean.getMaterial_id());
                playingBean.setMaterialType(bean.getMaterial_type());
                playingBean.setDurition(bean.getDuration());
                playingBean.setCollection(bean.getCollection());

                playingBeans.add(playingBean);
            }
        }

        if(videoViewModel != null) {
            videoViewModel.getVideoList().setValue(playingBeans);
        }

    }

    /**
     * The title matches the page name used for tracking in onCreate and onDestroy.
     */
    @NotNull
    @Override
    public String getTitleName() {


        return "搜索";
    }
}
