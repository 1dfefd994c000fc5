/*
 * Runs a background queue that uploads homework-reply videos one at a time and then submits each
 * one as an answer. The queue is kept as JSON in AppContext, and a worker thread polls it once a
 * second. For each item the thread compresses the video when it is larger than 20 MB, uploads it
 * and then its cover image through QiniuImageUploader, and finally submits the answer through
 * ServerApi. The field uploadState drives the pipeline: -1 is idle, so run() may start the item at
 * videoIndex; 0 is compressing; 1 is uploading; each stage's callback either starts the next stage
 * or passes the item to a failure handler. Each method that changes the queue first reloads it
 * from AppContext and then writes it back. On success the item is removed and a notification is
 * posted; on failure it is marked with a fail type and a count, and network failures are retried
 * by run() once the network returns.
 */
package com.garvafen.app.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.HomeworkState;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.receiver.UmengPushReceiver;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.upload.QiniuImageUploader;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.CircleProgressView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.permission.status.UploadStatus;
import app.tracking.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives upload results through BackResultCallback and is itself the Runnable for the polling
 * thread started in onStartCommand.
 */
public class UploadHomeWorkService extends Service implements BackResultCallback, Runnable {
    /**
     * Progress views of the list row currently being watched, bound by setUploadProgress and set
     * to null when an item finishes, fails or is cancelled, so later progress no longer reaches
     * that row.
     */
    private TextView progressTv;
    private CircleProgressView circleProgressView;
    /**
     * Duration copied from the queued bean and sent unchanged as "time" in the submitted content.
     */
    private long mVideoWhenLong;
    private int mVideoSize;
    /**
     * Keys returned by the uploader for the video and its cover; the video key becomes the
     * submitted "content" and the cover key the "image".
     */
    private String mVideoQiNiuKey, mVideoCoverQiNiuKey;
    /**
     * Output of the last successful compression; the network-retry branch in run() uploads this
     * path instead of mVideoPath when it is set.
     */
    private String mCompressVideoPath;
    /**
     * Source path of the item being processed. Compression callbacks, cancelUpload and the
     * transcode fallback compare paths against it, and cancelUpload empties it so that late
     * callbacks do not start an upload.
     */
    private String mVideoPath;
    private String mCoverPath;
    private QiniuImageUploader uploadQiNiuManager;
    /**
     * Per-item secrecy value copied from the bean in run() and passed to submitWorkAnswer.
     */
    private String isSecret = "1";
    /**
     * True when the queued bean's answer_type is 1; passed to submitWorkAnswer.
     */
    private boolean isDoWork;

    private String question_id;
    public int answer_id;
    /**
     * 1 while the video itself is uploading and 2 while its cover is uploading; OnBackResult
     * branches on it.
     */
    private int uploadType;
    /**
     * Pipeline state: -1 idle, 0 compressing, 1 uploading. run() starts a new item only at -1, and
     * OnBackResult ignores results unless it is 1.
     */
    private int uploadState = -1;
    /**
     * Type of the last recorded failure; run() checks only for FAIL_NETWORK, and resets it to
     * NORMAL before retrying.
     */
    private UploadStatus.UploadFailType uploadFailType = UploadStatus.UploadFailType.NORMAL;
    /**
     * Working copy of the persisted queue. Methods replace it by reloading from AppContext, so it
     * is overwritten even by lookups such as getUploadState.
     */
    private List<HomeworkState> homeWorkUploadBeanList = new ArrayList<>();
    /**
     * Position in the queue of the item being processed; reset to 0 after a removal and advanced
     * by uploadFailLogicNew to skip a failed item.
     */
    private int videoIndex = 0;
    /**
     * Loop flag for run(); cleared in onDestroy so the polling thread exits at its next check.
     */
    private boolean isRunning = true;
    /**
     * Last file passed to uploadHomeWorkDiscuss; sendWorkDiscuss decodes it only for open_type 4.
     */
    private String filePath;

    /**
     * Set by cancelUpload while an upload is in flight. The next checkpoint
     * (uploadHomeWorkDiscuss, OnBackResult or sendWorkDiscuss) clears it and returns the pipeline
     * to idle instead of continuing.
     */
    private boolean isCancel = false;

    /** 上传视频或视频封面图 */
    public void uploadHomeWorkDiscuss(String filePath, int uploadType) {
        // A pending cancel is consumed here: the flag is cleared and uploadState goes to -1 so
        // run() moves on to the next item.
        if (isCancel == true) {
            uploadState = -1;
            isCancel = false;
            return;
        }
        // For the video, the uploader's lists are cleared first; for the cover, its progress views
        // are set to null so cover progress does not overwrite the row that already shows 100%.
        if (uploadType == 1) {
            uploadQiNiuManager.clearLists();
        } else if (uploadType == 2) {
            uploadQiNiuManager.percentText = null;
            uploadQiNiuManager.progressBar = null;
        }
        this.filePath = filePath;
        // Must be set before the upload starts because OnBackResult drops every result while
        // uploadState is not 1.
        uploadState = 1;
        this.uploadType = uploadType;
        uploadQiNiuManager.upload(getApplicationContext(), filePath, null, "Upload/Homework/Record", 0);
    }

