/*
 * Shows a single-column list of account and settings rows whose contents depend on login state,
 * and turns taps on those rows into screen launches and tracking calls. onCreateView inflates and
 * binds the view once, then initRecyclerView sets up the adapter and calls getTabTitle.
 * getTabTitle picks the logged-in or guest bean list, and buildDataList turns that list into
 * adapter rows. onItemClick reads the bean's item type to choose a destination. fetchUserInfo
 * copies a user-info response into the stored login user on a pool thread and then refreshes the
 * adapter on the UI thread.
 */
package com.garvafen.app.view.blfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLMineListBean;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.item.DividerItem;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.mine.item.MineBlankItem;
import com.garvafen.app.mine.item.MineLineItem;
import com.garvafen.app.mine.item.MineListItem;
import com.garvafen.app.mine.item.MineTitleItem;
import com.garvafen.app.view.activity.GarvafenCMActivity;
import com.garvafen.app.view.activity.FeedBackActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.MyPicBookTapeListActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.base.BaseFragment;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.config.ServerUrls;
import app.tracking.BuryingPointManager;
import lib.core.base.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements GridItemListener because initRecyclerView builds the adapter with this fragment as
 * its listener, so row taps arrive in onItemClick and onChildClick.
 */
public class BLMeFragment extends BaseFragment implements MaterialGridAdapter.GridItemListener {

    /**
     * Item type codes stored in each BLMineListBean through setItemType and matched by the switch
     * in onItemClick. Each is final with a constant initializer, which makes it a compile-time
     * constant and lets it serve as a case label even as an instance field. The values must stay
     * distinct, or the switch will not compile.
     */
    private final int ITEM_TYPE_FEEDBACK = 0;
    private final int ITEM_TYPE_ABOUT = 1;
    private final int ITEM_TYPE_RESERVED = 2;
    public static final int ITEM_TYPE_CLEAR_CACHE = 3;
    private final int ITEM_TYPE_VERSION = 4;
    private final int ITEM_TYPE_MALL = 5;
    private final int ITEM_TYPE_COLLECTION = 6;
    private final int ITEM_TYPE_WORD_RECORD = 7;
    public static final int ITEM_TYPE_PICBOOK_RECORD = 8;
    public static final int ITEM_TYPE_ACCOUNT = 9;

    /**
     * Filled by the generated binder during ButterKnife.bind in onCreateView. It is null before
     * that call and after unbind.
     */
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Source beans for the list, where a null entry stands for a divider block. Each load method
     * replaces this list rather than clearing it. It must hold at least one element before
     * buildDataList runs, because index 0 is read without a size check.
     */
    private List<BLMineListBean> mineItems = new ArrayList();
    /**
     * Adapter rows built from mineItems. The same list object is passed to adapter.setDataList on
     * every rebuild, so the adapter and the fragment share it.
     */
    private List<ListItem> dataList = new ArrayList();
    /**
     * Kept across view recreation, so onCreateView inflates, binds and initialises only the first
     * time.
     */
    private View rootView;
    private MaterialGridAdapter adapter;
    /**
     * Wall-clock milliseconds, set on each rebuild in getTabTitle. onResume and setUserVisibleHint
     * compare it against a 5000 ms window.
     */
    private long lastRefreshTime;
    /**
     * Static handle to the fragment whose view was last created. It is set in onCreateView and
     * nulled in onDestroy, so anything reading it must check for null.
     */
    public static BLMeFragment instance;

    public BLMeFragment() {
    }

