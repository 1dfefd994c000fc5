/*
 * Shows the user's picture-book recordings for one class level, which is chosen from a popup.
 * onCreate binds the views, and initView sets up the toolbar, list and error layout, then calls
 * loadInitialData to fetch the class list. Its response selects the first class, sets classId and
 * calls loadTapeList, which fetches that class's recordings and appends them to tapeList; after a
 * 500 ms delay it hands them to the adapter and mirrors them into materialList. Pull-to-refresh
 * and a level pick in showLevelPopup clear both lists and call loadTapeList again, while a request
 * counter drops responses from superseded requests. The static instance points at the live
 * activity from onCreate until onDestroy.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyPicBookTapeListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.LevelPopupManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.MyPicBookTapeAdapter;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的绘本录音列表
 */
public class MyPicBookTapeListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    public EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.select_listview_layout)
    RelativeLayout selectListviewLayout;
    @Bind(R.id.class_level_img)
    ImageView levelImg;
    @Bind(R.id.class_level_tv)
    TextView levelTv;

    /**
     * List view inside the level popup. It is fetched from LevelPopupManager each time the popup
     * opens, so its click listener is set on the current list.
     */
    private ListView levelListView;
    /**
     * Class levels parsed from the class-list response. It stays null until that response has at
     * least one entry, which keeps showLevelPopup from opening.
     */
    private List<OpenClassBean.DataBean.LevelBean> levelList;

    /**
     * The selected class id as a string; for example, class_id 5 becomes "5". It is sent with
     * every tape-list request and passed to the ranking screen, and it is null until a class is
     * selected.
     */
    private String classId;

    private MyPicBookTapeListBean tapeListBean;

    public MyPicBookTapeAdapter tapeAdapter;
    /**
     * Recordings accumulated across responses. Each response appends, so every fresh load (refresh
     * or level change) clears this list first.
     */
    private List<MyPicBookTapeListBean.DataBean.ListBean> tapeList = new ArrayList<>();
    /**
     * Incremented for each tape-list request, and a response whose captured number no longer
     * matches is ignored. For example, picking level A and then quickly level B makes requests 1
     * and 2, so A's late response (1 ≠ 2) cannot add A's recordings to B's list.
     */
    private int tapeRequestSeq;

    /**
     * Static reference to the current activity, set in onCreate and cleared in onDestroy. The
     * ServerApi calls pass it as their first argument.
     */
    public static MyPicBookTapeListActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();

        ButterKnife.bind(this);

        // Must be set before initView, because initView ends by calling loadLevels, which passes
        // instance to ServerApi.
        instance = this;

        initView();

        // Registers the error layout as a lifecycle observer so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mErrorLayout);

        // 设置状态栏颜色
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);

        // Reports the page start under the title text set in initView, even though the title view
        // is hidden. onDestroy reports the end with the same text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    //初始化列表
    private void initView() {
        //设置图标样式
        levelImg.setImageResource(R.drawable.classlevel_arrow_icon);
        levelImg.setScaleType(ImageView.ScaleType.FIT_XY);
        levelTv.setTextColor(Color.parseColor("#333333"));
        selectListviewLayout.setVisibility(View.VISIBLE);
        selectListviewLayout.setOnClickListener(this);

        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("排行榜");
        //设置标题
        toolbarTitleTv.setVisibility(View.GONE);
        toolbarTitleTv.setText("我的绘本录音");
        toolbarRightTv.setOnClickListener(this);
        toolbarLeftImg.setOnClickListener(this);

        //应用字体
        TypefaceManager.getInstance(this).applyTypeface(toolbarRightTv);
        TypefaceManager.getInstance(this).applyTypeface(levelTv);
        TypefaceManager.getInstance(this).applyBold(levelTv);

        tapeAdapter = new MyPicBookTapeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);//可以设置下拉刷新是否可用
        mRecyclerView.refreshComplete();
        // Load-more stays off in this class, so onLoadMore is empty and the getLoadingMoreEnabled
        // checks in loadTapeList are false.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(tapeAdapter);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        //设置背景色
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        //设置列表文字字体
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);

        // 用一个 15dp 的空白视图替换原有的头部视图
        if (mRecyclerView.mHeaderViews != null) {
            // Clearing first leaves the spacer as the only header. The spacer uses the same grey
            // as the list background, so it reads as top padding.
            mRecyclerView.mHeaderViews.clear();
            View view = new View(this);
            view.setBackgroundColor(Color.parseColor("#F6F6F6"));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dp2px(BaseApplication.appContext, 15.0F)));
            mRecyclerView.addHeaderView(view);
        }
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据，请求接口
                if (!NetworkUtils.isNetworkConnected()) {
                    // When offline, only the refresh spinner is stopped and the current rows stay.
                    mRecyclerView.refreshComplete();
                    return;
                }
                // Both lists are cleared because loadTapeList appends to tapeList and rebuilds
                // materialList from it. Without this, a refresh would duplicate every row.
                tapeList.clear();
                materialList.clear();
                loadTapeList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from the class list, not just the tapes, since the failure may
                // have come from either request.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadInitialData();
            }
        });

        // The first load runs here, with the loading state shown until a response or an error
        // replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadInitialData();
    }

    /**
     * 加载分级列表
     */
    private void loadLevels() {

        // On success, the first class becomes the selection and starts the tape request.
        ServerApi.dubbingClassList(instance, new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception exception) {
                LogUtils.debug("onerror", exception.toString());
                // Shows the error state and stops the refresh spinner; the list rows are
                // untouched.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String string) {
                LogUtils.debug("onresponse_classlist", string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // getJSONObject and getJSONArray throw JSONException when "data" or "list" is
                    // missing, and the catch below turns that into the network-error state.
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj != null) {
                        JSONArray levelArray = dataObj.getJSONArray("list");

                        // A new levelList is made only for a non-empty list, so an empty response
                        // keeps any earlier levels.
                        if (levelArray.length() > 0) {
                            levelList = new ArrayList<>();
                            for (int i = 0; i < levelArray.length(); i++) {
                                OpenClassBean.DataBean.LevelBean levelBean = new OpenClassBean.DataBean.LevelBean();
                                JSONObject jsonObject1 = levelArray.getJSONObject(i);
                                int activity_level_id = jsonObject1.optInt("class_id");
                                levelBean.setActivity_level_id(activity_level_id);

                                String activity_level_name = jsonObject1.optString("class_name");
                                levelBean.setActivity_level_name(activity_level_name);

                                // The first entry is the default: it is marked selected, its id
                                // and name fill classId and the label, and loadTapeList starts
                                // during the loop. For example, a list with class_id 5 then 7
                                // selects "5". The request is asynchronous, so the loop still
                                // finishes filling levelList.
                                if (i == 0) {
                                    levelBean.setIsSelect(true);
                                    classId = jsonObject1.optInt("class_id") + "";

                                    levelTv.setText(jsonObject1.optString("class_name"));
                                    loadTapeList();
                                }
                                levelList.add(levelBean);


                            }


                        } else {
                            //展示空数据状态
                            toolbarTitleTv.setText("我的绘本录音");
                            // For an empty class list, the no-data state is shown and no tape
                            // request is made.
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                // Runs after every outcome, including a parse failure, so the spinner always
                // stops.
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * 加载录音列表
     */
    private void loadTapeList() {
        // When offline, any running indicators are stopped and the method returns before refresh
        // is disabled or the counter advances. The error layout is left as it is.
        if (!NetworkUtils.isNetworkConnected()) {

            if (mRecyclerView.getLoadingMoreEnabled()) {
                mRecyclerView.loadMoreComplete();
            }

            mRecyclerView.refreshComplete();
            return;
        }
        if (mRecyclerView != null) {
            // Pull-to-refresh is off while the request is in flight. Each handled outcome of the
            // latest request turns it back on.
            mRecyclerView.setIsEnableRefresh(false);
        }
        // The captured number identifies this request; see tapeRequestSeq.
        final int requestSeq = ++tapeRequestSeq;
        ServerApi.dubbingListByClass(instance, "", "", classId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {
                LogUtils.debug("onerror", exception.toString());
                // Errors are not checked against the counter, so any failing request shows the
                // error state and re-enables refresh.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.refreshComplete();
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String string) {
                // For a superseded request, the response is discarded without touching the list or
                // state; the newer request finishes those.
                if (requestSeq != tapeRequestSeq) {
                    return;
                }

                Gson gson = new Gson();
                LogUtils.debug("my——pic-onresponse22", string);
                mRecyclerView.refreshComplete();
                try {
                    tapeListBean = gson.fromJson(string, MyPicBookTapeListBean.class);
                    // Only code 0 with a data object counts as success; anything else shows the
                    // network-error state.
                    if (tapeListBean != null && tapeListBean.getCode() == 0 && tapeListBean.getData() != null) {
                        if (tapeListBean.getData() != null) {

                            if (tapeListBean.getData().getList().size() > 0) {

                                // Appends rather than replaces, because callers clear tapeList
                                // before a fresh load.
                                tapeList.addAll(tapeListBean.getData().getList());

                                // The adapter update, the materialList rebuild and hiding the
                                // error layout run on the main looper after 500 ms, and refresh is
                                // re-enabled only then.
                                Handler handler = new Handler(getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        selectListviewLayout.setVisibility(View.VISIBLE);
                                        tapeAdapter.setData(tapeList);

                                        // Rebuilt from scratch each time so it mirrors tapeList
                                        // one to one. For example, three recordings give three
                                        // material entries, each carrying the same url, images,
                                        // material id, name and dub list.
                                        materialList.clear();
                                        for (int i = 0; i < tapeList.size(); i++) {
                                            MyPicBookTapeListBean.DataBean.ListBean data = tapeList.get(i);
                                            PicBookMateralListBean.DataBean.ListBean dataBean = new PicBookMateralListBean.DataBean.ListBean();
                                            dataBean.setUrl(data.getUrl());
                                            dataBean.setPicbook_image(data.getPicbook_image());
                                            dataBean.setMaterial_id(data.getMaterial_id());
                                            dataBean.setImage(data.getImage());
                                            dataBean.setMaterial_name(data.getMaterial_name());
                                            dataBean.setDub_list(data.getDub_list());
                                            materialList.add(dataBean);
                                        }

                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                                        if (mRecyclerView != null) {
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }
                                }, 500);

                            } else {

                                // An empty page shows no-data only when nothing has been gathered
                                // yet; otherwise the rows already shown stay visible.
                                if (tapeList.size() == 0) {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                }

                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }

                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }

                    }

                } catch (JsonSyntaxException e) {
                    // Gson throws JsonSyntaxException on a malformed body, which is treated like a
                    // failed request.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    /**
     * When offline, the error layout shows the network error and no request is made. Tapping the
     * layout calls this method again.
     */
    private void loadInitialData() {
        if (NetworkUtils.isNetworkConnected()) {
            loadLevels();
        } else {

            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * 显示分级列表
     */
    private void showLevelPopup() {
        // Does nothing until the class list has loaded at least one level.
        if (levelList != null && levelList.size() > 0) {
            // The arrow points up while the popup is open, and the dismiss callback below turns it
            // back down.
            levelImg.setImageResource(R.drawable.arrow_top_icon);
            LevelPopupManager.getInstance().setDismissCallback(new com.garvafen.app.callback.TaskCallback() {
                @Override
                public void onExecute() {
                    //箭头恢复向下
                    levelImg.setImageResource(R.drawable.classlevel_arrow_icon);
                }
            });
            // The popup's height comes from framelayout's current height, and the popup is
            // anchored to the level selector.
            LevelPopupManager.getInstance().showLevelPopup(this, framelayout.getHeight(), selectListviewLayout, levelList, true);


            // Read after showLevelPopup so the listener goes on the popup's current list view.
            levelListView = LevelPopupManager.getInstance().getListView();

            levelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped level becomes the selection: its id replaces classId, and the
                    // loop leaves exactly that one entry selected before the popup list redraws.
                    classId = levelList.get(position).getActivity_level_id() + "";
                    for (int i = 0; i < levelList.size(); i++) {
                        if (i == position) {
                            levelList.get(i).setIsSelect(true);
                        } else {
                            levelList.get(i).setIsSelect(false);
                        }
                    }
                    LevelPopupManager.getInstance().refreshLevels();

                    LevelPopupManager.getInstance().dismiss();
                    levelTv.setText(levelList.get(position).getActivity_level_name());
                    // Both lists are cleared even when offline, so an offline pick shows the error
                    // state with no leftover rows from the previous level.
                    tapeList.clear();
                    materialList.clear();
                    if (!NetworkUtils.isNetworkConnected()) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return;
                    }
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

                    // Hands the now-empty list to the adapter so the previous level's rows
                    // disappear while loading.
                    tapeAdapter.setData(tapeList);

                    loadTapeList();
                }
            });
        }

    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the hidden title's text, which is set in initView.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Material view of the loaded recordings. It is rebuilt from tapeList in the delayed update
     * and cleared along with tapeList on refresh and level change.
     */
    public final List<PicBookMateralListBean.DataBean.ListBean> materialList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Repeated quick taps on the same view are dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.toolbar_right_tv:
                // classId is null if no class has been chosen yet.
                intent.putExtra("classId", classId);
                intent.putExtra("ispicbook", true);
                intent.setClass(this, PicBookTapeRankingActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "排行榜");
                break;
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.select_listview_layout:
                showLevelPopup();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page report begun in onCreate, using the same title text.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Acts on the download service's shared instance only when one exists.
        if (DownloadMultipleService.instance != null) {
            DownloadMultipleService.instance.setPendingStatus(3);
            DownloadMultipleService.instance.clearContext();
        }
        if (null != mRecyclerView)
            mRecyclerView.destroy();

        // Cleared last so the static field no longer references the destroyed activity.
        instance = null;
    }

}
