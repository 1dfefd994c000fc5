/*
 * Shows a two-column, pull-to-refresh list of picture book materials for the class and week named
 * in the starting intent, fetched from the server and handed to PicBookMaterialAdapter. onCreate
 * binds the views, then initView reads the intent extras, builds the list and adapter, and calls
 * loadData, which shows a loading or error state or calls requestMaterialList. The response
 * callback parses JSON with Gson; on code 0 it fills the adapter 500 ms later, scrolls to
 * scrollPosition and hides the status layout. Refresh is disabled while a request runs and
 * re-enabled on every outcome. A resume after a pause asks for a refresh 200 ms later.
 */
package com.garvafen.app.view.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.PicBookMaterialAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class PicBookMaterialListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and reset to null in onDestroy; requestMaterialList passes it to ServerApi.
     */
    public static PicBookMaterialListActivity instance = null;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;
    public PicBookMaterialAdapter adapter;
    /**
     * Last parsed response; the delayed runnable reads its list again instead of using
     * materialList.
     */
    private PicBookMateralListBean materialListBean;
    /**
     * Replaced, not appended to, by each successful response.
     */
    public List<PicBookMateralListBean.DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * Set in onPause and cleared at the end of onResume, so only a resume that follows a pause
     * triggers the delayed refresh.
     */
    private boolean paused = false;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public Realm realm;
    /**
     * Read from intent extras in initView; levelId comes from the extra key "leveId".
     */
    private String classId, levelId,week;
    public int scrollPosition=0;//加载完成后列表定位到的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_multimedia_list);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        // Set before initView because initView calls loadData, and the request it starts passes
        // instance to ServerApi.
        instance = this;
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        realm = Realm.getDefaultInstance();
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // Page tracking uses the title text that initView set from the "name" extra, so this must
        // run after initView.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    //加载相关
    private void loadData(boolean pullToRefresh) {
        // pullToRefresh is true when the list's own refresh header is showing, so the full-screen
        // loading and error states are skipped; a first load or a retry passes false and gets the
        // loading overlay.
        if (!pullToRefresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkConnected()) {
            requestMaterialList();
        }else {
            if (!pullToRefresh) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            // Ends the pull-refresh animation even when no refresh was started.
            mRecyclerView.refreshComplete();
        }


    }

    /**
     * A missing extra leaves its field null, and that null goes to the adapter and the request
     * unchanged.
     */
    private void initView() {
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        classId = getIntent().getStringExtra("classId");
        levelId = getIntent().getStringExtra("leveId");
        week=getIntent().getStringExtra("week");
        toolbarTitleTv.setText(getIntent().getStringExtra("name"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PicBookMaterialListActivity.this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Only pull-to-refresh is enabled, so onLoadMore stays empty and all data comes from one
        // request.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));

        adapter = new PicBookMaterialAdapter(PicBookMaterialListActivity.this, levelId, classId);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(PicBookMaterialListActivity.this).typeface);
        //加载数据===============================

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // When offline, this only stops the refresh animation and leaves the error layout
                // as it is.
                if (NetworkUtils.isNetworkConnected()) {
                    loadData(true);
                }else {
                    mRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {

            }
        });
        // The first load shows the loading overlay.
        loadData(false);

        // Tapping the error layout retries as a full load with the overlay.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false);
            }
        });

    }


    //请求网络
    private void requestMaterialList() { //绘本列表
        // Refresh is disabled for the duration of the request and turned back on in every callback
        // branch, so a second pull cannot start a parallel request.
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.picbookLists(instance, classId,week, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception t) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
                LogUtils.d("绘本列表 onError ==== ", t.getMessage());
            }

            // A code of 0 with a non-null data list shows the list. Any other outcome goes to
            // ServerApi.handleErrorCode, and when that returns false the network error state is
            // shown. Refresh is re-enabled in each case.
            @Override
            public void onResponse(String response2) {
                LogUtils.d("绘本列表 response2 ==== ", response2);
                mRecyclerView.refreshComplete();
                Gson gson = new Gson();
                try {
                    materialListBean = gson.fromJson(response2, PicBookMateralListBean.class);
                    // A null bean, data or list falls through to the error branch even when the
                    // code is 0.
                    if (materialListBean != null &&
                            materialListBean.getData() != null && materialListBean.getData().getList() != null) {

                        if (materialListBean.getCode() == 0) {
                            materialList=materialListBean.getData().getList();

                            // The adapter update is posted 500 ms later on the main thread; until
                            // it runs, the loading overlay stays visible and refresh stays
                            // disabled.
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the list from materialListBean at run time, so a
                                    // response parsed within those 500 ms would be the one shown.
                                    adapter.setData(materialListBean.getData().getList());
                                    adapter.smoothScrollToItem(mRecyclerView, scrollPosition); //定位
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            },500);
                        } else {
                            // materialListBean is non-null here, so the check only gates
                            // handleErrorCode; a true result leaves the status layout as it was.
                            if (materialListBean != null && ServerApi.handleErrorCode(instance, materialListBean.getCode(), materialListBean.getMessage(), response2)) {
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        }
                    } else {
                        // Here the bean itself may be null (Gson returns null for an empty
                        // string); handleErrorCode is then skipped and the error state is shown.
                        if (materialListBean != null && ServerApi.handleErrorCode(instance, materialListBean.getCode(), materialListBean.getMessage(), response2)) {
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.d("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }


            }
        });
    }

    private void setCustomFonts() {
        // Applies the shared typeface to the title and to the hidden right-hand text.
        TextView[] textViews = new TextView[]{toolbarTitleTv, toolbarRightTv};
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(PicBookMaterialListActivity.this).applyTypeface(textView);
        }
    }


    //返回当前标题
    @NotNull
    @Override
    public String getTitleName() {
        // Returns the title currently shown, which initView set from the "name" extra.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {// 左上角返回键
            case R.id.toolbar_left_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 竖屏显示
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // 横屏显示
                break;
        }
    }

    //生命周期
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Page tracking ends with the same title text that onCreate used to start it.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        instance=null;
        // Same pending-status and context reset that onPause performs.
        if (DownloadMultipleService.instance != null) {
            DownloadMultipleService.instance.setPendingStatus(3);
            DownloadMultipleService.instance.clearContext();
        }
        // The realm opened in onCreate is closed here and nulled, so the activity keeps no
        // reference to the closed instance.
        realm.close();
        realm = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }

        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the pause so onResume knows to refresh.
        paused = true;
        if (DownloadMultipleService.instance != null) {
            DownloadMultipleService.instance.setPendingStatus(3);
            DownloadMultipleService.instance.clearContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate because paused starts false; after a pause,
        // the list is asked to start refreshing 200 ms later.
        if (paused) {
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    mRecyclerView.setRefreshing(true);
                }
            }, 200);//0.2秒后刷新

        }
        // Cleared after the check, so each pause yields one delayed refresh.
        this.paused = false;
    }

}
