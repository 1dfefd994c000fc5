package com.garvafen.commonlib.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garvafen.basemoudle.utils.ForegroundNotifier;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.bean.LookCountBean;
import com.garvafen.commonlib.bean.RealmBean;
import com.garvafen.commonlib.bean.RecallFailRealmBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.bean.WebUrlBean;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.belsaren.commonlib.R;

import lib.core.base.util.PrefsCleaner;
import app.core.data.cache.CacheManager;
import app.tracking.RealmManager;

import io.realm.Realm;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * 自定义的Application类
 */
public abstract class CommonBaseApplication extends Application implements ViewModelStoreOwner {

    private static String preferencesName = "creativelocker.pref";
    private static String lastRefreshTimePrefsName = "last_refresh_time.pref";
    /**
     * Set to true by saveUser on every call, including the early return for a null user, so it
     * marks that saveUser was reached rather than that a user was stored.
     */
    public static boolean userLoaded = false; // 用户信息是否load
    /**
     * Created in onCreate and handed out by getViewModelStore, so it is null if a ViewModel is
     * requested before onCreate.
     */
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned first in onCreate; the static toast helpers, getContext and getAppContext all read
     * it.
     */
    private static CommonBaseApplication instance;
    public String pendingMessage;
    /**
     * Updated by the lifecycle callback on each resume and not cleared by the pause or destroy
     * callbacks, so it can still point to an activity that is finishing; dealWithCode checks for
     * that.
     */
    public Activity currentActivity;
    public static int realScreenWidth = 0;
    public static int realScreenHeight = 0;
    public static CommonBaseApplication getInstance() {
        return instance;
    }

    public abstract String getAppKey();

