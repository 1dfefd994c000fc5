/*
 * Shows a list of medals in a two-column pull-to-refresh grid and opens a detail screen when one
 * is tapped. onCreate binds the views, then initView sets up the toolbar, adapter, loading
 * listener and item click, and starts the first load. Every later load comes from a pull refresh
 * or a tap on the error layout. loadMedals checks the network and fetchMedals requests the list,
 * switching the error layout between loading, error and hidden states. The parsed response is
 * stored in medalList and handed to the adapter at the same moment, so taps can look up the medal
 * by position.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.MedalListAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MedalMsgListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 我的勋章
 */
public class MyMedalListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = MyMedalListActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Set in onPause and cleared by the error-layout tap; onResume is the only place that reads
     * it, and it only clears it again.
     */
    boolean paused = false;
    private MedalListAdapter adapter;
    /**
     * The same object as this, set in onCreate and nulled in onDestroy; it is the tag onDestroy
     * cancels by and the context handed to handleErrorCode.
     */
    public MyMedalListActivity activity;
    /**
     * Holds the last displayed response; the item-click handler indexes into it, so it must match the
     * list the adapter was given.
     */
    private MedalMsgListBean medalList;


    @Override
    public void onPause() {
        super.onPause();
        this.paused=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(paused){
            paused=false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_list);
        app.tracking.StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it;
        // initView and the lifecycle observer rely on those fields being filled.
        ButterKnife.bind(this);
        activity = this;

        // initView runs before onPageStart below, which reads the title text that initView sets.
        initView();
        // The error layout is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        app.tracking.StatusBarUtils.setStatusBarStyle(this, true,Color.LTGRAY, true);

        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Uses the same toolbar title as onPageStart, so the start and end of the page are
        // reported under one name.
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());

        // Runs before activity is nulled, because that field is the tag passed here.
        OkHttpManager.getInstance().cancelByTag(activity);

        activity = null;

        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back image has this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    public void initView() {


        toolbarTitleTv.setText("我的勋章");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        //初始化勋章列表
        adapter = new MedalListAdapter(this);
        //垂直，2列
        GridLayoutManager manager = new GridLayoutManager(this, 2);


        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        // Tapping the error layout shows loading again and starts a refresh; setRefreshing(true)
        // makes XRecyclerView call the loading listener's onRefresh, which runs loadMedals.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                paused = false;
                mRecyclerView.setRefreshing(true);
            }
        });
        // Pull refresh reloads the whole list; load-more is turned off, which is why onLoadMore is
        // empty.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#f6f6f6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadMedals();
            }

            @Override
            public void onLoadMore() {

            }
        });


        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Repeated fast taps on the same view id are dropped by ClickUtils, so one tap opens
            // one detail screen.
            if (ClickUtils.isFastDoubleClick(view.getId())){
                return;
            }
            // position indexes medalList's list directly, so this relies on the adapter showing
            // that same list in the same order.
            int medalType = medalList.getData().getList().get(position).getMedal_type();
            int medalNum = medalList.getData().getList().get(position).getUser_get_num();
            Intent intent=new Intent();

            // Every type but 6 opens the achievement screen with its type and count. Type 6 opens
            // only when the response's is_open_grow_medal flag is set; otherwise a toast is shown
            // and nothing opens.
            if (medalType != 6 || medalList.getData().isIs_open_grow_medal()) {
                intent.putExtra("medal_type", medalType);
                intent.putExtra("medal_num", medalNum);
                intent.setClass(MyMedalListActivity.this, MyAchievementActivity.class);
                startActivity(intent);
            } else {
                CommonBaseApplication.showShortBottomToast("加入校区班级后才可使用");
            }

            // Display name for the report: types 1 to 6 get a fixed name, and any other type keeps
            // its number as text, so type 9 gives "9".
            String materialName = medalType + "";
            switch (medalType) {
                case 1:
                    materialName = "寻宝勋章";
                    break;
                case 2:
                    materialName = "惊喜勋章";
                    break;
                case 3:
                    materialName = "魅力勋章";
                    break;
                case 4:
                    materialName = "财富勋章";
                    break;
                case 5:
                    materialName = "语法勋章";
                    break;
                case 6:
                    materialName = "成长勋章";
                    break;
            }
            // Sent on every tap that passes the double-click check, including a type 6 tap that
            // was blocked above.
            ServerApi.saveUploadTokens("77", medalType + "", materialName);


        });

        // The first load sets the loading state itself; later loads start from a refresh or the
        // error-layout tap.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadMedals();
    }

    private void loadMedals() {
        // With no network the request is skipped, the error layout shows type 1 and the recycler
        // view's refreshComplete() is called as on the other paths.
        if (NetworkUtils.isNetworkAvailable()) {
            fetchMedals();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    private void fetchMedals(){
        // Passes this activity along with the callback; onDestroy cancels requests by the same
        // object as tag.
        ServerApi.medalIndex(MyMedalListActivity.this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {
                LogUtils.log("onError=========",exception.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                // On error both refreshComplete() and loadMoreComplete() are called on the recycler view, but a response calls
                // only refreshComplete().
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String data) {

                LogUtils.log("response66====",data);
                // refreshComplete runs before parsing so the refresh header stops even when the
                // JSON is bad or the code is non-zero.
                mRecyclerView.refreshComplete();
                Gson gson = new Gson();
                try {
                    final MedalMsgListBean parsed = gson.fromJson(data,MedalMsgListBean.class);
                    // Only code 0 counts as success; a null result, which Gson returns for empty
                    // input, falls through to the error layout.
                    if (parsed != null && parsed.getCode() == 0 ){
                        // The list is shown 500 ms after parsing; medalList is replaced at the same
                        // moment, so it always matches what the adapter shows.
                        new Handler(MyMedalListActivity.this.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                medalList = parsed;
                                adapter.setData(parsed.getData().getList());
                            }
                        },500);

                    }else if (AppContext.getInstance().isLoggedIn() && parsed != null && ServerApi.handleErrorCode(activity,parsed.getCode(),parsed.getMessage(),data)){

                    } else {
                        // Reached when the user is logged out, the result is null, or
                        // handleErrorCode returns false; a true return means handleErrorCode has
                        // dealt with the code, and the layout is left as it was.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON shows the error layout, and tapping it retries the load.
                    LogUtils.log("JsonSyntaxException====",e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    private void setCustomFonts() {
        // Only the title and the right-hand text get the custom typeface here; the recycler view's
        // text gets it in initView.
        TextView[] fontViews = new TextView[] { toolbarTitleTv,toolbarRightTv };
        for (TextView view : fontViews) {
            TypefaceManager.getInstance(this).applyTypeface(view);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Read from the toolbar rather than a constant, so it returns the text set in initView.
        return toolbarTitleTv.getText().toString();
    }
}
