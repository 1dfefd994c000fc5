/*
 * Runs the app's main tabbed screen, with four fragments (home, study, course, me) behind a bottom
 * navigation bar. Startup is staged through a Handler. Message 0 builds the tabs right away and
 * schedules message 1 for 2.5 s later, which hides the error layout and sets the "me" badge.
 * Message 2 arrives at 2 s and starts the update check and the location permission or lookup. The
 * fragments list keeps a fixed order that the refresh helpers cast by index. Tab selection and
 * each later resume rebuild the AppNavigator title path, and the static instance is shared for the
 * activity's lifetime.
 */
package com.garvafen.app.view.blactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.task.UploadTaskManager;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.BackKeyExitHandler;
import com.garvafen.app.util.LocationHelper;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blfragment.BLCourseFragment;
import com.garvafen.app.view.blfragment.BLHomeFragment;
import com.garvafen.app.view.blfragment.BLMeFragment;
import com.garvafen.app.view.blfragment.BLStudyFragment;
import com.garvafen.basemoudle.interfacer.CityResultCallback;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.next.easynavigation.view.EasyNavigationBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.permission.PermissionManager;
import app.tracking.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The router can open this activity by this path string.
 */
@Route(path = "/blxk/mainact")
public class BLMainActivity extends BaseAppCompatActivity {

    //更新
    public boolean isMustUpdate = false;
    /**
     * Created only when message 2 is handled, about 2 s after onCreate, so it stays null before
     * then; onResume and onDestroy check for null.
     */
    private UploadTaskManager updateChecker;
    /**
     * Set in onPause and cleared at the end of every onResume, so the refresh work in onResume is
     * skipped on the first resume after onCreate.
     */
    private boolean wasPaused;

    //错误视图
    private EmptyLayout errorLayout;

    //tab导航栏
    public EasyNavigationBar navigationBar;

    /**
     * Set in onCreate and cleared in onDestroy; message 2 uses it as the context for
     * PermissionManager.
     */
    public static BLMainActivity instance;

    /**
     * Stays null until initView runs, and until then onKeyDown hands the back key to default
     * handling.
     */
    private BackKeyExitHandler exitHandler;

    public int courseTabIndex = 0;

    /**
     * Written as soon as a tab is tapped, before the 200 ms delayed work in the tab listener runs.
     */
    public static int navigationCurrentPositon = 0; // 0:首页  1：学习  2：课程  3：我的

    //未选中icon
    private int[] unselectedIcons = {R.drawable.bl_tab_00, R.drawable.bl_tab_10,
            R.drawable.bl_tab_20, R.drawable.bl_tab_30,};
    //选中时icon
    private int[] selectedIcons = {R.drawable.bl_tab_01, R.drawable.bl_tab_11,
            R.drawable.bl_tab_21, R.drawable.bl_tab_31,};
    /**
     * Opened only by delRealmData and closed in onDestroy when it was opened.
     */
    private Realm realm;//realm 数据库

    //tab文本
    public String[] tabText = {"首页","学习","课程","我的",};
    //fragment集合
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Handles the staged startup messages on the main thread: 0 at 0 ms, 2 at 2000 ms, and 1 at
     * about 2500 ms because it is queued only after 0 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Builds the tabs first, then queues message 1 so the error layout stays visible
                // for 2.5 s more.
                case 0:
                    initView();
                    Message msg1 = new Message();
                    msg1.what = 1;
                    messageHandler.sendMessageDelayed(msg1, 2500);
                    break;
                // By this point initView has run, so navigationBar is configured before the badge
                // is set.
                case 1:
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    updateMineTabBadge();
                    break;
                // Runs after the tabs exist, so getLocationMess can reach the home fragment.
                case 2:
                    //初始化更新管理
                    updateChecker = new UploadTaskManager(BLMainActivity.this);
                    updateChecker.checkUpdate();