    /**
     * Writes rows in a fixed order: row 0 is a spacer (MineBlankItem when logged in, MineLineItem
     * otherwise), row 1 is the title, row 2 is the first bean, row 3 is a divider, and each later
     * bean i goes to row i + 3. For example, the six logged-in beans give nine rows, with the null
     * bean at index 4 becoming the divider at row 7. The three guest beans give six rows.
     */
    private void buildDataList() {
        needsRefresh = true;
        // Each slot uses the same pattern: set replaces a row that already exists at that index
        // and add appends one. Rows past the last index written are never removed, which is why
        // getTabTitle clears dataList before calling this.
        if (AppContext.getInstance().isLogin()) {
            if (dataList.size() > 0) {
                dataList.set(0, new MineBlankItem());
            } else {
                dataList.add(new MineBlankItem());
            }
        } else {
            if (dataList.size() > 0) {
                dataList.set(0, new MineLineItem());
            } else {
                dataList.add(new MineLineItem());
            }
        }
        if (dataList.size() > 1) {
            dataList.set(1, new MineTitleItem("更多操作")); // 更多操作
        } else {
            dataList.add(new MineTitleItem("更多操作"));
        }
        // The first bean always sits at row 2, ahead of the fixed divider, so an empty mineItems
        // makes get(0) throw here.
        if (dataList.size() > 2) {
            dataList.set(2, new MineListItem(mineItems.get(0)));
        } else {
            dataList.add(new MineListItem(mineItems.get(0)));
        }
        // The divider is 7 dp converted to pixels for the application context, with the last
        // DividerItem argument set to 0.
        int lineHeight = StringUtils2.dip2px(BaseApplication.getInstance2(), 7.0F);
        int lineColor = Color.parseColor("#F6F6F6");
        if (dataList.size() > 3) {
            dataList.set(3, new DividerItem(lineHeight, lineColor, 0));
        } else {
            dataList.add(new DividerItem(lineHeight, lineColor, 0));
        }
        // The loop starts at bean 1 because bean 0 is already placed at row 2. index and i advance
        // together, so index is always i + 3.
        int index = 4;
        int i = 1;
        while (i < mineItems.size()) {
            // 列表中的 null 项显示为分隔块
            if (mineItems.get(i) == null) {
                int lineHeight1 = StringUtils2.dip2px(BaseApplication.getInstance2(), 7.0F);
                int lineColor1 = Color.parseColor("#F6F6F6");
                if (dataList.size() > index) {
                    dataList.set(index, new DividerItem(lineHeight1, lineColor1, 0));
                } else {
                    dataList.add(new DividerItem(lineHeight1, lineColor1, 0));
                }
            } else {
                if (dataList.size() > index) {
                    dataList.set(index, new MineListItem(mineItems.get(i)));
                } else {
                    dataList.add(new MineListItem(mineItems.get(i)));
                }
            }
            index++;
            i++;
        }
        // The adapter receives the whole rebuilt list on each call. initRecyclerView must already
        // have created the adapter, or this line throws.
        adapter.setDataList(dataList);
    }


