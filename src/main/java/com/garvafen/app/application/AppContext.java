/*
 * Acts as the process-wide Application object. onCreate assigns the static instance, then sets up
 * push, crash reporting and analytics, restores the login state, builds the storage paths,
 * configures Realm and, in the main process only, starts the online-time session. A
 * foreground/background tracker, fed by activity lifecycle callbacks and screen-off events, drives
 * the loadingDialog notifier, and each notifier tick goes to reportOnlineTime and on to the
 * server. Most getters and setters are thin wrappers over preference helpers from the base
 * application or PrefsCleaner. Bottom-tab configuration flows from ServerApi through loadBottomTab
 * and saveSpecialTabs into Realm, and checkSpecialTabs reads it back to set isTabSpecial and
 * tabSpecialId.
 */
package com.garvafen.app.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.BottomTabBean;
import com.garvafen.app.bean.ContinuityOnlineBean;
import com.garvafen.app.broadcastReceiver.ScreenStateMonitor;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.UmengPushReceiver;
import com.garvafen.app.service.MyPushIntentService;
import com.garvafen.app.util.AppDownloader;
import com.garvafen.app.util.CrashHandler;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.interfacer.OnlineTimeListener;
import com.garvafen.basemoudle.utils.ForegroundNotifier;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StorageUtils2;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.LookCountBean;
import com.garvafen.commonlib.bean.TabSpecialRealmBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.bean.WebUrlBean;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yixia.camera.VCamera;
import com.yixia.camera.util.DeviceUtils;
import com.yixia.camera.util.FileUtils;

import okhttp3.Call;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import lib.core.base.util.PrefsCleaner;
import lib.core.base.util.ThreadPool;
import app.config.ServerUrls;
import app.http.error.AppDataErrorHandler;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;
import lib.ext.support.init.helper.GlobalHelper;
import lib.tools.push.PushHelper;
import lib.tools.push.PushStatus;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers reach this object through getInstance(), which stays null until onCreate runs, so
 * a helper called earlier (for example from attachBaseContext) sees null.
 */
public class AppContext extends BaseApplication {
    public static final String EMPTY_PREF_NAME = "";
    public static final int PAGE_SIZE = 20;
    /**
     * Threshold in megabytes; checkRecordSpace compares free cache space against the same 200
     * figure written as a literal.
     */
    public static final int MIN_RECORD_SPACE_MB = 200;

    /**
     * Default returned by getUuid and getPrefValue when nothing has been stored, so callers
     * compare against this text rather than against null.
     */
    public static final String FAIL_VALUE = "fail";
    private static final String EMPTY_PREF_KEY = "";
    private static final String UUID_PREF_KEY = "uuid";

    /**
     * Set by initPaths by joining getExternalCacheDir with an empty string, so a missing external
     * cache dir becomes the text "null" rather than a null reference; clearCache deletes this
     * folder.
     */
    public static String externalCachePath;
    /**
     * Assigned at the start of onCreate; getInstance, getThumbCacheDir and the other static
     * helpers read it.
     */
    private static AppContext instance2;

    public int versionCode;
    public String[] permissions;

    public Bitmap logoBitmap;
    public long locationStartTime;
    /**
     * Cursor and completion flag for loadBottomTab: the index moves forward one list entry per
     * call, and bottomTabsLoaded turns true once the index runs past the end; loadTabs resets
     * both.
     */
    int bottomTabIndex;
    boolean bottomTabsLoaded;
    /**
     * Both flags are set to true by clearCache after the cache folders are emptied; nothing in
     * this class sets them back.
     */
    public boolean cacheCleared = false;
    public boolean cacheCleanupDone = false;
    public int retryCount = 0;
    public int loadingCount = 0;
    public int pendingCount = 0;
    public List<AudioPlayingBean> audioPlayingList = new ArrayList();
    /** Audio of the VLC player screen (org.videolan.view): the playing URL, its collect id and cover index, and the service. */
    public String playingAudioUrl;
    public int audioCollectionId;
    public int audioAnimIndex = -1;
    public org.videolan.view.PlaybackService playbackService;
    public int currentPlayIndex = -1;
    public List<GSYVideoModel> videoModelList = new ArrayList();
    public int playMode = 2;
    public int selectedTab = -1;
    public int playingIndex = -1;
    public String dcimPath2 = "";
    public String videoCachePath = "";
    public final String blankPath;
    public String cacheRoot;
    public String webCookie;
    public String webTitle;
    public String shareUrl;
    public WebView webView;
    public boolean appRunning;
    public boolean isTabSpecial;
    /**
     * Holds the id of the Realm special-tab record whose time window contains the current time, or
     * "-1" after loadTabs clears the records; always read together with isTabSpecial.
     */
    public String tabSpecialId;
    public int requestCode;
    /**
     * Number of activities started but not yet stopped; the lifecycle callbacks treat a move from
     * 0 to 1 as entering the foreground and a move from 1 to 0 as leaving it.
     */
    public int activityStartCount;
    public String pendingKey;
    public String pendingKey2;
    public String pendingKey3;
    public String pendingValue;
    public String pendingValue2;
    public String rootPath;
    public String pdfTempDir;
    public String downloadDir;
    public String downloadManageDir;
    public String wordDir;
    public String lottieDir;
    public String toefDir;
    public String picBooksDir;
    public String tapePicBooksDir;
    public String cacheDir;
    public String musicDir;
    public String photoCropDir;
    public String storageRoot;
    public String storageSubRoot;
    public String tempDir;
    public final String dcimPath;
    public String lastUserName;
    public String lastUserId;
    /**
     * Set to true by notifyBackground and back to false only by initSession; notifyForeground
     * signals only while it is true.
     */
    boolean inBackground;
    public int uploadState;
    public boolean wasBackgrounded;
    /**
     * Starts true, so the first activity start counts as a return to the foreground; the lifecycle
     * callbacks and screen-off listeners update it, and isBackground() exposes it.
     */
    private boolean isBackground;
    private ScreenStateMonitor screenMonitor;
    public boolean hasPendingSync;
    public boolean hasLoginCheck;
    public boolean debugEnabled;
    /**
     * Stays null in the push service process, because initPushStatus returns early there;
     * getSharedPushStatus returns it unchanged.
     */
    private PushStatus pushStatus;
    private PushAgent pushAgent;
    /**
     * State for showToast: the repeating timer that shows the toast again and the toast it shows,
     * kept so a later call or a back press can cancel them.
     */
    private Timer toastTimer;
    private Toast toast;
    /**
     * Minute count last sent by reportOnlineTime; the response callback reuses it to build the
     * reward toast.
     */
    private String onlineMinutes;
    private boolean notifyPending;


