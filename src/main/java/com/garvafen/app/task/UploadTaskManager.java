/*
 * Ties background work to the main activity. Once the activity's window is ready it runs the
 * startup steps: it opens a pending web page, routes a pending deep link, reports usage, checks
 * for an update and starts a one-second timer. On each tick the timer records time spent while
 * another app is in front and shows or hides a floating playback view. A Wi-Fi receiver re-uploads
 * word recordings saved earlier as failed, as a chain of asynchronous steps: fetch an upload
 * token, put the file to Qiniu storage, report it to the server, then move to the next entry. The
 * flag chainRunning allows one chain at a time; the failure branches of each step and the final
 * successful report clear it. release() unregisters both receivers and stops the timer.
 */
package com.garvafen.app.task;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ListDataSave;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.NetworkConnectChangedReceiver;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.util.AppDownloader;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.VerifyCodeTimer;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.ActivityStackManager;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import lib.core.base.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTaskManager {
    private BLMainActivity activity;
    /**
     * Assigned in startTasks; failed word entries are read from it under the key "failWorld", and
     * the whole store is cleared once the last entry has been reported.
     */
    private ListDataSave wordStore;
    /**
     * Snapshot reloaded from the store each time a chain starts; the chain walks it by index using
     * uploadedCount.
     */
    private List<UrlBean> pendingWords = new ArrayList<>();
    private final String downloadPath = AppContext.getInstance().wordDir;
    /**
     * Number of entries reported successfully in the current chain, which is also the index of the
     * next entry to upload; reset to 0 when a chain starts.
     */
    private int uploadedCount;
    private Timer refreshTimer;
    /**
     * Set when message 3 is scheduled and cleared as soon as the handler receives it, so Wi-Fi
     * events inside that 500 ms window do not queue a second message.
     */
    private boolean uploading;//标记是否正在上传单词信息
    /**
     * Volatile because the worker thread and the network and upload callback threads write it, and
     * the main thread reads it.
     */
    private volatile boolean chainRunning;
    private AudioPlayingViewModel viewModel;
    /**
     * Acts only on Wi-Fi state changes that report CONNECTED. For example, two CONNECTED
     * broadcasts 200 ms apart produce one message 3, because uploading stays true until the
     * handler runs.
     */
    private final NetworkConnectChangedReceiver wifiReceiver = new NetworkConnectChangedReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            LogUtils.log("网络开关", " ===&&=== " + intent.getAction());
            if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction()))
            {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra("networkInfo");
                LogUtils.log("parcelableExtra", " ===&&=== " + parcelableExtra);
                if (parcelableExtra != null) {
                    // 获取联网状态的NetWorkInfo对象
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    // 获取的State对象则代表着连接成功与否等状态
                    NetworkInfo.State state = networkInfo.getState();
                    // 判断网络是否已经连接
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    LogUtils.log("isConnected", " ===&&=== " + isConnected);
                    if (isConnected && !uploading) {
                        uploading = true;
                        Message msg = new Message();
                        msg.what = 3;
                        uploadHandler.sendMessageDelayed(msg, 500);
                    }
                }
            }
        }
    };

    /**
     * After the close broadcast, loading and buffering are both false, so the next background
     * timer tick (case 0) dismisses the floating view instead of showing it.
     */
    private final BroadcastReceiver musicPopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("GARVAFEN_CLOSE_MUSIC_POP")) {
                LogUtils.log("00000000000", " DDDDDDDDDDDDD ");
                if(viewModel!=null){
                    viewModel.getLoading().setValue(false);
                    viewModel.getBuffering().setValue(false);
                }
            }

        }
    };


    /**
     * The constructor only registers receivers; startup is deferred. View.post waits until the
     * decor view is attached, and the extra mainHandler post runs startTasks on a later main-loop
     * turn.
     */
    public UploadTaskManager(BLMainActivity activity) {
        this.activity = activity;
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(initTask);
            }
        });

        // Passing a broadcast permission means only senders holding that permission are delivered
        // to these receivers.
        activity.registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"), "com.garvafen.receiver.receivebroadcast", null);
        activity.registerReceiver(musicPopReceiver, new IntentFilter("GARVAFEN_CLOSE_MUSIC_POP"), "com.garvafen.receiver.receivebroadcast", null);
    }

    /**
     * Collects the package of every activity that answers ACTION_MAIN with CATEGORY_HOME; several
     * launchers can be installed, so the list may hold more than one name.
     */
    private List<String> getHomePackages(){
        List<String> names = new ArrayList<>();
        PackageManager packageManager = AppContext.getInstance().getPackageManager();
        // 属性
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.
                queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        for(ResolveInfo ri : resolveInfo){
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    /**
     * True when the top activity of the most recent task belongs to a launcher package; also true
     * when there is no AppContext instance. getRunningTasks(1) asks for only that one task.
     */
    private boolean isHome2(){
        if(AppContext.getInstance() != null) {
            ActivityManager mActivityManager = (ActivityManager) AppContext.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
            return getHomePackages().contains(rti.get(0).topActivity.getPackageName());
        }else{
            return true;
        }
    }

    /**
     * Run once, through initTask. wordStore and viewModel are assigned first because both handlers
     * read them.
     */
    private void startTasks(){
        wordStore = new ListDataSave(BaseApplication.appContext, "upWorld");
        viewModel = activity.getAppViewModelProvider().get(AudioPlayingViewModel.class);
        //待定操作
        if (AppContext.getInstance().appRunning) {
            Intent intent = new Intent();
            intent.putExtra("isSupportJS", AppContext.getInstance().hasPendingSync);
            intent.putExtra("url", AppContext.getInstance().pendingValue);
            intent.putExtra("title", AppContext.getInstance().pendingValue2);
            intent.setClass(activity, WebViewActivity.class);
            activity.startActivity(intent);
            AppContext.getInstance().hasPendingSync = false;
            AppContext.getInstance().pendingValue = "";
            AppContext.getInstance().pendingValue2 = "";
        }

        // The flag is cleared before the login check, so the pending route is tried at most once;
        // it is dropped when the user is not logged in.
        if (AppContext.getInstance().hasLoginCheck) {
            AppContext.getInstance().hasLoginCheck = false;
            AppContext.getInstance();
            if (AppContext.getInstance().isLoggedIn()) {
                DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, null);
            }
        }
        // The null check stops a repeated start from adding a second timer. Ticks run on the Timer
        // thread, every 1000 ms from the start, and post their work to refreshHandler.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new RefreshTask(), 0, 1000L);
        }
        if (AppContext.getInstance().isLoggedIn() && NetworkUtils.isNetworkAvailable()) {
            ServerApi.reportUsingTime();
        }
        checkUpdate();
    }

    /**
     * Undoes the constructor's registrations and resets shared app state. The timer is cancelled
     * and set to null, so a later startTasks call would create a fresh one.
     */
    public void release() {
        activity.unregisterReceiver(wifiReceiver);
        activity.unregisterReceiver(musicPopReceiver);
        AppNavigator.getInstance().clear();
        ActivityStackManager.switchAccountDialog = null;
        AppDownloader.reset();
        AppContext.getInstance().webCookie = "";
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = null;
    }


    /**
     * Skipped when the stored preference "GARVAFEN_KEY_CHECK_UPDATE" is false or there is no
     * network. The 2 s delayed check looks at the activity again, because it may have finished by
     * then; manualCheck false marks this as an automatic check.
     */
    public void checkUpdate() {
        boolean checkUpdata = AppContext.getInstance().getBooleanValue("GARVAFEN_KEY_CHECK_UPDATE", true);
        if (!checkUpdata || !NetworkUtils.isNetworkAvailable())
            return;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (activity == null || activity.isFinishing())
                    return;
                AppDownloader.getInstance(activity).manualCheck = false;
                AppDownloader.getInstance(activity).checkUpdate(0, "");
            }
        }, 2000);
    }


    /**
     * Sends message 1 when a launcher is on top, and message 0 when something else is on top and
     * this app is not in the foreground. While the app itself is in front, it sends nothing.
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            LogUtils.log("RefreshTask===", "isHome()===" + isHome2());
            if (isHome2()) {
                Message msg = refreshHandler.obtainMessage();
                msg.what = 1;
                refreshHandler.sendMessage(msg);
            } else {
                if (!AppContext.isAppInForeground(AppContext.getInstance().getApplicationContext())) {
                    Message msg = refreshHandler.obtainMessage();
                    msg.what = 0;
                    refreshHandler.sendMessage(msg);
                }
            }
        }
    }


    /**
     * Bound to the thread that constructs this manager, so initTask runs on that thread.
     */
    private Handler mainHandler = new Handler();

    private Runnable initTask = new Runnable() {
        public void run() {
            startTasks();
        }
    };


    /**
     * 上传已读
     */
    @SuppressLint("HandlerLeak")
    public Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // uploading is cleared before any early return, so a later Wi-Fi event can schedule
            // another attempt.
            if (msg.what == 3) {
                LogUtils.log("上传已读单词0000000", " ===&&=== 上传已读单词");
                uploading = false;
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                LogUtils.log("上传已读单词1111111", " ===&&=== 上传已读单词");
                // A chain is already walking the list; it will reach entries that the store holds
                // now.
                if (chainRunning) {
                    return;
                }
                pendingWords = wordStore.getDataList("failWorld");
                LogUtils.log("读取 urlBeans.size()", " ===&&=== " + (pendingWords != null ? pendingWords.size() : 0));
                if (pendingWords != null && pendingWords.size() > 0) {
                    // Set on the main thread before handing off, so another message 3 that arrives
                    // while the worker starts returns at the check above.
                    chainRunning = true;
                    //run里面写要子线程的代码
                    ThreadPool.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.log("urlBeans.size()", " ===&&=== " + pendingWords.size());
                            // Each chain starts again from index 0 of the freshly loaded list.
                            uploadedCount = 0;
                            try {
                                uploadWord(uploadedCount);
                            } catch (RuntimeException e) {
                                chainRunning = false;
                                throw e;
                            }
                        }
                    });
                }
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Passed as true to the first floating-view show in case 0 only; every later show passes
     * false.
     */
    private boolean firstRun = true;

    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Case 0 means another app is in front. The floating view is shown only while both
            // loading and buffering are true; otherwise it is hidden.
            switch (msg.what) {
                case 0:
                    //播放动作
                    if (viewModel.getLoading().getValue() && viewModel.getBuffering().getValue()) {
                        //第一次进来默认启动
                        if (firstRun) {
                            FloatViewManager.showAnimatedIfReady(true, viewModel);
                            firstRun = false;
                        }else{
                            FloatViewManager.showAnimatedIfReady(false, viewModel);
                        }
                    } else {
                        FloatViewManager.dismissFloatView();
                    }
                    // locationStartTime 0 means no interval is open. The first tick opens one, and
                    // a tick after more than 30 s adds the elapsed time to the stored run time and
                    // closes it. For example: start at T; at T+31000 it adds 31000 and resets; the
                    // tick at T+32000 opens a new interval.
                    if (AppContext.getInstance().isLoggedIn()) {
                        if (AppContext.getInstance().locationStartTime == 0) {
                            AppContext.getInstance().locationStartTime = System.currentTimeMillis();
                        } else {
                            long limitTime = System.currentTimeMillis() - AppContext.getInstance().locationStartTime;
                            long showSleepTime = 30 * 1000;
                            if (limitTime > showSleepTime) {
                                long addTime = AppContext.getInstance().getAppRunTime();
                                long runTime = addTime + (System.currentTimeMillis() - AppContext.getInstance().locationStartTime);
                                AppContext.getInstance().locationStartTime = 0;
                                AppContext.getInstance().setAppRunTime(runTime);
                            }
                        }
                    }
                    break;
                // Case 1 means the launcher is on top. The floating view is hidden, and any open
                // interval is closed by adding its elapsed time.
                case 1:
                    FloatViewManager.dismissFloatView();
                    if (AppContext.getInstance().locationStartTime > 0) {
                        if (AppContext.getInstance().isLoggedIn()) {
                            long runTime = AppContext.getInstance().getAppRunTime() + (System.currentTimeMillis() - AppContext.getInstance().locationStartTime);
                            AppContext.getInstance().locationStartTime = 0;
                            AppContext.getInstance().setAppRunTime(runTime);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 上传单词
     *
     * @param index
     */
    private void uploadWord( int index) {
        // index must be below pendingWords.size(). The storage key prefix is
        // "Upload/Words/<student id>/<cateId>/<eName>/"; spaces are removed later, before the
        // upload.
        LogUtils.log("index", " ===&&=== " + index);
        int type = pendingWords.get(index).getWordsType();
        String filePath = pendingWords.get(index).getUrl();
        String fileKey = "Upload/Words/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + pendingWords.get(index).getCateId() + "/" + pendingWords.get(index).geteName() + "/";
        String materialId = pendingWords.get(index).getMaterialId();
        String eName = pendingWords.get(index).geteName();
        String classId = pendingWords.get(index).getClassId();
        String score = pendingWords.get(index).getScore();
        String successJson = pendingWords.get(index).getSuccessJson();

        LogUtils.log("filePath", " ===&&=== " + filePath);
        LogUtils.log("fileKey", " ===&&=== " + fileKey);
        // Returns right away; the chain continues in the token callback.
        requestUpToken(type, classId, filePath, fileKey, materialId, eName, score, successJson);
    }

    /**
     * 获取上传7牛token
     */
    public void requestUpToken(final int type, final String classId, final String filePath, final String fileKey, final String materialId, final String eName, final String score, final String successJson) {
        // The entry's fields travel through the callbacks as final parameters. Success needs code
        // 0 and a non-empty "data" object holding upToken.
        ServerApi.prefetchUserUptoken((Context) null, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception e) {
                chainRunning = false;
                LogUtils.log("7牛token获取失败onError=========", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("7牛token response====", response);
                Gson gs = new Gson();
                try {
                    Result result = gs.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        JSONObject fileObj = new JSONObject(response)
                                .getJSONObject("data");
                        // An empty data object ends the chain without uploading.
                        if (fileObj == null || fileObj.toString().equals("{}")) {
                            chainRunning = false;
                            return;//无效
                        }
                        String upToken = fileObj.optString("upToken");
                        uploadToQiniu(type,upToken, classId, filePath, fileKey, materialId, eName, score, successJson);
                    } else {
                        // A non-zero code ends the chain and passes the code and message to
                        // ServerApi.handleErrorCode.
                        chainRunning = false;
                        if (result != null)
                            ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response);
                    }
                } catch (Exception e) {
                    // Covers Gson parse errors and a missing "data" field, since getJSONObject
                    // throws in that case.
                    chainRunning = false;
                    LogUtils.log("7牛token获取失败 -- ", e.getMessage() + "");
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                }
            }
        });
    }

    //上传文件到七牛云
    private void uploadToQiniu(final int type, String token, final String classId, final String filePath, final String fileKey, final String materialId,
                               final String eName, final String score, final String successJson) {
        String completeKey = fileKey.replaceAll(" ", "");
        // the logged key and the uploaded key each get their own timestamp and random part
        LogUtils.log("qiniuKey", " ===&&=== " + completeKey + VerifyCodeTimer.formatCurrentTime() + new Random().nextLong() + ".wav");
        VideoUploadHelper.getInstance();
        // The object key is the spaceless prefix, then the formatted current time, then a random
        // long, then ".wav". The key reported to the server is the one Qiniu returns in complete,
        // not the logged one.
        VideoUploadHelper.getUploadManager().put(filePath, completeKey + VerifyCodeTimer.formatCurrentTime() + new Random().nextLong() + ".wav", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key,
                                         ResponseInfo info, JSONObject res) {

                        // Only an OK response moves on to the server report; any other outcome
                        // ends the chain.
                        if (info.isOK()) {
                            final String filePathKey = key;
                            LogUtils.log("qiniuFilePathKey", " %%%%%%%%%% " + filePathKey);
                            reportUploaded(type,classId, filePathKey, materialId, eName, score, successJson);
                        } else {
                            chainRunning = false;
                        }
                    }
                }, new UploadOptions(VideoUploadHelper
                .buildUploadParams("", "", null), null, true,
                new UpProgressHandler() {
                    // Progress is only logged.
                    public void progress(String key, double percent) {
                        LogUtils.log("percent", "================" + percent);
                        //percent 本次上传进度
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Never requests cancellation, so each put runs until it completes or fails.
                return false;
            }
        }));
    }

    /**
     * 上传文件后 再上报
     *
     * @param classId
     * @param filePathKey
     * @param materialId
     * @param eName
     * @param score
     * @param successJson
     */

    private void reportUploaded(int type, String classId, final String filePathKey, final String materialId, final String eName, final String score, final String successJson) {
        // Submits the uploaded key, score and successJson. Success needs code "0" and a non-empty
        // data string, which is the URL of the stored word.
        LogUtils.log("successjson", successJson);
        ServerApi.wordsNoteSubmit(type, classId, materialId, filePathKey, score, successJson, null, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception e) {
                chainRunning = false;
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("response", "================" + response);
                JSONObject resultObj = null;
                try {
                    resultObj = new JSONObject(response);
                    String code = resultObj.optString("code");
                    // optString turns a numeric 0 into "0", so the code matches whether the server
                    // sends it as a number or a string.
                    if (code.equals("0")) {
                        String wordUrl = resultObj.optString("data");
                        if (!StringUtils2.isEmpty(wordUrl)) {
                            uploadedCount++;
                            LogUtils.log("已经上传的个数", " ===&&=== " + uploadedCount);
                            LogUtils.log("这次上传的单词为 eName", " ===&&=== " + eName);
                            // Example with 3 entries: after the first report the count is 1, so
                            // the entry at index 1 is uploaded next; after the third report the
                            // count is 3, which meets the size, so the list and the store are
                            // cleared and the flag is released.
                            if (uploadedCount >= pendingWords.size()) {
                                pendingWords.clear();
                                wordStore.clearDataSave();
                                chainRunning = false;
                            } else {
                                // The next upload starts from this network callback thread, which
                                // is how the chain advances one entry at a time.
                                uploadWord(uploadedCount);
                            }
                            // Each successful report downloads the returned URL into the word
                            // directory; this runs after the next upload has been started
                            // asynchronously.
                            FileDownloader.getInstance().downloadFile(wordUrl, downloadPath);
                        } else {
                            // An empty URL ends the chain; the remaining entries stay in the store
                            // for the next Wi-Fi connection.
                            chainRunning = false;
                        }
                    } else {
                        chainRunning = false;
                    }
                } catch (JSONException e) {
                    chainRunning = false;
                    e.printStackTrace();
                }
            }
        });

    }


}
