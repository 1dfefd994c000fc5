/*
 * Downloads archive files in the background on a cached thread pool, resumes from partial files
 * with HTTP Range requests, then unzips each finished archive into the external cache path and
 * deletes it. downloadList keeps one DownloadBean per started URL with a status code. waitingList
 * keeps later requests for a URL that another group already started, so their progress views
 * mirror that transfer. Each transfer is a DownloadFile whose worker thread posts start (2),
 * progress (1) and done (0) messages to the DownloadFile's own HandlerThread. A connectivity
 * receiver and startDownload's network checks open one retry dialog; its confirm button restarts
 * every bean in downloadList through startDownload.
 */
package com.garvafen.app.download;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.DownloadBean;
import com.garvafen.app.broadcastReceiver.NetBroadcastReceiver;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.ZipUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 一个下载多文件的后台service
 */
public class DownloadMultipleService extends Service {

    /**
     * Status codes stored in each DownloadBean and returned by getStatusByUrl; STATUS_NOT_FOUND
     * also means the URL is known only under another group that has nothing waiting, which lets
     * startDownload begin a separate transfer for it.
     */
    public static final int STATUS_NOT_FOUND = -1;
    public static final int STATUS_QUEUED = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_NO_NETWORK = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_FAILED = 4;

    /**
     * 多文件下载支持并发下载
     */
    private ExecutorService executor;

    /**
     * One bean per started or pending URL. It is copy-on-write, so pool threads, handler threads
     * and the UI thread can loop over it while others add or remove without a
     * ConcurrentModificationException.
     */
    private List<DownloadBean> downloadList;
    /**
     * Holds only URL, group and progress view; progress messages for a matching URL repaint these
     * views, and the completion message removes the entries.
     */
    public List<DownloadBean> waitingList;

    /**
     * Static so registration is tracked across service instances; registerNetReceiver registers
     * only while this is null.
     */
    private static NetBroadcastReceiver netReceiver;

    /**
     * Last EventCallback passed by a startDownload call that got past the network checks; receives
     * status events from the dialog and from the Wi-Fi callback.
     */
    private EventCallback progressListener;


    /**
     * Static so at most one dialog is tracked; both buttons set it back to null after dismissing.
     */
    private static CommonDialog retryDialog = null;

    /**
     * Set when showRetryDialog schedules its runnable and cleared when that runnable ends, so
     * calls that arrive in the meantime are dropped.
     */
    boolean dialogScheduled = false;

    /**
     * Context used to build the dialog; the first non-null setContext value is kept until cleared,
     * and without it the dialog step returns early.
     */
    private static Context appContext;

    /**
     * Set in onCreate and cleared on destroy; onBind returns null, so callers reach the running
     * service through this field.
     */
    public static DownloadMultipleService instance;

    /**
     * Both lists are created here, so they exist before onCreate or any startDownload call.
     */
    public DownloadMultipleService() {
        executor = Executors.newCachedThreadPool();
        downloadList = new CopyOnWriteArrayList<DownloadBean>();
        waitingList = new CopyOnWriteArrayList<DownloadBean>();
    }


    /**
     * 启动下载所有的下载任务
     */
    private void resumeAllDownloads() {

        // Restarts every known bean. Status 2 is set first, so the getStatusByUrl call inside
        // startDownload returns 2 for the same group and takes the restart branch instead of
        // filing the URL into waitingList.
        for (int j = 0; j < downloadList.size(); j++) {

            DownloadBean bean = downloadList.get(j);
            bean.setDownloadStatus(STATUS_NO_NETWORK);
            if (bean != null) {
                // isUpdate true skips the network-type prompt in startDownload, so restarts from
                // the dialog don't open the dialog again.
                startDownload(bean.getFileUrl(), bean.getSavePath(), bean.getGroupId(), bean.getDownProgressView(), bean.getCallback(), bean.getCallbackResultInter(), true);
            }
        }
    }