    public static final String ITEM_LOCATION_KEY = "item_location";
    public static final String VIDEO_URL_KEY = "video_rul";
    public static final String SUBTITLES_LOCATION_KEY = "subtitles_location";
    public static final String NAME_KEY = "name";
    public static final String MATERIAL_ID_KEY = "material_id";
    public static final String MATERIAL_TYPE_KEY = "material_type";
    public static final String COLLECTION_ID_KEY = "collection_id";
    public static final String FROM_START_KEY = "from_start";
    public static final String OPENED_POSITION_KEY = "opened_position";
    public static final String SAVE_VIDEO_KEY = "save_video";
    public static final String VIDEO_UPLOAD_DIR = "Upload/Eas/Video";
    public static boolean firstRunFlag = true;
    public static final String KEY_PARAM = "key";
    public static final String PATH_KEY = "path";
    public static final String CAPTURE_KEY = "capture";
    public static final String WHEN_LONG_KEY = "whenlong";
    public static final String SIZE_KEY = "size";
    public static final String HOMEWORK_RECORD_DIR = "Upload/Homework/Record";




    /**
     * Runs before attachBaseContext, so only plain values are set here; dcimPath comes from a
     * static Environment call that needs no Context, and the path fields that start empty are
     * filled later by initPaths during onCreate.
     */
    public AppContext() {
        this.blankPath = "";
        this.pdfTempDir = "";
        this.downloadDir = "";
        this.downloadManageDir = "";
        this.wordDir = "";
        this.lottieDir = "";
        this.toefDir = "";
        this.picBooksDir = "";
        this.tapePicBooksDir = "";
        this.cacheDir = "";
        this.musicDir = "";
        this.tempDir = "";
        this.dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
        this.pendingValue = "";
        this.pendingValue2 = "";
        this.isBackground = true;
        this.notifyPending = true;
        this.activityStartCount = 0;
        this.isTabSpecial = false;
        this.tabSpecialId = "-1";
        this.requestCode = 2011;
        this.pendingKey = "";
        this.pendingKey2 = "";
        this.pendingKey3 = "";
        this.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CALL_PHONE", "android.permission.READ_LOGS", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.SET_DEBUG_APP", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_APN_SETTINGS"};
        this.uploadState = 0;
        this.bottomTabIndex = 0;
        this.bottomTabsLoaded = false;
    }

    /**
     * Returns null until onCreate has set the instance; after that it asks the camera library for
     * its cache path with the sub-folder "thumbs".
     */
    public static File getThumbCacheDir() {
        return AppContext.instance2 != null ? FileUtils.getCacheDiskPath(AppContext.instance2, "thumbs") : null;
    }

    /**
     * True only when the primary external storage state equals MEDIA_MOUNTED; a read-only mount
     * reports MEDIA_MOUNTED_READ_ONLY and so counts as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        return sdCardExist;
    }

    /**
     * Computes every storage path field from a root folder and configures the camera library;
     * onCreate calls it once, after checkLoginState. rootPath already ends with a separator and
     * each sub-path adds one more, so with a root of /sd/ the download folder becomes
     * /sd//download/.
     */
    private void initPaths() {
        LogUtils.debug = NetworkUtils.debug;
        this.cacheRoot = "";
        externalCachePath = getApplicationContext().getExternalCacheDir() + "";
        // With external storage mounted, the root is the external storage directory; otherwise it
        // falls back to the system root directory, and that branch leaves lottieDir and toefDir at
        // their empty starting values.
        if (isExternalStorageMounted()) {
            this.rootPath = Environment.getExternalStorageDirectory() + File.separator;
            this.pdfTempDir = this.rootPath + "" + File.separator + "pdfFileTmp" + File.separator;
            this.downloadDir = this.rootPath + "" + File.separator + "download" + File.separator;
            this.downloadManageDir = this.rootPath + "" + File.separator + "download_manage" + File.separator;
            this.wordDir = this.rootPath + "" + File.separator + "word" + File.separator;
            this.lottieDir = this.rootPath + "" + File.separator + "lottie" + File.separator;
            this.toefDir = this.rootPath + "" + File.separator + "toef";
            this.picBooksDir = this.rootPath + "" + File.separator + "pic_books" + File.separator;
            this.tapePicBooksDir = this.rootPath + "" + File.separator + "tape_pic_books" + File.separator;

            this.cacheDir = this.rootPath + "" + File.separator + "cache" + File.separator;
            this.musicDir = this.rootPath + "" + File.separator + "music" + File.separator;
            this.photoCropDir = this.rootPath + "" + File.separator + "photo_crop" + File.separator;
            this.storageRoot = this.rootPath + "" + File.separator;
            this.storageSubRoot = this.rootPath + "" + File.separator + "" + File.separator;
            this.tempDir = this.rootPath + "" + File.separator + "temp" + File.separator;
        } else {
            this.rootPath = Environment.getRootDirectory().getPath() + File.separator;
            this.pdfTempDir = this.rootPath + "" + File.separator + "pdfFileTmp" + File.separator;
            this.downloadDir = this.rootPath + "" + File.separator + "download" + File.separator;
            this.downloadManageDir = this.rootPath + "" + File.separator + "download_manage" + File.separator;
            this.wordDir = this.rootPath + "" + File.separator + "word" + File.separator;
            this.picBooksDir = this.rootPath + "" + File.separator + "pic_books" + File.separator;
            this.tapePicBooksDir = this.rootPath + "" + File.separator + "tape_pic_books" + File.separator;
            this.cacheDir = this.rootPath + "" + File.separator + "cache" + File.separator;
            this.musicDir = this.rootPath + "" + File.separator + "music" + File.separator;
            this.photoCropDir = this.rootPath + "" + File.separator + "photo_crop" + File.separator;
            this.storageRoot = this.rootPath + "" + File.separator;
            this.storageSubRoot = this.rootPath + "" + File.separator + "" + File.separator;
            this.tempDir = this.rootPath + "" + File.separator + "temp" + File.separator;
        }
        // On ZTE devices whose DCIM folder does not exist, the "/sdcard/" segment is replaced with
        // "/sdcard-ext/". In every case dcimPath2, videoCachePath and the camera cache path get
        // the same string.
        File dcimPathFile2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {
            if (dcimPathFile2.exists()) {
                this.dcimPath2 = dcimPathFile2 + "";
                this.videoCachePath = dcimPathFile2 + "";
                VCamera.setVideoCachePath(dcimPathFile2 + "");
            } else {
                this.dcimPath2 = dcimPathFile2.getPath().replace("/sdcard/", "/sdcard-ext/") + "";
                this.videoCachePath = dcimPathFile2.getPath().replace("/sdcard/", "/sdcard-ext/") + "";
                VCamera.setVideoCachePath(dcimPathFile2.getPath().replace("/sdcard/", "/sdcard-ext/") + "");
            }
        } else {
            this.dcimPath2 = dcimPathFile2 + "";
            this.videoCachePath = dcimPathFile2 + "";
            VCamera.setVideoCachePath(dcimPathFile2 + "");
        }
        // The camera library is initialized only after its cache path is set, so the path
        // assignments above must stay first.
        VCamera.setDebugMode(false);
        VCamera.initialize(this);
    }