                    // Without location permission, the request is made at most once per 30 days,
                    // and the time is stored in seconds.
                    if (!PermissionManager.getInstance(instance).checkPermissions(PermissionManager.locationPermissions)) {
                        // 距上次请求定位权限满30天才再次请求
                        long currTime = System.currentTimeMillis() / 1000;
                        // The window is 30*24*60*60 = 2,592,000 s. For example, a last request
                        // 2,000,000 s ago is skipped, while one 2,600,000 s ago triggers a new
                        // request and stores the new time.
                        if (currTime - AppContext.getInstance().getLocationRequestTime() >= 30 * 24 * 60 * 60) {
                            PermissionManager.getInstance(instance).requestSpecific(PermissionManager.locationPermissions);
                            AppContext.getInstance().setLocationRequestTime(currTime);
                        }
                    } else {
                        //获取定位信息
                        getLocationMess();
                    }
                    break;
            }
        }
    };

    /**
     * Fragments must be added in this order (home, study, course, me), because the refresh helpers
     * and getLocationMess cast by index 0 to 3.
     */
    private void initView() {
        fragments.add(new BLHomeFragment());
        fragments.add(new BLStudyFragment());
        fragments.add(new BLCourseFragment());
        fragments.add(new BLMeFragment());

        // The bar is 54 units high with 22-unit icons, and the hint dot size is 7 dp converted to
        // pixels.
        navigationBar.titleItems(tabText)//tab文本
                .navigationHeight(54)
                .iconSize(22)
                .normalIconItems(unselectedIcons)//未选中icon
                .selectIconItems(selectedIcons)//选中时icon
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#00A5FF"))
                .hintPointColor(Color.parseColor("#FF5260"))
                .fragmentList(fragments)//fragment列表
                .hintPointSize(StringUtils2.dip2px(this, 7.0f))
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View v, final int position) {
                        // Only the position is stored right away; the tab index, data fetch and
                        // tracking run 200 ms later on the main looper.
                        navigationCurrentPositon = position;
                        Handler sHander = new Handler(getMainLooper());
                        sHander.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setFragmentTabIndex(position);
                                LearnApi.getInstance().fetchIndexMessage();
                                //主页面道点关闭
                                mainPagerBurying(false);
                                // The title path is reset to hold only the selected tab's name,
                                // and any position outside 0 to 3 falls back to "首页".
                                AppNavigator.getInstance().clearTitlePath();
                                String currentTab = "首页";
                                if (position == 0){
                                    currentTab = "首页";
                                }else if (position == 1){
                                    currentTab = "学习";
                                }else if (position == 2){
                                    currentTab = "课程";
                                }else if (position == 3){
                                    currentTab = "我的";
                                }
                                AppNavigator.getInstance().addTitlePath(currentTab);
                                LogUtils.debug("getActivityAllTitlePath 00000"," DDDDDDDDDD " + AppNavigator.getInstance().getActivityAllTitlePath());
                                // The tab number sent is 1-based, so position 2 sends "3" with
                                // "课程".
                                ServerApi.saveUploadTokens("83", (position + 1 )+ "", currentTab);
                            }
                        },200);
                        return false;
                    }
                    @Override
                    public boolean onTabReSelectEvent(View v, int position) {
                        return false;
                    }
                })
                .build();
        exitHandler = new BackKeyExitHandler(this);

        // A second fetchIndexMessage runs 3 s after the tabs are built, separate from the one on
        // each tab tap.
        Handler sHander = new Handler(getMainLooper());
        sHander.postDelayed(new Runnable() {
            @Override
            public void run() {
                LearnApi.getInstance().fetchIndexMessage();
            }
        },3000);

        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
    }

    @Override
    @NotNull
    public String getTitleName() {
        return "";
    }

    /**
     * Relaunches the app through its launch intent with CLEAR_TOP, finishes this activity, then
     * ends the process with System.exit(0) so the app starts from scratch.
     */
    private void restartApp() {
        Context btx = this.getBaseContext();
        PackageManager packageManager = btx.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(btx.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        System.exit(0);
    }

    /**
     * Both landscape and portrait request portrait, so the screen stays portrait.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onConfigurationChanged(Configuration newConfig) {
        // 监听横竖屏切换
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_main_activity);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        // Set before the startup messages are sent, since message 2 reads it.
        instance = this;

        isMustUpdate = false;
        navigationBar = findViewById(R.id.navigationBar);
        errorLayout = findViewById(R.id.error_layout);
        //初始化视图
        Message msg = new Message();
        msg.what = 0;
        // Even with zero delay, initView runs after onCreate returns and not inline, because the
        // message goes through the queue.
        messageHandler.sendMessageDelayed(msg, 0);

        Message msg2 = new Message();
        msg2.what = 2;
        // Update and location work is held back 2 s after the tabs start building.
        messageHandler.sendMessageDelayed(msg2, 2000);

         // Starts the title path at the home tab to match the first tab shown.
         AppNavigator.getInstance().clearTitlePath();
        AppNavigator.getInstance().addTitlePath("首页");  //首页
        AppNavigator.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is non-null only if delRealmData was called.
        if (realm != null) {
            realm.close();
        }
        if (updateChecker != null) {
            updateChecker.release();
        }

        // Stops location updates and clears the static reference so nothing holds this activity
        // after destroy.
        LocationHelper.getInstance().destroyLocation();
        instance = null;

        AppNavigator.getInstance().removeActivity(BLMainActivity.class);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The double-click exit setting is on when no value is stored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the double-click exit setting is off, or the exit handler has not been made
            // yet, the back key goes on to the default handling. When the setting is on, the exit
            // handler decides.
            if (exitHandler != null && AppContext.getInstance().getBoolean("GARVAFEN_KEY_DOUBLE_CLICK_EXIT", true)) {
                return exitHandler.handleExitKey(keyCode, e);
            } else {
                return super.onKeyDown(keyCode, e);
            }
        }
        // Keys other than back are logged and given to default handling.
        LogUtils.debug("keyCode=======", "===" + keyCode + "====" + e.getKeyCode());
        return super.onKeyDown(keyCode, e);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the extra is missing it reads as 6, and only the value 9 restarts the app.
        int action = intent.getIntExtra("key_home_action", 6);
        if (action == 9) {
            this.restartApp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.debug("requestCode", " ================ " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with no permissions, no grant results or an empty first permission name are
        // ignored.
        if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0 && !StringUtils2.isEmpty(permissions[0])) {
            // Only request code 4 is handled. If isDenied reports a denial, a dialog offers to
            // open the settings or cancel; otherwise the location is fetched.
            if (requestCode == 4) {
                boolean isDenied = isDenied(grantResults);
                LogUtils.debug("isDenied", " ================ " + isDenied);
                if (isDenied) {
                    //deny 就提示去手动打开
                    requestSettingPermissions("在设置-应用-示例应用-权限中开启定位权限，以正常使用首页的位置和天气功能。",
                            R.string.setting_text, (dialog, which) -> {
                                openSetting();//打开设置
                                dialog.dismiss();
                            }, getResources().getString(R.string.cancel_text), (dialog, which) -> dialog.dismiss());
                } else {
                    getLocationMess();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when coming back from a pause, not on the first resume after onCreate.
        if (wasPaused) {
            updateMineTabBadge();
            ServerApi.loadAppConfig(this);

            // The activity list is rebuilt with only this activity, and the title path is cleared
            // and then refilled with the current tab's name.
            AppNavigator.getInstance().resetActivities();
            AppNavigator.getInstance().addActivity(this);
            AppNavigator.getInstance().clearTitlePath();
            handleEmptyTitlePath();
            //主页面道点打开
            mainPagerBurying(true);

            // A mandatory update is checked again on every return, provided message 2 has already
            // created the checker.
            if (isMustUpdate && updateChecker != null) {
                updateChecker.checkUpdate();
            }

            ServerApi.scheduleSync(false);

            //获取定位信息
            getLocationMess();
        }
        // Cleared on every resume, so the next refresh needs another onPause first.
        wasPaused = false;
    }
    /**
     * 更新 mine 通知消息
     */
    private void updateMineTabBadge() {
        // The dot on tab 3 appears only for a logged-in user whose needUpdateInfo is exactly "1";
        // in every other case it is cleared.
        if (AppContext.getInstance().isLogin()) {
            User staticsBean = AppContext.getInstance().getLoginUser();
            if (staticsBean != null && navigationBar != null) {
                if (!StringUtils2.isEmpty(staticsBean.getNeedUpdateInfo()) && staticsBean.getNeedUpdateInfo().equals("1")) {
                    navigationBar.hintPointColor(Color.parseColor("#FF5260"));
                    navigationBar.setHintPoint(3,true);
                }else {
                    navigationBar.clearHintPoint(3);
                }
            }
        } else {
            navigationBar.clearHintPoint(3);
        }
    }

    /**
     * 删除关联表
     */
    public void delRealmData() {
        // Keeps the Realm in the field so onDestroy can close it, then empties both tables.
        realm = Realm.getDefaultInstance();
        RealmManager.getInstance(realm).clearAll(RealmBean.class);
        RealmManager.getInstance(realm).clearAll(RecallFailRealmBean.class);
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * Passes false as the second argument to selectTab.
     */
    public void setCurrentTab(int currentTab) {
        if (navigationBar != null) {
            navigationBar.selectTab(currentTab,false);
        }
    }

    /**
     * The non-empty check is enough, because initView adds all four fragments at once.
     */
    public void refreshBLHomeData() {
        if (fragments != null && fragments.size() > 0) {
            ((BLHomeFragment) fragments.get(0)).refreshData();
        }
    }

    public void refreshBLStudyData() {
        if (fragments != null && fragments.size() > 0) {
            ((BLStudyFragment) fragments.get(1)).getTabTitle();
        }
    }

    public void refreshBLCourseData() {
        if (fragments != null && fragments.size() > 0) {
            ((BLCourseFragment) fragments.get(2)).refreshDelayed();
        }
    }

    public void refreshBLMineData() {
        if (fragments != null && fragments.size() > 0) {
            ((BLMeFragment) fragments.get(3)).getTabTitle();
        }
    }

    /**
     * Returns null before initView has filled the fragment list.
     */
    public BLStudyFragment getStudyFragment() {
        if (fragments != null && fragments.size() > 0) {
            return ((BLStudyFragment) fragments.get(1));
        }
        return null;
    }

    /**
     * Maps the current tab index to its name; an index outside 0 to 3 gives an empty name and adds
     * nothing.
     */
    public void handleEmptyTitlePath (){
        int currentTabIndex = this.getFragmentTabIndex(); // 0:首页   1：学习   2：课程   3：我的
        String currentTab;
        switch (currentTabIndex){
            case 0:
                currentTab = "首页";
                break;
            case 1:
                currentTab = "学习";
                break;
            case 2:
                currentTab = "课程";
                break;
            case 3:
                currentTab = "我的";
                break;
            default:
                currentTab = "";
                break;
        }
        if (!StringUtils2.isEmpty(currentTab))
            AppNavigator.getInstance().addTitlePath(currentTab);
    }

    /**
     * When a city is already known, the home fragment is refreshed right away. Otherwise location
     * is started, and the home fragment is refreshed only when the callback returns a String; the
     * two-argument callback does nothing.
     */
    public void getLocationMess() {
        // 已有城市信息则直接刷新首页，否则先定位
        if (!StringUtils2.isEmpty(LocationHelper.getInstance().city)) {
            if (fragments != null && fragments.size() > 0) {
                ((BLHomeFragment) fragments.get(0)).getTabTitle();
            }
        } else {
            LocationHelper.getInstance().initLocation(new CityResultCallback() {
                @Override
                public void OnBackResult(Object o) {
                    if (o != null && o instanceof String) {
                        if (fragments != null && fragments.size() > 0) {
                            ((BLHomeFragment) fragments.get(0)).getTabTitle();
                        }
                    }
                }

                @Override
                public void OnBackResult(Object o, Object info) {

                }
            });
        }

    }
}
