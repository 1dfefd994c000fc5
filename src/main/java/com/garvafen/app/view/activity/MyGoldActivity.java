/*
 * Shows the user's coin balance and a list of coin records. onCreate binds the views, lays out the
 * header, sets up the list and starts loadData, which, when online, sends two requests: one whose
 * records go into MyGoldAdapter and one that sets isSigned. EmptyLayout carries the loading and
 * error states and retries on tap. The balance text starts from the goldNum intent extra, grows by
 * the signGold extra on a sign-in result, and is refreshed from the logged-in user after each
 * pause; the mall and detail icons open other pages and log tracking tokens.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.IsSignBean;
import com.garvafen.app.bean.MyGoldBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.MyGoldAdapter;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:我的金币页面
 */

@Route(path = "/blxk/home/gold")
public class MyGoldActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.title_bg_img)
    ImageView titleBgImg;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.money_detail_imv)
    ImageView moneyDetailImv;
    @Bind(R.id.garvafen_mall_img)
    ImageView garvafenMallImg;   //商城
    @Bind(R.id.bl_mine_coin_constant_tv)
    TextView blMineCoinConstantTv;
    @Bind(R.id.bl_mine_coin_num_tv)
    public TextView blMineCoinNumTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Self reference that becomes null once onDestroy runs; the response callbacks check it to
     * drop replies arriving after the page is gone, and it tags the requests so onDestroy can
     * cancel them.
     */
    private MyGoldActivity instance;
    private MyGoldAdapter adapter;

    /**
     * Set in onPause and cleared in onResume, so onResume reloads only when returning from a
     * pause, not on the first resume after onCreate.
     */
    private boolean paused;
    /**
     * Cleared at the end of every onResume, so setting it suppresses exactly one resume-time
     * reload.
     */
    public boolean skipRefresh;
    /**
     * Replaced by each successful records response before being passed to the adapter.
     */
    private List<MyGoldBean> goldList = new ArrayList<>();
    /**
     * Handed to BitmapRecycler in onDestroy, then cleared and set to null.
     */
    public Map<View, int[]> viewLocations = new HashMap<>();

    /**
     * Updated only by the isSigned response; a failed request leaves the previous value.
     */
    public boolean isSigned = false; //当天是否签到过

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev_and_golad_layout);
        instance = this;
        ButterKnife.bind(this);
        this.initView();

        // Runs after ButterKnife.bind, since mErrorLayout is null until then, and before
        // setupRecyclerView, whose first loadData call sets the layout's state.
        getLifecycle().addObserver(mErrorLayout);
        setupRecyclerView();

        // Reads the title that initView set, although the title view is hidden on this page.
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());

        this.setCustomFonts();
    }

    private void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, false);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBgImg.setImageResource(R.drawable.bl_mine_coin_header_bg);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_white);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.GONE);
        toolbarTitleTv.setText("我的星果币");
        moneyDetailImv.setVisibility(View.VISIBLE);
        moneyDetailImv.setImageResource(R.drawable.bl_mine_coin_detail_icon);
        moneyDetailImv.setOnClickListener(this);
        // Both casts assume the label and the header image sit in RelativeLayout parents; their
        // top margins are then changed on these params objects in place.
        RelativeLayout.LayoutParams blMineCoinConstantTvParams = (RelativeLayout.LayoutParams) blMineCoinConstantTv.getLayoutParams();
        RelativeLayout.LayoutParams titleBgParams = (RelativeLayout.LayoutParams) titleBgImg.getLayoutParams();
        boolean isNavigation = NetworkUtils.hasNavigationBar(BaseApplication.getInstance2());
        // With a navigation bar the header image moves 70 dp up and the label sits 92 dp down;
        // without one the header stays at 0 and the label at 56 dp, each value converted to pixels
        // by dip2px.
        if (isNavigation) {
            titleBgParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext, -70f);
            blMineCoinConstantTvParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext,92f);
        } else {
            titleBgParams.topMargin = 0;
            blMineCoinConstantTvParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext,56f);
        }
        // The mall icon is shown only for a logged-in user, so its click branch can be reached
        // only then.
        if(AppContext.getInstance().isLoggedIn()) {
            garvafenMallImg.setVisibility(View.VISIBLE);
        } else {
            garvafenMallImg.setVisibility(View.GONE);;
        }
        garvafenMallImg.setImageResource(R.drawable.bl_coin_mall_icon);
        garvafenMallImg.setOnClickListener(this);
        blMineCoinConstantTv.setVisibility(View.VISIBLE);
        blMineCoinNumTv.setVisibility(View.VISIBLE);
        // If the goldNum extra is absent, getStringExtra returns null and the balance shows empty
        // until something else writes it.
        blMineCoinNumTv.setText(getIntent().getStringExtra("goldNum"));

        toolbarRightTv.setText(getResources().getString(R.string.garvafen_gold_detail_text));
        toolbarRightTv.setTextColor(Color.parseColor("#fff022"));

        toolbarLeftImg.setOnClickListener(this);
        // toolbarRightTv is hidden above and onClick has no branch for its id, so this listener
        // does nothing past the double-click check.
        toolbarRightTv.setOnClickListener(this);
    }

    private void requestGoldData() {
        // Passes instance as the request tag that onDestroy cancels by.
        ServerApi.goldBooks(instance, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("获取我的星果币页面的数据 onError=========", e.getMessage());

                // Any transport failure shows the network error state, whose tap listener retries
                // through loadData(true).
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response2) {
                if (instance==null){ return;}
                LogUtils.log("获取我的星果币页面的数据 response2====", response2);
                try {
                    JSONObject object = new JSONObject(response2);
                    int errorCode = object.optInt("code");
                    String message = object.optString("message");
                    // A code of 0 hides the overlay, and the parsed records replace the adapter's
                    // data.
                    if (errorCode == 0) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        goldList = JsonParser.parseMyGolds(response2);

                        adapter.setData(goldList);
                    } else {
                        // Every non-zero code ends in the error state; only when handleErrorCode
                        // returns false is the server message also shown as a toast.
                        boolean hasError = ServerApi.handleErrorCode(instance, errorCode, message, response2);
                        if(hasError){
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }else{
                            LogUtils.log("myGold error", " ==== " +  message);
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            CommonBaseApplication.showShortBottomToast(message);
                        }
                    }
                } catch (JSONException e) {
                    // Unparseable JSON is handled like a network failure.
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });

        // Sent right after the records request rather than after its reply, so the two callbacks
        // run independently and in either order.
        ServerApi.isSigned(instance,new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception exception) {

            }

            @Override
            public void onResponse(String response2) {

                IsSignBean isSignBean = new Gson().fromJson(response2,IsSignBean.class);


                if (instance==null){ return;}
                LogUtils.log("kkakat",isSignBean.toString());

                // isSigned mirrors the sign flag in the response data.
                if(isSignBean.getData().isSign()){
                    isSigned = true;
                }else{
                    isSigned = false;
                }

            }
        });
    }


    private void setupRecyclerView() {
        // The adapter is created before loadData, so the records response has an adapter to fill.
        adapter = new MyGoldAdapter(this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        // Pull-to-refresh and load-more are turned off, so the list changes only through loadData.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        // The overlay starts visible; tapping it retries with the loading state shown.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        loadData(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to UMShareAPI before the sign-in check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.log("requestCode", " =========== " + requestCode);
        LogUtils.log("resultCode", " =========== " + resultCode);
        LogUtils.log("intent", " =========== " + data);

        // 签到返回后更新金币数量
        if (requestCode == 0 && resultCode == 0 && data != null) {
            // Only a result with request code 0 and result code 0 (RESULT_CANCELED) that carries
            // data reaches here.
            boolean isJustSign = data.getBooleanExtra("isJustSign", false);
            LogUtils.log("isJustSign", " =========== " + isJustSign);
            if (isJustSign) {
                String currentGoldStr = blMineCoinNumTv.getText().toString().trim();

                if(!StringUtils2.isEmpty(currentGoldStr) && StringUtils2.isNumeric(currentGoldStr)){
                    // Worked case: a shown 1200 plus a signGold of 30 gives 1230; a sum longer
                    // than seven digits, such as 12345678, is cut to its first seven and shown as
                    // 1234567...
                    int currentGold = Integer.parseInt(currentGoldStr);
                    // A missing signGold extra counts as 0 and leaves the balance unchanged.
                    int signGold = data.getIntExtra("signGold", 0);

                    LogUtils.log("currentGold", " =========== " + String.valueOf(currentGold).length());
                    LogUtils.log("signGold", " =========== " + signGold);
                    String result = String.valueOf(currentGold + signGold);
                    if (String.valueOf(currentGold + signGold).length() > 7) {
                        result = String.valueOf(currentGold + signGold).substring(0,7)+ "...";
                    }

                    // After this local update, the records reload without the loading overlay.
                    blMineCoinNumTv.setText(result);

                    // 刷新页面
                    loadData(false);
                }
            }
        }
    }

    private void setCustomFonts() {
        TextView[] viewArr = {toolbarTitleTv, toolbarRightTv, blMineCoinConstantTv, blMineCoinNumTv};
        for (int i = 0; i < viewArr.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(viewArr[i]);
        }

        // The label and the balance are also set in bold, on top of the shared typeface.
        TypefaceManager.getInstance(this).applyBold(blMineCoinConstantTv);
        TypefaceManager.getInstance(this).applyBold(blMineCoinNumTv);
    }

    @Override
    public void onClick(View v) {

        // Repeated taps on the same view id in quick succession are dropped before any branch
        // runs.
        if(ClickUtils.isFastDoubleClick(v.getId())){
            return;
        }

        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;

            case R.id.garvafen_mall_img:

                Intent intent = new Intent();
                intent.setClass(this, GarvafenCMActivity.class);
                startActivity(intent);

                // Records a tracking token after starting the mall page; the detail branch below
                // logs a different second code and label.
                ServerApi.saveUploadTokens("65", "1", "星果币商城");
                break;

            case R.id.money_detail_imv:
                Intent detail = new Intent();
                detail.putExtra("isGarvafenCM", false);
                detail.setClass(this, GarvafenCMDetailActivity.class);
                startActivity(detail);

                ServerApi.saveUploadTokens("65", "2", "星果币明细");
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        // Cancels the requests tagged with instance while it is still non-null; instance is
        // cleared only at the end.
        OkHttpManager.getInstance().cancelByTag(instance);

        // Bitmaps in viewLocations are recycled before the map is cleared and dropped.
        BitmapRecycler.recycleViews(viewLocations);
        adapter = null;
        goldList.clear();
        viewLocations.clear();
        viewLocations = null;

        instance = null;
        LogUtils.log("onDestroy", " YYYYYYYYY onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the key, skipping the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
    public void onResume() {
        super.onResume();
        LogUtils.log("onResume", " YYYYYYYYY onResume");
        // Returning after a pause reloads the records silently and, for a logged-in user, sets the
        // balance text from user.getGold(); the first resume after onCreate does neither.
        if (paused && !skipRefresh) {
            loadData(false);
            User user = AppContext.getInstance().getLoginUser();
            if (user != null)
                blMineCoinNumTv.setText(user.getGold());
        }

        // Both flags reset on every resume, whether or not the reload ran.
        paused = false;
        skipRefresh = false;
    }

    public void loadData(boolean showLoadingView) {
        // true shows the loading state first; false keeps the current view while the request runs.
        if (showLoadingView)
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Offline, no request is sent and the error state is shown; tapping it retries.
        if (NetworkUtils.isNetworkConnected()) {
            requestGoldData();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the title set in initView, the same text used for page tracking.
        return toolbarTitleTv.getText().toString();
    }
}