    private void initGlobalHelper() {
        GlobalHelper.init(this);
    }

    /**
     * Installs the push helper only outside the push service process; inside that process
     * pushStatus remains null.
     */
    private void initPushStatus() {
        if (PushHelper.isInServiceProcess((Context) this)) {
            return;
        }
        pushStatus = PushHelper.install(this);
    }

    /**
     * A stored user without a student id counts as logged out, and its preferences are wiped.
     * Otherwise userLoaded is set; isLoggedIn reads that flag, so this must run before initBugly.
     */
    private void checkLoginState() {
        User user = getLoginUser();
        if (user == null || StringUtils2.isEmpty(user.getStudent_id())) {
            clearUserData();
        } else {
            userLoaded = true;
        }
    }

    /**
     * Returns false with no toast before onCreate has run. Otherwise, free cache space under 200
     * MB shows a bottom toast built from a string resource with 200 as its argument and returns
     * false, while 200 MB or more returns true.
     */
    @SuppressLint("StringFormatMatches")
    public static boolean checkRecordSpace() {
        AppContext instance = getInstance();
        if (instance == null) {
            return false;
        }
        if (FileUtils2.getDiskCacheAvailableMb(instance) < 200.0d) {
            showShortBottomToast(getInstance().getString(com.garvafen.app.R.string.record_check_available_faild, 200));
            return false;
        }
        return true;
    }

    /**
     * Tracks the started-activity count rather than resumed state. When one activity opens
     * another, the new one starts before the old one stops, so the count goes 1→2→1, never reaches
     * zero and sends no background signal.
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.log("onActivityCreated===", "777");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.log("onActivityDestroyed===", "777");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.log("onActivityPaused===", "777");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.log("onActivityResumed===", "777");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.log("onActivitySaveInstanceState===", "777");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.log("onActivityStarted===", "777");
                // Only the first started activity can signal a return to the foreground, and only
                // if something marked the app as background first, such as the last activity
                // stopping or a screen-off event.
                if (AppContext.this.activityStartCount == 0) {
                    Log.v("appstate", "");
                    if (AppContext.this.isBackground) {
                        AppContext.this.isBackground = false;
                        AppContext.this.notifyForeground();
                    }
                }
                AppContext.this.activityStartCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.log("onActivityStopped===", "777");
                AppContext.this.activityStartCount--;
                // Reaching zero means no activity is visible, so the app is marked background and
                // the notifier is told.
                if (AppContext.this.activityStartCount == 0) {
                    Log.v("appstate", "");
                    AppContext.this.isBackground = true;
                    AppContext.this.notifyBackground();
                }
            }
        });
    }

    /**
     * Two paths mark the app as background on screen off: a receiver registered with a broadcast
     * permission string, so only senders holding that permission reach it, and a
     * ScreenStateMonitor listener. Screen-on and unlock events only log; the foreground state
     * comes back only through onActivityStarted.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppContext.this.isBackground = true;
                AppContext.this.notifyBackground();
            }
        }, filter, "com.garvafen.receiver.receivebroadcast", null);
        // Built with instance2, which onCreate assigns before initSession calls this method.
        this.screenMonitor = new ScreenStateMonitor(instance2);
        this.screenMonitor.setListener(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                LogUtils.log("", "777");
            }

            @Override
            public void onUserPresent() {
                LogUtils.log("onUserPresent===解锁了", "777");
            }

            @Override
            public void onScreenOff() {
                LogUtils.log("", "777");
                AppContext.this.isBackground = true;
                AppContext.this.notifyBackground();
            }
        });
    }

    /**
     * Does nothing until initSession has created loadingDialog, so screen-off events in a process
     * without a session leave inBackground unchanged.
     */
    private void notifyBackground() {
        LogUtils.log("notifyBackground", "");
        if (loadingDialog == null) {
            return;
        }
        this.inBackground = true;
        if (loadingDialog != null) {
            loadingDialog.notifyChange();
        }
    }

    /**
     * Signals only after a background signal. It leaves inBackground true, so later foreground
     * moves also signal until initSession resets the flag.
     */
    private void notifyForeground() {
        LogUtils.log("notifyForeground", "");
        if (this.inBackground && loadingDialog != null) {
            loadingDialog.notifyChange();
        }
    }

    /**
     * Initializes analytics with the application instance and registers the share platform
     * settings, including the file provider authority used for file sharing; onCreate calls it
     * after getInstance has been set.
     */
    public static void initUmeng() {
        UMConfigure.init(getInstance(), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setWXFileProvider("com.garvafen.app.fileProvider");
    }

    /**
     * Makes the same process check as initPushStatus, but returns PushStatus.DISABLED in the
     * service process instead of leaving the value unset; outside that process every call runs
     * PushHelper.install.
     */
    private PushStatus getPushStatus() {
        if (PushHelper.isInServiceProcess((Context) this)) {
            return PushStatus.DISABLED;
        }
        return PushHelper.install(this);
    }

    /**
     * Reads this process's command line from /proc/<pid>/cmdline. trim() also strips the trailing
     * NUL bytes, because it removes every leading and trailing char up to U+0020. Any failure,
     * including an empty file where readLine returns null, is caught and returns null.
     */
    public static String getProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AppContext getInstance() {
        return instance2;
    }



    public float getFloatShow() {
        return getPreferences().getFloat("floatShow", 0.0f);
    }

    /**
     * Reads the JSON that saveH5UrlData stored in its own preferences file and rebuilds the bean
     * with Gson. A missing or empty entry gives null, and malformed JSON makes Gson throw to the
     * caller.
     */
    public WebUrlBean getH5UrlData() {
        SharedPreferences mSharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        String json = mSharedPreferences.getString("KEY_H5URL_DATA", "");
        LogUtils.log("", json + "___");
        if (!StringUtils2.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, WebUrlBean.class);
        } else {
            return null;
        }
    }

    public String getHomeworkVideo() {
        return getPreferences().getString("GARVAFEN_HOMEWORK_VIDEO", "");
    }

    public String getIndexConfig() {
        return getPreferences().getString("IndexConfig", "");
    }

    public Boolean isClassPager() {
        return getPreferences().getBoolean("isclasspager", false);
    }

    public long getLocationPermissTime() {
        return getPreferences().getLong("locationPermissTime", 0L);
    }

    public String getPhoneStr() {
        return getPreferences().getString("phonestr", "");
    }

    /**
     * Defaults to true, so on a fresh install onCreate skips initUmengPush until
     * setPriviteShow(false) has been stored.
     */
    public boolean isPriviteShow() {
        return getPreferences().getBoolean("priviteShow", true);
    }

    public String getGuideVersion() {
        return getPreferences().getString("GARVAFEN_KEY_SHOW_GUIDE_VERSION", "");
    }

    public String getStartPage() {
        return getPreferences().getString("startPage", "");
    }