    /**
     * Posts the "upload succeeded" notification with a plain Notification.Builder; sendWorkDiscuss
     * uses it when SDK_INT is not above M, that is on API 23 and lower.
     */
    @SuppressLint("WrongConstant")
    private void createLowerVersionNotification(HomeworkState homeWorkUploadBean) {
        LogUtils.d("创建通知 createLowerVersionNotification", " ************************* 1111111111 ");
        String title = "";
        String question_id = "";
        // Title and question id come from the reply bean when the entry is a direct answer and
        // from the child comment otherwise.
        if (homeWorkUploadBean.getIsDoWork()) {
            HomeworkReply homeWorkReplayBean = homeWorkUploadBean.getHomeWorkReplayBean();
            title = homeWorkReplayBean.getClass_name() + "班拓展任务回复的视频上传成功";
            question_id = homeWorkReplayBean.getQuestion_id();
        } else {
            HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
            title = childBean.getClass_name() + "班拓展任务回复的视频上传成功";
            question_id = childBean.getQuestion_id();
        }
        // 全角括号转为半角
        title = title.replaceAll("（", "(");
        title = title.replaceAll("）", ")");

        // A random value in 0..9999 is used both as the notification id and as the PendingIntent
        // request code, so each notification keeps its own intent extras under FLAG_UPDATE_CURRENT
        // unless two draws are equal.
        int notificationId = new Random().nextInt(10000);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(UploadHomeWorkService.this);

        // Tapping the notification broadcasts to UmengPushReceiver with this JSON wrapped in a
        // bundle, the same shape the receiver is given for pushed messages.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", "blxk://work/info?question_id=" + question_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String message_body = jsonObject.toString();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("umeng_extra", message_body);
        intent.putExtra("bundle", bundle);
        intent.setClass(getApplicationContext(), UmengPushReceiver.class);

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText("请前往查看");
        builder.setContentIntent(PendingIntent.getBroadcast(UploadHomeWorkService.this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        Notification notification = builder.build();
        // Bit 1 is Notification.DEFAULT_SOUND, so the notification plays the default sound.
        notification.defaults |= 1;
        notification.priority = Notification.PRIORITY_HIGH;

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Builds the same success notification for API 24 and higher, using a custom RemoteViews
     * layout and, on API 26 and above, a high-importance channel.
     */
    @SuppressLint("NewApi")
    public void createNotification(HomeworkState homeWorkUploadBean) {
        LogUtils.d("创建通知 createNotification", " ************************* 00000000 ");
        String title = "";
        String question_id = "";
        if (homeWorkUploadBean.getIsDoWork()) {
            HomeworkReply homeWorkReplayBean = homeWorkUploadBean.getHomeWorkReplayBean();
            title = homeWorkReplayBean.getClass_name() + "班拓展任务回复的视频上传成功";
            question_id = homeWorkReplayBean.getQuestion_id();
        } else {
            HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
            title = childBean.getClass_name() + "班拓展任务回复的视频上传成功";
            question_id = childBean.getQuestion_id();
        }
        // 全角括号转为半角
        title = title.replaceAll("（", "(");
        title = title.replaceAll("）", ")");
        int notificationId = new Random().nextInt(10000);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        boolean useChannel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            useChannel = true;
        } else {
            useChannel = false;
        }
        if (useChannel) {
            // Recreating a channel with an existing id does not reset it, so calling this for
            // every notification is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The "default" id is only a placeholder for API 24–25, where channels do not exist; on O
        // and above the builder is replaced with one bound to "channel_id".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(UploadHomeWorkService.this, "default");
        if (useChannel) builder =  new NotificationCompat.Builder(UploadHomeWorkService.this, "channel_id");

        // The same layout serves as both the collapsed and the expanded view, with the title and
        // the "go and view" text placed into it.
        RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.download_notification_show);
        contentView.setTextViewText(R.id.tv_download_state, title);
        contentView.setTextViewText(R.id.tv_download_progress, "请前往查看");
        contentView.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_notification);
        builder.setContent(contentView);
        builder.setCustomBigContentView(contentView);
        builder.setLargeIcon(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_notification)));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        // setDefaults(1) asks for the default sound and setPriority(1) is PRIORITY_HIGH, which
        // matter on versions without channels.
        builder.setDefaults(1);
        builder.setPriority(1);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", "blxk://work/info?question_id=" + question_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String message_body = jsonObject.toString();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("umeng_extra", message_body);
        intent.putExtra("bundle", bundle);
        intent.setClass(getApplicationContext(), UmengPushReceiver.class);

        LogUtils.d("notificationId", " ===== " + notificationId);

