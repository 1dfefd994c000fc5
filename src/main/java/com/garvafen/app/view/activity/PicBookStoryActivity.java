/*
 * Shows the list of picture book story weeks for the class id passed in the intent, and opens
 * PicBookMaterialListActivity when a week is tapped. onCreate binds the views, then initView sets
 * up the toolbar and the XRecyclerView and starts the first load. loadData checks the network, and
 * requestData sends ServerApi.picbookTeachWeek with a StringResponseCallback, which parses the
 * reply into teachWeekBean and fills the adapter, partly through ShowDataRunnable. Those callbacks
 * read this activity's fields directly, and onDestroy nulls mErrorLayout, mRecycleview and
 * teachWeekBean so that a late reply finds them gone and stops.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.PicBookTeachWeekAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.PicBookTeachWeekBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 绘本故事
 */
public class PicBookStoryActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Self reference that the response callback passes to ServerApi.handleErrorCode; onDestroy
     * clears it.
     */
    public PicBookStoryActivity activityInstance;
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
    XRecyclerView mRecycleview;
    @Bind(R.id.scrollIndicatorUp_imv)
    ImageView scrollIndicatorUpImv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private PicBookTeachWeekAdapter adapter;
    public Map<View, int[]> viewMap = new HashMap<>();
    /**
     * Last parsed server reply, written by StringResponseCallback; the item click handler ignores
     * taps while this is still null.
     */
    PicBookTeachWeekBean teachWeekBean;
    /**
     * Read from the intent in initView, sent as the request parameter, and forwarded to the detail
     * screen.
     */
    private String classId;
    /**
     * Only forwarded to the detail screen and logged by the callback.
     */
    String leveId;

    /**
     * 设置字体
     */
    private void setCustomFonts() {
        TextView[] customFontTextViews = {toolbarTitleTv};
        for (TextView customFontTextView : customFontTextViews) {
            TypefaceManager.getInstance(this).applyTypeface(customFontTextView);
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_multimedia_layout;
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads the toolbar text that initView sets, so the result is only meaningful once the
        // views are bound.
        return toolbarTitleTv.getText().toString();
    }

    public void initView() {
        classId = getIntent().getStringExtra("classId");
        leveId = getIntent().getStringExtra("leveId");
        frameLayout.setBackgroundColor((getResources().getColor(R.color.transparent)));
        toolbarTitleTv.setText("绘本故事");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        scrollIndicatorUpImv.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new PicBookTeachWeekAdapter(this);

        mRecycleview.setLayoutManager(layoutManager);
        mRecycleview.setAdapter(adapter);
        // The first load passes isRefresh as false, so the error layout shows its loading state
        // over the list.
        loadData(adapter, false);
        mRecycleview.setLoadingMoreEnabled(false);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setPullRefreshBColor("#ffffff");
        mRecycleview.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecycleview.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Unlike loadData with isRefresh true, a pull to refresh with no network replaces
                // the list with the network error layout, then stops the spinner.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadData(adapter, true);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecycleview.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

        // The position indexes the list the adapter shows, which a failed refresh does not replace;
        // clicks before any response are ignored by the null check.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (teachWeekBean != null) {
                Intent intent = new Intent(PicBookStoryActivity.this, PicBookMaterialListActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("leveId", leveId);

                intent.putExtra("name", adapter.getData().get(position).getName());
                intent.putExtra("week", adapter.getData().get(position).getWeek());

                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0",adapter.getData().get(position).getName());
            }
        });

        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Tapping the error layout retries as a full load, which shows the loading state again.
        mErrorLayout.setOnLayoutClickListener(v -> loadData(adapter, false));

        viewMap.put(scrollIndicatorUpImv, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // Must run after setContentView so the binder can find the views, and before initView,
        // which uses them.
        ButterKnife.bind(this);
        activityInstance = this;
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY,true);
        // The page start is reported with the title that initView sets, so this call must come
        // after it; onDestroy reports the matching page end.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        if (mRecycleview!= null){
            mRecycleview.destroy();
        }
        // With these fields null, StringResponseCallback and ShowDataRunnable return early or skip
        // their updates when a reply arrives after the screen has closed.
        teachWeekBean = null;
        mRecycleview = null;
        mErrorLayout = null;
        activityInstance=null;
    }

    private void loadData(PicBookTeachWeekAdapter adapter, Boolean isRefresh) {
        // A full load switches the error layout to its loading state; a refresh leaves the current
        // list on screen, and only the pull spinner shows.
        if (!isRefresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            try {
                requestData(adapter, isRefresh);
            } catch (NullPointerException e) {
                if (!isRefresh) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                mRecycleview.refreshComplete();
            }
        } else {
            if (!isRefresh) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            mRecycleview.refreshComplete();
        }
    }

    /**
     * 获取后台数据
     */
    private void requestData(PicBookTeachWeekAdapter adapter, boolean isRefresh) {
        if (mRecycleview != null) {
            // Pull to refresh stays off while the request is in flight; the callback turns it back
            // on when the request ends with an error, an empty list, a shown list or a failed
            // load.
            mRecycleview.setIsEnableRefresh(false);
        }
        ServerApi.picbookTeachWeek(classId, new StringResponseCallback(this, isRefresh, adapter));
    }

}