    public WebUrlBean webUrlBean = new WebUrlBean();
    /**
     * Kept only in memory: the setter and getter touch this field alone, so the value goes back to
     * 0 when the process restarts.
     */
    private long lastRefreshTime;
    /**
     * Set by callers while a loading view is up; releaseLoadingDialog dismisses it and drops the
     * reference.
     */
    public ForegroundNotifier loadingDialog;
    /**
     * Chooses between apply and commit in commitEditor; at its default of false every write
     * commits synchronously.
     */
    private static boolean useApply;


    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Each put* helper opens a fresh editor on the preferencesName file, writes one key and hands
     * the editor to commitEditor, so two helper calls make two separate writes.
     */
    protected void putBoolean(String key, boolean value) {
        Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    /**
     * Writes to the PrefsCleaner store that getCacheValue reads and saveUser fills, not to the
     * SharedPreferences file that putString uses.
     */
    public void putStringCache(String key, String value) {
        PrefsCleaner.getInstance(this).setProperty(key, value);
    }

    /**
     * Both login getters read the SharedPreferences file, not the PrefsCleaner store, and give an
     * empty string for a key that was never written.
     */
    public String getLoginState() {
        return getPreferences().getString("loginstate", "");
    }

    public String getLoginTime() {
        return getPreferences().getString("logintime", "");
    }

    /**
     * 获取登陆用户信息
     *
     * @return
     */
    public User getLoginUser() {
        // Rebuilds a User from the PrefsCleaner store with the same keys saveUser writes, for
        // example uid into the student id and token_time into the token time; whatever
        // getCacheValue returns for a missing key is passed straight to the setter.
        User user = new User();
        user.setStudent_id(getCacheValue("uid"));
        user.setPhone(getCacheValue("phone"));
        user.setStudent_name(getCacheValue("userName"));
        user.setUpdate_student_name(getCacheValue("update_student_name"));
        user.setAvatar(getCacheValue("avatar"));
        user.setAccesstoken(getCacheValue("accesstoken"));
        user.setLevel(getCacheValue("level"));
        user.setSchool(getCacheValue("school"));
        user.setSex(getCacheValue("sex"));
        user.setEa_name(getCacheValue("ea_name"));
        user.setEa_pwd(getCacheValue("ea_pwd"));
        user.setGetTokenTime(getCacheValue("token_time"));
        user.setGold(getCacheValue("gold"));
        user.setGame_level(getCacheValue("game_level"));
        user.setGame_level_name(getCacheValue("game_level_name"));
        user.setFull_exp(getCacheValue("full_exp"));
        user.setExp(getCacheValue("exp"));
        user.setLevel_reward(getCacheValue("level_reward"));
        user.setLevelup_tips(getCacheValue("levelup_tips"));
        user.setLevelup_condition(getCacheValue("levelup_condition"));
        user.setDisplayShop(getCacheValue("displayShop"));
        user.setStudentStatus(getCacheValue("student_status"));
        user.setNeedUpdateInfo(getCacheValue("need_update_info"));
        user.setAge(getCacheValue("age"));
        user.setAddress(getCacheValue("address"));
        user.setSchool_type(getCacheValue("school_type"));
        // The flag is stored as text: exactly "true" gives true, any other non-empty text such as
        // "false" or "TRUE" gives false, and an empty or missing value leaves the User's own
        // default untouched.
        String update_name = getCacheValue("update_name");
        if (!StringUtils2.isEmpty(update_name)) {
            if (update_name.equals("true")) {
                user.setUpdateName(true);
            } else {
                user.setUpdateName(false);
            }
        }
        user.setBirthday(getCacheValue("birthday"));
        user.setAppShareKey(getCacheValue("app_share_key"));
        // Same text-to-flag rule as update_name above.
        String is_display_entity_goods = getCacheValue("display_entity_goods");
        if (!StringUtils2.isEmpty(is_display_entity_goods)) {
            if (is_display_entity_goods.equals("true")) {
                user.setDisplay_entity_goods(true);
            } else {
                user.setDisplay_entity_goods(false);
            }
        }

        return user;
    }

    /**
     * Reads the list that saveLookCountList serialized; a missing or empty entry gives a new empty
     * list, and an IOException or ClassNotFoundException while deserializing is printed and also
     * leaves the empty list as the result.
     */
    public List<LookCountBean> getLookCountList() {
        SharedPreferences pref = getPreferences();
        String string = pref.getString("lookCountList", "");
        List<LookCountBean> phoneCountList = new ArrayList<>();
        if (!StringUtils2.isEmpty(string)) {
            try {
                phoneCountList = (List<LookCountBean>) StringUtils2.deserialize(string);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return phoneCountList;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes before everything else here because the static toast helpers and getContext read
        // instance.
        instance = this;
        // screenWidth and SCREEN_WIDTH receive the same pixel width from one assignment; both
        // heights and widths are read once here from the display metrics.
        screenWidth = SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        NetworkUtils.init(this);
        PLShortVideoEnv.init(getApplicationContext());
        // Created here so the store exists before the first activity asks getViewModelProvider for
        // a ViewModel.
        viewModelStore = new ViewModelStore();
        // Only onActivityResumed does any work, recording the activity that last came to the
        // foreground for dealWithCode; the other callbacks are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });


    }

    /**
     * Looks up this app's own package with flags 0; if the lookup fails the error is logged and an
     * empty PackageInfo is returned instead of null, whose fields then hold their defaults.
     */
    public PackageInfo getPackageInfo2() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("testpackagemanager", "" + e.toString());
            e.printStackTrace(System.err);
        }
        if (pi == null)
            pi = new PackageInfo();
        LogUtils.d("testpackagemanager", "" + pi);
        return pi;
    }


    /**
     * SharedPreferences读写
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected SharedPreferences getPreferences() {
        // Opened on each call with the same file name, so every helper shares one file;
        // MODE_MULTI_PROCESS asks the platform to recheck the file for changes made by another
        // process.
        SharedPreferences pref = getBaseContext().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        return pref;
    }


    /**
     * Returns the PrefsCleaner Properties that saveProperties and putStringCache write into.
     */
    public Properties getProperties() {
        return PrefsCleaner.getInstance(this).getProperties();
    }

    public long getLastRefreshTime() {
        return this.lastRefreshTime;
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public String getPhoneNum() {
        // the phone of the logged-in user, kept by saveUser with the other user properties
        return getProperties().getProperty("phone", "");
    }

    /**
     * 消除loading框
     */
    public void releaseLoadingDialog() {
        // Nulling the field after dismiss makes a second call a no-op and leaves room for a new
        // dialog to be assigned.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Builds the AndroidViewModelFactory once, on the first call, from that activity's Application
     * and reuses it afterwards; the attachment check in getActivityApplication still runs on every
     * call.
     */
    private ViewModelProvider.Factory getViewModelFactory(Activity activity) {
        Application application = getActivityApplication(activity);

        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return viewModelFactory;
    }

    private Activity getFragmentActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        // Throws at once instead of returning null, so a fragment that is not attached fails here
        // rather than later.
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        return activity;
    }

    private Application getActivityApplication(Activity activity) {
        Application application = activity.getApplication();
        // An activity whose getApplication is still null has not been attached yet, so a ViewModel
        // request at that point throws IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public ViewModelProvider getViewModelProvider(Activity activity) {
        // Uses the application's ViewModelStore as owner, so a ViewModel class yields one instance
        // shared by all activities until that store is cleared; the casts require the app's
        // Application class to extend CommonBaseApplication, otherwise they throw
        // ClassCastException.
        return new ViewModelProvider((CommonBaseApplication) activity.getApplicationContext(), ((CommonBaseApplication) activity.getApplicationContext()).getViewModelFactory(activity));
    }

    // 常用资源toast
    public static void showCenterToast(String text) {
        // Both center helpers show a long toast with no icon; center gravity means showToast
        // applies no vertical offset.
        showToast(text, Toast.LENGTH_LONG, 0, Gravity.CENTER);
    }
    public static void showCenterToastAlt(String text) {
        showToast(text, Toast.LENGTH_LONG, 0, Gravity.CENTER);
    }

    public static void showBottomToast(String text, int duration) {
        showToast(text, duration, 0, Gravity.BOTTOM);
    }

    // 常用资源toast
    public static void showBottomToastWithIcon(String text, int imageId) {
        showToast(text, Toast.LENGTH_LONG, imageId, Gravity.BOTTOM);
    }

    /**
     * Uses Toast.LENGTH_SHORT at the bottom with no icon, while showStringResToast uses
     * LENGTH_LONG.
     */
    public static void showLongResToast(int resId) {
        showResToastWithDuration(resId, Toast.LENGTH_SHORT, 0);
    }

    public static void showStringResToast(int resId) {
        showResToastWithDuration(resId, Toast.LENGTH_LONG, 0);
    }

    /**
     * Uses Toast.LENGTH_LONG; showDefaultBottomToast is the short bottom variant.
     */
    public static void showShortBottomToast(String text) {
        showToast(text, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showDefaultBottomToast(String text) {
        showToast(text, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    public static void showIconResToast(int resId, int imageId) {
        showResToastWithDuration(resId, Toast.LENGTH_LONG, imageId);
    }

    public static void showFormattedResToast(int resId, Object... args) {
        // Duration 0 is Toast.LENGTH_SHORT; the args fill the format placeholders of the string
        // resource through getString(resId, args).
        showFormattedResToastFull(resId, 0, 0, Gravity.BOTTOM, args);
    }

    public static void showResToastWithDuration(int resId, int duration, int imageId) {
        showResToast(resId, duration, imageId, Gravity.BOTTOM);
    }

    public static void showResToast(int resId, int duration, int imageId, int gravity) {
        // Resolves the text through instance, then the resolved string goes through the same empty
        // and repeat checks as plain text.
        showToast(instance.getString(resId), duration, imageId, gravity);
    }

    public static void showFormattedResToastFull(int resId, int duration, int imageId, int gravity,
                                                 Object... args) {
        showToast(instance.getString(resId, args), duration, imageId, gravity);
    }


    /**
     * The one toast that showToast and createCenterToast keep; each call cancels it before
     * creating a new one, so a newer message replaces the one on screen.
     */
    private static Toast sharedToast;
    /**
     * Text and time of the last toast accepted by createSpannedToast, createCenterToast or
     * showToast; all three share them, so one method's message suppresses the same text from
     * another within 2 seconds.
     */
    private static String lastToastText = "";
    private static long lastToastTime = 0;

    /**
     * Neither cancels nor stores sharedToast, so later showToast calls do not cancel this toast;
     * it is shown here and also returned, and null means the text was empty or dropped as a
     * repeat.
     */
    public static Toast createSpannedToast(Spanned text, int duration, int resImgId, int gravity) {
        if (text == null || text.toString().equalsIgnoreCase(""))
            return null;
        long currentToastTime = System.currentTimeMillis();
        // The comparison ignores case and uses the absolute gap: with the last toast at 10000 ms,
        // the same text at 11500 ms (gap 1500) is dropped and at 12001 ms (gap 2001) is shown.
        if (text.toString().equalsIgnoreCase(lastToastText)) {
            //如果两次提示信息一样且时间不超过2秒，则不再执行
            if (Math.abs(currentToastTime - lastToastTime) <= 2000) {
                return null;
            }
        }

        View v = LayoutInflater.from(instance).inflate(R.layout.view_toast, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_tv);
        // Only this builder centres the title text inside the toast view.
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(text);
        //设置字体
        TypefaceManager.getInstance(instance).applyTypeface(tvTitle);

        // The icon is set and made visible only for a non-zero resource id; with 0 the icon keeps
        // the visibility the layout gives it.
        if (resImgId != 0) {
            ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(resImgId);
            ((ImageView) v.findViewById(R.id.icon_iv)).setVisibility(View.VISIBLE);
        }

        Toast toast = new Toast(instance);
        toast.setView(v);

        // Center placement uses no offset; any other gravity is lifted 50 dp from its edge,
        // converted to pixels for the device by dip2px.
        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setGravity(gravity, 0, StringUtils2.dip2px(instance, 50));
        }

        toast.setDuration(duration);
        toast.show();

        // Recorded only after show, so a call dropped by the empty or repeat checks does not
        // restart the 2-second window.
        lastToastText = text.toString();
        lastToastTime = System.currentTimeMillis();

        return toast;
    }

    /**
     * Placement follows the gravity argument as in showToast; the toast is built and returned
     * without show, yet its text and time are recorded, so the same text within 2 seconds is
     * dropped even if the caller never shows this one.
     */
    public static Toast createCenterToast(String text, int duration, int resImgId, int gravity) {
        if (text == null || text.equalsIgnoreCase(""))
            return null;
        long currentToastTime = System.currentTimeMillis();
        if (text.equalsIgnoreCase(lastToastText)) {
            //如果两次提示信息一样且时间不超过2秒，则不再执行
            if (Math.abs(currentToastTime - lastToastTime) <= 2000) {
                return null;
            }
        }

        View v = LayoutInflater.from(instance).inflate(R.layout.view_toast, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_tv);
        tvTitle.setText(text);
        //设置字体
        TypefaceManager.getInstance(instance).applyTypeface(tvTitle);

        if (resImgId != 0) {
            ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(resImgId);
            ((ImageView) v.findViewById(R.id.icon_iv)).setVisibility(View.VISIBLE);
        }

        // Cancelling the previous shared toast first leaves the returned toast as the only live
        // one from this group.
        if (sharedToast != null) {
            sharedToast.cancel();
            sharedToast = null;
        }
        sharedToast = new Toast(instance);
        sharedToast.setView(v);

        if (gravity == Gravity.CENTER) {
            sharedToast.setGravity(gravity, 0, 0);
        } else {
            sharedToast.setGravity(gravity, 0, StringUtils2.dip2px(instance, 50));
        }

        sharedToast.setDuration(duration);

        lastToastText = text;
        lastToastTime = System.currentTimeMillis();

        return sharedToast;
    }

    /**
     * Central path for every static show* helper: drops empty text and repeats, inflates
     * view_toast with the shared typeface, replaces sharedToast, shows it and records the text and
     * time.
     */
    public static void showToast(String text, int duration, int imageId, int gravity) {
        if (text == null || text.equalsIgnoreCase(""))
            return;
        long currentToastTime = System.currentTimeMillis();
        if (text.equalsIgnoreCase(lastToastText)) {
            //如果两次提示信息一样且时间不超过2秒，则不再执行
            if (Math.abs(currentToastTime - lastToastTime) <= 2000) {
                return;
            }
        }

        View v = LayoutInflater.from(instance).inflate(R.layout.view_toast, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_tv);
        tvTitle.setText(text);
        //设置字体
        TypefaceManager.getInstance(instance).applyTypeface(tvTitle);

        if (imageId != 0) {
            ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(imageId);
            ((ImageView) v.findViewById(R.id.icon_iv)).setVisibility(View.VISIBLE);
        }
        if (sharedToast != null) {
            sharedToast.cancel();
            sharedToast = null;
        }
        sharedToast = new Toast(instance);
        sharedToast.setView(v);

        if (gravity == Gravity.CENTER) {
            sharedToast.setGravity(gravity, 0, 0);
        } else {
            sharedToast.setGravity(gravity, 0, StringUtils2.dip2px(instance, 50));
        }

        sharedToast.setDuration(duration);
        sharedToast.show();

        lastToastText = text;
        lastToastTime = System.currentTimeMillis();
    }

    /**
     * Held per instance and apart from the static toast state, so the reward toast has its own
     * 2-second repeat filter and is not cancelled by showToast.
     */
    private Toast customToast;
    private String customToastText = "";
    private long customToastTime = 0;

    /**
     * 展示自定义Toast
     *
     * @param text
     */
    public void showCustomToast(String text, String giftScore, String experience) {
        // Always centred and long; giftScore gets a leading plus and experience a leading space,
        // so "5" and "10 exp" read "+5" and " 10 exp", and a newer call cancels the custom toast
        // still on screen.
        if (text == null || text.equalsIgnoreCase(""))
            return;
        long currentToastTime = System.currentTimeMillis();
        if (text.equalsIgnoreCase(customToastText)) {
            //如果两次提示信息一样且时间不超过2秒，则不再执行
            if (Math.abs(currentToastTime - customToastTime) <= 2000) {
                return;
            }
        }

        View v = LayoutInflater.from(instance).inflate(R.layout.custom_view_toast, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_tv);
        TextView contentOneTv = (TextView) v.findViewById(R.id.content_one_tv);
        TextView contentTwoTv = (TextView) v.findViewById(R.id.content_two_tv);

        TypefaceManager.getInstance(instance).applyTypeface(tvTitle);
        TypefaceManager.getInstance(instance).applyTypeface(contentOneTv);
        TypefaceManager.getInstance(instance).applyTypeface(contentTwoTv);

        tvTitle.setText(text);
        contentOneTv.setText("+" + giftScore);
        contentTwoTv.setText(" " + experience);

        if (customToast != null) {
            customToast.cancel();
            customToast = null;
        }
        customToast = new Toast(instance);
        customToast.setView(v);

        customToast.setGravity(Gravity.CENTER, 0, 0);

        customToast.setDuration(Toast.LENGTH_LONG);
        customToast.show();

        customToastText = text;
        customToastTime = System.currentTimeMillis();
    }

    /**
     * 保存完整的用户信息，便于修改用户信息时调用
     *
     * @param user
     */
    public void saveUser(final User user) {
        userLoaded = true;
        // A null user is only logged; no property is written.
        if (user == null) {
            LogUtils.d("user", " -------------------- " + user);
            return;
        }
        // Fills an anonymous Properties subclass in its instance initializer; each field is added
        // only when non-empty, so an empty value is left out of what saveProperties receives
        // rather than stored as an empty string.
        Properties props = new Properties() {
            {
                /**
                 * 基本信息
                 */
                // ~ 用户uid
                if (!StringUtils2.isEmpty(user.getStudent_id()))
                    setProperty("uid", user.getStudent_id());
                // ~ 用户手机
                if (!StringUtils2.isEmpty(user.getPhone()))
                    setProperty("phone", user.getPhone());
                // ~ 用户名
                if (!StringUtils2.isEmpty(user.getStudent_name()))
                    setProperty("userName", user.getStudent_name());
                // ~ 修改过的用户名
                if (!StringUtils2.isEmpty(user.getUpdate_student_name()))
                    setProperty("update_student_name", user.getUpdate_student_name());
                // ~ 头像
                if (!StringUtils2.isEmpty(user.getAvatar()))
                    setProperty("avatar", user.getAvatar());
                // ~ 用户令牌
                if (!StringUtils2.isEmpty(user.getAccesstoken()))
                    setProperty("accesstoken", user.getAccesstoken());
                // ~ 用户等级
                if (!StringUtils2.isEmpty(user.getLevel()))
                    setProperty("level", user.getLevel());
                // ~ 用户学校
                if (!StringUtils2.isEmpty(user.getSchool()))
                    setProperty("school", user.getSchool());
                // ~ 用户性别
                if (!StringUtils2.isEmpty(user.getSex()))
                    setProperty("sex", user.getSex());
                if (!StringUtils2.isEmpty(user.getEa_name()))
                    setProperty("ea_name", user.getEa_name());
                if (!StringUtils2.isEmpty(user.getEa_pwd()))
                    setProperty("ea_pwd", user.getEa_pwd());

                // Stored under token_time, the key getLoginUser reads into setGetTokenTime; any
                // key changed here must be changed there too.
                if (!StringUtils2.isEmpty(user.getGetTokenTime()))
                    setProperty("token_time", user.getGetTokenTime());
                /**
                 * 闯关信息
                 */
                // ~ 金币
                if (!StringUtils2.isEmpty(user.getGold()))
                    setProperty("gold", user.getGold());
                // ~ 学生闯关级别
                if (!StringUtils2.isEmpty(user.getGame_level()))
                    setProperty("game_level", user.getGame_level());
                // ~ 闯关级别名称
                if (!StringUtils2.isEmpty(user.getGame_level_name()))
                    setProperty("game_level_name", user.getGame_level_name());
                // ~ 升级需要的经验值
                if (!StringUtils2.isEmpty(user.getFull_exp()))
                    setProperty("full_exp", user.getFull_exp());
                // ~ 用户经验值
                if (!StringUtils2.isEmpty(user.getExp()))
                    setProperty("exp", user.getExp());
                if (!StringUtils2.isEmpty(user.getLevel_reward()))
                    setProperty("level_reward", user.getLevel_reward());
                if (!StringUtils2.isEmpty(user.getLevelup_tips()))
                    setProperty("levelup_tips", user.getLevelup_tips());
                if (!StringUtils2.isEmpty(user.getLevelup_condition()))
                    setProperty("levelup_condition", user.getLevelup_condition());
                // ~ 商城开关
                if (!StringUtils2.isEmpty(user.getDisplayShop()))
                    setProperty("displayShop", user.getDisplayShop());
                if (!StringUtils2.isEmpty(user.getStudentStatus()))
                    setProperty("student_status", user.getStudentStatus());
                if (!StringUtils2.isEmpty(user.getNeedUpdateInfo()))
                    setProperty("need_update_info", user.getNeedUpdateInfo());
                // ~ 年龄
                if (!StringUtils2.isEmpty(user.getAge()))
                    setProperty("age", user.getAge());
                // ~ 地址
                if (!StringUtils2.isEmpty(user.getAddress()))
                    setProperty("address", user.getAddress());
                // ~ 是否更新过用户名
                if (!StringUtils2.isEmpty("" + user.isUpdateName()))
                    setProperty("update_name", user.isUpdateName() + "");
                // ~ 生日
                if (!StringUtils2.isEmpty(user.getBirthday()))
                    setProperty("birthday", user.getBirthday());
                // ~ 学校类型
                if (!StringUtils2.isEmpty(user.getSchool_type()))
                    setProperty("school_type", user.getSchool_type());

                if (!StringUtils2.isEmpty(user.getAppShareKey()))
                    setProperty("app_share_key", user.getAppShareKey());
                // As with update_name, the check runs on "" plus the value, which for a boolean is
                // "true" or "false" and never empty, so with boolean getters both flags are
                // written on every save.
                if (!StringUtils2.isEmpty("" + user.getDisplay_entity_goods()))
                    setProperty("display_entity_goods", user.getDisplay_entity_goods() + "");
            }
        };

        // Hands the whole set to the PrefsCleaner store that getCacheValue and getProperties read.
        saveProperties(props);

    }

    protected void putLong(String key, long value) {
        Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }

    /**
     * Serializes the list into a string under buryingPointList; any failure is printed and
     * putString is skipped, so the previous value stays.
     */
    public void saveBuryingPointList(List buryingPointBeanList) {
        try {
            putString("buryingPointList", StringUtils2.serialize(buryingPointBeanList));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single read path for user properties; getProperty and getLoginUser both go through it.
     */
    public String getCacheValue(String key) {
        return PrefsCleaner.getInstance(this).getProperty(key);
    }

    /**
     * Same pattern as saveBuryingPointList, under the lookCountList key that getLookCountList
     * reads.
     */
    public void saveLookCountList(List lookCountList) {
        try {
            putString("lookCountList", StringUtils2.serialize(lookCountList));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveProperties(final Properties ps) {
        PrefsCleaner.getInstance(this).setProperties(ps);
    }

    @TargetApi(11)
    protected SharedPreferences getPreferencesByName(String name) {
        SharedPreferences pref = getBaseContext().getSharedPreferences(name,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        return pref;
    }

    /**
     * Mirror of getLookCountList for the buryingPointList key; an empty or unreadable entry gives
     * an empty list.
     */
    public List<LookCountBean> getBuryingPointList() {
        SharedPreferences pref = getPreferences();
        String string = pref.getString("buryingPointList", "");
        List<LookCountBean> phoneCountList = new ArrayList<>();
        if (!StringUtils2.isEmpty(string)) {
            try {
                phoneCountList = (List<LookCountBean>) StringUtils2.deserialize(string);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return phoneCountList;
    }

    protected void commitEditor(Editor editor) {
        // With apply the write is queued and the call returns at once; with commit it waits for
        // the disk write, and commit's boolean result is ignored.
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    protected void putString(String key, String value) {
        Editor editor = getPreferences().edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    protected void putFloat(String key, float value) {
        Editor editor = getPreferences().edit();
        editor.putFloat(key, value);
        commitEditor(editor);
    }

    protected void putInt(String key, int value) {
        Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        commitEditor(editor);
    }

    protected boolean getBoolean2(String key, boolean defaultValue) {
        // Each get*2 reader reads one key from the preferencesName file and returns defaultValue
        // when the key is absent.
        SharedPreferences pref = getPreferences();
        return pref.getBoolean(key, defaultValue);
    }

    protected String getString2(String key, String defaultValue) {
        SharedPreferences pref = getPreferences();
        return pref.getString(key, defaultValue);
    }

    protected long getLong2(String key, long defaultValue) {
        SharedPreferences pref = getPreferences();
        return pref.getLong(key, defaultValue);
    }

    protected float getFloat2(String key, float defaultValue) {
        SharedPreferences pref = getPreferences();
        return pref.getFloat(key, defaultValue);
    }

    protected int getInt2(String key, int defaultValue) {
        SharedPreferences pref = getPreferences();
        return pref.getInt(key, defaultValue);
    }

    /**
     * 获取当前显示在界面上的Activity
     *
     * @return
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     * @throws NoSuchFieldException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Activity getCurrentActivity()
            throws ClassNotFoundException, IllegalAccessException,
            IllegalArgumentException, InvocationTargetException,
            NoSuchMethodException, NoSuchFieldException {
        // Reads the process's activity records through reflection on the platform's internal
        // ActivityThread and returns the activity of the first record not marked paused; HashMap
        // order is undefined, so with several unpaused records any may come back, and every
        // failure inside is caught and printed, giving null rather than one of the declared
        // exceptions.
        Class activityThreadClass;
        try {
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod(
                    "currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass
                    .getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            HashMap activities = (HashMap) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass
                        .getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField
                            .get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true when the code is handled: 20000-20002 clear local data and call onContextReady,
     * 20014-20016 open the switch-account dialog, 10014 and 10029 are broadcast; any other code, a
     * missing or finishing activity, or an exception gives false, and synchronized keeps two
     * responses from clearing data at once.
     */
    public synchronized boolean dealWithCode(int code, String message, String timestamp) {
        try {
            LogUtils.d("code", " ============ " + code);
            LogUtils.d("message", " ============ " + message);
            Activity activity = currentActivity;
            // A finishing activity counts as none, so a code that arrives while the screen is
            // closing is left unhandled.
            if (activity == null || activity.isFinishing())
                return false;
            // Runs for every code once a live activity exists, before the branch is chosen,
            // including codes that end up unhandled.
            ActivityStackManager.getInstance().onTitleChanged("passivity");
            if (code == 20001 || code == 20000 || code == 20002) {
                getInstance().releaseLoadingDialog();

                // 清空本地Realm数据和缓存
                Realm realm = Realm.getDefaultInstance();
                // Both Realm tables and the app cache are emptied before onContextReady runs; the
                // Realm instance is then closed, since each getDefaultInstance must be matched by
                // close.
                RealmManager.getInstance(realm).deleteAll(RealmBean.class);
                RealmManager.getInstance(realm).deleteAll(RecallFailRealmBean.class);
                CacheManager.getInstance(activity.getApplication()).clear();
                realm.close();

                // Passes the application, whereas SwitchAccountClickListener does the same
                // clearing and passes its activity.
                ActivityStackManager.getInstance().onContextReady(getInstance());
                Log.e("onSwitchAccountDialog", "onSwitchAccountDialog-dealWithCode token 失效");
                return true;
            } else if (code == 20015 || code == 20016 || code == 20014) {
                // The server message is forwarded unchanged for the dialog to show.
                ActivityStackManager.getInstance().showSwitchAccountDialog(null, message);
                Log.e("onSwitchAccountDialog", "onSwitchAccountDialog-dealWithCode");
                return true;
            } else if (code == 10014 || code == 10029) {
                if (activity == null) {
                    return false;
                }
                ActivityStackManager.getInstance().sendUpdateBroadcast(code, message);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    // 屏幕宽高（像素），onCreate 时读取
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Always equal to screenWidth after onCreate, as both come from one assignment.
     */
    public static int SCREEN_WIDTH;
    // 标签栏的宽度（各标签分占），0 表示按内容自适应
    public static int tabWidth;

    /**
     * Both return the Application singleton, which is null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }


    /** 本地保存的配置项（同 getCacheValue） */
    public String getProperty(String key) {
        return getCacheValue(key);
    }

    /** token 失效：先关掉加载对话框，调用方随后清理本地数据 */
    public void onTokenInvalid() {
        releaseLoadingDialog();
    }

    // 以下都是底部短提示，名字不同用法相同
    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    public static void showToastText(String text) {
        showToast(text);
    }

    public static void showTextToast(String text) {
        showToast(text);
    }

    public static void showErrorToast(String text) {
        showToast(text);
    }

    public static void showError(String text) {
        showToast(text);
    }

    public static void showSuccessToast(String text) {
        showToast(text);
    }

    public static void showWarningToast(String text) {
        showToast(text);
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static void showTip(String text) {
        showToast(text);
    }

    public static void showTipToast(String text) {
        showToast(text);
    }

    /**
     * Long bottom toast without icon; showLongToast delegates here.
     */
    public static void showToastLong(String text) {
        showToast(text, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showLongToast(String text) {
        showToastLong(text);
    }

    /** duration 直接交给 Toast.setDuration（0 短，1 长） */
    public static void showToastWithDuration(String text, int duration) {
        showToast(text, duration, 0, Gravity.BOTTOM);
    }

    public static void showToastWithMode(String text, int duration) {
        showToastWithDuration(text, duration);
    }

    public static void showToastWithGravity(String text, int duration, int imageId, int gravity) {
        showToast(text, duration, imageId, gravity);
    }

    /**
     * All three resource overloads go through showStringResToast, so they show long at the bottom,
     * unlike showToast(String), which is short.
     */
    public static void showToastRes(int resId) {
        showStringResToast(resId);
    }

    public static void showToastById(int resId) {
        showStringResToast(resId);
    }

    public static void showToast(int resId) {
        showStringResToast(resId);
    }

}
