/*
 * Singleton on top of ActivityStackManager that screens call to record which activities are open
 * and the path of page titles the user has walked through; most of its methods only forward to the
 * base class, often under several alias names. Beyond the stack, openMaterial opens a learning
 * item by its type code, exitOnCrash schedules a restart and ends the process, onContextReady
 * resets login-related settings, and sendUpdateBroadcast passes update notices to the download
 * helper. Shared state lives in the AppContext singleton, including the audio playing list and a
 * set of fields that remember the last opened audio item.
 */
package com.garvafen.app.tracking;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.player.view.AudioPlayerActivity;
import com.garvafen.app.player.view.VideoPlayerActivity;
import com.garvafen.app.util.AppDownloader;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.PdfDownloader;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.ActivityStackManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 * Calls on the stack and title path go through the base class, so this class adds behaviour only
 * where a method body does more than call super.
 */
public class AppNavigator extends ActivityStackManager {
    private AppNavigator() {}

    /**
     * The one shared instance, created on the first getInstance call and never reset by this
     * class.
     */
    private static AppNavigator instance3;

    public static AppNavigator getInstance() {
        if (instance3 == null) {
            instance3 = new AppNavigator();
        }
        return instance3;
    }

    /**
     * This and the other overrides that only call super keep the base class behaviour unchanged.
     */
    @Override
    public void pushTitle(String title) {
        super.pushTitle(title);
    }

    @Override
    public void removeTitle(String title) {
        super.removeTitle(title);
    }

    @Override
    public void clearTitleStack() {
        super.clearTitleStack();
    }

    @Override
    public void updateTitle(String title) {
        super.updateTitle(title);
    }

    @Override
    public void finishTop() {
        super.finishTop();
    }

    @Override
    public void finishAllActivities() {
        super.finishAllActivities();
    }

    @Override
    public void finishKeptActivities() {
        super.finishKeptActivities();
    }

    @Override
    public String getAllTitlePath() {
        return super.getAllTitlePath();
    }

    @Override
    public void pushActivity(Activity activity) {
        super.pushActivity(activity);
    }

    @Override
    public void finishActivity(Activity activity, String title) {
        super.finishActivity(activity, title);
    }

    @Override
    public void finishAllExcept(Class<?> cls) {
        super.finishAllExcept(cls);
    }

    @Override
    public Activity getTopActivity() {
        return super.getTopActivity();
    }

    /**
     * Gives openMaterial a url that already has a query string, so it can append "&token=..."
     * directly. An empty or null input returns "", a url without '?' gets "?seatParam=1", and a
     * url that already has '?' is returned unchanged. For example "book.html" becomes
     * "book.html?seatParam=1", while "book.html?id=3" stays as it is.
     */
    public String appendSeatParam(String appendUrl) {
        if (StringUtils2.isEmpty(appendUrl)) {
            return "";
        } else {
            if (!appendUrl.contains("?")) {
                return appendUrl + "?seatParam=1";
            } else {
                return appendUrl;
            }
        }
    }



    @Override
    public void pushActivityWithTitle(Activity activity, String title) {
        super.pushActivityWithTitle(activity, title);
    }

    @Override
    public void finishActivityOfClass(Class<?> cls) {
        super.finishActivityOfClass(cls);
    }

    /**
     * Instead of delegating, the title is passed to AppContext.setLoginState, the same call
     * onContextReady uses with a fixed value.
     */
    @Override
    public void onTitleChanged(String title) {
        AppContext.getInstance().setLoginState(title);
    }

    @Override
    public Activity findActivity(Class<?> cls) {
        return super.findActivity(cls);
    }

    // ------------------------------------------------------------ page enter / leave, names the screens use
    // Entering a page pushes the activity with its title; leaving (called from onDestroy) removes both.