    //初始化腾讯bugly
    public void initBugly() {
        // Everything up to Bugly.init runs inside one try. Any exception, such as getString
        // failing on missing manifest metaData, skips crash reporting setup entirely and is only
        // printed.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(instance2);
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // The channel name comes from the UMENG_CHANNEL meta-data entry in the manifest and is
            // reported as the app channel.
            String channelEnv = appInfo.metaData.getString("UMENG_CHANNEL");
            // User id, school and name are attached only when checkLoginState has already marked
            // the user as loaded.
            if (isLoggedIn()) {
                CrashReport.setUserId(instance2, getLoginUser().getStudent_id());
                CrashReport.putUserData(instance2, "school", getLoginUser().getSchool());
                CrashReport.putUserData(instance2, "userName", getLoginUser().getStudent_name());
            }
            strategy.setAppChannel(channelEnv);
            strategy.setAppVersion(NetworkUtils.getVersionName());
            strategy.setAppPackageName("com.garvafen.app");

            // Hotfix patches are downloaded and applied automatically without asking the user to
            // restart; this works together with Beta.installTinker in attachBaseContext.
            Beta.enableHotfix = true;
            Beta.autoCheckUpgrade = true;//自动检测更新设为true
            Beta.canAutoDownloadPatch = true;
            Beta.canNotifyUserRestart = false;
            Beta.canAutoPatch = true;

            Bugly.setIsDevelopmentDevice(this, false);
            // Both listeners ignore every event, so upgrade and patch progress is not acted on in
            // this class.
            Beta.upgradeStateListener = new UpgradeStateListener() {
                @Override
                public void onUpgradeSuccess(boolean isManual) {
                }

                @Override
                public void onUpgradeFailed(boolean isManual) {
                }

                @Override
                public void onUpgrading(boolean isManual) {
                }

                @Override
                public void onDownloadCompleted(boolean isManual) {
                }

                @Override
                public void onUpgradeNoVersion(boolean isManual) {
                }
            };

            Beta.betaPatchListener = new BetaPatchListener() {
                @Override
                public void onPatchReceived(String patchFile) {
                }
                @Override
                public void onDownloadReceived(long savedLength, long totalLength) {
                }
                @Override
                public void onDownloadSuccess(String msg) {
                }

                @Override
                public void onDownloadFailure(String msg) {
                }

                @Override
                public void onApplySuccess(String msg) {
                }

                @Override
                public void onApplyFailure(String msg) {
                }

                @Override
                public void onPatchRollback() {
                }
            };

            // Initialization comes last, so the strategy and the Beta flags above are already in
            // place when the SDK starts.
            Bugly.init(getApplicationContext(), "", true, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //初始化友盟推送
    public void initUmengPush() {
        // Runs from onCreate only once the privacy flag is false. All setup is in one try, so a
        // failure at any SDK call skips the remaining registrations, including the click handler.
        try {
            UMShareAPI.get(instance2);
            //初始化 推送
            UMConfigure.setLogEnabled(true);//设置上传的日志
            UMConfigure.init(instance2, null,
                    "", UMConfigure.DEVICE_TYPE_PHONE, "");
            pushAgent = PushAgent.getInstance(BaseApplication.getInstance2());
            pushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);

            // On success, the device token is stored under "deviceToken" through putStringCache;
            // failures are only logged.
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    LogUtils.log("", deviceToken);
                    putStringCache("deviceToken", deviceToken);

                }

                @Override
                public void onFailure(String errCode, String errDesc) {
                    LogUtils.log("", errCode + errDesc);
                }
            });
            MiPushRegistar.register(instance2, "", ""); // 初始化小米辅助推送
            HuaWeiRegister.register(instance2);  // 初始化华为辅助推送
            MeizuRegister.register(instance2, "", "");  // 初始化魅族辅助推送
            OppoRegister.register(instance2, "", "");// 初始化OPPO辅助推送

            // 推送消息处理
            pushAgent.setPushIntentServiceClass(MyPushIntentService.class);