        builder.setContentIntent(PendingIntent.getBroadcast(UploadHomeWorkService.this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        notification.defaults |= 1;
        notification.contentView = contentView;
        notification.priority = Notification.PRIORITY_HIGH;

        notificationManager.notify(notificationId, notification);

    }

    /**
     * Builds the answer's content JSON from the uploaded keys and submits it; every caller in this
     * class passes openType 1, so the video branch is the one taken. A pending cancel stops here
     * before anything is sent.
     */
    private void sendWorkDiscuss(String videoUrl, int openType, String videoCoverUrl, long videoWhenLong) {
        if (isCancel == true) {
            isCancel = false;
            uploadState = -1;
            return;
        }
        String content = "";
        JSONObject obj = null;
        boolean jsonBuilt = false;
        try {
            obj = new JSONObject();
            if (openType == 4) {
                obj.put("open_type", 4);
                // For open_type 4 the size comes from decoding filePath, and stays 400x400 when
                // the path is empty or decoding returns null; the bitmap is recycled once
                // measured.
                int imageWidth = 400;
                int imageHeight = 400;
                if (!StringUtils2.isEmpty(filePath)) {
                    Bitmap bitmap = ImageUtils.decodeBitmap(filePath);
                    if (bitmap != null) {
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                        bitmap.recycle();
                    }
                }
                obj.put("imageWidth", imageWidth);
                obj.put("imageHeight", imageHeight);
            } else if (openType == 1) {
                obj.put("open_type", 1);
                // videoCoverUrl is the cover key, or "" when there is no cover or its upload
                // failed.
                obj.put("image", videoCoverUrl);
                obj.put("imageWidth", 0);
                obj.put("imageHeight", 0);
                obj.put("size", 0);
                obj.put("time", videoWhenLong);
            }
            // The uploaded video key goes in as "content"; the whole object is then sent as a
            // string.
            obj.put("content", videoUrl);
            content = obj.toString();
            jsonBuilt = true;
        } catch (JSONException e) {
            e.printStackTrace();
            uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_UPLOAD, mVideoPath);
            uploadState = -1;
        }
        if (jsonBuilt) {
            // answer_id is sent as a string by concatenating it with "".
            ServerApi.submitWorkAnswer(this, isDoWork, question_id, isSecret, "" + answer_id, content, new ResponseCallback2() {

                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.d("发送拓展任务评论 Error========= ooooooooo", e.getMessage());
                    uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_UPLOAD, mVideoPath);
                    uploadState = -1;
                    isCancel = false;
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.d("发送拓展任务评论 response66====ooooooo", response);
                    LogUtils.d("发送拓展任务评论", " ************************* " + response);
                    CodeMessageBean resultCode = JsonParser.parseResultCode(response);
                    // A missing parse result or a non-zero code is treated as failure in the else
                    // branch below.
                    if (resultCode != null && resultCode.getCode() == 0) {
                        LogUtils.d("oooooooooooooooooon", "发送成功");
                        LogUtils.d("发送拓展任务评论", " ************************* 成功");
                        try {
                            JSONObject json = new JSONObject(response);
                            // getJSONObject throws when "data" is absent; the catch below then
                            // removes the item through uploadFailLogic even though the server
                            // returned code 0.
                            JSONObject innerJson = json.getJSONObject("data");

                            int addGold = 0, addExp = 0;
                            String notice = "";
                            if (innerJson != null) {
                                JSONObject gameObj = innerJson.optJSONObject("game");
                                if(gameObj!=null) {
                                    addGold = gameObj.optInt("add_gold",0);
                                    addExp = gameObj.optInt("add_exp",0);
                                    notice = gameObj.optString("notice","");
                                }
                            }
                            // The queue is reloaded because cancelUpload or a failure handler may
                            // have changed the stored copy while the request was in flight.
                            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
                            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
                            } else {
                                homeWorkUploadBeanList = new ArrayList<>();
                            }
                            LogUtils.d("发送拓展任务评论", " ************************* 00 = " + homeWorkUploadBeanList.size());
                            LogUtils.d("上传完毕当前视频文件时的拓展任务视频文件size", " ooooooooooooooooo " + homeWorkUploadBeanList.size());
                            if (homeWorkUploadBeanList.size() > 0) {
                                // The entry at videoIndex is taken to be the one just submitted;
                                // it supplies the notification text and is then removed.
                                HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(videoIndex);
                                LogUtils.d("发送拓展任务评论", " ************************* 11 = " + homeWorkUploadBean.toString());
                                // SDK_INT above M means API 24 or newer.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    createNotification(homeWorkUploadBean);
                                } else {
                                    createLowerVersionNotification(homeWorkUploadBean);
                                }
                                // After removal the new head becomes current: videoIndex goes to 0
                                // and the entry and its inner bean get upload_state 1.
                                homeWorkUploadBeanList.remove(videoIndex);
                                if (homeWorkUploadBeanList.size() > 0) {
                                    videoIndex = 0;
                                    homeWorkUploadBeanList.get(0).setUpload_state(1);
                                    if (homeWorkUploadBeanList.get(0).getIsDoWork()) {
                                        homeWorkUploadBeanList.get(0).getHomeWorkReplayBean().setUpload_state(1);
                                    } else {
                                        homeWorkUploadBeanList.get(0).getChildBean().setUpload_state(1);
                                    }
                                }
                                String videoNeedUpload = StringUtils2.listToJson(homeWorkUploadBeanList);
                                AppContext.getInstance().setHomeworkVideo(videoNeedUpload);
                            }
                            // flag 0 tells listeners to refresh and carries the gold, experience
                            // and notice from data.game, each 0 or "" when absent.
                            Intent intent = new Intent("GARVAFEN_ASSIGNMENT_REFRESH");
                            intent.putExtra("flag", 0);
                            intent.putExtra("add_gold", addGold);
                            intent.putExtra("add_exp", addExp);
                            intent.putExtra("notice", notice);
                            sendBroadcast(intent);
                            // An empty queue ends the service; otherwise run() picks the new head
                            // once uploadState is -1.
                            if (homeWorkUploadBeanList.size() <= 0) {
                                stopSelf();
                            }
                            LogUtils.d("需要上传的拓展任务视频文件的size", " ooooooooooooooooo " + homeWorkUploadBeanList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadFailLogic(videoIndex);
                        }
                        // Runs after both success and a parse error, returning the pipeline to
                        // idle and detaching the progress views.
                        uploadQiNiuManager.percentText = null;
                        progressTv = null;
                        circleProgressView = null;
                        uploadState = -1;
                        isCancel = false;
                    } else {
                        if (resultCode != null) {
                            // The server's message is shown only while a SchoolAssignmentActivity
                            // is alive.
                            if (AppNavigator.getInstance().findActivity(SchoolAssignmentActivity.class) != null) {
                                CommonBaseApplication.showShortBottomToast(resultCode.getMessage());
                            }
                            uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_UPLOAD, mVideoPath);
                            uploadState = -1;
                            isCancel = false;
                        } else {
                            uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_UPLOAD, mVideoPath);
                            uploadState = -1;
                            isCancel = false;
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        // Set before anything else so that the compression helper, which is passed instance, and
        // outside callers can reach the running service.
        instance = this;
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service; callers reach it through the static
        // instance.
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtils.d("UploadHomeWorkService"," **************** onDestroy()");
        // Stops the polling loop and drops queued progress messages so that the handler does not
        // update views after destruction.
        isRunning = false;
        if (mHandler != null) {
            mHandler.removeMessages(100);
        }
        instance = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isRunning = true;
        new Thread(UploadHomeWorkService.this).start();
        return START_STICKY;
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                if (uploadState == -1) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        // A stale cancel flag must not stop the item about to start.
                        isCancel = false;
                        if(homeWorkUploadBeanList == null) homeWorkUploadBeanList = new ArrayList<>();
                        LogUtils.d("run()需要上传的拓展任务视频文件的size", " ooooooooooooooooo " + homeWorkUploadBeanList.size());
                        if (homeWorkUploadBeanList.size() > 0) {
                            // Fields are copied from the reply bean or the child comment,
                            // depending on which one the entry holds, so the later stages work
                            // from the service fields alone.
                            HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(videoIndex);
                            if (homeWorkUploadBean.getIsDoWork()) {
                                HomeworkReply homeWorkReplayBean = homeWorkUploadBean.getHomeWorkReplayBean();
                                answer_id = homeWorkReplayBean.getAnswer_id();
                                isDoWork = homeWorkReplayBean.getAnswer_type() == 1 ? true: false;
                                question_id = homeWorkReplayBean.getQuestion_id();
                                isSecret = homeWorkReplayBean.getIsSecret();
                                mVideoPath = homeWorkReplayBean.getContent();
                                mCoverPath = homeWorkReplayBean.getVideocover_url();
                                mVideoWhenLong = homeWorkReplayBean.getTime();
                                mVideoSize = (int) homeWorkReplayBean.getSize();
                            } else {
                                HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
                                answer_id = childBean.getAnswer_id();
                                isDoWork = childBean.getAnswer_type() == 1 ? true: false;
                                question_id = childBean.getQuestion_id();
                                isSecret = childBean.getIsSecret();
                                mVideoPath = childBean.getContent();
                                mCoverPath = childBean.getVideocover_url();
                                mVideoWhenLong = childBean.getTime();
                                mVideoSize = (int) childBean.getSize();
                            }
                            //压缩视频
                            CompressorVideo compressorVideo = new CompressorVideo();
                            // startCompressParam sets uploadState to 0 at once, so later passes of
                            // this loop do not start the same item again while compression runs.
                            compressorVideo.startCompressParam(mVideoPath);
                            // flag 2 tells listeners that processing of an item has begun.
                            Intent intent = new Intent("GARVAFEN_ASSIGNMENT_REFRESH");
                            intent.putExtra("flag", 2);
                            sendBroadcast(intent);
                        } else {
                            // Nothing is left to upload, so the service stops and onDestroy ends
                            // this loop.
                            stopSelf();
                        }
                    } // else ==>网络异常，无法继续传
                } else {
                    // 网络恢复后重新上传
                    if (!StringUtils2.isEmpty(mVideoPath) && uploadFailType == UploadStatus.UploadFailType.FAIL_NETWORK) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            uploadFailType = UploadStatus.UploadFailType.NORMAL;
                            initUpload();
                            uploadHomeWorkDiscuss(StringUtils2.isEmpty(mCompressVideoPath) ? mVideoPath: mCompressVideoPath, 1);
                        }
                    }
                }
                // One-second pacing between polls; an interrupt is logged and the loop goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner (non-static) helper, so its callbacks read and write the service's fields directly.
     */
    class CompressorVideo {

        public CompressorVideo() {}

        /**
         * Uploads the input as it is when it exists and is at most 20 MB; otherwise it compresses
         * to currentOutputVideoPath and uploads the result.
         */
        private void execCommand(String currentInputVideoPath, String currentOutputVideoPath) {
            File videoFile = new File(currentInputVideoPath);
            if (videoFile.exists()) {
                long fileSize = videoFile.length();
                // Bytes divided by 1048576 gives MB: 15,728,640 bytes is 15.0 and is uploaded
                // directly, while 31,457,280 bytes is 30.0 and is compressed first.
                float fileSizeF = fileSize / 1048576f;
                LogUtils.d("要上传的视频大小为3", " ******************* " + fileSizeF);
                LogUtils.d("fileSize", " 000000000 " + fileSizeF + "MB");
                if (fileSizeF <= 20) {
                    // The upload starts only if this path is still the current item; cancelUpload
                    // empties mVideoPath, so a cancelled item stops here.
                    if (!StringUtils2.isEmpty(mVideoPath) && mVideoPath.equals(currentInputVideoPath)) {
                        //上传七牛
                        initUpload();
                        uploadHomeWorkDiscuss(currentInputVideoPath, 1);
                    }
                    return;
                }
            }
            // An input file that does not exist skips the size check and still goes on to
            // compression.
            File outputFile = new File(currentOutputVideoPath);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            String outputVideoPath = currentInputVideoPath.substring(0, currentInputVideoPath.lastIndexOf("/"));
            LogUtils.d("outputVideoPath", " ******************* " + outputVideoPath);
            File f = new File(outputVideoPath);

            // mkdirs() returns false when the directory already exists, so isDirectory() accepts
            // that case.
            if (f.mkdirs() || (f.isDirectory())) {
                LogUtils.d("mCurrentPhotoPath == " + currentInputVideoPath);
                LogUtils.d("f.getPath() == " + f.getPath());

                long startTime = System.currentTimeMillis();
                // Progress, success and failure arrive through the listener below; cancelUpload
                // can stop this through cancelCompress while uploadState is 0.
                VideoUploadHelper.getInstance().compressVideo(instance, currentInputVideoPath, currentOutputVideoPath, new VideoUploadHelper.VideoCompressListener() {

                    @Override
                    public void onQiniuVideoCompressProgress(int percent) {
                        LogUtils.d(" UploadHomeWorkService 视频转码进度", " **************** "+percent + "% 此视频在上传列表中的位置：" + videoIndex + " 要上传的视频个数：" + homeWorkUploadBeanList.size());

                        // Progress goes to mHandler as message 100, so the views are updated on
                        // the handler's looper rather than on the callback's thread.
                        Message msg = new Message();
                        msg.what = 100;
                        msg.arg1 = percent;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onQiniuVideoCompressSuc(String video) {
                        LogUtils.d("startCompressed", "onSaveVideoSuccess-" + video);
                        LogUtils.d("onSaveVideoSuccess", "转码成功 " + currentOutputVideoPath);
                        long endTime = System.currentTimeMillis();
                        // Elapsed time, truncated to whole seconds, is used only for logging.
                        int usedTime = (int) ((endTime - startTime) / 1000);
                        LogUtils.d("onSaveVideoSuccess", "转码成功用时：" + usedTime + "秒");
                        File outputFile = new File(currentOutputVideoPath);
                        long fileSize = outputFile.length();
                        float fileSizeF = fileSize / 1048576f;
                        LogUtils.d("转码后的视频大小为", " ******************* " + fileSizeF);
                        // Kept so that the network-retry path in run() re-uploads the compressed
                        // file instead of compressing again.
                        mCompressVideoPath = currentOutputVideoPath;
                        if (!StringUtils2.isEmpty(mVideoPath) && mVideoPath.equals(currentInputVideoPath)) {
                            //上传七牛
                            initUpload();
                            uploadHomeWorkDiscuss(currentOutputVideoPath, 1);
                        }
                    }

                    @Override
                    public void onQiniuVideoCompressFail(int statusCode) {
                        LogUtils.d("onSaveVideoFailed", " **************** 转码视频失败了" + statusCode);
                        // Recorded as FAIL_TRANSCOD; uploadFailLogicNew moves on for the first two
                        // such failures and uploads the original file on the third.
                        uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_TRANSCOD, currentInputVideoPath);
                    }

                });
            }
        }

        public void startCompressParam(String currentInputVideoPath) {
            // Marks the pipeline as compressing before any check, so run() will not start another
            // item meanwhile.
            uploadState = 0;
            // The output name is cut one character before the last '.' in the whole path. For
            // example, "/sdcard/a/clip.mp4" becomes "/sdcard/a/cli_out.mp4". A path whose last
            // '.' is at index 0, or that has no '.', returns here.
            int lastIndex = currentInputVideoPath.lastIndexOf(".") - 1;
            if (lastIndex < 0) {
                return;
            }
            String outputPath = currentInputVideoPath.substring(0, lastIndex) + "_out.mp4";
            LogUtils.d("currentInputVideoPath", " ******************* " + currentInputVideoPath);
            // An empty path drops the item from the queue through uploadFailLogic and returns to
            // idle.
            if (StringUtils2.isEmpty(currentInputVideoPath)) {
                uploadFailLogic(videoIndex);
                LogUtils.d("要上传的视频不存在", " oooooooooo 抱歉，要上传的视频不存在！");
                isCancel = false;
                uploadState = -1;
                return;
            }

            // Any earlier output at the same name is removed before compression writes a new one.
            File outputFile = new File(outputPath);
            if (outputFile.exists()) {
                outputFile.delete();
            }

            // 调用七牛转码
            execCommand(currentInputVideoPath, outputPath);
        }
    }


    /**
     * Removes the entry at videoIndex outright, with no retry, then makes the new head current,
     * saves the queue (as "" when empty), broadcasts a refresh and returns the pipeline to idle.
     */
    public void uploadFailLogic(int index) {
        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }
            if (homeWorkUploadBeanList.size() > 0) {

                homeWorkUploadBeanList.remove(videoIndex);

                if (homeWorkUploadBeanList.size() > 0) {
                    videoIndex = 0;
                    homeWorkUploadBeanList.get(0).setUpload_state(1);
                    if (homeWorkUploadBeanList.get(0).getIsDoWork()) {
                        homeWorkUploadBeanList.get(0).getHomeWorkReplayBean().setUpload_state(1);
                    } else {
                        homeWorkUploadBeanList.get(0).getChildBean().setUpload_state(1);
                    }
                }
                // An emptied queue is stored as an empty string, which the loaders treat as no
                // pending uploads.
                String videoNeedUpload = "";
                if (homeWorkUploadBeanList != null && homeWorkUploadBeanList.size() != 0) {
                    videoNeedUpload = StringUtils2.listToJson(homeWorkUploadBeanList);
                }
                AppContext.getInstance().setHomeworkVideo(videoNeedUpload);
            }
            Intent intent = new Intent("GARVAFEN_ASSIGNMENT_REFRESH");
            intent.putExtra("flag", 0);
            sendBroadcast(intent);
            // The service stops once nothing is queued.
            if (homeWorkUploadBeanList.size() <= 0) {
                stopSelf();
            }
            progressTv = null;
            circleProgressView = null;
            uploadState = -1;
            isCancel = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a failure on the current entry (upload_state 3, fail type, fail count) and decides
     * what happens next: move to another entry, fall back to the uncompressed file, or, for
     * network failures, stay in place for run() to retry.
     */
    public void uploadFailLogicNew(UploadStatus.UploadFailType uploadFailType, String uploadPath) {
        try {
            // Stored on the service so that run() can see FAIL_NETWORK and retry when the network
            // returns.
            this.uploadFailType = uploadFailType;
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            int upload_fail_count = 0;
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
                if (homeWorkUploadBeanList == null)
                    homeWorkUploadBeanList = new ArrayList<>();
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }

            if (homeWorkUploadBeanList.size() > 0) {
                homeWorkUploadBeanList.get(videoIndex).setUpload_state(3);
                homeWorkUploadBeanList.get(videoIndex).setUploadFailType(uploadFailType);
                // The count is incremented on both the wrapper and the inner bean; the local value
                // ends as the inner bean's count, and that value decides the transcode rules
                // below.
                upload_fail_count = homeWorkUploadBeanList.get(videoIndex).getUpload_fail_count() + 1;
                homeWorkUploadBeanList.get(videoIndex).setUpload_fail_count(upload_fail_count);
                if (homeWorkUploadBeanList.get(videoIndex).getIsDoWork()) {
                    homeWorkUploadBeanList.get(videoIndex).getHomeWorkReplayBean().setUpload_state(3);
                    homeWorkUploadBeanList.get(videoIndex).getHomeWorkReplayBean().setUploadFailType(uploadFailType);
                    upload_fail_count = homeWorkUploadBeanList.get(videoIndex).getHomeWorkReplayBean().getUpload_fail_count() + 1;
                    homeWorkUploadBeanList.get(videoIndex).getHomeWorkReplayBean().setUpload_fail_count(upload_fail_count);
                } else {
                    homeWorkUploadBeanList.get(videoIndex).getChildBean().setUpload_state(3);
                    homeWorkUploadBeanList.get(videoIndex).getChildBean().setUploadFailType(uploadFailType);
                    upload_fail_count = homeWorkUploadBeanList.get(videoIndex).getChildBean().getUpload_fail_count() + 1;
                    homeWorkUploadBeanList.get(videoIndex).getChildBean().setUpload_fail_count(upload_fail_count);
                }
                // Upload failures, and transcode failures before the third, move to the next
                // entry, wrapping at the end: with 3 entries and videoIndex 2, 2+1 < 3 is false,
                // so videoIndex becomes 0. Network failures stay on the same entry.
                if ((uploadFailType == UploadStatus.UploadFailType.FAIL_UPLOAD) || (uploadFailType == UploadStatus.UploadFailType.FAIL_TRANSCOD && upload_fail_count < 3)) {
                    if (videoIndex + 1 < homeWorkUploadBeanList.size()) {
                        videoIndex += 1;
                    } else if (homeWorkUploadBeanList.size() > 0) {
                        videoIndex = 0;
                    }
                    // The entry now at videoIndex, which can be the failed one again if it is the
                    // only entry, is marked as the current upload.
                    homeWorkUploadBeanList.get(videoIndex).setUpload_state(1);
                    if (homeWorkUploadBeanList.get(videoIndex).getIsDoWork()) {
                        homeWorkUploadBeanList.get(videoIndex).getHomeWorkReplayBean().setUpload_state(1);
                    } else {
                        homeWorkUploadBeanList.get(videoIndex).getChildBean().setUpload_state(1);
                    }
                }

                String videoNeedUpload = "";
                if (homeWorkUploadBeanList != null && homeWorkUploadBeanList.size() != 0) {
                    videoNeedUpload = StringUtils2.listToJson(homeWorkUploadBeanList);
                }
                AppContext.getInstance().setHomeworkVideo(videoNeedUpload);
            }
            LogUtils.d(" UploadHomeWorkService 视频上传失败的次数"," ****************AA "+upload_fail_count+" /videoIndex = " + videoIndex);
            // At the third transcode failure (count 3) compression is skipped and the original
            // file is uploaded, but only if uploadPath is still the current item.
            if (uploadFailType == UploadStatus.UploadFailType.FAIL_TRANSCOD && upload_fail_count >= 3) {
                if (!StringUtils2.isEmpty(mVideoPath) && mVideoPath.equals(uploadPath)) {
                    initUpload();
                    uploadHomeWorkDiscuss(uploadPath, 1);
                }
            } else {
                Intent intent = new Intent("GARVAFEN_ASSIGNMENT_REFRESH");
                intent.putExtra("flag", 0);
                sendBroadcast(intent);
                // For FAIL_NETWORK, uploadState is left as it is so that run() takes its retry
                // branch instead of starting a new item.
                if (uploadFailType != UploadStatus.UploadFailType.FAIL_NETWORK) {
                    progressTv = null;
                    circleProgressView = null;
                    uploadState = -1;
                    isCancel = false;
                }
            }
            // An emptied queue ends the service.
            if (homeWorkUploadBeanList.size() <= 0) {
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the service on its main-thread looper; message 100 carries the compression
     * percent in arg1 to whichever progress views are bound at that moment.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                if (progressTv != null)
                    progressTv.setText("转码进度：" + msg.arg1 + "%");
                if (circleProgressView != null)
                    circleProgressView.setProgress(msg.arg1);

            }
            return false;
        }
    });


    /**
     * Returns the stored upload_state of the entry whose content path equals content, or 0 when
     * none matches or reading fails; it also replaces homeWorkUploadBeanList with the reloaded
     * queue.
     */
    private int getUploadState(String content) {
        int uploadState = 0;
        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }

            for (int i = 0; i < homeWorkUploadBeanList.size(); i++) {
                HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(i);
                if (homeWorkUploadBean.getIsDoWork()) {
                    if (homeWorkUploadBean.getHomeWorkReplayBean().getContent().equals(content)) {
                        uploadState = homeWorkUploadBean.getUpload_state();
                        return uploadState;
                    }
                } else {
                    HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
                    if (childBean.getContent().equals(content)) {
                        uploadState = childBean.getUpload_state();
                        return uploadState;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadState;
    }

    /**
     * Returns the stored fail type of the entry whose content path equals content, or NORMAL when
     * none matches or reading fails; it also replaces the working list.
     */
    private UploadStatus.UploadFailType getUploadFailType(String content) {
        UploadStatus.UploadFailType uploadFailType = UploadStatus.UploadFailType.NORMAL;
        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }

            for (int i = 0; i < homeWorkUploadBeanList.size(); i++) {
                HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(i);
                if (homeWorkUploadBean.getIsDoWork()) {
                    if (homeWorkUploadBean.getHomeWorkReplayBean().getContent().equals(content)) {
                        uploadFailType = homeWorkUploadBean.getUploadFailType();
                        return uploadFailType;
                    }
                } else {
                    HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
                    if (childBean.getContent().equals(content)) {
                        uploadFailType = childBean.getUploadFailType();
                        return uploadFailType;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadFailType;
    }

    /**
     * Reports whether filePath is in the persisted queue; an empty store gives false without
     * touching the working list.
     */
    public boolean getUploadVideoPath(String filePath) {
        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                return false;
            }

            for (int i = 0; i < homeWorkUploadBeanList.size(); i++) {
                HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(i);
                if (homeWorkUploadBean.getIsDoWork()) {
                    if (homeWorkUploadBean.getHomeWorkReplayBean().getContent().equals(filePath)) {
                        return true;
                    }
                } else {
                    HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
                    if (childBean.getContent().equals(filePath)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void initUpload() {
        // Each upload attempt uses a new uploader with this service as its callback and the
        // currently bound progress views.
        uploadQiNiuManager = new QiniuImageUploader();
        uploadQiNiuManager.setCallback(this);
        if (uploadQiNiuManager != null) {
            uploadQiNiuManager.setProgressViews(progressTv, circleProgressView);
        }
    }

    /**
     * Removes the entry whose content equals uploadPath from the queue. If it is the current item,
     * it also stops the running request, upload or compression and either returns the pipeline to
     * idle or sets isCancel for an in-flight upload.
     */
    public void cancelUpload(boolean cancelBtn, String uploadPath) {
        if (!StringUtils2.isEmpty(uploadPath) && uploadPath.equals(mVideoPath)) {
            OkHttpManager.getInstance().cancelByTag(UploadHomeWorkService.this);
            if (uploadQiNiuManager != null) {
                uploadQiNiuManager.cancelled = true;
            }
            // Compression can be cancelled only while uploadState is 0.
            if (uploadState == 0) {
                // 视频正在转码
                VideoUploadHelper.getInstance().cancelCompress();
            }
        }

        try {
            String uploadWorkJson = AppContext.getInstance().getHomeworkVideo();
            if (!StringUtils2.isEmpty(uploadWorkJson)) {
                homeWorkUploadBeanList = StringUtils2.jsonToList(uploadWorkJson);
            } else {
                homeWorkUploadBeanList = new ArrayList<>();
            }

            // The first entry whose content path matches is chosen; a path not found leaves the
            // queue as it is, though it is still saved below.
            int remove_index = -1;
            for (int i = 0; i < homeWorkUploadBeanList.size(); i++) {
                HomeworkState homeWorkUploadBean = homeWorkUploadBeanList.get(i);
                if (homeWorkUploadBean.getIsDoWork()) {
                    if (homeWorkUploadBean.getHomeWorkReplayBean().getContent().equals(uploadPath)) {
                        remove_index = i;
                        break;
                    }
                } else {
                    HomeworkReply.ChildComment childBean = homeWorkUploadBean.getChildBean();
                    if (childBean.getContent().equals(uploadPath)) {
                        remove_index = i;
                        break;
                    }
                }
            }
            if (remove_index > -1) {
                homeWorkUploadBeanList.remove(remove_index);
                // Removing an entry before the current one shifts the current entry left: with [A,
                // B, C] and videoIndex 2 (C), removing A leaves [B, C], and videoIndex 1 still
                // points at C.
                if (remove_index < videoIndex) {
                    videoIndex--;
                } else if (videoIndex >= homeWorkUploadBeanList.size()) {
                    // The removed item was the last one and current: wrap to the head, as a
                    // failure at the end of the queue does.
                    videoIndex = 0;
                }
            }

            String uploadWorkNeedSendJson = StringUtils2.listToJson(homeWorkUploadBeanList);
            AppContext.getInstance().setHomeworkVideo(uploadWorkNeedSendJson);

            // 根据上传状态来控制上传状态和取消状态
            if (!StringUtils2.isEmpty(mVideoPath) && mVideoPath.equals(uploadPath)) {
                // 正在转码或尚未开始上传
                if (uploadState == 0 || uploadState == -1) {
                    // While compressing or idle, emptying mVideoPath makes the compression
                    // callbacks' path check fail, so no upload starts for this item.
                    isCancel = false;
                    uploadState = -1;
                    mVideoPath = "";
                } else {
                    // Once uploading, the flag is left for the next checkpoint, which stops there
                    // and resets to idle.
                    isCancel = true;
                }
                // The cancelled row's views are detached so they receive no more progress.
                progressTv = null;
                circleProgressView = null;
            }
            // When the last entry is cancelled, listeners are told to refresh before the service
            // stops.
            if (homeWorkUploadBeanList.size() <= 0) {
                Intent intent = new Intent("GARVAFEN_ASSIGNMENT_REFRESH");
                intent.putExtra("flag", 0);
                sendBroadcast(intent);
                stopSelf();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for a list row to show its status text. Views are bound as the live progress target
     * only when they belong to a non-failed item (the first branch) or to the current item while
     * it is compressing; other rows get a fixed "waiting" or failure text.
     */
    public void setUploadProgress(TextView progressTv, CircleProgressView circleProgressView, String content) {
        // No row is bound yet, so a non-failed row takes the binding whichever item it belongs to.
        if (this.progressTv == null) {
                    LogUtils.d("setUploadProgress", " ================ 000000000000");
            int uploadState = getUploadState(content);
            // upload_state 3 marks a failed entry; its fail type picks the text: transcode failed,
            // network error or upload failed.
            if (uploadState != 3) {
                this.circleProgressView = circleProgressView;
                this.progressTv = progressTv;
                progressTv.setText("视频转码中...");
            } else {
                UploadStatus.UploadFailType type = getUploadFailType(content);
                String uploadProgress = "上传中...";
                if (type == UploadStatus.UploadFailType.FAIL_TRANSCOD) {
                    uploadProgress = "视频转码失败";
                } else if (type == UploadStatus.UploadFailType.FAIL_NETWORK) {
                    uploadProgress = "网络异常";
                } else if (type == UploadStatus.UploadFailType.FAIL_UPLOAD) {
                    uploadProgress = "上传失败";
                }
                progressTv.setText(uploadProgress);
            }
            // Non-failed rows also hand their views to the current uploader so upload progress
            // reaches them.
            if (uploadState != 3) {
                if (uploadQiNiuManager != null) {
                    uploadQiNiuManager.setProgressViews(progressTv, circleProgressView);
                }
            }
        } else {
            LogUtils.d("setUploadProgress", " ================ 111111111111");

            // A row is already bound; it is replaced only for the current item.
            if (content.equals(mVideoPath)) {
                LogUtils.d("setUploadProgress", " ================ 22222222222");
                int uploadState = getUploadState(content);
                // Rebinding happens only while compressing; during an upload the row shows
                // "uploading", or its failure text, while the uploader still gets the new views
                // below.
                if (uploadState != 3 && this.uploadState == 0) {
                    // 视频正在转码
                    this.circleProgressView = circleProgressView;
                    this.progressTv = progressTv;
                    progressTv.setText("视频转码中...");
                } else {
                    UploadStatus.UploadFailType type = getUploadFailType(content);
                    String uploadProgress = "上传中...";
                    if (type == UploadStatus.UploadFailType.FAIL_TRANSCOD) {
                        uploadProgress = "视频转码失败";
                    } else if (type == UploadStatus.UploadFailType.FAIL_NETWORK) {
                        uploadProgress = "网络异常";
                    } else if (type == UploadStatus.UploadFailType.FAIL_UPLOAD) {
                        uploadProgress = "上传失败";
                    }
                    progressTv.setText(uploadProgress);
                }
                if (uploadState != 3) {
                    if (uploadQiNiuManager != null) {
                        uploadQiNiuManager.setProgressViews(progressTv, circleProgressView);
                    }
                }
            } else {
                // Not the current item: a queued entry shows "waiting for upload" unless it has
                // failed before.
                LogUtils.d("setUploadProgress", " ================ 3333333333");
                // 评论视频在上传列表中
                int uploadState = getUploadState(content);
                if (uploadState != 3) {
                    progressTv.setText("等待上传");
                } else {
                    UploadStatus.UploadFailType type = getUploadFailType(content);
                    String uploadProgress = "上传中...";
                    if (type == UploadStatus.UploadFailType.FAIL_TRANSCOD) {
                        uploadProgress = "视频转码失败";
                    } else if (type == UploadStatus.UploadFailType.FAIL_NETWORK) {
                        uploadProgress = "网络异常";
                    } else if (type == UploadStatus.UploadFailType.FAIL_UPLOAD) {
                        uploadProgress = "上传失败";
                    }
                    progressTv.setText(uploadProgress);
                }
            }
        }

    }

    /**
     * The single-argument form does nothing; this service reacts to the four-argument form below.
     */
    @Override
    public void OnBackResult(Object o) {
    }

    /**
     * Upload result for the video (uploadType 1) or the cover (uploadType 2). A video success
     * leads to the cover upload or straight to submission, a cover success leads to submission,
     * and failures are sorted by network state.
     */
    @Override
    public void OnBackResult(Object indexPath, Object qiniuKey, Object isSuccess, Object qiniuPercent) {

        // Results that arrive while not uploading, for example after a cancel reset the state, are
        // ignored.
        if (uploadState == 1) {
            if ((Boolean) isSuccess) {
                // A cancel requested during the upload takes effect here, and the uploaded file is
                // not submitted.
                if (isCancel == true) {
                    isCancel = false;
                    uploadState = -1;
                    return;
                }
                String imgKey = (String) qiniuKey;
                if (uploadType == 1) {
                    LogUtils.d("qiniuKey", " ooooooooooooooooo 视频上传成功");
                    if (uploadQiNiuManager != null) {
                        if (progressTv != null) {
                            progressTv.setText("上传进度：100%");
                        }
                        if (circleProgressView != null) {
                            circleProgressView.setProgress(100);
                        }
                        // The finished row keeps showing 100% while the uploader stops driving
                        // those views.
                        uploadQiNiuManager.setProgressViews(null, null);
                    }
                    mVideoQiNiuKey = imgKey;
                    LogUtils.d("再上传视频的封面图", " 88888888888888888 " + mCoverPath);
                    // The cover is uploaded only when a path is set and the file exists; otherwise
                    // the answer is submitted with an empty cover.
                    if (!StringUtils2.isEmpty(mCoverPath) && FileUtils2.pathExists(mCoverPath)) {
                        uploadHomeWorkDiscuss(mCoverPath, 2);

                    } else {
                        mVideoCoverQiNiuKey = "";
                        sendWorkDiscuss(mVideoQiNiuKey, 1, "", mVideoWhenLong);
                    }
                    // uploadQiNiuManager is the same instance that the cover upload above started
                    // on, so its text view is cleared for that upload too.
                    uploadQiNiuManager.percentText = null;
                } else if (uploadType == 2) {
                    LogUtils.d("qiniuKey", " ooooooooooooooooo 视频封面图上传成功");
                    mVideoCoverQiNiuKey = imgKey;
                    sendWorkDiscuss(mVideoQiNiuKey, 1, imgKey, mVideoWhenLong);
                }
            } else {
                // With no network the item is kept as current and uploadState stays unchanged, so
                // run() retries it later.
                if (!NetworkUtils.isNetworkAvailable()) {
                    uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_NETWORK, mVideoPath);
                } else {
                    LogUtils.d("上传失败 uploadType", " ooooooooooooooooo " + uploadType);
                    if (uploadType == 1) {
                        uploadFailLogicNew(UploadStatus.UploadFailType.FAIL_UPLOAD, mVideoPath);
                        uploadState = -1;
                        isCancel = false;
                    } else if (uploadType == 2) {
                        mVideoCoverQiNiuKey = "";
                        sendWorkDiscuss(mVideoQiNiuKey, 1, "", mVideoWhenLong);
                    }
                }
            }
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy; null whenever the service is not running.
     */
    public static UploadHomeWorkService instance;
}
