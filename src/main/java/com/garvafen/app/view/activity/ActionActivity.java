/*
 * Shows a pull-to-refresh list of activities fetched from the server, with an overlay layout that
 * reports loading, error and empty states. onCreate binds the views, stores the activity in
 * activityContext and runs initView, which wires the listeners and starts the first
 * loadActionList. loadActionList checks connectivity, and fetchActionList then requests the list
 * and hands it to the adapter half a second later. Tapping a row either shows an ended notice or
 * opens WebViewActivity with the row's url.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ActionListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.ActionListAdapter;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

@Route(path = "/blxk/activities")
public class ActionActivity extends BaseAppCompatActivity implements View.OnClickListener {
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
    XRecyclerView mRecyclerView;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    private ActionListAdapter actionAdapter;
    /**
     * Set in onCreate before initView, so the adapter, the request tag and the item click handler
     * all get this activity. It is cleared in onDestroy, but only after the requests tagged with
     * it are cancelled.
     */
    public ActionActivity activityContext;

    /**
     * Starts empty and is replaced wholesale by the server list in fetchActionList's delayed step.
     * The click handler reads rows from it by adapter position.
     */
    private List<ActionListBean.DataBean.ListBean> actionList = new ArrayList<>();

    private void initView() {
        toolbarTitleTv.setText("星禾活动");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        actionAdapter = new ActionListAdapter(activityContext);
        mRecyclerView.setAdapter(actionAdapter);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Tapping the overlay retries: it switches to the loading state and loads again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadActionList();

            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // An offline pull only ends the spinner and leaves the overlay as it is, unlike
                // loadActionList, which also shows the network error.
                if (!NetworkUtils.isNetworkConnected()) {
                    mRecyclerView.refreshComplete();
                } else {
                    loadActionList();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

        actionAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Ignores taps whose position is outside the current list; for example, position 3 is
            // ignored when the list holds 3 rows.
            if (actionList != null && actionList.size() > 0 && position < actionList.size()) {

                String url = actionList.get(position).getUrl();
                int expired = actionList.get(position).getExpired();
                // Runs for every valid tap, before the expiry check, so taps on ended activities
                // are recorded too.
                ServerApi.saveUploadTokens("0", "0", actionList.get(position).getTitle());
                // An expired value of 1 shows an ended notice; any other value opens the row's url
                // in WebViewActivity under the extra key "url".
                if (expired == 1) {
                    CommonBaseApplication.showShortBottomToast("此活动已结束！");
                } else {
                    //跳转到浏览器
                    Intent intent = new Intent(activityContext, WebViewActivity.class);
                    intent.putExtra("url", url);
                    activityContext.startActivity(intent);
                }

            }

        });
        // Shows the loading state before the first request, so the overlay covers the empty list
        // until a result arrives.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadActionList();

    }

    private void setCustomFonts() {
        TextView[] textViews = new TextView[]{toolbarTitleTv};

        for (TextView tv : textViews) {
            TypefaceManager.getInstance(activityContext).applyTypeface(tv);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_left_img) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);

        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        // Must come after setContentView so the ids resolve, and before initView, which touches
        // every bound field.
        ButterKnife.bind(this);
        activityContext = this;

        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
//        埋点统计
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same toolbar text as onPageStart, so the start and end events carry the same
        // page name.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // The cancel must come before activityContext is cleared, because it finds the requests by
        // that tag.
        OkHttpManager.getInstance().cancelByTag(activityContext);
        activityContext = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    public void fetchActionList() {
        ServerApi.activityLists(activityContext, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.logWithTag("onError=========", e.getMessage());
                // A failure both shows the error overlay and stops any running pull-to-refresh
                // spinner.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String json) {
                LogUtils.logMessage(json);
                Gson gson = new Gson();
                try {
                    // The spinner is stopped first, so it ends even when parsing throws.
                    mRecyclerView.refreshComplete();
                    ActionListBean bean = gson.fromJson(json, ActionListBean.class);
                    // Code 0 means success. Any other code is first offered to
                    // ServerApi.handleErrorCode, and the error overlay appears only if that call
                    // returns false.
                    if (bean != null && bean.getCode() == 0) {
                        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                            // The list and overlay update is posted to the main looper with a 500
                            // ms delay, so the adapter and overlay change on the main thread half
                            // a second after the response.
                            Handler mHandler = new Handler(getMainLooper());
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    actionList = bean.getData().getList();
                                    actionAdapter.setData(actionList);
                                    // An empty list shows the no-data overlay; otherwise the
                                    // overlay is hidden to reveal the rows.
                                    if (actionList.size() == 0) {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    } else {
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    }
                                }
                            }, 500);
                        } else {
                            // A success code without data or without a list counts as an error.
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else if (bean != null && ServerApi.handleErrorCode(activityContext, bean.getCode(), bean.getMessage(), json)) {

                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    public void loadActionList() {
        // Offline calls never reach the server: they show the error overlay and end any refresh,
        // and the user can then tap the overlay to retry.
        if (NetworkUtils.isNetworkConnected()) {
            fetchActionList();

        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

}
