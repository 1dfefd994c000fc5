/*
 * Shows the logged-in user's grade: a circular progress bar built from the user's experience
 * values, the level texts, and a list of level books fetched from the server. onCreate inflates
 * the layout and binds the views, then initView fills the header from AppContext's login user and
 * starts the book request. The request callback either hands the list to the adapter or switches
 * mErrorLayout to an empty or error state. mErrorLayout is shared by the request, the tap-to-retry
 * path and reload, and serves as the status indicator for the list. onDestroy ends page tracking
 * and cancels HTTP calls tagged with this activity.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.GradeGrowUpAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.LevelBooksBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.GradeBarView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.SpaceItemDecoration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Handles its own clicks; onClick dispatches on view id for the back arrow and the mall image.
 */
public class GradeActivity extends BaseAppCompatActivity implements View.OnClickListener{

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
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.garvafen_mall_img)
    ImageView garvafenMallImg;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;

    @Bind(R.id.my_heart_rlayout)
    RelativeLayout myHeartRlayout;
    @Bind(R.id.mypage_gradebar_rlayout)
    RelativeLayout mypageGradebarRlayout;
    @Bind(R.id.mypage_gradebar)
    GradeBarView gradebar;
    @Bind(R.id.my_gradelevel_tv)
    TextView myGradelevelTv;
    @Bind(R.id.my_linearlayout)
    LinearLayout myLinearlayout;
    @Bind(R.id.my_grade_title_tv)
    TextView myGradeTitleTv;
    @Bind(R.id.my_grade_exp_tv)
    TextView myGradeExpTv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
     /**
      * Serves as loading indicator, empty state and retry target for the book list. It is
      * registered as a lifecycle observer in onCreate.
      */
     @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Passed to BitmapRecycler.recycleViews in onDestroy, then cleared and set to null, so nothing
     * may use it after onDestroy.
     */
    public Map<View, int[]> viewLocations = new HashMap<View, int[]>();
  /**
   * Created in initView before the first request is sent, so the response callback can call
   * setData on it.
   */
  private GradeGrowUpAdapter adapter;

    // 请求等级书本列表
    private void loadLevelBooks() {

        // Every handled outcome of the callback ends by setting a state on mErrorLayout, which
        // replaces the loading state shown before the call.
        ServerApi.gameLevelBooks(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onError=========",e.getMessage());
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

            }
            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.d("response2====levelBook",response);
                    // A malformed body throws JsonSyntaxException, which is shown below as a
                    // network error rather than as no data.
                    LevelBooksBean levelBean = new Gson().fromJson(response, LevelBooksBean.class);
                    if (levelBean != null) {
                        // Only code 0 with at least one entry counts as success. Code 0 with an
                        // empty list and any other code both end in NODATA, so code 1 with data
                        // also shows NODATA.
                        if (levelBean.getCode() == 0) {
                            if (levelBean.getData().size() > 0) {
                                LogUtils.d("response2====levelBook",levelBean.getData().toString());
                                adapter.setData(levelBean.getData());
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            } else {//没有数据
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }else{
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    }else{
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it touches the bound fields. The title text is set
     * even though it is hidden, because getTitleName and the page tracking read it.
     */
    private void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, false);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBgImg.setImageResource(R.drawable.my_lev_title_icon);
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_white);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.GONE);
        toolbarTitleTv.setText("我的等级");
        toolbarLeftImg.setOnClickListener(this);
        garvafenMallImg.setVisibility(View.VISIBLE);
        garvafenMallImg.setImageResource(R.drawable.mypager_shape2_icon);
        garvafenMallImg.setOnClickListener(this);
        myHeartRlayout.setVisibility(View.VISIBLE);
        mypageGradebarRlayout.setVisibility(View.VISIBLE);
        myLinearlayout.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.VISIBLE);

        myGradeTitleTv.setText(AppContext.getInstance().getLoginUser().getGame_level_name());
        myGradelevelTv.setText(AppContext.getInstance().getLoginUser().getGame_level());
        contentTv.setText("升级条件:"+AppContext.getInstance().getLoginUser().getLevelup_condition());
        // Radius for the grade bar: the bar-width dimension in pixels minus 8dp converted to
        // pixels.
        int circleradis = getResources().getDimensionPixelSize(R.dimen.member_gradebar_width) - StringUtils2.dpToPx(this, 8.0F);

        try {
            // full_exp and exp arrive as strings. A non-numeric value in either one sends control
            // to the fixed fallback below.
            int full_exp = Integer.parseInt(AppContext.getInstance().getLoginUser().getFull_exp());
            int exp = Integer.parseInt(AppContext.getInstance().getLoginUser().getExp());
            // Keeps the value passed to the bar below full_exp: with full 500, an exp of 500 or
            // 620 becomes 499. The text set below still shows the raw strings, for example
            // (620/500).
            if (full_exp <= exp) {
                exp = full_exp - 1;
            }
            gradebar.setProgressData(circleradis, full_exp, exp, 10, 10, true);
            myGradeExpTv.setText("(" + AppContext.getInstance().getLoginUser().getExp() + "/" + AppContext.getInstance().getLoginUser().getFull_exp() + ")");


        }catch (NumberFormatException e){
            // The fallback draws the bar at 999 of 1000 and shows only the full_exp string in
            // parentheses.
            gradebar.setProgressData(circleradis, 1000, 999, 10, 10, true);
            myGradeExpTv.setText("(" + AppContext.getInstance().getLoginUser().getFull_exp() + ")");
        }
        gradebar.setCircleColor(Color.parseColor("#e39a4b"));
        gradebar.startAnimation();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so a reload happens only through a tap on the error layout.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setIsEnableRefresh(false);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, StringUtils2.dpToPx(this, 10.0F)));
        adapter = new GradeGrowUpAdapter(this);
        mRecyclerView.setAdapter(adapter);

        //加载等级书本
        mErrorLayout.setVisibility(View.VISIBLE);
        // Tapping the status layout shows loading again and retries; reload re-checks connectivity
        // first.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                reload();
            }
        });
        // The loading state is shown first. With no connection it is replaced at once by
        // NETWORK_ERROR and no request is made.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (NetworkUtils.isConnected()) {
            loadLevelBooks();
        } else
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
    //再次加载书本
    private void reload() {
        if (NetworkUtils.isConnected())
            loadLevelBooks();
        else
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void setCustomFonts() {
        // Applies the shared typeface to the four text views. It needs the bound fields, so it
        // runs after ButterKnife.bind.
        for (TextView tv :new TextView[]{myGradelevelTv,myGradeTitleTv,myGradeExpTv,contentTv}){
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the hidden toolbar title set in initView, 我的等级.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img: //返回
                finish();
                break;
            case R.id.garvafen_mall_img:
                startActivity(new Intent(this, TitleIntroduceActivity.class));
                // Reports the tap with fixed arguments after starting the introduction screen.
                ServerApi.saveUploadTokens("64","2","称号说明");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev_and_golad_layout);
        // Binding must come before initView, which reads the bound fields. The tracking call comes
        // after initView so the title text is already set.
        ButterKnife.bind(this);

        initView();
        // Registers the status layout to follow this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout); //生命周期管理
        setCustomFonts();
        //tracking
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //tracking
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        // Cancels calls filed under this activity as tag, so a late response does not try to
        // update this finished screen.
        OkHttpManager.getInstance().cancelByTag(this);
        BitmapRecycler.recycleViews(viewLocations);
        viewLocations.clear();
        viewLocations = null;

        // The null check guards the list before its own destroy call releases it.
        if (mRecyclerView != null)
            mRecyclerView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly and consumes the event; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
