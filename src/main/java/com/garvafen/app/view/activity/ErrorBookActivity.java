/*
 * Shows a list of error-book entries fetched from the server and opens a detail screen for each
 * entry's type when it is tapped. onCreate inflates the layout and binds the views, then initView
 * sets up the toolbar, the list, pull-to-refresh and the status layout, and starts the first load.
 * loadErrorBookData requests the list, parses the JSON into CommonBean items appended to dataList,
 * and passes that list to the adapter after a short delay. The refreshing flag decides whether a
 * failure only ends the pull-refresh or shows the full error layout. A pull-refresh and a return
 * from a pause both clear dataList before reloading, because parsing only appends.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ErrorBookAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CommonBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题本
 */
public class ErrorBookActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * The generated view binder fills these fields during ButterKnife.bind in onCreate, so they
     * are null before that call.
     */
    @Bind(R.id.framelayout)
    FrameLayout frameLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * These values are compared with each entry's "type" to choose the screen that opens and the
     * second tracking argument.
     */
    public static final String TYPE_EVALUATION = "evaluation";//测评
    public static final String TYPE_VIDEO_COURSE = "video_course";//视频课程
    public static final String TYPE_TOFEL = "tofel";//Tofel

    private ErrorBookAdapter adapter;
    /**
     * Holds the parsed entries, and the item click reads it by position. It must be cleared before
     * each reload, because onResponse only appends to it.
     */
    private List<CommonBean> dataList = new ArrayList<>();
    /**
     * True only while a pull-refresh request is pending; the callbacks use it to choose between
     * ending the refresh and showing the error layout.
     */
    private boolean refreshing = false;// 是否处于刷新状态
    /**
     * Set on every pause so that the next resume fetches fresh data.
     */
    private boolean needReload;//是否需要重新加载

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. It finishes by starting the first
     * load.
     */
    private void initView() {

        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        toolbarTitleTv.setTextColor(Color.parseColor("#333333"));
        toolbarTitleTv.setText("错题本");

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_icon);

        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Loading more stays off, and onLoadMore is empty, because one request returns the whole
        // list.
        mRecyclerView.setLoadingMoreEnabled(false);
        // 头部列表存在时替换为一个空白头部
        if (mRecyclerView.mHeaderViews != null) {
            // The default headers are removed and replaced by a single white spacer 22 dp high,
            // converted to pixels for the app context.
            mRecyclerView.mHeaderViews.clear();
            View header = new View(ErrorBookActivity.this);
            header.setBackgroundColor(Color.parseColor("#FFFFFF"));
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dp2px(BaseApplication.appContext, 22.0F)));
            mRecyclerView.addHeaderView(header);
        }
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(ErrorBookActivity.this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // When offline, the refresh indicator is stopped at once and no request is sent,
                // so refreshing stays false.
                if (!NetworkUtils.isNetworkAvailable()) {
                    mRecyclerView.refreshComplete();
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络~");
                } else {
                    // refreshing is set before the clear and the load so that the callbacks treat
                    // this result as a refresh.
                    refreshing = true;
                    dataList.clear();
                    loadErrorBookData();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new ErrorBookAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Clicks are ignored when they come too fast on the same view id, or when the position
        // falls outside dataList. An evaluation entry opens PracticeErrorActivity with only the
        // name. Video-course and Tofel entries open GrammarErrorActivity with the type, system_id
        // and name. Each case also calls saveUploadTokens with "70" and "1", "2" or "3"
        // respectively. An unknown or empty type does nothing.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (ClickUtils.isFastDoubleClick(view.getId())) {
                return;
            }
            if (dataList != null && position < dataList.size()) {
                CommonBean commonBean = dataList.get(position);
                if (commonBean != null) {
                    String typeStr = commonBean.getTypeStr();
                    if (!TextUtils.isEmpty(typeStr)) {
                        LogUtils.debug("错题本数据", " ======== type = " + typeStr);
                        if (typeStr.equals(TYPE_EVALUATION)) {// 测评
                            startActivity(new Intent(ErrorBookActivity.this, PracticeErrorActivity.class).putExtra("name", commonBean.getName()));
                            ServerApi.saveUploadTokens("70", "1", commonBean.getName());
                        } else if (typeStr.equals(TYPE_VIDEO_COURSE)) {// 视频课程
                            startActivity(new Intent(ErrorBookActivity.this, GrammarErrorActivity.class)
                                    .putExtra("errorbookType", typeStr)
                                    .putExtra("system_id", commonBean.getSystemId())
                                    .putExtra("name", commonBean.getName()));
                            ServerApi.saveUploadTokens("70", "2", commonBean.getName());
                        } else if (typeStr.equals(TYPE_TOFEL)) {// Tofel
                            startActivity(new Intent(ErrorBookActivity.this, GrammarErrorActivity.class)
                                    .putExtra("errorbookType", typeStr)
                                    .putExtra("system_id", commonBean.getSystemId())
                                    .putExtra("name", commonBean.getName()));
                            ServerApi.saveUploadTokens("70", "3", commonBean.getName());
                        }
                    }
                }
            }
        });
        // Tapping the status layout retries the load, first showing the loading state. When
        // offline it only shows a toast.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络~");
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    loadErrorBookData();
                }
            }
        });
        // The loading state is shown before the first request, and a successful response replaces
        // it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadErrorBookData();
    }

    /**
     * 获取错题本数据
     */
    private void loadErrorBookData() {
        if (NetworkUtils.isNetworkAvailable()) {
            if (mRecyclerView != null) {
                // Pull-to-refresh is turned off while the request is pending, so a second pull
                // cannot start a parallel load. The callback branches below turn it back on.
                mRecyclerView.setIsEnableRefresh(false);
            }
            ServerApi.errorCountList(this, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    // During a refresh, a failure ends the indicator and turns refresh back on.
                    // Otherwise it switches the status layout to the network-error state. The
                    // toast is shown in both cases.
                    if (refreshing) {
                        refreshing = false;
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    CommonBaseApplication.showShortBottomToast("抱歉，错题本数据请求异常~");
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.debug("错题本数据", " ======== " + response);
                    // The status layout is hidden and the refresh state is reset before parsing.
                    // Because refreshing is cleared here, each later !refreshing check in this
                    // method passes, so a parse or server failure shows the error layout even
                    // after a pull-refresh.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (refreshing) {
                        refreshing = false;
                        mRecyclerView.refreshComplete();
                    }
                    try {
                        // A null result counts as a failed request, and only code 0 goes on to
                        // read "data".
                        CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                        if (codeMessageBean != null) {
                            if (codeMessageBean.getCode() == 0) {// 请求成功
                                JSONObject jsonObject = new JSONObject(response);
                                // In org.json, getJSONObject and getJSONArray throw JSONException
                                // when the key is missing or has another type, so those cases end
                                // up in the catch block below.
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                if (dataJson != null) {
                                    JSONArray cudenrArray = dataJson.getJSONArray("list");
                                    if (cudenrArray != null) {
                                        int numbers = cudenrArray.length();
                                        if (numbers > 0) {
                                            for (int i = 0; i < numbers; i++) {
                                                // Each entry is mapped with optString and optInt, so
                                                // a missing string becomes "" and a missing count or
                                                // id becomes 0. For example,
                                                // {"type":"tofel","name":"A","error_count":3} gives
                                                // typeStr "tofel", count 3 and systemId 0.
                                                CommonBean commonBean = new CommonBean();
                                                JSONObject object = cudenrArray.getJSONObject(i);
                                                if (object != null) {
                                                    commonBean.setTypeStr(object.optString("type"));
                                                    commonBean.setName(object.optString("name"));
                                                    commonBean.setImg_url(object.optString("image"));
                                                    commonBean.setCount(object.optInt("error_count", 0));
                                                    commonBean.setSystemId(object.optInt("system_id", 0));
                                                    dataList.add(commonBean);
                                                }
                                            }
                                            // The list is handed to the adapter 500 ms later on
                                            // the main thread, and refresh is turned back on
                                            // inside the same posted task.
                                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.setData(dataList);
                                                    if (mRecyclerView != null) {
                                                        mRecyclerView.setIsEnableRefresh(true);
                                                    }
                                                }
                                            }, 500);
                                        } else {
                                            // An empty list shows the no-data state.
                                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                        }
                                    } else {
                                        if (!refreshing) {
                                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                        }
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                        CommonBaseApplication.showShortBottomToast("抱歉，错题本数据请求异常~");
                                    }
                                } else {
                                    if (!refreshing) {
                                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    }
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                    CommonBaseApplication.showShortBottomToast("抱歉，错题本数据请求异常~");
                                }
                            } else if (ServerApi.handleErrorCode(ErrorBookActivity.this, codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {// 操作失败
                                if (!refreshing) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            } else {
                                if (!refreshing) {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                                CommonBaseApplication.showShortBottomToast(codeMessageBean.getMessage());
                            }
                        } else {
                            if (!refreshing) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                            CommonBaseApplication.showShortBottomToast("抱歉，错题本数据请求异常~");
                        }
                    } catch (JSONException e) {
                        CommonBaseApplication.showShortBottomToast("抱歉，错题本数据请求异常~");
                        if (!refreshing) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                        // Parse failures are logged with the exception as well as the toast.
                        Log.e("解析错题本数据 json", e.getMessage(), e);
                    }
                }
            });
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络~");
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever text the toolbar title holds, which is the text initView sets; it must
        // be called after binding.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout is inflated before binding, binding comes before initView
        // uses the views, and the title is set before the page-start call reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_book);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initView();
        // The status layout is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Page end is reported with the same toolbar title that was used at page start.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause marks the data as stale, so any return to the foreground reloads.
        needReload = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the flag is still false, so the load started by
        // initView is not repeated. The list is cleared first because onResponse appends.
        if (needReload) {
            dataList.clear();
            loadErrorBookData();
        }
        needReload = false;
    }

    /**
     * 设置自定义字体
     */
    private void setCustomFonts() {
        // The array lists the text views that get the custom typeface; at present it holds only
        // the title.
        for (TextView view : new TextView[]{toolbarTitleTv}) {
            TypefaceManager.getInstance(ErrorBookActivity.this).applyTypeface(view);
        }
    }
}