    /**
     * 解除网络监听
     */
    private void unregisterNetReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // it is caught, and the fields are cleared either way.
        try {
            if (netReceiver != null) {
                unregisterReceiver(netReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These statics outlive the service object; clearing netReceiver lets the next onCreate
        // register a new receiver.
        netReceiver = null;
        appContext = null;
        instance = null;
    }

    /**
     * 网络监听
     */
    private void registerNetReceiver() {
        if (netReceiver == null) {
            netReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The permission argument means only broadcasters holding that permission reach this
            // receiver; the null scheduler runs onReceive on the main thread.
            registerReceiver(netReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);
            netReceiver.setListener(new NetBroadcastReceiver.NetworkChangeListener() {
                @Override
                public void onNoNetwork() {
                    // Network loss: the dialog is shown after the 1500 ms delay with the
                    // no-internet message.
                    showRetryDialog(STATUS_NO_NETWORK, true);
                }

                @Override
                public void onWifi() {
                    // Sends the same STATUS_PAUSED event as the dialog's continue button, 3000 ms
                    // after the change is reported.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (progressListener != null) {
                                progressListener.onEvent(STATUS_PAUSED);
                            }
                        }
                    }, 3000);
                }

                @Override
                public void onMobile() {
                    // STATUS_DOWNLOADING selects the stop_down_text message and the go_on_text
                    // button in showRetryDialog.
                    showRetryDialog(STATUS_DOWNLOADING, true);
                }
            });
        }
    }

    /**
     * 重置所有进度bar为0
     */
    private void resetProgressViews() {
        // Cancels every running transfer and zeroes its views; called by the dialog runnable
        // before it decides whether it can show the dialog.
        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean bean = downloadList.get(j);
            bean.setDownloadStatus(STATUS_NO_NETWORK);
            if (bean != null) {
                DownloadFile downloadFile = bean.getDownloadFile();
                DownProgressView progressView = bean.getDownProgressView();

                if (downloadFile != null) {
                    // The read loop in downloadFile checks this before each read, so the transfer
                    // stops after the current read, and the completion message is not sent.
                    downloadFile.cancelled = true;
                    // Any state other than STATE_IDLE or STATE_DONE makes the animation runnable
                    // zero the view and stop rescheduling.
                    downloadFile.state = downloadFile.STATE_ACTIVE;
                }

                if (progressView != null) {
                    progressView.setmProgress(0);
                    progressView.setDownmProgress(0);
                    // postInvalidate is used because this may run off the UI thread.
                    progressView.postInvalidate();
                }
            }
        }
    }

    @Override
    public void onCreate() {

        LogUtils.debug("onCreate", " ooooooooooooooooo onCreate");

        // Published before the receiver is registered, so receiver callbacks find the instance
        // set.
        instance = this;
        registerNetReceiver();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtils.debug("下载多文件的服务销毁", "oooooooo下载多文件的服务销毁");
        unregisterNetReceiver();

        // shutdownNow interrupts running pool tasks and returns queued ones; the executor then
        // rejects any further execute call.
        shutdownExecutor();
        super.onDestroy();
    }

    public void clearContext() {
        appContext = null;
    }

    /**
     * Removes the first bean whose non-empty URL equals mUrl. The bounds are checked again because
     * another thread may shrink the list between the search and the remove; exceptions are only
     * logged.
     */
    private void removeDownloadBean(String mUrl) {

        try {
            int targetPosition = -1;
            for (int i = 0; i < downloadList.size(); i++) {
                DownloadBean downloadBean = downloadList.get(i);
                if ((!StringUtils2.isEmpty(downloadBean.getFileUrl())) && (!StringUtils2.isEmpty(mUrl)) && downloadBean.getFileUrl().equals(mUrl)) {
                    targetPosition = i;
                    break;
                }
            }
            if ((targetPosition > -1) && (targetPosition < downloadList.size())) {
                downloadList.remove(targetPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the group of the last matching bean, or -1 when the URL is empty or absent.
     */
    public int getGroupIdByUrl(String mUrl) {
        int mGroupId = -1;

        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean bean = downloadList.get(j);
            if ((!StringUtils2.isEmpty(bean.getFileUrl())) && (!StringUtils2.isEmpty(mUrl)) && bean.getFileUrl().equals(mUrl)) {
                mGroupId = bean.getGroupId();
            }
        }

        return mGroupId;
    }

    /**
     * Keeps only the first non-null context; later calls are ignored until clearContext or
     * unregisterNetReceiver resets it.
     */
    public void setContext(Context context) {

        if (appContext == null) {
            appContext = context;
        }
    }

    /**
     * 获取url的下载状态
     * 如果传来的mGroupId为-1，即不存在分组，不区分组
     */
    public int getStatusByUrl(String mUrl, int mGroupId) {
        // Only the first bean with the URL is examined. Example: bean for U in group 3 with status
        // 1. A call with (U, 3) returns 1. A call with (U, 5) returns 4 if group 5 already waits
        // or the bean is still 0, and otherwise returns -1. An unknown URL returns -1.
        int status = -1;
        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean bean = downloadList.get(j);
            if ((!StringUtils2.isEmpty(bean.getFileUrl())) && (!StringUtils2.isEmpty(mUrl)) && bean.getFileUrl().equals(mUrl)) {
                if ((mGroupId == bean.getGroupId() || (mGroupId == -1 && bean.getGroupId() == -1))) {
                    status = bean.getDownloadStatus();
                } else {
                    // startDownload treats 4 like 1 and files the request into waitingList instead
                    // of starting a second transfer.
                    if (hasGroupInWaitList(mGroupId) || bean.getDownloadStatus() == STATUS_QUEUED) {
                        status = STATUS_FAILED;//该组内已有在等待队列
                    } else {
                        status = STATUS_NOT_FOUND;//该组没有等待队列,但是组与组之间有重叠文件
                    }
                }
                break;
            }
        }
        return status;
    }

    /**
     * 将所有状态为 STATUS_QUEUED 的下载任务状态设置为 status
     */
    public void setPendingStatus(int status) {

        // Only beans still at STATUS_QUEUED change; other statuses are left as they are.
        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean bean = downloadList.get(j);
            if (bean != null) {
                if (bean.getDownloadStatus() == STATUS_QUEUED) {
                    bean.setDownloadStatus(status);
                }
            }

        }

    }

    /**
     * 判断等待队列中是否存在mGroupId
     */
    public boolean hasGroupInWaitList(int mGroupId) {

        // Scans the whole list; true if any entry carries the group.
        boolean isGroupExist = false;
        for (int j = 0; j < waitingList.size(); j++) {
            DownloadBean bean = waitingList.get(j);
            if (bean != null) {
                if (bean.getGroupId() == mGroupId) {
                    isGroupExist = true;
                }
            }
        }
        return isGroupExist;
    }

    /**
     * 将mGroupId的进度View设置给之前的下载task
     */
    public void setProgressViewForGroup(int mGroupId, DownProgressView progressView) {

        // Replaces the view of every waiting entry of the group, so a rebuilt screen keeps
        // receiving the mirrored progress of the shared transfer.
        for (int j = 0; j < waitingList.size(); j++) {
            DownloadBean bean = waitingList.get(j);
            if (bean != null) {
                if (bean.getGroupId() == mGroupId) {
                    bean.setDownProgressView(progressView);
                }
            }
        }

    }

    /**
     * 更改正在下载的文件的进度条样式与下载状态
     */
    private void updateDownloadBean(String mUrl, DownProgressView pv, int status) {

        // Updates every bean with the URL, not just the first, and marks it as updated.
        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean bean = downloadList.get(j);
            if ((!StringUtils2.isEmpty(bean.getFileUrl())) && (!StringUtils2.isEmpty(mUrl)) && bean.getFileUrl().equals(mUrl)) {


                bean.setIsUpdate(true);
                bean.setDownProgressView(pv);
                bean.setDownloadStatus(status);
            }
        }


    }

    /**
     * Returns the last bean with the URL, or null if none matches or mUrl is empty.
     */
    public DownloadBean findDownloadBean(String mUrl) {

        DownloadBean bean = null;
        for (int j = 0; j < downloadList.size(); j++) {
            DownloadBean tempBean = downloadList.get(j);
            if ((!StringUtils2.isEmpty(tempBean.getFileUrl())) && (!StringUtils2.isEmpty(mUrl)) && tempBean.getFileUrl().equals(mUrl)) {
                bean = tempBean;
            }
        }
        return bean;
    }

    /**
     * 开始下载
     */
    public void startDownload(final String mUrl, final String savePath, final int groupId,
                              final DownProgressView progressView, final StatusCallback callback, final EventCallback callbackResultInter, final boolean isUpdate) {

        if (downloadList == null) {
            downloadList = new ArrayList<DownloadBean>();
        }

        // Becomes true only for a new request (isUpdate false) when the network type is not 1.
        boolean is2G = false;

        // Offline: the URL is recorded with status 2, so the dialog's retry button restarts it
        // through resumeAllDownloads, and the dialog is requested without delay.
        if (!NetworkUtils.isNetworkConnected()) {
            is2G = false;

            // The bean is added only when the URL is unknown for this group, so repeated offline
            // calls don't create duplicates.
            if (getStatusByUrl(mUrl, groupId) == STATUS_NOT_FOUND) {
                DownloadBean temp = new DownloadBean();
                temp.setFileUrl(mUrl);
                temp.setGroupId(groupId);
                temp.setDownloadStatus(STATUS_NO_NETWORK);
                temp.setDownProgressView(progressView);
                temp.setSavePath(savePath);
                temp.setCallback(callback);
                temp.setCallbackResultInter(callbackResultInter);
                DownloadFile downloadFile = new DownloadFile(callback);
                temp.setDownloadFile(downloadFile);
                downloadList.add(temp);
            }

            showRetryDialog(STATUS_NO_NETWORK, false);
            return;
        }
        // Read once; the pool task later uses this captured value, not the status at the moment it
        // runs.
        final int status = getStatusByUrl(mUrl, groupId);
        if (!isUpdate && (NetworkUtils.getNetworkType() != 1)) {
            is2G = true;
        }

        // A new request on a network of type other than 1 is recorded with status 2 and not
        // started; the dialog's go-on button restarts it through resumeAllDownloads with isUpdate
        // true. A URL already at 0 skips this prompt.
        if (!isUpdate && is2G && status != DownloadMultipleService.STATUS_QUEUED) {

            if (getStatusByUrl(mUrl, groupId) == STATUS_NOT_FOUND) {
                DownloadBean temp = new DownloadBean();
                temp.setFileUrl(mUrl);
                temp.setGroupId(groupId);
                temp.setDownloadStatus(STATUS_NO_NETWORK);
                temp.setDownProgressView(progressView);
                temp.setSavePath(savePath);
                temp.setCallback(callback);
                temp.setCallbackResultInter(callbackResultInter);
                DownloadFile downloadFile = new DownloadFile(callback);
                temp.setDownloadFile(downloadFile);
                downloadList.add(temp);
            }

            showRetryDialog(STATUS_DOWNLOADING, false);
            return;
        }

        // Set only after the network checks pass, so the last accepted caller receives later
        // events.
        setProgressListener(callbackResultInter);

        // One waiting entry per group; further calls for that group only swap its progress view.
        if (status == STATUS_FAILED || status == STATUS_DOWNLOADING) {//正在下载或已经在队列中等待;

            if (!hasGroupInWaitList(groupId)) {

                if (waitingList == null) {
                    waitingList = new ArrayList<DownloadBean>();
                }
                DownloadBean temp = new DownloadBean();
                temp.setFileUrl(mUrl);
                temp.setGroupId(groupId);
                temp.setDownProgressView(progressView);
                waitingList.add(temp);

            } else {
                setProgressViewForGroup(groupId, progressView);
            }

        } else {

            // Covers statuses -1, 0, 2 and 3. The task blocks its pool thread until the transfer
            // ends, is cancelled or throws.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Check to see if the download folder exists
                    File downloadFolder = new File(savePath);
                    if (!downloadFolder.exists()) {
                        downloadFolder.mkdirs();
                    }

                    // The file name is appended directly, so savePath must end with a separator.
                    String fullPath = savePath + FileUtils2.getFileName(mUrl);
                    File downloadFile = new File(fullPath);

                    try {
                        // The bean is added with status 0 before the blocking transfer. A later
                        // call from the same group then gets 0 and restarts the transfer. A call
                        // from another group gets 4 and is filed into waitingList.
                        if (status == STATUS_NOT_FOUND) {
                            DownloadBean temp = new DownloadBean();
                            temp.setFileUrl(mUrl);
                            temp.setGroupId(groupId);
                            temp.setDownloadStatus(STATUS_QUEUED);
                            temp.setDownProgressView(progressView);
                            temp.setSavePath(savePath);
                            temp.setCallback(callback);
                            temp.setCallbackResultInter(callbackResultInter);
                            DownloadFile downloadFile1 = new DownloadFile(callback);
                            temp.setDownloadFile(downloadFile1);
                            downloadList.add(temp);
                            downloadFile1.downloadFile(mUrl, downloadFile, savePath, progressView);
                        } else {

                            //如果已经暂停则更改下载状态重新下载
                            updateDownloadBean(mUrl, progressView, STATUS_QUEUED);
                            //选中下载状态，取消之前的downloadFile，重新赋值之后再下载
                            DownloadBean downloadBean = findDownloadBean(mUrl);
                            downloadBean.setSavePath(savePath);
                            downloadBean.setDownProgressView(progressView);
                            downloadBean.setGroupId(groupId);
                            downloadBean.setCallbackResultInter(callbackResultInter);
                            downloadBean.setCallback(callback);
                            if (downloadBean != null) {
                                DownloadFile tempDownloadFile = downloadBean.getDownloadFile();
                                if (tempDownloadFile != null) {
                                    // Stops the old transfer's loop, stops its animation, and
                                    // quits its Looper, which drops any message still pending for
                                    // the old transfer.
                                    tempDownloadFile.cancelled = true;
                                    tempDownloadFile.state = tempDownloadFile.STATE_ACTIVE;
                                    tempDownloadFile.handler.getLooper().quit();
                                    if (tempDownloadFile.progressView != null) {
                                        tempDownloadFile.progressView.setmProgress(0);
                                        tempDownloadFile.progressView.setDownmProgress(0);
                                        tempDownloadFile.progressView.postInvalidate();
                                    }
                                }
                                // The new DownloadFile starts its own HandlerThread and resumes
                                // from the bytes already in the local file.
                                DownloadFile newDownloadFile = new DownloadFile(callback);
                                downloadBean.setDownloadFile(newDownloadFile);
                                newDownloadFile.downloadFile(mUrl, downloadFile, savePath, progressView);
                            }
                        }
                    } catch (Exception e) {
                        // On an HTTP 404 or an I/O error the bean is set to 3, so the next
                        // startDownload for it restarts it, and the animation stops because state
                        // is no longer idle.
                        e.printStackTrace();
                        DownloadBean failedBean = findDownloadBean(mUrl);
                        if (failedBean != null) {
                            failedBean.setDownloadStatus(STATUS_PAUSED);
                            DownloadFile failedFile = failedBean.getDownloadFile();
                            if (failedFile != null) {
                                failedFile.state = failedFile.STATE_ACTIVE;
                            }
                        }
                        if (callback != null) {
                            // The failure callback receives the local file path and zero sizes.
                            callback.onStatusDetail(false, fullPath, 0, 0, progressView);
                        }
                    }
                }
            });
        }
    }

    public void shutdownExecutor() {
        executor.shutdownNow();
    }

    public void setProgressListener(EventCallback listener) {
        this.progressListener = listener;
    }

    /**
     * 显示重试dialog
     */
    public void showRetryDialog(final int status, boolean delay) {

        // Only one dialog request may be pending; the flag is cleared at the end of the posted
        // runnable, whether or not a dialog was shown.
        if (dialogScheduled) {
            return;
        }
        dialogScheduled = true;

        int dealy = 0;
        if (delay == true) {
            // A delay of 1500 ms is used for calls from the network receiver; direct calls from
            // startDownload run on the next loop turn.
            dealy = 1500;
        }

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, or the constructor throws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int realStatus = status;
                // If the network type is 1 by the time the runnable runs, the no-network request
                // is shown with the downloading message and button instead.
                if (status == STATUS_NO_NETWORK && appContext != null && NetBroadcastReceiver.getNetworkType(appContext) == 1) {
                    realStatus = STATUS_DOWNLOADING;
                }
                // When a dialog is already showing, nothing is reset and no event is sent.
                if (retryDialog == null || !retryDialog.isShowing()) {

                    // 重置所有进度为 0
                    resetProgressViews();
                    if (appContext == null) {
                        dialogScheduled = false;
                        return;
                    }

                    if (progressListener != null) {
                        progressListener.onEvent(realStatus);
                    }
                    // Set before the dialog is created, since createCommonDialog may read this
                    // static field.
                    CommonDialog.widthMode = 0;
                    retryDialog = DialogUtils.createCommonDialog(appContext);
                    retryDialog.setTitle(null);
                    retryDialog.setMessageFromResource((realStatus == STATUS_DOWNLOADING) ? R.string.stop_down_text : R.string.tip_no_internet);
                    retryDialog.setHeaderVisibility(View.GONE);
                    retryDialog.setButtonTextColorStates(appContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), appContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));

                    // The back key and outside taps can't close it; only the two buttons do, and
                    // each clears retryDialog.
                    retryDialog.setBackKeyEnabled(false);
                    retryDialog.setCanceledOnTouchOutside(false);
                    retryDialog.setPositiveButton((realStatus == STATUS_DOWNLOADING) ? R.string.go_on_text : R.string.retry_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // While still offline the button only shows a toast, and the dialog
                            // stays open.
                            if (!NetworkUtils.isNetworkConnected()) {
                                CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                                return;
                            }

                            // Restarts every bean, then reports STATUS_PAUSED to the listener.
                            resumeAllDownloads();

                            if (progressListener != null) {
                                progressListener.onEvent(STATUS_PAUSED);//点击继续下载监听
                            }
                            dialog.dismiss();
                            retryDialog = null;
                        }
                    });
                    retryDialog.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            retryDialog = null;
                        }
                    });
                    retryDialog.show();
                }
                dialogScheduled = false;
            }
        }, dealy);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can't be bound; callers use the static instance instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The lists are
        // instance fields, so a recreated service starts with both lists empty.
        return START_STICKY;
    }

    /**
     * 单一文件下载
     */
    public class DownloadFile {

        /**
         * Assigned by downloadFile and read by the handler, the animation and startDownload's
         * restart branch.
         */
        public DownProgressView progressView;

        /**
         * Per-instance constants assigned in the constructor: 0 while the animation runs, 1 after
         * cancel or failure, 2 after completion.
         */
        public final int STATE_IDLE;
        public final int STATE_ACTIVE;
        public final int STATE_DONE;

        /**
         * Receives progress values and the completion result on the HandlerThread.
         */
        private StatusCallback callback;
        /**
         * Written by the handler thread and by the service's cancel paths; the animation keeps
         * running only while it equals STATE_IDLE.
         */
        public int state;
        /**
         * Reset to false at the start of each downloadFile call and checked before each read.
         */
        public boolean cancelled;

        private DownloadHandler handler;

        public DownloadFile(StatusCallback callback) {
            STATE_IDLE = 0;
            STATE_ACTIVE = 1;
            STATE_DONE = 2;
            this.callback = callback;

            // Each instance starts its own background-priority HandlerThread, so handleMessage and
            // the animation run there rather than on the UI thread; startDownload's restart branch
            // quits it.
            HandlerThread thread = new HandlerThread(
                    "MessageThread", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            Looper looper = thread.getLooper();

            handler = new DownloadHandler(looper);
        }

        private final class DownloadHandler extends Handler {

            public DownloadHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message inputMessage) {
                //文件下载完毕
                int urlOrder = 0;
                // Completion: the bean is removed, the archive is unzipped and deleted, waiting
                // mirrors are dropped, and the callback is told of success.
                if (inputMessage.what == 0) {

                    LogUtils.debug("文件下载完毕", "文件下载完毕");

                    Bundle data = inputMessage.getData();
                    // savePath in this bundle is the local archive path (folder plus file name),
                    // not the folder.
                    String savePath = data.getString("savePath", "");
                    String tempUrl = data.getString("downloadUrl", "");

                    // Removed before unzipping, so a status lookup during the unzip already
                    // returns -1 for this URL.
                    removeDownloadBean(tempUrl);

                    try {
                        String dirPath = AppContext.externalCachePath;
                        //下载完成进行文件解压
                        String fileName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1, tempUrl.length());
                        ZipUtils.unzipFile(savePath, dirPath + fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error("解压缩抛出异常" + e.toString());
                    }

                    // The archive is deleted even when unzipping threw.
                    FileUtils2.deletePath(savePath);

                    // STATE_DONE makes the next animation tick zero the view and stop.
                    state = STATE_DONE;

                    for (int j = 0; j < waitingList.size(); j++) {
                        DownloadBean bean = waitingList.get(j);
                        if (bean != null) {
                            if (tempUrl.equals(bean.getFileUrl())) {
                                waitingList.remove(j);
                                // Removing shifts later entries down one index, so j is stepped
                                // back to check the entry that moved into place.
                                j--;
                            }
                        }
                    }

                    if (callback != null) {
                        callback.onStatusDetail(true, savePath, 0, 0, progressView);
                    }

                    // The service stops itself once no bean remains.
                    if (downloadList == null || downloadList.size() < 1) {
                        stopSelf();
                    }

                    //文件下载中...
                } else if (inputMessage.what == 1) {
                    Bundle data = inputMessage.getData();
                    // downloadCount is the percentage computed by downloadFile, in steps of 4.
                    int currentValue = data.getInt("downloadCount", 0);
                    String mUrl = data.getString("downloadUrl", "");
                    LogUtils.debug("文件下载中", "@@@@@@@@@@@@@@ == " + currentValue);

                    DownProgressView pv = progressView;
                    if (pv != null) {
                        pv.setmProgress(currentValue);
                        pv.postInvalidate();
                    }

                    for (int j = 0; j < waitingList.size(); j++) {
                        DownloadBean bean = waitingList.get(j);
                        if (bean != null) {
                            if (mUrl.equals(bean.getFileUrl())) {
                                DownProgressView temp1 = (bean.getDownProgressView());
                                if (temp1 != null) {

                                    // Multiplying by 1.0 and casting back keeps the same
                                    // percentage, so the waiting views show exactly the running
                                    // transfer's value.
                                    int groupProcess = (int) (currentValue * 1.0);
                                    temp1.setmProgress(groupProcess);
                                    temp1.postInvalidate();
                                }
                            }
                        }
                    }

                    if (callback != null) {
                        callback.inProgress(currentValue);
                    }
                } else if (inputMessage.what == 2) {
                    // The start message sets state idle, and startProgressAnimation then loops
                    // until the state changes; progress messages leave state unchanged, so the
                    // animation keeps running during the transfer.
                    state = STATE_IDLE;
                    startProgressAnimation(progressView);
                }
            }
        }

        /**
         * Here savePath carries the URL, downloadFile is the local target and dir is its folder.
         * Returns the server size, or -1 when the server sends no Content-Length.
         */
        private long downloadFile(String savePath, File downloadFile, String dir, DownProgressView progressView) throws Exception {

            cancelled = false;
            // 显示正在下载进度条
            this.progressView = progressView;
            // Posts the start message first, so the animation begins before any network call.
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessage(message);

            HttpURLConnection conn = null;
            InputStream inStream = null;

            URL conUrl = null;
            conUrl = new URL(savePath);
            conn = (HttpURLConnection) conUrl.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setRequestProperty("Accept-Encoding", "identity");

            // The first connection is used only to read the total size; the second connection
            // below does the transfer.
            long serverFileSize = conn.getContentLength();

            HttpURLConnection conn1 = (HttpURLConnection) conUrl.openConnection();
            try {
                conn1.setRequestProperty("User-Agent", "PacificHttpClient");
                conn1.setRequestProperty("Accept-Encoding", "identity");
                long downloadedSize = 0;
                try {
                    if (downloadFile.exists() && downloadFile.isFile()) {
                        downloadedSize = downloadFile.length();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("e.getMessage()", " 计算文件大小 = " + e.getMessage());
                }

                LogUtils.debug("已下载文件的大小", " HHHHHHHH " + downloadedSize + "/" + serverFileSize);

                // If the local file already holds the full size it finishes without reading.
                // Example: server 5000 bytes, local 5000 bytes: inProgress(100) is called and the
                // completion message is sent.
                if (serverFileSize >= 0 && downloadedSize >= serverFileSize) {
                    if (conn1 != null) {
                        conn1.disconnect();
                    }

                    if (callback != null) {
                        callback.inProgress(100);
                    }

                    Message messageNew = handler.obtainMessage();
                    messageNew.what = 0;

                    Bundle bundle = new Bundle();
                    bundle.putString("savePath", dir + FileUtils2.getFileName(savePath));
                    bundle.putString("downloadUrl", savePath);
                    messageNew.setData(bundle);
                    handler.sendMessage(messageNew);

                    return serverFileSize;
                }

                if (downloadedSize > 0) {
                    try {
                        // Example: 3000 of 5000 bytes on disk sends "bytes=3000-5000".
                        conn1.setRequestProperty("Range", "bytes=" + downloadedSize + "-" + serverFileSize);
                    } catch (Exception e) {
                        LogUtils.debug("e.getMessage()", " 设置断点续传的起始下载位置 = " + e.getMessage());
                    }
                }

                conn1.setConnectTimeout(1000 * 10);
                conn1.setReadTimeout(1000 * 20);
                conn1.getContentLength();
                if (conn1.getResponseCode() == 404) {
                    throw new Exception("fail!");
                }
                // A server that ignores the Range header answers with something other than 206, so
                // writing restarts at offset 0.
                if (downloadedSize > 0 && conn1.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    downloadedSize = 0;
                }
                inStream = conn1.getInputStream();

                // Mode "rwd" writes file content to storage on each write; seeking to
                // downloadedSize appends after the bytes already on disk.
                RandomAccessFile threadFile = new RandomAccessFile(downloadFile, "rwd");
                threadFile.seek(downloadedSize);
                byte[] buffer = new byte[1024];
                int offset = 0;
                // Starting percentage, with integer division: 3000 of 5000 bytes gives 60.
                int downloadCount = (int) (downloadedSize * 100 / serverFileSize);//初始百分比
                while (!cancelled && (offset = inStream.read(buffer)) > 0) {
                    threadFile.write(buffer, 0, offset);
                    downloadedSize += offset;

                    // At most one message per read; the reported value rises by 4 each time the
                    // real percentage reaches it plus 4. From 0 the first read reports 4, then 8
                    // once 8% is reached. From 60 the first report is 64 at 64%.
                    if ((downloadCount == 0) || (int) (downloadedSize * 100 / serverFileSize) - 4 >= downloadCount) {
                        downloadCount += 4;
                        Message messageNew = handler.obtainMessage();
                        messageNew.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("downloadCount", downloadCount);
                        bundle.putString("downloadUrl", savePath);
                        messageNew.setData(bundle);
                        handler.sendMessage(messageNew);
                    }
                }
                threadFile.close();
                LogUtils.debug("下载完成", " pppppppppp " + cancelled);
                // Only an uncancelled transfer reports completion; a cancelled one leaves its bean
                // in place for a later restart.
                if (!cancelled) {//cancelled 之前下载过程中调用cancelled = true; 如果下载完成之后才调用就不执行
                    Message messageNew = handler.obtainMessage();
                    messageNew.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("savePath", dir + FileUtils2.getFileName(savePath));
                    bundle.putString("downloadUrl", savePath);
                    messageNew.setData(bundle);
                    handler.sendMessage(messageNew);
                }
            } finally {
                // Runs on success, on the early return and on exceptions, so the transfer
                // connection is always disconnected.
                if (conn1 != null) {
                    conn1.disconnect();
                }
                if (inStream != null) {
                    inStream.close();
                }
            }

            return serverFileSize;
        }

        public void setCallback(StatusCallback callback) {
            this.callback = callback;
        }

        private void startProgressAnimation(DownProgressView progressView) {
            // The counter is kept in a one-element array so the runnable can change it; it starts
            // at 1.
            final int frame[] = {1};
            // Created on the calling thread, which is the HandlerThread when called from
            // handleMessage, so quitting that Looper also stops this loop.
            final Handler handler = new Handler();

            Runnable runnable = new Runnable() {

                @Override
                public void run() {

                    // With steps of 2, frame % 19 visits 1, 3, ... 17, 0, 2, ... 18 and then
                    // repeats, so each of the 19 offsets is used once every 19 ticks, about 2850
                    // ms at 150 ms per tick.
                    if (frame[0] % 19 == 0) {
                        progressView.setDownmProgress(-164);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 1) {
                        progressView.setDownmProgress(-154);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 2) {
                        progressView.setDownmProgress(-144);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 3) {
                        progressView.setDownmProgress(-124);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 4) {
                        progressView.setDownmProgress(-114);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 5) {
                        progressView.setDownmProgress(-104);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 6) {
                        progressView.setDownmProgress(-94);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 7) {
                        progressView.setDownmProgress(-84);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 8) {
                        progressView.setDownmProgress(-74);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 9) {
                        progressView.setDownmProgress(-64);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 10) {
                        progressView.setDownmProgress(-54);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 11) {
                        progressView.setDownmProgress(-44);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 12) {
                        progressView.setDownmProgress(-34);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 13) {
                        progressView.setDownmProgress(-24);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 14) {
                        progressView.setDownmProgress(-14);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 15) {
                        progressView.setDownmProgress(-4);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 16) {
                        progressView.setDownmProgress(0);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 17) {
                        progressView.setDownmProgress(8);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 18) {
                        progressView.setDownmProgress(16);
                        progressView.postInvalidate();
                    } else if (frame[0] % 19 == 19) {
                        progressView.setDownmProgress(20);
                        progressView.postInvalidate();
                    }

                    // Reschedules only while idle and visible, so a hidden view also ends the
                    // loop.
                    if (state == STATE_IDLE
                            && progressView.getVisibility() == View.VISIBLE) {
                        handler.postDelayed(this, 150);
                        frame[0] += 2;// 可以控制转速
                    } else if (state == STATE_DONE) {
                        progressView.setmProgress(0);
                        progressView.setDownmProgress(0);
                        progressView.postInvalidate();
                    } else {//暂停或网络断开后
                        progressView.setmProgress(0);
                        progressView.setDownmProgress(0);
                        progressView.postInvalidate();
                    }
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }
}