            // Every click path ends in handlePushMessage, which forwards the message's action to
            // UmengPushReceiver; the super calls keep the library's default behavior for opening
            // the app, an activity or a URL.
            UmengNotificationClickHandler messageClickHandler = new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage msg) {
                    LogUtils.log("dealWithCustomAction", " ************ " + msg.extra.toString());
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    handlePushMessage(msg);
                }

                @Override
                public void launchApp(final Context context, final UMessage msg) {
                    super.launchApp(context, msg);

                    LogUtils.log("launchApp", " ************ " + msg.custom);
                    LogUtils.log("launchApp", " ************ " + msg.extra);
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    handlePushMessage(msg);
                }

                @Override
                public void openActivity(final Context context, final UMessage msg) {
                    LogUtils.log("openActivity", " ************ " + msg.custom);
                    LogUtils.log("openActivity", " ************ " + msg.extra);
                    super.openActivity(context, msg);
                    handlePushMessage(msg);
                }

                @Override
                public void openUrl(Context context, UMessage msg) {
                    LogUtils.log("openUrl", " ************ " + msg.custom);
                    LogUtils.log("openUrl", " ************ " + msg.extra);
                    LogUtils.log("openUrl", " ************ " + msg.builder_id);
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    super.openUrl(context, msg);
                    handlePushMessage(msg);
                }

            };
            pushAgent.setNotificationClickHandler(messageClickHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBackground() {
        return this.isBackground;
    }

    /**
     * Reads the userLoaded flag that checkLoginState, clearUserData and logout maintain, not any
     * stored token.
     */
    public boolean isLoggedIn() {
        return CommonBaseApplication.userLoaded;
    }

    //初始化微信
    public void initWeixin() {
        // Registers with the WeChat SDK; onCreate in this class does not call it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "");
        api.registerApp("");
    }

    /**
     * Removes the value written by setAppRunTime, so getAppRunTime then returns 0.
     */
    public void clearRunTime() {
        clearPrefs(new String[]{"appRunTime"});
    }

    /**
     * onCreate calls this only in the main process. An existing notifier is stopped before it
     * starts again, and each tick goes to reportOnlineTime. Every call also registers another set
     * of lifecycle callbacks and screen receivers, so one call per process keeps each transition
     * signaled once.
     */
    public void initSession() {
        this.inBackground = false;
        if (loadingDialog == null) {
            loadingDialog = new ForegroundNotifier();
        } else {
            loadingDialog.stop();
        }
        loadingDialog.start();
        loadingDialog.setListener(new OnlineTimeListener() {
            @Override
            public void onTick(long millis) {
                reportOnlineTime(millis);
            }

            @Override
            public void onStop() {
            }
        });
        registerActivityCallbacks();
        registerScreenReceiver();
    }

    /**
     * Runs before onCreate. MultiDex has to be installed before classes from secondary dex files
     * load, and Tinker is installed at this point so hotfix patches apply at launch.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        Beta.installTinker();
    }

    @Override
    public Properties getProperties() {
        return super.getProperties();
    }

    public void setLoginState(String value) {
        putString("loginstate", value);
    }

    @Override
    public String getPhoneNum() {
        return super.getPhoneNum();
    }

    public void setPhoneStr(String value) {
        putString("phonestr", value);
    }

    public void setGuideVersion(String version) {
        putString("GARVAFEN_KEY_SHOW_GUIDE_VERSION", version);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (NetworkUtils.isTestServer()) {
            CommonBaseApplication.showShortBottomToast("");
        }
        // Must come before every call below that reads getInstance or instance2, including
        // isPriviteShow, initUmengPush and initBugly.
        AppContext.instance2 = this;

        //阿里巴巴推送
        try {
            // Push channel setup has its own try, so a failure here does not stop the rest of
            // onCreate.
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("");
            builder.setAppSecret("");
            builder.setTag("default");
            ACCSClient.init(AppContext.instance2, builder.build());

            TaobaoRegister.setAccsConfigTag(AppContext.instance2, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a pre-initialization: full analytics setup happens later in initUmeng, and push
        // setup waits for the privacy flag.
        UMConfigure.preInit(this, "", null);
        if (!AppContext.getInstance().isPriviteShow()) {
            //注册推送
            initUmengPush();
        }
        initGlobalHelper();
        // Order matters: checkLoginState sets userLoaded before initBugly reads isLoggedIn, and
        // initPaths fills lottieDir and the other folders before anything downloads into them.
        checkLoginState();
        initPaths();
        //腾讯bugly
        initBugly();
        initPushStatus();
        LogUtils.log("onCreate", "");
        // Session tracking, lifecycle callbacks and screen receivers start only in the process
        // whose name equals the package name; other processes skip them, and so does a null name.
        String processName = getProcessName();
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            Log.i(">>>>>>", "oncreate" + processName);
            initSession();
        }

        // The default Realm is named and set here. With deleteRealmIfMigrationNeeded, a schema
        // change wipes the stored special-tab records instead of migrating them, and loadTabs
        // fetches them again.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("BestLearningRealm.realm")
                .schemaVersion(0L)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        initUmeng();
        // The crash handler is installed, and any saved crash log uploaded, only when the student
        // API points at the production host and the login condition on the next line holds.
        if (ServerUrls.STUDENT_API_URL.startsWith("https://app.school.example/")) {
            if (!isLoggedIn() || getLoginUser() != null && getLoginUser().getSchool() != null && !getLoginUser().getSchool().contains("")) {
                CrashHandler crashHandler = CrashHandler.getInstance();
                crashHandler.init(getApplicationContext(), this);
                String crash_log = getCrashLog();
                if (!StringUtils2.isEmpty(crash_log)) {
                    crashHandler.uploadCrashLog(crash_log);
                }
            }
        }
        if (!isLoggedIn() || getLoginUser() != null && getLoginUser().getSchool() != null && !getLoginUser().getSchool().contains("")) {
            MobclickAgent.setCatchUncaughtExceptions(false);
        }
        // Server data errors become a forced update check on the current activity. Nothing happens
        // when no activity is recorded or it is finishing, and exceptions from the downloader are
        // only printed.
        AppDataErrorHandler.setListener(new AppDataErrorHandler.ErrorListener() {
            @Override
            public void onError(int code, String content) {
                try {
                    Activity activity = AppContext.getInstance().currentActivity;
                    LogUtils.log("handleUpdate", "" + activity);
                    if (activity != null && !activity.isFinishing()) {
                        AppDownloader.getInstance(activity).manualCheck = false;
                        AppDownloader.getInstance(activity).forceUpdate = true;
                        AppDownloader.getInstance(activity).handleUpdate(code, content);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onTerminate() {
        // onTerminate is called only in emulated process environments, so this exit path does not
        // run on devices.
        super.onTerminate();
        System.exit(0);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.log("onTrimMemory", "XXXXXXXXXXXXXX" + level);
    }

    /**
     * Clears user preferences and the cookie, resets four tip flags (three off, the calendar
     * dialog on), forgets the selected tab and broadcasts the logout action. It opens no screen;
     * logoutToLogin adds that.
     */
    public void logout() {
        clearUserData();
        putBoolean("infor_Tips", false);
        putBoolean("Lubo_Tips", false);
        putBoolean("Lianxi_Tips", false);
        putBoolean("Calendar_Dialog_Show", true);
        clearCookie();
        userLoaded = false;
        selectedTab = -1;
        sendBroadcast(new Intent("com.garvafen.app.action.LOGOUT"));
    }




    /**
     * Deletes all special-tab records and flags first, so checkSpecialTabs finds nothing until the
     * new response is saved. The request goes out from the thread pool after the cursor is reset,
     * and TabConfigCallback receives the Realm opened here on the calling thread.
     */
    public void loadTabs() {//清空特殊导航栏记录并重新请求底部导航栏配置
        Realm realm = Realm.getDefaultInstance();
        RealmManager.with(realm).deleteAll(TabSpecialRealmBean.class);
        AppContext.getInstance().isTabSpecial = false;
        AppContext.getInstance().tabSpecialId = "-1";
        ThreadPool.executor.execute(() -> {
            AppContext.this.bottomTabIndex = 0;
            AppContext.this.bottomTabsLoaded = false;
            ServerApi.indexTab("index_tab", new TabConfigCallback(AppContext.this, realm));
        });
    }

    /**
     * Compares the current Unix time in seconds against each record's inclusive start and end;
     * when several windows match, the last one iterated wins. With now at 1000, a 900..1000 window
     * matches and a 1001..2000 window does not. The flags are only ever set to special here, never
     * back; loadTabs does the reset.
     */
    public void checkSpecialTabs() {//判断当前是否是组任务主题的特殊时期，更换底部导航栏样式
        Realm realm = Realm.getDefaultInstance();
        RealmResults list = RealmManager.with(realm).findAll(TabSpecialRealmBean.class);
        long date = System.currentTimeMillis();
        date = date / 1000;
        LogUtils.log("testssssss", list.size() + "__");
        for (TabSpecialRealmBean tab : (RealmResults<TabSpecialRealmBean>) list) {
            if (date >= tab.getStart_time() && date <= tab.getEnd_time()) {
                AppContext.getInstance().isTabSpecial = true;
                AppContext.getInstance().tabSpecialId = tab.getId();
            }
            LogUtils.log("testssssss", tab.getStart_time() + "__" + tab.getStart_time() + "___" + date);
        }
        // Closes the Realm opened at the top of this method.
        realm.close();
    }

    public void clearCookie() {
        clearPrefs(new String[]{"garvafen_cookie"});
    }

    public void clearUserData() {
        userLoaded = false;
        clearPrefs(new String[]{"uid", "phone", "userName", "update_student_name", "avatar", "accesstoken", "level", "school", "", "ea_name", "", "token_time", "gold", "game_level", "game_level_name", "full_exp", "exp", "level_reward", "levelup_tips", "levelup_condition", "displayShop", "student_status", "need_update_info", "age", "address", "update_name", "birthday", "app_share_key", "display_entity_goods"});
    }

    /**
     * Empties the app cache folders, removes every property whose key starts with "temp", sets the
     * two cleanup flags, then deletes the recording, temp and picture-book folders;
     * clearCacheAsync runs it off the main thread. The FROYO check passes on every version from
     * API 8 up.
     */
    public void clearCache() {
        if (AppContext.isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            FileUtils2.clearDirectory(StorageUtils2.getCacheDirectory(this).getAbsolutePath());
        }
        // Keys are taken from getProperties, and each matching key is cleared with its own
        // clearPrefs call.
        Iterator it = getProperties().keySet().iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            if (key.startsWith("temp")) {
                clearPrefs(new String[]{key});
            }
        }
        FileUtils2.clearFolder(getCacheDir());
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            FileUtils2.clearFolder(getExternalCacheDir());
        }
        cacheCleared = true;
        cacheCleanupDone = true;
        clearDirs();
        FileUtils2.deleteFolder(externalCachePath);
        FileUtils2.deleteFolder(tapePicBooksDir);

    }

    /**
     * Deletes the files under the PDF temp, crop and word folders and the whole temp folder; DCIM
     * recordings are removed only while no homework video list is stored. A parse exception is
     * caught, which skips the recording cleanup but not the folder deletes that follow it.
     */
    public void clearDirs() {
        FileUtils2.deleteFiles(AppContext.getInstance().pdfTempDir);
        List list = null;
        try {
            String json = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(json)) {
                list = StringUtils2.jsonToList(json);
            }
            // A missing or empty stored value ends up as an empty list here, which allows the
            // recording cleanup.
            if (list == null) {
                list = new ArrayList();
            }
            if (list.size() == 0) {
                // Both paths are the shared camera folder, which holds the user's own photos and
                // videos too: only the recordings MediaRecorderActivity names "*_record.mp4" go.
                for (String dir : new String[]{AppContext.getInstance().dcimPath2, AppContext.getInstance().videoCachePath}) {
                    File[] recordings = new File(dir).listFiles((folder, name) -> name.endsWith("_record.mp4"));
                    if (recordings != null) {
                        for (File recording : recordings) {
                            recording.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileUtils2.deleteFiles(AppContext.getInstance().photoCropDir);
        FileUtils2.deleteFiles(AppContext.getInstance().wordDir);
        FileUtils2.deleteFolder(AppContext.getInstance().tempDir);
    }

    public long getAppRunTime() {
        return getPreferences().getLong("appRunTime", 0L);
    }

    public String getCrashLog() {
        return getPreferences().getString("crashlog", "");
    }

    /**
     * Rejects null and empty values with false. Otherwise it writes synchronously with commit()
     * into the preferences file named "uuid" under the key "uuid", which getUuid reads back.
     */
    public static boolean saveUuid(Context context, String uuid) {
        if (uuid == null || uuid.equals("")) {
            return false;
        }
        SharedPreferences.Editor sp = context.getSharedPreferences(UUID_PREF_KEY, Context.MODE_PRIVATE).edit();
        sp.putString(UUID_PREF_KEY, uuid);
        sp.commit();
        return true;
    }

    /**
     * Reads the value savePref wrote, from the same file and key; returns "fail" when nothing was
     * saved.
     */
    public static String getPrefValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(EMPTY_PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(EMPTY_PREF_KEY, FAIL_VALUE);
    }

    //判断推送状态
    public static PushStatus getSharedPushStatus(Context context) {
        // Assumes the application object is an AppContext; the cast throws otherwise.
        AppContext apd = (AppContext) context.getApplicationContext();
        return apd.pushStatus;
    }

    /**
     * Called for every notifier tick. A value above 2700 stops the notifier and sends nothing.
     * Otherwise, when logged in, the value is divided by 60 and sent, so 1200 becomes "20" and
     * 2700 becomes "45". Ticks while logged out are ignored.
     */
    public void reportOnlineTime(long millis) {
        if (millis > 2700) {
            loadingDialog.stop();
        } else if (isLoggedIn()) {
            int minute = (int) (millis / 60);
            onlineMinutes = String.valueOf(minute);
            ServerApi.continuousOnline(onlineMinutes, new ResponseCallback2() {
                @Override
                public void onResponse(String data) {
                    Log.i("", "count: " + data);
                    ContinuityOnlineBean xBean = JsonParser.parseContinuityOnline(data);
                    // The reward toast appears only for success code 0 with a positive gold
                    // amount.
                    if (xBean.getCode() == 0 && xBean.getAdd_gold() > 0) {
                        String prefix = "" + onlineMinutes + "";
                        String midfix = "" + xBean.getAdd_gold();
                        AppContext.getInstance().showCustomToast(prefix, midfix, "");
                    }
                    // The response may carry an updated user; its token time is set to now before
                    // it is saved.
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(data);
                        JSONObject dataObject = jsonObj.optJSONObject("data");
                        if (dataObject != null) {
                            JSONObject userObject = dataObject.optJSONObject("user");
                            if (userObject != null) {
                                User user = JsonParser.parseUser(userObject.toString());
                                user.setGetTokenTime(System.currentTimeMillis() + "");

                                // Levels are compared as integers, with an empty or non-numeric
                                // value counted as 0; a rise sets the "game_level_up" cache flag.
                                // A stored "3" and a received "4" set it, while a stored "4" and a
                                // received "x" do not.
                                String game_level = user.getGame_level();
                                int oldLevel = 0, newLevel = 0;
                                String game_level1 = AppContext.getInstance().getLoginUser().getGame_level();
                                if (!StringUtils2.isEmpty(game_level) && StringUtils2.isNumeric(game_level)) {
                                    newLevel = Integer.parseInt(game_level);
                                }
                                if (!StringUtils2.isEmpty(game_level1) && StringUtils2.isNumeric(game_level1)) {
                                    oldLevel = Integer.parseInt(game_level1);
                                }
                                if (newLevel > oldLevel) {
                                    AppContext.getInstance().putStringCache("game_level_up", "1");
                                }
                                // The user is saved whether or not the level changed.
                                AppContext.getInstance().saveUser(user);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                }
            });
        }
    }


    @SuppressLint("MissingPermission")
    public String getChannelId(Context cx) {
        return "";
    }

    @Override
    public String getAppKey() {
        return getChannelId(this);
    }

    @Override
    public User getLoginUser() {

        return super.getLoginUser();
    }

    // ------------------------------------------------------------ names the callers use

    /** 屏幕宽度（像素） */
    public static int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    /** 官网各 H5 页面地址，为空时用 getH5UrlData() 读取保存的配置 */
    public WebUrlBean h5UrlData;
    /** 定位得到的 “省 市 区”（LocationHelper 写入） */
    public String userToken = "";
    /** 打开视频服务前临时记下的视频地址 */
    public String tempRoot;

    /** 同 getLoginUser() */
    public User getUserInfo() {
        return getLoginUser();
    }

    /** 同 isLoggedIn() */
    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Every property helper goes through the PrefsCleaner bound to this application.
     */
    public String getProperty(String key) {
        return PrefsCleaner.getInstance(this).getProperty(key);
    }

    /**
     * A null or empty stored value falls back to defValue.
     */
    public String getProperty(String key, String defValue) {
        String value = getProperty(key);
        return StringUtils2.isEmpty(value) ? defValue : value;
    }

    public void setProperty(String key, String value) {
        PrefsCleaner.getInstance(this).setProperty(key, value);
    }

    public void removeProperty(String key) {
        PrefsCleaner.getInstance(this).remove(key);
    }

    public String getStoredCookie(String key) {
        return getProperty(key);
    }

    /**
     * Both names in each of these pairs read the same value through the base class's getInt2,
     * getString2 or getBoolean2.
     */
    public int getInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    public int getPreferenceInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    public String getStringByKey(String key, String defValue) {
        return getString2(key, defValue);
    }

    public String getPreferenceString(String key, String defValue) {
        return getString2(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    /** 上次请求定位权限的时间，同 getLocationPermissTime() */
    public long getLocationRequestTime() {
        return getLocationPermissTime();
    }

    public void setLocationRequestTime(long time) {
        setLocationPermissTime(time);
    }

    /** 请求头 appLoginStartTime：登录时间 */
    public String getAppLoginStartTime() {
        return getLoginTime();
    }

    /** 请求头 exitType：登录状态 */
    public String getExitType() {
        return getLoginState();
    }


    /**
     * Checks the keys of getProperties, the same set that clearCache scans for "temp" prefixes.
     */
    public boolean hasKey(String key) {
        return getProperties().containsKey(key);
    }

    public void setCrashLog(String value) {
        putString("crashlog", value);
    }

    public void setHomeworkVideo(String value) {
        putString("GARVAFEN_HOMEWORK_VIDEO", value);
    }

    public void setIndexConfig(String value) {
        putString("IndexConfig", value);
    }

    public void setLoginTime(String value) {
        putString("logintime", value);
    }

    public void setStartPage(String startPage) {
        putString("startPage", startPage);
    }


    public void saveIntByKey(String key, int i) {
        putInt(key, i);
    }

    public void saveBooleanByKey(String key, boolean value) {
        putBoolean(key, value);
    }



    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    @Override
    public void putStringCache(String key, String value) {
        super.putStringCache(key, value);
    }


    @Override
    public List<LookCountBean> getLookCountList() {
        return super.getLookCountList();
    }

    /**
     * Reads the "action" extra; when it is missing it becomes empty and nothing is sent. Otherwise
     * the action and the message text go in a bundle under "bundle" in an explicit broadcast aimed
     * at UmengPushReceiver. A null extra map throws inside the try and is only printed.
     */
    public void handlePushMessage(UMessage msg) {
        try {
            String extra = msg.extra.get("action");
            String data = msg.text;
            if (StringUtils2.isEmpty(extra)) {
                extra = "";
            }

            if (!StringUtils2.isEmpty(extra)) {
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putString("umeng_extra", extra);
                bundle.putString("umeng_text", data);
                intent.putExtra("bundle", bundle);
                intent.setClass(getApplicationContext(), UmengPushReceiver.class);
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Stored as a long; getLocationPermissTime returns 0 until the first write.
     */
    public void setLocationPermissTime(long time) {
        putLong("locationPermissTime", time);
    }


    /**
     * Reads directly from getPreferences, unlike getInt and getPreferenceInt, which go through
     * getInt2.
     */
    public int getIntByKey(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    /**
     * Returns "fail" when saveUuid has never stored a value.
     */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UUID_PREF_KEY, Context.MODE_PRIVATE);
        return sp.getString(UUID_PREF_KEY, FAIL_VALUE);
    }


    @Override
    public String getLoginTime() {
        return super.getLoginTime();
    }

    @Override
    public String getCacheValue(String key) {
        return super.getCacheValue(key);
    }

    /**
     * Returns true only when this package's process is listed and its importance is not
     * IMPORTANCE_FOREGROUND; a null context or an unlisted process returns false. The search stops
     * at the first process whose name equals the package name.
     */
    public static boolean isAppInForeground(Context mContext) {
        boolean inBackground = false;  //进程不在前台时为true
        if (null != mContext) {
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List runningAppList = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo pi : (List<ActivityManager.RunningAppProcessInfo>) runningAppList) {
                if (pi.processName.equals(mContext.getPackageName())) {
                    if (pi.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        inBackground = true;
                    }
                    break;
                }
            }
        }
        return inBackground;
    }

    /**
     * The key is "edtime" plus the position, so position 3 reads "edtime3"; positions never set
     * give 0.
     */
    public Long getEdTime(int postion) {
        return getPreferences().getLong("edtime" + postion, 0L);
    }


    @Override
    public String getLoginState() {
        return super.getLoginState();
    }


    public void setAppRunTime(long runTime) {
        putLong("appRunTime", runTime);
    }


    @Override
    public void saveLookCountList(List list) {
        super.saveLookCountList(list);

    }


    /**
     * Removes all the given keys through PrefsCleaner; clearCookie, clearRunTime and clearUserData
     * rely on it.
     */
    public void clearPrefs(String... keys) {
        PrefsCleaner.get(this).remove(keys);
    }

    /**
     * Same rules as saveUuid: null or empty is refused with false, and the write is synchronous
     * through commit().
     */
    public static boolean savePref(Context context, String value) {
        if (value == null || value.equals("")) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(EMPTY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = sp.edit();
        sharedata.putString(EMPTY_PREF_KEY, value);
        sharedata.commit();
        return true;
    }

    @Override
    public void saveProperties(Properties ps) {
        super.saveProperties(ps);

    }

    @Override
    public void saveUser(User user) {
        super.saveUser(user);
    }


    /**
     * Deletes the PDF temp files and shows either the default re-login text or the given tips. It
     * then logs out, opens LoginActivity with extras handStart "2" and isStartApp true, and
     * finishes the calling activity.
     */
    public void logoutToLogin(Activity activity,String tips) {
        FileUtils2.deleteFiles(AppContext.getInstance().pdfTempDir);
        if (StringUtils2.isEmpty(tips)) {
            showLongResToast(com.garvafen.app.R.string.agen_login);
        } else {
            showDefaultBottomToast(tips);
        }
        AppContext.getInstance().logout();
        Intent nextIntent = new Intent(activity, LoginActivity.class);
        nextIntent.putExtra("handStart", "2");
        nextIntent.putExtra("isStartApp", true);
        activity.startActivity(nextIntent);
        activity.finish();
    }



    public void setClassPager(Boolean aBoolean) {
        putBoolean("isclasspager", aBoolean);
    }


    public void setPriviteShow(boolean show) {
        putBoolean("priviteShow", show);
    }


    public void setFloatShow(float show) {

        putFloat("floatShow", show);
    }


    public void setEdTime(Long show, int position) {

        putLong("edtime" + position, show);
    }

    /**
     * With backpress set and a toast already running, the call only cancels that toast and
     * returns, and the passed toast is not shown; with nothing running it falls through. Otherwise
     * it replaces any earlier repeat timer and shows the toast at once and then every 3000 ms, and
     * a one-shot timer cancels both after time ms. For time 7000 the toast shows at 0, 3000 and
     * 6000.
     */
    public void showToast(Toast toast, int time, Boolean backpress) {
        if (backpress) {
            if (toastTimer != null && this.toast != null) {
                toastTimer.cancel();
                this.toast.cancel();
                return;
            }
        }
        if (toastTimer != null) {
            toastTimer.cancel();
        }
        toastTimer = new Timer();
        this.toast = toast;
        toastTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppContext.this.toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                AppContext.this.toast.cancel();
                toastTimer.cancel();
            }
        }, time);
    }

    /**
     * Adds up the internal cache, the external cache when mounted, and the storage cache
     * directory. A total of 0 gives an empty string, which is also written to the view when one is
     * passed.
     */
    public String refreshCacheSize(TextView show) {
        long catchsize = 0;
        catchsize += FileUtils2.getDirectorySize(getCacheDir());
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            catchsize += FileUtils2.getDirectorySize(getExternalCacheDir());
        }
        if (AppContext.isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            catchsize += FileUtils2.getTotalSize(StorageUtils2.getCacheDirectory(this));
        }
        String catchStr = "";
        if (catchsize > 0) {
            catchStr = FileUtils2.formatFileSize(catchsize);
        }
        LogUtils.log("cache___", catchStr + "___");
        if (show != null) {
            show.setText(catchStr);
        }

        return catchStr;
    }

    /**
     * Stores the bean as Gson JSON in the same preferences file and key that getH5UrlData reads,
     * writing synchronously.
     */
    public void saveH5UrlData(WebUrlBean h5UrlData) {
        SharedPreferences share = getSharedPreferences("", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(h5UrlData);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("KEY_H5URL_DATA", json);
        editor.commit();
    }

    /**
     * Both branches inject JavaScript through a javascript: URL and need a loaded document, since
     * the script touches window.document or document.body. The first installs a document click
     * handler that passes the src of a clicked image to window.blyxClient.openImage, skipping
     * GIFs, images inside links and images under 20 pixels in either dimension. The second appends
     * a script tag instead.
     */
    public static void injectImageJs(String urlStr, WebView webView) {
        LogUtils.log("onPageFinished1111111 =========== ", urlStr);
        if (!TextUtils.isEmpty(urlStr) && urlStr.contains("")) {
            LogUtils.log("addImageJSCode =========== ", "");
            webView.loadUrl("javascript:(function(){" +
                    "window.document.onclick=function(event){" +
                    "    var t=event.target;" +
                    "    if(t.nodeName.toLocaleLowerCase() != 'img'){" +
                    "    return;" +
                    "    }else{" +
                    "    if(t.src.indexOf(\".gif\") != -1 || t.parentNode.nodeName.toLocaleLowerCase()=='a'){" +
                    "        return ;" +
                    "        }else if(t.width<20||t.height<20){" +
                    "        return;" +
                    "        }else{    " +
                    "           window.blyxClient.openImage(t.src);" +
                    "        }" +
                    "    }" +
                    "    }" +
                    "})()");
        } else {
            LogUtils.log("addImageJSCode =========== ", "");
            // The current time is added as a query parameter, so each injection requests a fresh
            // copy of the script rather than a cached one.
            String url_head_img = "https://resource01.school.example/h5ToAppImg.js" + "?v=" + (System.currentTimeMillis() + "");
            webView.loadUrl("javascript:var script = document.createElement('script'); " +
                    "script.type = 'text/javascript'; " +
                    "script.src= '" + url_head_img + "'; " +
                    "document.body.appendChild(script);");
        }
    }

    /**
     * The Handler uses the no-argument constructor and so binds to the calling thread's Looper;
     * call this from the main thread. The worker thread sends what=1 after clearCache succeeds and
     * -1 if it throws, and only a success clears the text view.
     */
    public static void clearCacheAsync(Activity activity, TextView show) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    CommonBaseApplication.showDefaultBottomToast("缓存清除成功！");
                    if (show != null) {
                        show.setText("");
                    }
                } else {
                    CommonBaseApplication.showDefaultBottomToast("");
                }
            }
        };

        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    AppContext.getInstance().clearCache();
                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Handles one list entry per call. If the cursor is in range and that entry has exactly five
     * tabs, each tab is downloaded to lottieDir/special/<id>/<index>.json; id 7, tab 2 gives
     * special/7/2.json. The cursor then moves forward, while an empty, null or fully read list
     * sets bottomTabsLoaded instead. A null getData() throws.
     */
    void loadBottomTab(BottomTabBean response) {
        BottomTabBean bean = response;
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0 && bottomTabIndex < bean.getData().getList().size()) {
            BottomTabBean.DataBean.ListBean listBean = bean.getData().getList().get(bottomTabIndex);
            if (listBean != null && listBean.getTabs() != null && listBean.getTabs().size() == 5) {

                for (int j = 0; j < listBean.getTabs().size(); j++) {
                    LogUtils.log("testsprcial", j + "__");
                    FileDownloader.getInstance().downloadNamedFile(listBean.getTabs().get(j), AppContext.getInstance().lottieDir + "special/" + listBean.getId() + "/", j + ".json");


                }
            }
            bottomTabIndex++;
        } else {
            bottomTabsLoaded = true;
        }
    }

    /**
     * For each incoming entry, any Realm record with the same id is deleted first, so saving again
     * replaces rather than duplicates. A new record with the time window is inserted only when the
     * entry has exactly five tabs, so an entry with any other tab count just removes the old
     * record.
     */
    void saveSpecialTabs(List<BottomTabBean.DataBean.ListBean> specialBottomTabs, Realm realm) {
        for (BottomTabBean.DataBean.ListBean st : specialBottomTabs) {
            // The full record list is queried again for each entry, so deletions made for earlier
            // entries are already reflected.
            RealmResults list = RealmManager.with(realm).findAll(TabSpecialRealmBean.class);
            for (TabSpecialRealmBean bean : (RealmResults<TabSpecialRealmBean>) list) {
                if (bean.getId().equals("" + st.getId())) {
                    RealmManager.with(realm).deleteByField(TabSpecialRealmBean.class, "", bean.getId());
                }
            }
            if (st.getTabs().size() == 5) {
                TabSpecialRealmBean specialRealmBean = new TabSpecialRealmBean();
                specialRealmBean.setId(st.getId() + "");
                specialRealmBean.setStart_time(st.getStart_time());
                specialRealmBean.setEnd_time(st.getEnd_time());
                RealmManager.with(realm).insert(specialRealmBean);
            }
        }
    }

}
