/*
 * Downloads one file from a URL given at bind time and shows its progress in a status-bar
 * notification. The file is saved as an APK in the app download directory, or as a video or image
 * in the public DCIM directory. onCreate makes the binder and the notification manager, and onBind
 * reads the intent extras to fix the target path and title. The client then calls
 * DownloadBinder.start, which posts the notification and runs the transfer on a background thread.
 * That thread posts progress, finish or cancel messages to mHandler, which updates or removes the
 * notification and then installs the APK or asks the media scanner to index the file.
 */
package com.garvafen.app.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    public static final String BUNDLE_KEY_IS_DOWN_APK = "isDownApk";
    public static final String BUNDLE_KEY_IS_VIDEO_DATA = "isVideoData";
    /**
     * Receives each progress step from the download loop; replaced by addCallback and skipped
     * while null.
     */
    private BackResultCallback callback;
    //正在下载通知
    private NotificationManager mNotificationManager;
    /**
     * Built in setUpNotification and reposted by every progress message; replaced by a completion
     * notification when a 100 update arrives.
     */
    private   Notification mNotification;
    private   Notification.Builder builder;
    private final String tag = "download";
    private int progress;// 旧通知的进度
    /**
     * Checked once per chunk by the download loop. It is set by DownloadBinder.cancel, by the
     * error path and after a full download, so isCanceled also reports true once a download has
     * finished.
     */
    private boolean canceled;
    private static final int NOTIFY_ID = 0;// 通知的id
    private static final int IS_DOWN_APK_FINISHED = 0;// 下载完成
    private static final int CANCEL_NOTIFY = 2;// 取消通知
    /**
     * Format template whose %s is filled once in onBind with the title extra; the result is the
     * notification's state text.
     */
    private String mTitle = "正在下载星光课堂%s";// 文件标题
    private String downloadUrl;// 下载地址
    private boolean isDownApk;
    private boolean isVideoData;
    /**
     * Starts as the app download directory. onBind appends the URL's file name to it for APKs, or
     * replaces it with a DCIM path for media, so it holds the full target path before the download
     * runs.
     */
    private String saveFileName = AppContext.getInstance().downloadDir;
    private DownloadBinder binder;
    /**
     * Becomes true once a 100 percent progress message has been handled and the service has
     * stopped itself; clients read it through the binder.
     */
    private boolean serviceIsDestroy = false;
    private Context mContext = this;
    /**
     * The thread running mdownApkRunnable; DownloadBinder.start checks whether it is alive to
     * refuse a second start while it runs.
     */
    private Thread downLoadThread;
    private void downloadApk() {
        // 启动新线程下载软件
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private String getSaveFileName(String url) {
        String name = "";
        if (url != null && !StringUtils2.isEmpty(url)) {
            name = url.substring(url.lastIndexOf("/"));
        }

        return name;
    }
    /**
     * Created without an explicit looper, so it runs on the thread that builds the service, the
     * main thread. The download thread only posts messages here, and all notification and
     * media-store work happens on this thread. what 0 means finished, 1 a progress percentage in
     * arg1, and 2 cancel.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IS_DOWN_APK_FINISHED:// 下载完成

                    // The progress notification is removed first, whatever kind of file was
                    // fetched.
                    mNotificationManager.cancel(NOTIFY_ID);
                    if (isDownApk) {
                        installApk();
                    } else  if(isVideoData){
                        // Takes the file name with its leading slash from the saved path, e.g.
                        // '.../DCIM/clip.mp4' gives '/clip.mp4', and uses it as both title and
                        // display name of the media-store row.
                        String name = saveFileName.substring(saveFileName.lastIndexOf('/') , saveFileName.length());
                        LogUtils.print("name1===========" + name);
                        LogUtils.print("name2===========" + getSaveFileName(downloadUrl));
                        LogUtils.print("name3===========" + downloadUrl);
                        LogUtils.print("name4===========" + saveFileName);
                        LogUtils.print("name5===========" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DATA, saveFileName);
                        values.put(MediaStore.Video.Media.TITLE, name);
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                        Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        /**
                         * 多媒体广播扫描保存的视频文件添加到媒体库中
                         * 否则，视频文件不会能够在公共的"视频"列表显现出来
                         */
                        File savedFile = new File(saveFileName);// 保存文件
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri iconUri = Uri.fromFile(savedFile);
                          mediaScanIntent.setData(iconUri);
                        mContext.sendBroadcast(mediaScanIntent);
                    } else{
                        // Anything that is neither an APK nor a video uses the DCIM .jpg path
                        // chosen in onBind, so only a scan request is sent for it.
                        File savedFile = new File(saveFileName);// 保存文件
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri photoUri = Uri.fromFile(savedFile);
                        mediaScanIntent.setData(photoUri);
                        /**多媒体广播扫描保存的图片文件添加到媒体库中，否则，图片文件不会能够在公共的"图片"列表显现出来*/
                        sendBroadcast(mediaScanIntent);
                    }
                    break;

                case CANCEL_NOTIFY:
                    mNotificationManager.cancel(NOTIFY_ID);
                    break;

                // Below 100 this only rewrites the custom view's title and percentage. At 100 or
                // more it builds a plain completion notification that opens BLMainActivity with
                // the extra completed=yes, then stops the service.
                case 1:
                    int rate = msg.arg1;
                    if (rate < 100) {
                        RemoteViews contentview = mNotification.contentView;
                        contentview.setTextViewText(R.id.tv_download_state,
                                mTitle);// 标题
                        contentview.setTextViewText(R.id.tv_download_progress, rate
                                + "%");
                        builder.setOnlyAlertOnce(true);//只提示一次
                    } else {
                        // Assigning the flag replaces the FLAG_ONGOING_EVENT set in
                        // setUpNotification, so the finished notification can be dismissed.
                        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                        mNotification.contentView = null;
                        Intent intent = new Intent(mContext, BLMainActivity.class);
                        intent.putExtra("completed", "yes");
                        // 由于用户的输入事件而启动的Activity
                        PendingIntent contentIntent = PendingIntent.getActivity(
                                mContext, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentTitle("下载完成");
                        builder.setContentText("文件已下载完毕");
                        builder.setContentIntent(contentIntent);
                        mNotification =  builder.getNotification();
                        serviceIsDestroy = true;
                        stopSelf();// 停掉服务自身
                    }
                    // Both branches repost under the same id, so the existing notification is
                    // updated rather than a second one added.
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                    break;
            }
        }
    };

    /**
     * Runs on downLoadThread: it makes sure the app download directory exists, then downloads into
     * saveFileName. Any exception, including a 404, a cancel or an I/O error, posts CANCEL_NOTIFY
     * to remove the progress notification and marks the download canceled.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            File file = new File(AppContext.getInstance().downloadDir);
            if (!file.exists()) {
                // 目录不存在创建目录
                file.mkdirs();
            }
            String apkFile = saveFileName;
            File ApkFile = new File(apkFile);
            try {
                if (isDownApk){
                    downloadUpdateFile(downloadUrl, ApkFile);
                }else if (isVideoData){
                    downloadUpdateFile(downloadUrl, ApkFile);
                }else{
                    downloadUpdateFile(downloadUrl, ApkFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(CANCEL_NOTIFY);
                canceled = true;
            }
        }
    };

    /**
     * Streams downloadUrl into destinationFile in 1 KB chunks, overwriting any existing file, and
     * returns the number of bytes written. It throws on a 404 response or when canceled is seen
     * between chunks. The connection and both streams are closed in the finally block on every
     * path.
     */
    public long downloadUpdateFile(String downloadUrl, File destinationFile) throws Exception {
        int down_step = 2;// 提示step
        int totalSize;// 文件总大小
        long downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已通知的进度百分比

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(downloadUrl);
            httpURLConnection = (HttpURLConnection) url
                    .openConnection();

            httpURLConnection.setRequestProperty("User-Agent",
                    "PacificHttpClient");
            // 禁止服务器进行gzip压缩，使getContentLength与实际下载的大小一致
            httpURLConnection.setRequestProperty(
                    "Accept-Encoding", "identity");
            // 设置网络连接超时10秒
            httpURLConnection.setConnectTimeout(10000);
            // 读取超时20秒
            httpURLConnection.setReadTimeout(20000);
            // Read before the response-code check; the progress percentage is computed against
            // this byte count.
            totalSize = httpURLConnection.getContentLength();
            if (httpURLConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            inputStream = httpURLConnection.getInputStream();
            outputStream = new FileOutputStream(destinationFile, false);// 文件存在则覆盖掉
            byte tmp[] = new byte[1024];// 每次下载1KB
            int readedBytes = 0;
            while ((readedBytes = inputStream.read(tmp)) > 0) {
                if (canceled) {
                    throw new Exception("canceled");
                }
                outputStream.write(tmp, 0, readedBytes);// 一边读取一边写入
                downloadCount += readedBytes; // 记录当前下载的文件大小
                // The first chunk always reports 2. After that, a step fires only when the real
                // percentage is at least 2 above the last reported value, and each firing adds
                // exactly 2. With totalSize 10000, 1024 bytes reports 2; at 2048 bytes the real
                // value is 20 and 20 - 2 >= 2, so it reports 4. The reported value can trail the
                // real one and reaches 100 only after at least 50 firings; shorter runs end
                // through the finish message.
                if (updateCount == 0
                        || (int) (downloadCount * 100 / totalSize) - down_step >= updateCount) {
                    updateCount += down_step;
                    // 在这里将updateCount值通过广播或者handler等发进度给ui及通知栏，以便显示在界面上
                    LogUtils.printWithTag("callback333=========",updateCount +"");
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.arg1 = updateCount;
                    mHandler.sendMessage(message);
                    if (callback != null){
                        callback.OnBackResult(updateCount);
                    }
                }
            }
            // Posted only after read signals end of stream, so the handler installs or scans a
            // complete file.
            mHandler.sendEmptyMessage(IS_DOWN_APK_FINISHED);
            canceled = true;
        } finally {
            // 关闭连接
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // 关闭流对象
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return downloadCount;
    }

    /**
     * 安装新版本
     */
    private void installApk() {
        // Uses the path onBind built for APK downloads. If the file is missing nothing happens;
        // otherwise it is handed to NetworkUtils.installApk with the service context.
        File apkfile = new File(saveFileName);// 要安装的新APK文件
        if (!apkfile.exists()) {// 检查安装文件是否存在
            return;
        }

        NetworkUtils.installApk(mContext, apkfile);
    }

    /**
     * Builds and posts the ongoing notification with the custom download layout at 0%, before the
     * download thread starts. On Android O and later it first registers a silent, high-importance
     * channel and binds the builder to it. It needs onCreate and onBind to have run, for the
     * manager and the formatted title. The builder is kept in a field so the 100 percent handler
     * can reuse it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setUpNotification() {
        int icon = R.drawable.ic_notification;// 底部下载栏显示的图标
        CharSequence tickerText = "准备下载";// 标题
        long when = System.currentTimeMillis();// 发送时间
        String id = "channel_id";
        String description = "channel_name";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, description, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null,null);
// Configure the notification channel.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
            builder = new Notification.Builder(mContext, id);
            mNotification = builder.setSmallIcon(icon).setTicker(tickerText).setWhen(when).build();
            builder.setOnlyAlertOnce(true);//只提示一次
        } else{
            builder = new Notification.Builder(mContext);
            mNotification = builder.setSmallIcon(icon).setTicker(tickerText).setWhen(when).build();
        }

        mNotification.flags = Notification.FLAG_ONGOING_EVENT;// 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.download_notification_show);
        contentView.setTextViewText(R.id.tv_download_state, mTitle);
        contentView.setTextViewText(R.id.tv_download_progress, "0%");
        mNotification.contentView = contentView;
        Intent intent = new Intent(this, BLMainActivity.class);
        // 由于用户的输入事件而启动的Activity
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = contentIntent;
        // Uses NOTIFY_ID, the id the handler later updates and cancels.
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }


    /**
     * Clears any earlier cancel before the new thread is created, so a fresh start is not stopped
     * by a previous cancel or a finished run.
     */
    private void startDownload() {
        canceled = false;
        downloadApk();
    }

    /**
     * Client handle returned from onBind; its methods read and write the service's fields
     * directly, and nothing downloads until start is called.
     */
    public class DownloadBinder extends Binder {

        /**
         * Does nothing while the previous download thread is alive. Otherwise the notification is
         * posted on the calling thread, and a short-lived thread calls startDownload, which spawns
         * downLoadThread.
         */
        public void start() {
            if (downLoadThread != null && downLoadThread.isAlive()) {
                return;
            }
            progress = 0;

            setUpNotification();
            new Thread() {
                @Override
                public void run() {
                    startDownload();
                }
            }.start();
        }

        /**
         * Only sets the flag; the transfer stops at the next chunk, which throws and takes the
         * CANCEL_NOTIFY path.
         */
        public void cancel() {
            canceled = true;
        }

        public int getProgress() {
            return progress;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void addCallback(BackResultCallback callback) {
            DownloadService.this.callback = callback;
        }

        public boolean serviceIsDestroy() {
            return serviceIsDestroy;
        }

        /**
         * Goes through the handler, so the notification is removed on the main thread whatever
         * thread calls this.
         */
        public void cancelNotification() {
            mHandler.sendEmptyMessage(CANCEL_NOTIFY);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        isDownApk = intent.getBooleanExtra(BUNDLE_KEY_IS_DOWN_APK, false);
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        isVideoData = intent.getBooleanExtra(BUNDLE_KEY_IS_VIDEO_DATA, false);
        if (!isDownApk) {
            if(isVideoData){
                saveFileName =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +getSaveFileName(downloadUrl) + ".mp4";
            }else {
                saveFileName =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +getSaveFileName(downloadUrl) + ".jpg";
            }
        }else{
            saveFileName = saveFileName + getSaveFileName(downloadUrl);
        }
        mTitle = String.format(mTitle, intent.getStringExtra(BUNDLE_KEY_TITLE));

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder and notification manager created here are needed by onBind and
        // setUpNotification.
        binder = new DownloadBinder();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        stopForeground(true);
    }
}