    public void onPageStart(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void onPageEnd(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void trackPageStart(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void trackPageEnd(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void enterPage(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void leavePage(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void trackEnter(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void trackExit(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void trackPageEnter(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void trackPageExit(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void register(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void unregister(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void registerPage(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void unregisterPage(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public void addActivity(Activity activity, String title) {
        pushActivityWithTitle(activity, title);
    }

    public void removeActivity(Activity activity, String title) {
        finishActivity(activity, title);
    }

    public void removeActivity(Activity activity) {
        finishActivity(activity, null);
    }

    /** 把该类的页面移出栈，不关闭它（页面销毁时，或退出登录时先保住主页面） */
    public void removeActivity(Class<?> cls) {
        removeActivityOfClass(cls);
    }

    public Activity getActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public Activity getActivity(Class<?> cls) {
        return findActivity(cls);
    }

    public void finishAll() {
        finishAllActivities();
    }

    /** 清空页面标题路径 */
    public void clear() {
        clearTitleStack();
    }

    /** 当前底部 tab 的标题作为标题路径的起点 */
    public void setCurrentTab(String title) {
        pushTitle(title);
    }

    /**
     * 崩溃后退出：约 1 秒后由 AlarmManager 重新打开 LaunchActivity，然后关闭所有页面并结束进程。
     */
    public void exitOnCrash(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an Activity,
        // and starting an activity from a non-activity context requires a new task.
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE is required for
        // pending intents on newer Android releases.
        PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // With no alarm service the app still exits; it is just not reopened.
        if (alarmManager != null) {
            // The alarm must be set before killProcess, because nothing runs in this process after
            // that. RTC uses wall-clock time and does not wake a sleeping device, so the restart
            // may come later than one second.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        }
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void addTitlePath(String title) {
        pushTitle(title);
    }

    public void clearTitlePath() {
        clearTitleStack();
    }

    public String getActivityAllTitlePath() {
        return getAllTitlePath();
    }

    /** 清空页面栈（不关闭页面），之后由调用方重新加入当前页面 */
    public void resetActivities() {
        clearActivityStack();
    }

    /** 当前（最上层）的页面 */
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity getCurrent() {
        return getTopActivity();
    }

    @Override
    public void addKeepClass(Class<?> cls) {
        super.addKeepClass(cls);
    }

    @Override
    public void clearActivityStack() {
        super.clearActivityStack();
    }

    @Override
    public synchronized void showSwitchAccountDialog(Activity activity, String title) {
        super.showSwitchAccountDialog(activity, title);
    }

    @Override
    public void purgeEmptyRefs() {
        super.purgeEmptyRefs();
    }

    /**
     * Linear search of AppContext.audioPlayingList for the first entry whose material id and audio
     * url both match. It returns that index, or -1 when nothing matches or the list is null or
     * empty; those last two cases are also logged. For example, with entries (7,"a.mp3") and
     * (7,"b.mp3"), a call with (7,"b.mp3") returns 1.
     */
    public int findAudioPlayingIndex(int materialId, String audioUrl) {
        if (AppContext.getInstance().audioPlayingList != null && AppContext.getInstance().audioPlayingList.size() > 0) {
            for (int i = 0; i < AppContext.getInstance().audioPlayingList.size(); i++) {
                AudioPlayingBean bean = AppContext.getInstance().audioPlayingList.get(i);
                if (bean.getMaterialId() == materialId && bean.getAudioUrl().equals(audioUrl)) {
                    return i;
                }
            }
        } else {
            if (AppContext.getInstance().audioPlayingList == null) {
                LogUtils.log("AppContext.getInstance().audioPlayingList", " ************* null");
            } else {
                LogUtils.log("AppContext.getInstance().audioPlayingList.size()", " ************* 0");
            }
        }
        return -1;
    }

    @Override
    public void exitApp(Context context) {
        // App directories are cleared through AppContext before the base class exit runs.
        AppContext.getInstance().clearDirs();
        super.exitApp(context);
    }

    /**
     * Chooses a screen by materialType: 1 video, 2 audio, 3 PDF, 4 single image preview, 5 picture
     * book or web page. Any other value does nothing. Parameters are reused under different
     * meanings per type (for example, in case 5 materialId is sent as "materialType"), so check
     * each branch before changing a caller.
     */
    public void openMaterial(Activity context, View view, int materialType, String text, String url, int materialId, int systemClassId, int lessonFrom, boolean needToken,
                             boolean needCache, boolean converLesson, String collectionName, String listBean, Boolean systemClassType, boolean isNewStudy, int stateType) {
        Intent intent = new Intent();
        intent.putExtra("title", text);
        switch (materialType) {
            case 1:

                //检测缓存
                if (needCache && !FileUtils2.fileExists(url.replace("file://", ""))) {
                    CommonBaseApplication.showShortBottomToast("抱歉，您要播放的视频不存在！");
                    return;
                }
                //检测网络
                if (!NetworkUtils.isNetworkConnected() && !url.startsWith("file://")) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }

                // Stops all audio players before the video screen opens.
                AudioPlayerManager.releaseAll();

                LogUtils.log("url", " *********** " + url);
                LogUtils.log("collectionid", " *********** " + lessonFrom);
                // The video screen gets true and 1 for a system class, and false and 0 otherwise;
                // every other argument is the same.
                if (systemClassType) {

                    VideoPlayerActivity.launch(context, view, url, text, materialId, systemClassId, lessonFrom, converLesson, needCache, listBean, true, 1, isNewStudy, stateType);
                } else {
                    VideoPlayerActivity.launch(context, view, url, text, materialId, systemClassId, lessonFrom, converLesson, needCache, listBean, false, 0, isNewStudy, stateType);
                }
                break;
            case 2:
                Intent service = new Intent();
                LogUtils.log("音频url", " ************** " + url);
                // A new audio item is assumed when the stored system class id is 0 or differs from
                // systemClassId. In that case the network is checked and the title, url and ids
                // are stored in AppContext, and none of them go on the intent. Otherwise the
                // stored values are sent with isPlaying=true and no network check is made. For
                // example, with a stored id of 12, a call with 12 takes the resume branch, while a
                // call with 15 overwrites the stored fields.
                if (AppContext.getInstance().retryCount == 0 || AppContext.getInstance().retryCount != systemClassId) {

                    //检测网络
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    AppContext.getInstance().cacheRoot = text;
                    AppContext.getInstance().tempRoot = url;
                    AppContext.getInstance().loadingCount = materialId;
                    AppContext.getInstance().retryCount = systemClassId;
                    AppContext.getInstance().pendingCount = lessonFrom;
                    AppContext.getInstance().debugEnabled = converLesson;

                } else {
                    service.putExtra("isPlaying", true);
                    service.putExtra("video_rul", AppContext.getInstance().tempRoot);
                    service.putExtra("name", AppContext.getInstance().cacheRoot);
                    service.putExtra("material_type", AppContext.getInstance().loadingCount);
                    service.putExtra("material_id", AppContext.getInstance().retryCount);
                    service.putExtra("collection_id", AppContext.getInstance().pendingCount);
                }

                LogUtils.log("image_audio", " *********** " + listBean);
                // These three extras are set on both branches, so they come from the current call
                // even when the player resumes the stored item.
                service.putExtra("isShowCollect", converLesson);
                service.putExtra("isNewStudy", isNewStudy);
                service.putExtra("classId", stateType);

                // The class is set through the application context, but the intent is started from
                // the calling activity, so it stays in that activity's task.
                service.setClass(AppContext.getInstance(), AudioPlayerActivity.class);
                context.startActivity(service);
                break;
            case 3:
                // Lesson details are set on the shared PdfDownloader before openPdf is called with
                // the same url.
                PdfDownloader.getInstance(context).setLessonInfo(materialId, systemClassId, text, url, lessonFrom, converLesson, isNewStudy, stateType);
                PdfDownloader.getInstance(context).openPdf(url);
                break;
            case 4:
                // Builds a one-image list at index 0 and opens it in preview mode at position 0.
                List<ImageMessageModel> imgs = new ArrayList<>();
                ImageMessageModel msgModel = new ImageMessageModel();
                msgModel.setUrl(url);
                msgModel.setIndex(0);
                imgs.add(msgModel);

                new Diooto(context).indicatorVisibility(View.VISIBLE).images(imgs).type(DiootoConfig.BIG_IMAGE).previewMode(true).position(0, 0).views(ImageActivity.transitionView).loadPhotoBeforeShowBigImage((imageView, position, imageUrl) -> {
                    LogUtils.print("loadView position 00 ------------------- " + position);
                    imageView.displayImage(imageUrl);
                    // A long press saves the image after a permission check. Returning false
                    // leaves the long click unconsumed.
                    imageView.setOnLongClickListener(v -> {
                        DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), imageUrl, new ImageSaver());
                        return false;
                    });
                }).start();
                break;
            case 5:
                Intent intent1 = new Intent();
                // With needToken set, PictureBooksActivity gets a bundle and the url gets the
                // token and version parameters. The token is empty when no one is logged in. For
                // example, "book.html" becomes "book.html?seatParam=1&token=abc&version=...".
                // Without needToken, WebViewActivity gets the raw url and the share image only.
                if (needToken) {
                    Bundle data = new Bundle();
                    data.putString("title", text);
                    String token = "";
                    if (AppContext.getInstance().isLoggedIn()) {
                        token = AppContext.getInstance().getLoginUser().getAccesstoken();
                    }
                    data.putString("url", appendSeatParam(url) + "&token=" + token + "&version=9.2");
                    // The bundle keys take values from differently named parameters: pictureBookId
                    // from systemClassId, materialType from materialId, collection from
                    // lessonFrom, shareUrl from collectionName, and shareImgUrl from listBean.
                    data.putInt("pictureBookId", systemClassId);
                    data.putInt("materialType", materialId);
                    data.putInt("collection", lessonFrom);
                    data.putBoolean("isShowCollect", converLesson);
                    data.putString("shareUrl", collectionName);
                    data.putString("shareImgUrl", listBean);

                    intent1.putExtra("data", data);
                    intent1.putExtra("ismaterial", needToken);
                    intent1.setClass(context, PictureBooksActivity.class);
                    context.startActivity(intent1);
                } else {
                    LogUtils.log("url", " ----------------- > " + url);
                    intent1.setClass(context, WebViewActivity.class);
                    intent1.putExtra("url", url);
                    intent1.putExtra("shareImgUrl", listBean);

                    context.startActivity(intent1);
                }

                break;
        }


    }

    @Override
    public void onContextReady(Context context) {
        // Playing audio is stopped and its float view dismissed before the login state and stored
        // settings are reset.
        if (AudioPlayerManager.getInstance(context).isPlaying()) {
            FloatViewManager.dismissFloatView();
            AudioPlayerManager.releaseAll();
        }

        // The state is set to the fixed value "initiative". Two properties are removed, two are
        // reset to "" and "0", and then the server session is cleared.
        AppContext.getInstance().setLoginState("initiative");
        AppContext.getInstance().removeProperty("TipsStatus");
        AppContext.getInstance().removeProperty("IndexConfig");
        AppContext.getInstance().setProperty("study_style", "");
        AppContext.getInstance().setProperty("game_level_up", "0");
        ServerApi.clearSession(context);
    }


    @Override
    public void sendUpdateBroadcast(int notificationId, String notificationContent) {
        // The base class handles the notice first. The downloader is then told only if
        // AppContext's current activity exists and is not finishing, and it is made non-cancelable
        // before handleUpdate runs. Any exception is printed and not rethrown.
        super.sendUpdateBroadcast(notificationId, notificationContent);
        try {
            Activity activityDownload = AppContext.getInstance().currentActivity;


            if (activityDownload != null && !activityDownload.isFinishing()) {
                AppDownloader.getInstance(activityDownload).cancelable = false;
                AppDownloader.getInstance(activityDownload).handleUpdate(notificationId, notificationContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
