/*
 * Shows one category of a user's medals in a three-column grid, under a header with the avatar and
 * the medal count passed in by the launching Intent. onCreate binds the views and calls initView,
 * which reads medal_type and medal_num, sets up the grid adapter and starts loadData.
 * requestMedals then fetches the list, and its callback fills the adapter and arranges the layout.
 * For medalType 6 the response is split into groups: with two or three groups, tabs are shown, and
 * onClick and showMedalGroup switch the grid between groups using the stored growUpMedal response.
 * onResume reloads after each pause, and onDestroy clears the static current reference and
 * recycles the bitmaps listed in viewBounds.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GrowUpMedalDataBean;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.MedalSharePopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.AchievementAdapter;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.MyGridLayoutManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareAPI;

import app.share.ShareDialog;
import app.tracking.ImageLoader;
import app.tracking.ShareDialogManager;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity handles its own clicks. initView registers it as the listener for the back arrow,
 * the three tab containers and their labels, and two share buttons, and onClick dispatches on the
 * view id.
 */
public class MyAchievementActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy. The requestMedals callbacks and onClick pass it to
     * ServerApi as the context for error handling and config reloads.
     */
    public static MyAchievementActivity current;
    /**
     * The category read from the medal_type extra, 0 if absent. It becomes the request parameter,
     * chooses the response model (6 means grouped medals) and picks the title label.
     */
    private int medalType;
    /**
     * The medal count read from the medal_num extra. It is used only in the header text.
     */
    private int medalNum;
    /**
     * Lets updateTitle push the page title to AppNavigator at most once per activity, even though
     * every successful load, including each resume reload, calls updateTitle again.
     */
    private boolean statsReported;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;

    @Bind(R.id.title_bg_img)
    ImageView titleBgImg;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @Bind(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.medal_num_tv)
    TextView medalNumTv;

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.money_img)
    ImageView moneyImg;

    @Bind(R.id.photo_img)
    ImageView photoImg;

    @Bind(R.id.photo_bg_img)
    ImageView photoBgImg;

    @Bind(R.id.money_detail_imv)
    ImageView moneyDetailImv;

    @Bind(R.id.garvafen_mall_tv)
    TextView garvafenMallImg;

    @Bind(R.id.money_num_tv)
    TextView moneyNumTv;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.list_layout)
    RelativeLayout listLayout;

    @Bind(R.id.title_name_tv)
    TextView titleNameTv;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.lev_medal_rl)
    LinearLayout levMedalRl;

    @Bind(R.id.lev_medal_text_rl)
    LinearLayout levMedalTextRl;

    @Bind(R.id.lev_one_rl)
    RelativeLayout levOneRl;

    @Bind(R.id.lev_one_tv)
    TextView levOneTv;

    @Bind(R.id.lev_two_rl)
    RelativeLayout levTwoRl;

    @Bind(R.id.lev_two_tv)
    TextView levTwoTv;

    @Bind(R.id.lev_three_rl)
    RelativeLayout levThreeView;

    @Bind(R.id.lev_three_tv)
    TextView levThreeTv;

    @Bind(R.id.list_rl)
    RelativeLayout listRl;

    private AchievementAdapter medalAdapter;

    /**
     * The last parsed grouped response, kept so tab clicks can rebuild the grid from a chosen
     * group without a new request. It is only assigned when medalType is 6.
     */
    private GrowUpMedalDataBean growUpMedal;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. onResume
     * uses it for the delayed reload.
     */
    private Handler handler = new Handler();

    /**
     * A public map from views to int arrays that other code may fill. onDestroy passes it to
     * BitmapRecycler.recycleViews and then empties it.
     */
    public Map<View, int[]> viewBounds = new HashMap<>();

    /**
     * Set in onPause and consumed in onResume. Because of this the first resume after onCreate
     * does not reload, while every later resume does.
     */
    private boolean wasPaused;

    /**
     * Picks a fixed label for titleNameTv from medalType, copies it into the toolbar title and
     * reports that title once. For a medalType outside 1 to 6 no case matches, so titleNameTv
     * keeps its current text and that text is what gets copied.
     */
    private void updateTitle(String title) {
        switch (medalType) {
            case 1:
                titleNameTv.setText("寻宝勋章");
                break;
            case 2:
                titleNameTv.setText("惊喜勋章");
                break;
            case 3:
                titleNameTv.setText("魅力勋章");
                break;
            case 4:
                titleNameTv.setText("财富勋章");
                break;
            case 5:
                titleNameTv.setText("语法勋章");
                break;
            case 6:
                titleNameTv.setText("成长勋章");
                break;
        }
        toolbarTitleTv.setText(titleNameTv.getText().toString());

        if (!statsReported) {
            statsReported = true;
            AppNavigator.getInstance().pushTitle(toolbarTitleTv.getText().toString());
        }
    }

    /**
     * Must run after ButterKnife.bind, because every line touches bound views. Both extras default
     * to 0, so a missing medal_type sends a request with type 0 and matches no title case. The
     * toolbar title and the money widgets are hidden, while click listeners are still registered
     * on the hidden share buttons.
     */
    private void initView() {
        medalType = getIntent().getIntExtra("medal_type", 0);
        medalNum = getIntent().getIntExtra("medal_num", 0);
        listLayout.setBackgroundColor(Color.parseColor("#F4C969"));
        titleBgImg.setImageResource(R.drawable.my_medal_title_icon);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_white);
        // The toolbar title stays hidden, but getTitleName and onDestroy read its text.
        // updateTitle replaces this placeholder after a successful load.
        toolbarTitleTv.setVisibility(View.GONE);
        toolbarTitleTv.setText("勋章详情");
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(MyAchievementActivity.this);
        moneyImg.setVisibility(View.GONE);
        moneyDetailImv.setVisibility(View.GONE);
        moneyDetailImv.setOnClickListener(MyAchievementActivity.this);
        garvafenMallImg.setVisibility(View.GONE);
        garvafenMallImg.setOnClickListener(MyAchievementActivity.this);
        moneyNumTv.setVisibility(View.VISIBLE);
        photoImg.setVisibility(View.VISIBLE);
        photoBgImg.setVisibility(View.VISIBLE);
        levOneRl.setOnClickListener(MyAchievementActivity.this);
        levTwoRl.setOnClickListener(MyAchievementActivity.this);
        levThreeView.setOnClickListener(MyAchievementActivity.this);
        levOneTv.setOnClickListener(MyAchievementActivity.this);
        levTwoTv.setOnClickListener(MyAchievementActivity.this);
        levThreeTv.setOnClickListener(MyAchievementActivity.this);
        // The avatar comes from the logged-in user held by AppContext, with boy_icon passed as the
        // fallback drawable.
        ImageLoader.loadStyled(this, AppContext.getInstance().getLoginUser().getAvatar(), 0, R.drawable.boy_icon, photoImg, 0);
        medalNumTv.setVisibility(View.VISIBLE);
        // The count is placed between two fixed white text runs and drawn in red. If medal_num is
        // absent, it shows 0.
        medalNumTv.setText(Html.fromHtml("<font color=\"#ffffff\">已获得</font><font color=\"#e60909\">" + medalNum + "</font><font color=\"#ffffff\">枚勋章</font>"));

        // The grid has three columns and no paging. Pull-to-refresh and load-more are turned off,
        // and each response replaces the whole data set through setData.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 3);
        gridLayoutManager.setScrollEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        medalAdapter = new AchievementAdapter(this, medalType);
        mRecyclerView.setAdapter(medalAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Tapping the error layout retries with isReset true, so the loading state is shown again
        // before the request.
        mErrorLayout.setOnLayoutClickListener(v -> loadData(true));
        loadData(true);
    }

    /**
     * isReset true shows the loading state before requesting. The resume reload passes false, so
     * the current grid stays visible while it refreshes. Without a network, the error state is
     * shown and no request is sent.
     */
    private void loadData(boolean isReset) {
        if (isReset) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            requestMedals();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Sends the medal_lists request with medalType as a string. A transport error or a non-zero
     * response code ends in the network-error state. A success takes one of two parsing paths,
     * chosen by medalType.
     */
    private void requestMedals() {
        ServerApi.medalLists("medal_lists", String.valueOf(medalType), new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception ex) {
                LogUtils.log("我的勋章 onError ========= ", ex.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onResponse(String response2) {
                LogUtils.log("我的勋章  response2 ==== ", response2);
                // The three LayoutParams are fetched and their side margins set before parsing.
                // levMedalRl and levMedalTextRl are changed on their own params objects without a
                // setLayoutParams call, while layoutParams and layoutParams4 are passed back
                // through setLayoutParams in the branches below.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) levMedalRl.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) levMedalTextRl.getLayoutParams();
                layoutParams2.leftMargin = NetworkUtils.dip2px(BaseApplication.appContext, 38f);
                layoutParams2.rightMargin = NetworkUtils.dip2px(BaseApplication.appContext, 38f);

                layoutParams3.leftMargin = NetworkUtils.dip2px(BaseApplication.appContext, 38f);
                layoutParams3.rightMargin = NetworkUtils.dip2px(BaseApplication.appContext, 38f);

                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) listRl.getLayoutParams();
                layoutParams4.leftMargin = NetworkUtils.dip2px(BaseApplication.appContext, 18f);
                layoutParams4.rightMargin = NetworkUtils.dip2px(BaseApplication.appContext, 18f);
                layoutParams4.bottomMargin = NetworkUtils.dip2px(BaseApplication.appContext, 24f);

                Gson gson = new Gson();
                MyAchievementDataBean achievementDataBean;
                try {
                    // medalType 6 responses are grouped. They are parsed into GrowUpMedalDataBean,
                    // and the first group's medals are converted into the MyAchievementDataBean
                    // list type the adapter takes.
                    if (medalType == 6) {
                        growUpMedal = gson.fromJson(response2, GrowUpMedalDataBean.class);
                        if (growUpMedal.getCode() == 0) {
                            List<MyAchievementDataBean.DataBean.ListBean> list = new ArrayList<>();
                            // With an empty group list, the grid receives an empty list, the title
                            // is not updated, and the subtitle takes whatever levOneTv already
                            // holds.
                            if (growUpMedal.getData().getList().size() > 0) {
                                GrowUpMedalDataBean.DataBean.ListBean listBean = growUpMedal.getData().getList().get(0);
                                // Copies eleven fields one to one. The same copy appears in
                                // showMedalGroup, so a field added here must be added there too.
                                for (GrowUpMedalDataBean.DataBean.ListBean.MedalListBean medalBean : listBean.getMedal_list()) {
                                    MyAchievementDataBean.DataBean.ListBean list1 = new MyAchievementDataBean.DataBean.ListBean();
                                    list1.setUser_get_num(medalBean.getUser_get_num());
                                    list1.setShow_word(medalBean.getShow_word());
                                    list1.setShare_copy(medalBean.getShare_copy());
                                    list1.setMedal_type(medalBean.getMedal_type());
                                    list1.setMedal_name(medalBean.getMedal_name());
                                    list1.setMedal_moudle(medalBean.getMedal_moudle());
                                    list1.setMedal_id(medalBean.getMedal_id());
                                    list1.setImage_before(medalBean.getImage_before());
                                    list1.setImage_after(medalBean.getImage_after());
                                    list1.setCongratu_word(medalBean.getCongratu_word());
                                    list1.setCondition_doc(medalBean.getCondition_doc());

                                    list.add(list1);
                                }
                                // updateTitle picks its label from medalType, which is 6 on this
                                // path.
                                updateTitle(listBean.getMedal_moudle_name());

                                // The group count chooses the layout. One group hides the tab bar
                                // and shows the single title, with the list pulled up by a -22dp
                                // top margin and the grid placed 45dp down. Two or three groups
                                // show that many tabs with the first one highlighted, hide the
                                // title, and set the grid's top margin and padding to zero. Any
                                // other count matches no case and leaves the layout as it was.
                                switch (growUpMedal.getData().getList().size()) {
                                    case 1:
                                        levMedalRl.setVisibility(View.GONE);
                                        levMedalTextRl.setVisibility(View.GONE);
                                        view1.setVisibility(View.VISIBLE);
                                        titleNameTv.setVisibility(View.VISIBLE);
                                        layoutParams4.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, -22f);
                                        listRl.setLayoutParams(layoutParams4);
                                        layoutParams.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 45f);
                                        mRecyclerView.setLayoutParams(layoutParams);
                                        break;
                                    case 2:
                                        levOneTv.setText(growUpMedal.getData().getList().get(0).getMedal_moudle_name());
                                        levTwoTv.setText(growUpMedal.getData().getList().get(1).getMedal_moudle_name());
                                        levMedalRl.setVisibility(View.VISIBLE);
                                        levMedalTextRl.setVisibility(View.VISIBLE);
                                        levOneTv.setVisibility(View.VISIBLE);
                                        levOneTv.setTextColor(Color.parseColor("#E57033"));
                                        levOneRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_yes));
                                        levTwoTv.setTextColor(Color.parseColor("#ffffff"));
                                        levTwoRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                                        levTwoTv.setVisibility(View.VISIBLE);
                                        // With two groups, the third tab and its label are hidden,
                                        // so the third tab disappears even if an earlier load
                                        // showed it.
                                        levThreeTv.setVisibility(View.GONE);
                                        levThreeView.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                        titleNameTv.setVisibility(View.GONE);
                                        layoutParams4.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 0f);
                                        listRl.setLayoutParams(layoutParams4);
                                        mRecyclerView.setPadding(0, 0, 0, 0);
                                        layoutParams.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 0f);
                                        layoutParams.bottomMargin = NetworkUtils.dip2px(BaseApplication.appContext, 24f);

                                        mRecyclerView.setLayoutParams(layoutParams);
                                        break;
                                    case 3:
                                        levOneTv.setText(growUpMedal.getData().getList().get(0).getMedal_moudle_name());
                                        levTwoTv.setText(growUpMedal.getData().getList().get(1).getMedal_moudle_name());
                                        levThreeTv.setText(growUpMedal.getData().getList().get(2).getMedal_moudle_name());
                                        levMedalRl.setVisibility(View.VISIBLE);
                                        levMedalTextRl.setVisibility(View.VISIBLE);
                                        levOneTv.setVisibility(View.VISIBLE);
                                        levOneTv.setTextColor(Color.parseColor("#E57033"));
                                        levOneRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_yes));
                                        levTwoTv.setTextColor(Color.parseColor("#ffffff"));
                                        levTwoRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                                        levThreeTv.setTextColor(Color.parseColor("#ffffff"));
                                        levThreeView.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                                        levTwoTv.setVisibility(View.VISIBLE);
                                        levThreeTv.setVisibility(View.VISIBLE);
                                        levThreeView.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.GONE);
                                        titleNameTv.setVisibility(View.GONE);
                                        layoutParams4.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 0f);
                                        listRl.setLayoutParams(layoutParams4);
                                        mRecyclerView.setPadding(0, 0, 0, 0);
                                        layoutParams.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 0f);
                                        layoutParams.bottomMargin = NetworkUtils.dip2px(BaseApplication.appContext, 24f);

                                        mRecyclerView.setLayoutParams(layoutParams);
                                        break;
                                }
                            }
                            // The adapter subtitle is taken from the first tab's text, which
                            // matches the first group now shown in the grid.
                            medalAdapter.setSubTitle(levOneTv.getText().toString());
                            medalAdapter.setData(list);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            // handleErrorCode also receives the raw response. When it returns
                            // false, the server message is shown as a toast as well. Either way
                            // the error layout ends in the network-error state.
                            if (!ServerApi.handleErrorCode(current, growUpMedal.getCode(), growUpMedal.getMessage(), response2)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                CommonBaseApplication.showShortBottomToast(growUpMedal.getMessage());
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }

                    } else {
                        // Every other medalType uses a flat list. The single-title layout is
                        // applied and the response list goes straight to the adapter.
                        achievementDataBean = gson.fromJson(response2, MyAchievementDataBean.class);
                        if (achievementDataBean.getCode() == 0) {
                            updateTitle("");
                            view1.setVisibility(View.VISIBLE);
                            titleNameTv.setVisibility(View.VISIBLE);
                            levMedalRl.setVisibility(View.GONE);
                            levMedalTextRl.setVisibility(View.GONE);
                            layoutParams4.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, -22f);
                            listRl.setLayoutParams(layoutParams4);
                            layoutParams.topMargin = NetworkUtils.dip2px(BaseApplication.appContext, 45f);
                            mRecyclerView.setLayoutParams(layoutParams);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            medalAdapter.setData(achievementDataBean.getData().getList());
                        } else {
                            if (!ServerApi.handleErrorCode(current, achievementDataBean.getCode(), achievementDataBean.getMessage(), response2)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                CommonBaseApplication.showShortBottomToast(achievementDataBean.getMessage());
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar title's current text. That is the placeholder set in initView until
        // a load succeeds, and the medal label after that.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("textforshare", requestCode + resultCode + "");
        // Forwards the result to the share SDK so that share flows started from this screen can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lev_one_rl:
            case R.id.lev_one_tv:
                // The first tab restyles itself as selected and the others as unselected, then
                // shows group 0. It does nothing while there is only one group.
                if (growUpMedal.getData().getList().size() > 1) {
                    levOneTv.setTextColor(Color.parseColor("#E57033"));
                    levOneRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_yes));
                    levTwoTv.setTextColor(Color.parseColor("#ffffff"));
                    levTwoRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                    levThreeTv.setTextColor(Color.parseColor("#ffffff"));
                    levThreeView.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                    showMedalGroup(0);
                }

                break;
            case R.id.lev_two_rl:
            case R.id.lev_two_tv:
                // The same restyling with the second tab selected. showMedalGroup(1) reads
                // growUpMedal, so this path expects a grouped response to have loaded.
                levOneTv.setTextColor(Color.parseColor("#ffffff"));
                levOneRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                levTwoTv.setTextColor(Color.parseColor("#E57033"));
                levTwoRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_yes));
                levThreeTv.setTextColor(Color.parseColor("#ffffff"));
                levThreeView.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                showMedalGroup(1);
                break;
            case R.id.lev_three_rl:
            case R.id.lev_three_tv:
                levOneTv.setTextColor(Color.parseColor("#ffffff"));
                levOneRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                levTwoTv.setTextColor(Color.parseColor("#ffffff"));
                levTwoRl.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_no));
                levThreeTv.setTextColor(Color.parseColor("#E57033"));
                levThreeView.setBackground(getResources().getDrawable(R.drawable.shape_growup_medal_yes));
                showMedalGroup(2);
                break;
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.money_detail_imv:
            case R.id.garvafen_mall_tv:
                // Without a share URL, the brand config must be present; otherwise reload it and stop
                if (StringUtils2.isEmpty(ShareDialog.brand)) {
                    // When no H5 config is cached, AppContext is asked for it. If it is still
                    // missing, or its brand is empty, the user is told to retry,
                    // ServerApi.loadAppConfig is started, and the click ends without opening a
                    // dialog.
                    if (null == AppContext.getInstance().h5UrlData) {
                        AppContext.getInstance().h5UrlData = AppContext.getInstance().getH5UrlData();
                        if (null == AppContext.getInstance().h5UrlData) {
                            CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                            ServerApi.loadAppConfig(current);
                            return;
                        }
                    }
                    if (StringUtils2.isEmpty(AppContext.getInstance().h5UrlData.getBrand())) {
                        CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                        ServerApi.loadAppConfig(current);
                        return;
                    }
                }
                // The share uses ShareDialog.brand as its link. The numeric target and share
                // types, the gold flag and the fixed text are passed unchanged to
                // ShareDialogManager.
                BLShareContentBean shareBean = new BLShareContentBean();
                shareBean.setShareTargetType(112);
                shareBean.setAddGold(true);
                shareBean.setShareTitle("");
                shareBean.setShareContent("感觉有趣的话就邀请好朋友一起来比赛吧~");
                shareBean.setShareContentUrl(ShareDialog.brand);
                shareBean.setShareIconUrl("");
                shareBean.setShareType(1);
                ShareDialogManager.getInstance().showShareDialog(this, shareBean, null);
                // Reported to ServerApi each time the share dialog is opened from here.
                ServerApi.saveUploadTokens("67", "1", "邀请好友");
                break;
        }
    }

    /**
     * The order of steps matters. The layout is set before ButterKnife.bind fills the fields.
     * current is assigned before initView, so the first load's callback can pass it to ServerApi.
     * mErrorLayout is registered as a lifecycle observer only after it has been bound. Fonts are
     * applied last, to views that are already bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("mylife", "onCreate");
        setContentView(R.layout.mines_title_layout);
        current = this;
        ButterKnife.bind(this);

        StatusBarUtils.with(this).apply();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, false);

        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        initView();
        getLifecycle().addObserver(mErrorLayout);
        AppNavigator.getInstance().onPageStart(this, null);

        setCustomFonts();
    }

    /**
     * Applies TypefaceManager's typeface to seven text views: the toolbar and header text, the
     * title and the three tab labels.
     */
    private void setCustomFonts() {
        TextView[] views = new TextView[]{toolbarLeftTv, moneyNumTv, garvafenMallImg, titleNameTv,
                levOneTv, levTwoTv, levThreeTv};
        for (TextView view : views) {
            TypefaceManager.getInstance(this).applyTypeface(view);
        }
    }

    /**
     * Reports the page end with the final toolbar title. It then clears the static current so it
     * no longer refers to this activity, and recycles the bitmaps listed in viewBounds before
     * dropping the map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        LogUtils.log("mylife", "onDestroy");
        current = null;
        BitmapRecycler.recycleViews(viewBounds);
        viewBounds.clear();
        viewBounds = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly and consumes the event. Other keys go to the
        // default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.log("requestCode", " ================ ".concat(String.valueOf(requestCode)));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions == null || permissions.length <= 0 || grantResults == null || grantResults.length <= 0 || StringUtils2.isEmpty(permissions[0])) {
            return;
        }

        if (requestCode == 6) {
            boolean denied = isDenied(grantResults);
            LogUtils.log("isDenied", " ================ ".concat(String.valueOf(denied)));
            if (denied) {
                String moreHintMsg = "在设置-应用-示例课堂-权限中开启存储空间权限，以正常使用在拓展任务、班级动态、设置头像等功能中的图片查看、生成和选择能力。";
                requestSettingPermissions(moreHintMsg, R.string.setting_text,
                        (dialog, which) -> {
                            openSetting();
                            dialog.dismiss();
                        },
                        getResources().getString(R.string.cancel_text),
                        (dialog, which) -> dialog.dismiss());
            } else {
                MedalSharePopup.getInstance().downloadImage();
            }
        }
    }

    /**
     * A dialog button listener that closes the dialog and then the activity. It is an inner class
     * so that it can call the activity's finish().
     */
    class DismissAndFinishListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * After a pause, reloads 500 ms later with isReset false, so returning to the screen refreshes
     * the medal data without showing the loading state. The first resume after onCreate skips
     * this, because initView has already started a load.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("mylife", "onResume");
        if (wasPaused) {
            wasPaused = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(false);
                }
            }, 500L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.log("mylife", "onStop");
    }

    /**
     * Rebuilds the grid from the group at index medalGroup of the stored growUpMedal response,
     * using the same field copy as requestMedals. It then sets the adapter subtitle from the
     * matching tab label. An index at or past the group count throws from get. The tab clicks pass
     * 0, 1 or 2.
     */
    private void showMedalGroup(int medalGroup) {
        List<MyAchievementDataBean.DataBean.ListBean> list = new ArrayList<>();
        GrowUpMedalDataBean.DataBean.ListBean listBean = growUpMedal.getData().getList().get(medalGroup);
        for (GrowUpMedalDataBean.DataBean.ListBean.MedalListBean medalBean : listBean.getMedal_list()) {
            MyAchievementDataBean.DataBean.ListBean list1 = new MyAchievementDataBean.DataBean.ListBean();
            list1.setUser_get_num(medalBean.getUser_get_num());
            list1.setShow_word(medalBean.getShow_word());
            list1.setShare_copy(medalBean.getShare_copy());
            list1.setMedal_type(medalBean.getMedal_type());
            list1.setMedal_name(medalBean.getMedal_name());
            list1.setMedal_moudle(medalBean.getMedal_moudle());
            list1.setMedal_id(medalBean.getMedal_id());
            list1.setImage_before(medalBean.getImage_before());
            list1.setImage_after(medalBean.getImage_after());
            list1.setCongratu_word(medalBean.getCongratu_word());
            list1.setCondition_doc(medalBean.getCondition_doc());

            list.add(list1);
        }
        // An index outside 0 to 2 leaves the previous subtitle in place, while the grid data is
        // still replaced.
        if (medalGroup == 0) {
            medalAdapter.setSubTitle(levOneTv.getText().toString());
        } else if (medalGroup == 1) {
            medalAdapter.setSubTitle(levTwoTv.getText().toString());
        } else if (medalGroup == 2) {
            medalAdapter.setSubTitle(levThreeTv.getText().toString());
        }

        medalAdapter.setData(list);
    }
}