    private void initRecyclerView() {
        // A span count of 1 makes the grid a single column. applySpanSize runs after setAdapter
        // and before the manager is attached, so the adapter can set up the span lookup on that
        // manager.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        adapter = new MaterialGridAdapter(getActivity(), this);
        mRecyclerView.setAdapter(adapter);
        adapter.applySpanSize(gridLayoutManager);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Paging and pull-to-refresh are both turned off because the list is built locally in full
        // by getTabTitle. The refresh header colour is set to fully transparent.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshBColor("#00000000");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#00000000"));
        // Any existing header views are replaced with one plain 15 dp view coloured like the
        // dividers, which acts as top padding. The check skips this when the header list is null.
        if (mRecyclerView.mHeaderViews != null) {
            mRecyclerView.mHeaderViews.clear();
            View headerView = new View(getActivity());
            headerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dip2px(BaseApplication.appContext, 15.0F)));
            mRecyclerView.addHeaderView(headerView);
        }
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);

        // The listener body is empty, so taps on the error layout trigger no action.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 点击错误布局时不做处理
            }
        });

        // getTabTitle runs last because buildDataList calls adapter.setDataList, which needs the
        // adapter created above.
        getTabTitle();
    }
    /**
     * Builds six entries for a logged-in user. The null at index 4 becomes a divider row that
     * separates the account entry from the four feature entries. The first entry (the mall) lands
     * alone on row 2, above the fixed divider.
     */
    private void loadLoggedInMineItems() {
        mineItems = new ArrayList();
        BLMineListBean shoppingBean = new BLMineListBean();
        AppContext.getInstance().getLoginUser();
        shoppingBean.setName("贝乐币商城");
        shoppingBean.setItemType(ITEM_TYPE_MALL);
        shoppingBean.setResId(R.drawable.bl_mine_mall_icon);
        shoppingBean.setInfor("");
        shoppingBean.setIsShowArrow(true);
        mineItems.add(shoppingBean);
        BLMineListBean collectBean = new BLMineListBean();
        collectBean.setName("我的收藏");
        collectBean.setItemType(ITEM_TYPE_COLLECTION);
        collectBean.setResId(R.drawable.bl_mine_collect_icon);
        collectBean.setInfor("");
        collectBean.setIsShowArrow(true);
        mineItems.add(collectBean);
        BLMineListBean wordBean = new BLMineListBean();
        wordBean.setName("单词录音");
        wordBean.setItemType(ITEM_TYPE_WORD_RECORD);
        wordBean.setResId(R.drawable.bl_mine_word_record_icon);
        wordBean.setInfor("");
        wordBean.setIsShowArrow(true);
        mineItems.add(wordBean);
        BLMineListBean picBookBean = new BLMineListBean();
        picBookBean.setName("绘本录音");
        picBookBean.setItemType(ITEM_TYPE_PICBOOK_RECORD);
        picBookBean.setResId(R.drawable.bl_mine_picbook_record_icon);
        picBookBean.setInfor("");
        picBookBean.setIsShowArrow(true);
        mineItems.add(picBookBean);
        mineItems.add(null);
        BLMineListBean accountBean = new BLMineListBean();
        accountBean.setName("账号信息");
        accountBean.setItemType(ITEM_TYPE_ACCOUNT);
        accountBean.setResId(R.drawable.bl_mine_account_icon);
        accountBean.setInfor("");
        accountBean.setIsShowArrow(true);
        mineItems.add(accountBean);
    }
    /**
     * Builds three entries for a guest: feedback, clear-cache and version. Clear-cache and version
     * show info text without an arrow.
     */
    private void loadGuestMineItems() {
        mineItems = new ArrayList();
        BLMineListBean feedbackBean = new BLMineListBean();
        feedbackBean.setName("意见反馈");
        feedbackBean.setItemType(ITEM_TYPE_FEEDBACK);
        feedbackBean.setResId(R.drawable.bl_mine_feedback_icon);
        feedbackBean.setInfor("");
        feedbackBean.setIsShowArrow(true);
        mineItems.add(feedbackBean);
        BLMineListBean clearBean = new BLMineListBean();
        clearBean.setName("清除缓存");
        clearBean.setItemType(ITEM_TYPE_CLEAR_CACHE);
        clearBean.setResId(R.drawable.bl_mine_clear_icon);
        clearBean.setInfor("0K");
        clearBean.setIsShowArrow(false);
        mineItems.add(clearBean);
        // 版本号前缀按服务器环境区分
        String versionStamp;
        if (ServerUrls.STUDENT_API_URL.startsWith("https://app.example/")) {
            versionStamp = "V" + NetworkUtils.getVersionName();
        } else if (ServerUrls.STUDENT_API_URL.startsWith("https://app-test.example")) {
            versionStamp = "UAT" + NetworkUtils.getVersionName();
        } else if (ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8079") || ServerUrls.STUDENT_API_URL.startsWith("http://203.0.113.10:8078")) {
            versionStamp = "LT" + NetworkUtils.getVersionName();
        } else {
            versionStamp = "D" + NetworkUtils.getVersionName();
        }
        BLMineListBean versionBean = new BLMineListBean();
        versionBean.setName("版本号");
        versionBean.setItemType(ITEM_TYPE_VERSION);
        versionBean.setResId(R.drawable.bl_mine_version_icon);
        versionBean.setInfor(versionStamp);
        versionBean.setIsShowArrow(false);
        mineItems.add(versionBean);
    }
    /**
     * Requests user info with the "user_infor" key. On success, parsing and copying happen on
     * ThreadPool.executor, and only the adapter refresh is posted back to the UI thread. Nothing
     * happens on a network error or a non-zero error code.
     */
    private void fetchUserInfo() {
        LearnApi.getInstance().getUserInfo("user_infor", new ResponseCallback() {

            @Override
            public void onSuccess(int errorCode, String responseString, final String responseJson) {
                if (errorCode == 0) {
                    final Gson gson = new Gson();
                    try {
                        // The try/catch only covers handing the task to the executor. Exceptions
                        // thrown inside run, such as from parsing or null response fields, are not
                        // caught here.
                        ThreadPool.executor.execute(new Runnable() {

                            @Override
                            public void run() {
                                UserInfoBean userBean = gson.fromJson(responseJson, UserInfoBean.class);
                                LogUtils.log("response&&&", userBean.getCode());
                                // Only a response whose code string is "0" updates the stored
                                // user. Any other code leaves it unchanged. getCode must be
                                // non-null for equals to be called.
                                if (userBean.getCode().equals("0")) {
                                    User user = AppContext.getInstance().getLoginUser();
                                    user.setStudent_name(userBean.getData().getStudent_name());
                                    user.setUpdate_student_name(userBean.getData().getUpdate_student_name());
                                    user.setExp(String.valueOf(userBean.getData().getGame().getExp()));
                                    user.setLevel(userBean.getData().getLevel());
                                    user.setFull_exp(userBean.getData().getGame().getFull_exp());
                                    user.setGame_level_name(userBean.getData().getGame().getName());
                                    user.setLevel_reward(userBean.getData().getGame().getLevel_reward());
                                    user.setLevelup_condition(userBean.getData().getGame().getLevelup_condition());
                                    user.setLevelup_tips(userBean.getData().getGame().getLevelup_tips());
                                    user.setGold(String.valueOf(userBean.getData().getGold()));
                                    user.setAvatar(userBean.getData().getAvatar());
                                    user.setNeedUpdateInfo("" + userBean.getData().getNeed_update_info());
                                    user.setAddress(userBean.getData().getAddress());
                                    user.setAge(userBean.getData().getAge());
                                    user.setUpdateName(userBean.getData().isUpdate_name());
                                    user.setBirthday(userBean.getData().getBirthday());
                                    user.setAppShareKey(userBean.getData().getApp_share_key());
                                    user.setSchool_type(String.valueOf(userBean.getData().getSchool_type()));
                                    user.setDisplay_entity_goods(userBean.getData().getDisplay_entity_goods());

                                    // The mapping is inverted: isDisplay_shop true is stored as
                                    // "0", and false as "1".
                                    if (userBean.getData().isDisplay_shop()) {
                                        user.setDisplayShop("0");
                                    } else {
                                        user.setDisplayShop("1");
                                    }
                                    user.setStudentStatus(userBean.getData().getStudent_status() + "");

                                    int oldLevel = 0;
                                    int newLevel = 0;
                                    // The stored level (not yet updated above) against the
                                    // level in the response.
                                    String oldGameLevel = user.getGame_level();
                                    String newGameLevel = String.valueOf(userBean.getData().getGame().getLevel());

                                    // Both levels fall back to 0 when the string is empty or not
                                    // numeric. For example, a stored "3" and a response level of 4
                                    // give 4 > 3, so the level-up flag is cached. A stored "abc"
                                    // is treated as 0, so any positive new level sets the flag.
                                    if (StringUtils2.isEmpty(oldGameLevel)) {
                                        oldLevel = 0;
                                    } else {
                                        if (StringUtils2.isNumeric(oldGameLevel)) {
                                            oldLevel = Integer.parseInt(oldGameLevel);
                                        } else {
                                            oldLevel = 0;
                                        }
                                    }

                                    if (StringUtils2.isEmpty(newGameLevel)) {
                                        newLevel = 0;
                                    } else {
                                        if (StringUtils2.isNumeric(newGameLevel)) {
                                            newLevel = Integer.parseInt(newGameLevel);
                                        } else {
                                            newLevel = 0;
                                        }
                                    }

                                    // A flag of "1" is cached only when the new level is higher
                                    // than the stored level; the flag is never cleared here.
                                    if (newLevel > oldLevel) {
                                        AppContext.getInstance().putStringCache("game_level_up", "1");
                                    }

                                    // The level is saved only after the comparison, so the next
                                    // response is compared against this value.
                                    user.setGame_level(newLevel + "");
                                    AppContext.getInstance().saveUser(user);

                                    LogUtils.log("response&&&&1", "000000000" + AppContext.getInstance().getCacheValue("game_level_up"));
                                    // getActivity is null once the fragment is detached, which
                                    // happens if the request returns after that. In that case the
                                    // saved data is kept but no UI refresh is posted.
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // 任务提交失败时忽略
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // 请求失败时不做处理
            }
        });
    }

    /**
     * Rebuilds the whole list for the current login state and records the rebuild time. It needs
     * the adapter that initRecyclerView creates, so it is safe to call only after onCreateView has
     * run once.
     */
    public void getTabTitle() {
        // 按登录状态重建列表数据
        if (this.dataList != null) {
            // Clearing first ensures no rows from a longer previous list remain, for example the
            // nine logged-in rows when switching to the six guest rows. buildDataList only
            // overwrites or appends rows and never removes them.
            this.dataList.clear();
        }
        if (AppContext.getInstance().isLogin()) {
            loadLoggedInMineItems();
        } else {
            loadGuestMineItems();
        }
        buildDataList();
        lastRefreshTime = System.currentTimeMillis();
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates, binds, publishes instance and builds the list only when no cached view exists.
        // Later calls reuse the same view and the same bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl_fragment_me, container, false);
            ButterKnife.bind(this, rootView);
            instance = this;
            initRecyclerView();
        }
        // The cached view may still be attached to the container from an earlier creation. Android
        // throws when a view that already has a parent is added again, so the view is detached
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not keep pointing at this fragment after it is
        // destroyed.
        instance = null;
    }

    private boolean needsRefresh = true;
    /**
     * Set in onPause, so the check in onResume only acts on a resume that follows a pause, not on
     * the first resume.
     */
    private boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (paused) {
            paused = false;
            // The timestamp is only reset when more than 5000 ms have passed since the last
            // rebuild or reset. No rebuild happens here.
            if (System.currentTimeMillis() - lastRefreshTime > 5000) {
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar is styled only when the page becomes visible and an activity with a
        // window is attached. Otherwise the calls to getActivity would fail.
        if (getActivity() != null && getActivity().getWindow() != null && isVisibleToUser) {
            StatusBarUtils.with(getActivity()).statusBarColor(Color.parseColor("#00A5FF")).init();
            StatusBarUtils.applyStatusBarStyle(getActivity(), true, Color.LTGRAY, true);

            if (System.currentTimeMillis() - lastRefreshTime > 5000) {
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }
    @Override
    public void onChildClick(View view) {

    }
    @Override
    public void onItemClick(View view, int groupPosition, ListItem item, int position) {
        // One Intent and one tracking attribute array are prepared for every branch. Branches that
        // fill markers[0] pass the array to recordBuryingData.
        Intent intent = new Intent();
        String[] markers = BuryingPointManager.Companion.getInstance().createAttributeArray();
        //position 为 1 表示未登录时的注册登录行
        if (position == 1) {
            // 点击注册登录
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        // Rows without a bean, and beans whose type has no case, fall through without doing
        // anything. The version case also does nothing on purpose.
        MineListItem mineListItem = (MineListItem) item;
        if (mineListItem != null) {
            BLMineListBean mineBean = mineListItem.getBean();
            if (mineBean == null) {
                return;
            }
            int itemType = mineBean.getItemType();
            switch (itemType) {
                case ITEM_TYPE_MALL:
                    intent.putExtra("title", "贝乐币商城");
                    intent.setClass(getActivity(), GarvafenCMActivity.class);
                    getActivity().startActivity(intent);
                    markers[0] = "贝乐币商城";
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", markers, 0, 0);
                    break;
                case ITEM_TYPE_COLLECTION://我的收藏
                    Intent collect_intent = new Intent();
                    collect_intent.putExtra("method", "user_getCollection");
                    collect_intent.putExtra("isCollect", true);
                    collect_intent.putExtra("isShowCollect", false);
                    collect_intent.putExtra("title", "我的收藏");
                    collect_intent.setClass(getActivity(), ShowMaterialListActivity.class);
                    getActivity().startActivity(collect_intent);
                    ServerApi.saveUploadTokens("34", "1", "我的收藏");
                    break;
                case ITEM_TYPE_WORD_RECORD: //单词录音
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/blxk/treasure/words")
                            .withBoolean("isMyWordsRecording", true)
                            .navigation(getActivity());
                    ServerApi.saveUploadTokens("36", "1", "单词录音");
                    break;
                case ITEM_TYPE_PICBOOK_RECORD: //绘本录音
                    intent.setClass(getActivity(), MyPicBookTapeListActivity.class);
                    getActivity().startActivity(intent);
                    ServerApi.saveUploadTokens("37", "1", "绘本录音");
                    break;
                case ITEM_TYPE_VERSION:
                    break;
                case ITEM_TYPE_FEEDBACK:
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    startActivity(intent);
                    markers[0] = "意见反馈";
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", markers, 0, 0);
                    break;
                case ITEM_TYPE_CLEAR_CACHE:
                    markers[0] = "清除缓存";
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", markers, 0, 0);
                    break;
                case ITEM_TYPE_ABOUT:
                    // webUrlBean is loaded on first use from the cached H5 URL data. If it is
                    // still null, a toast is shown and ServerApi.loadAppConfig is called so a
                    // later tap can succeed.
                    if (AppContext.getInstance().webUrlBean == null) {
                        AppContext.getInstance().webUrlBean = AppContext.getInstance().getH5UrlData();
                        if (AppContext.getInstance().webUrlBean == null) {
                            CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                            ServerApi.loadAppConfig(getActivity());
                            return;
                        }
                    }
                    // An empty about URL is handled like a missing config: a toast is shown and
                    // the config is reloaded instead of opening an empty page.
                    if (StringUtils2.isEmpty(AppContext.getInstance().webUrlBean.getAbout())) {
                        CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                        ServerApi.loadAppConfig(getActivity());
                        return;
                    }
                    String about = AppContext.getInstance().webUrlBean.getAbout();
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", about);
                    startActivity(intent);
                    markers[0] = "关于我们";
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10483", markers, 0, 0);
                    break;
                case ITEM_TYPE_ACCOUNT:
                    if (AppContext.getInstance().webUrlBean == null) {
                        AppContext.getInstance().webUrlBean = AppContext.getInstance().getH5UrlData();
                        if (AppContext.getInstance().webUrlBean == null) {
                            CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                            ServerApi.loadAppConfig(getActivity());
                            return;
                        }
                    }
                    // Unlike the about branch, the account URL is not checked for emptiness before
                    // the web view is opened.
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("isAutoTitle", false);
                    intent.putExtra("title", "账号信息");
                    intent.putExtra("url", AppContext.getInstance().webUrlBean.getUser_account());
                    getActivity().startActivity(intent);
                    ServerApi.saveUploadTokens("0", "1", "账号信息");
                    break;
            }
        }
    }
}
