/*
 * Shows a pull-to-refresh list of weekly items for one class, with the class id and screen title
 * taken from intent extras. onCreate inflates the shared list layout, binds views, installs the
 * toolbar and calls initViews. initViews wires the adapter, the refresh listener, the retry click
 * on the error layout and the item click, then starts refreshing. refreshData checks the network
 * and either calls the server or shows the network error state. The paused flag ties onPause to
 * onResume so the list refreshes again when the screen comes back, and the static instance is held
 * from onCreate until onDestroy.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.view.adapter.ClassWeekListAdapter;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClassWeekListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = ClassWeekListActivity.class.getSimpleName();
    /**
     * Points at this activity from onCreate until onDestroy sets it back to null.
     */
    public static ClassWeekListActivity instance;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    ClassWeeklyListBean weeklyList;
    ClassWeekListAdapter adapter;

    private boolean paused = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        // Binding must follow setContentView so the required views exist, and precede initViews,
        // which reads every bound field.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only the custom view is displayed, so the visible title comes from toolbarTitleTv
            // rather than the action bar's own title.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        instance = this;
        initViews();
        applyTextStyle();
        AppNavigator.getInstance().pushActivity(this);

    }

    /**
     * 设置textview的字体样式
     */
    private void applyTextStyle() {
        TextView[] textViews = new TextView[]{};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyFont(textViews[i]);
        }
    }

    public void initViews() {
        toolbarTitleTv.setText(getIntent().getStringExtra("title"));
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        adapter = new ClassWeekListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);
        // The refresh listener, the retry handler and the item handler each receive this activity
        // as their argument.
        mRecyclerView.setLoadingListener(new RefreshListener(this));
        mErrorLayout.setOnLayoutClickListener(new RetryClickListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));
        // Ending with setRefreshing(true) puts the list into its refreshing state as soon as the
        // screen is built.
        mRecyclerView.setRefreshing(true);
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // 2: loading, 1: network error
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // With no connection no request is made, and the error layout switches straight from
        // loading to the network error state.
        if (NetworkUtils.isNetworkConnected()) {
            requestClassWeeks();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    private void requestClassWeeks() {
        // The classId extra is passed as it is, and WeekListCallback is given this activity so the
        // reply can reach it.
        ServerApi.weeklyClassWeekly(getIntent().getStringExtra("classId"), this, new WeekListCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // The WEEKLY_UNREAD_NUM broadcast goes out before finish, so its receivers learn
                // of the exit.
                sendBroadcast(new Intent("WEEKLY_UNREAD_NUM"));
                finish();
                break;
        }
    }

    @Override
    public String getTitleName() {
        // Returns whatever text initViews put in the toolbar from the title extra.
        return toolbarTitleTv.getText().toString();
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

    @Override
    protected void onResume() {
        super.onResume();
        // paused is true only after an onPause, so the first onResume after onCreate does not
        // start a second refresh; each later return to the screen does.
        if (paused) {
            mRecyclerView.setRefreshing(true);
        }
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        AppNavigator.getInstance().removeActivity(this);
    }
}
