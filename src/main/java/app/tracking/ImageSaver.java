/*
 * Downloads an image into the public DCIM folder on a background thread while a sized waiting
 * dialog shows, then adds the file to the media store and confirms with a toast. startDownload
 * stores the URL, file path and activity, sets downloading, shows the dialog and starts a thread
 * running download. On success download dismisses the dialog and calls notifyMediaStore, which
 * hops to a pool thread and then to the UI thread. The downloading flag gates both showing and
 * dismissing the dialog. registerMediaFile and scanMediaDirectory expose the media-store steps
 * separately.
 */
package app.tracking;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;


import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.WaitDialog;

import lib.core.base.util.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 查看图片
 */
public class ImageSaver {

    /**
     * Set by startDownload and read later on worker and UI threads; a second startDownload
     * overwrites them while an earlier download may still be running.
     */
    private String url;
    private String filePath;
    private String saveDir;
    private Activity activity;
    /**
     * Built lazily by showDownloadDialog and set back to null by dismissDialog, so the next
     * download gets a fresh one.
     */
    private WaitDialog dialog;

    /**
     * Runs only after the file is fully written. The pool task just schedules UI-thread work,
     * where the toast, MediaStore insert and scan broadcast all happen.
     */
    private void notifyMediaStore() {
        ThreadPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonBaseApplication.showToast("保存成功");
                            String mySaveFileName = filePath;
                            // name1 is the text after the last slash, so a path ending in
                            // DCIM/img1234.jpg gives img1234.jpg. With no slash, lastIndexOf gives
                            // -1 and the whole path is used.
                            String name1 = mySaveFileName.substring(filePath.lastIndexOf('/') + 1, filePath.length());
                            LogUtils.info("mySaveFileName===========" + mySaveFileName);
                            LogUtils.info("name1===========" + name1);
                            LogUtils.info("name5===========" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                            ContentValues values = new ContentValues();
                            ContentResolver localContentResolver = activity.getContentResolver();
                            // Only the ".mp4" suffix is treated as video; every other path is
                            // registered as an image of the type its extension names (the media
                            // store refuses the wildcard "image/*").
                            if (filePath.endsWith(".mp4")) {
                                values.put(MediaStore.Video.Media.DATA, filePath);
                                values.put(MediaStore.Video.Media.TITLE, name1);
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, name1);
                                localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            } else {
                                values.put(MediaStore.Images.Media.DATA, filePath);
                                values.put(MediaStore.Images.Media.TITLE, name1);
                                // For img1234.jpg, getFileExtensionFromUrl gives jpg and
                                // getMimeTypeFromExtension maps it to image/jpeg; an extension
                                // MimeTypeMap does not know yields null.
                                values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
                                values.put(MediaStore.Images.Media.DISPLAY_NAME, name1);
                                localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            }

                            File marker = new File(filePath);
                            //发送广播更新媒体库
                            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            Uri localUri = Uri.fromFile(marker);
                            localIntent.setData(localUri);
                            activity.sendBroadcast(localIntent);
                        }
                    });
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    });
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Same transfer steps as FileDownloader, but progress is only logged, and the outcome drives
     * the dialog and the media-store update instead of a listener. The directory checked is always
     * the DCIM folder set by startDownload. On a 404 the dialog is dismissed before the throw; the
     * catch below asks again, and dismissDialog ignores that because downloading is already false.
     */
    private void download() throws IOException {
        FileOutputStream fos = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        File file = new File(filePath);
        if (!FileUtils2.isExistingFile(saveDir)) {
            File savePathFile = new File(saveDir);
            LogUtils.info("创建目录===========创建目录");
            savePathFile.mkdirs();
        }

        long downloadCount = 0;
        LogUtils.info("name1===========");
        try {
            URL myFileUrl = new URL(url);

            conn = ((HttpURLConnection) myFileUrl.openConnection());
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // No compression is requested, so getContentLength matches the bytes read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            // 建立连接的超时时间，单位 ms
            conn.setConnectTimeout(10 * 1000);

            // 读取数据的超时时间，单位 ms
            conn.setReadTimeout(20 * 1000);
            int totalSize = conn.getContentLength();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                throw new Exception("fail!");
            }
            in = conn.getInputStream();
            // Append is false, so an existing file at filePath is replaced.
            fos = new FileOutputStream(file, false);
            byte[] buf = new byte[1024];

            int downLoadPercent = 0;
            int size = 0;

            // The percentage only feeds debug logs and rises by at most 10 per chunk, so a
            // 4096-byte body read in four 1024-byte chunks logs 10, 20, 30 and 40.
            while ((size = in.read(buf)) > 0) {
                fos.write(buf, 0, size);
                downloadCount += size;
                LogUtils.debug("downloadCount1", " *********** " + downloadCount);
                // 进度每增加 10% 记录一次
                if (downLoadPercent != 0 && (int) ((downloadCount * 100) / totalSize) - 10 < downLoadPercent) {

                } else {
                    downLoadPercent = downLoadPercent + 10;
                    LogUtils.debug("downloadCount", " *********** " + downLoadPercent);
                }
            }
            dismissDialog();
            // The media-store step posts to this activity's UI thread, so it is run only when an
            // activity was given.
            if (activity != null) {
                notifyMediaStore();
            }
        } catch (MalformedURLException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
            e.printStackTrace();
        } catch (Exception exception) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                }
            });
            exception.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                in.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    //下载任务
    Runnable downloadTask = new Runnable() {

        @Override
        public void run() {
            try {
                download();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Broadcast action sent by scanMediaDirectory.
     */
    public static final String MEDIA_SCAN_DIR_ACTION = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    /**
     * True from startDownload until dismissDialog clears it; while it is false showDownloadDialog
     * shows nothing.
     */
    public boolean downloading = false;

    /**
     * 开始下载
     *
     * @param coverUrl 下载地址
     * @param saveDir  保存的文件路径
     * @param activity 当前页面
     */
    public void startDownload(String coverUrl, String saveDir, Activity activity) {
        // The second argument is the full file path and becomes filePath; the directory field is
        // always the public DCIM folder. The flag must be set before showDownloadDialog, which
        // returns null without it.
        this.url = coverUrl;
        this.filePath = saveDir;
        this.saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        this.activity = activity;
        downloading = true;
        showDownloadDialog("正在保存...");
        new Thread(downloadTask).start();
    }

    /**
     * 通知媒体库加入文件
     *
     * @param contextApp 上下文
     * @param filePath   文件路径
     */
    public void registerMediaFile(Context contextApp, String filePath) {
        // Same media-store steps as notifyMediaStore, but run on the caller's thread with the
        // given context and no toast. Paths ending in .mp4 register as video, and everything else
        // as an image typed by its extension.
        String name1 = FileUtils2.getFileName(filePath);
        LogUtils.info("filePath===========" + filePath);
        LogUtils.info("name1===========" + name1);
        ContentValues values = new ContentValues();
        ContentResolver localContentResolver = contextApp.getContentResolver();
        if (filePath.endsWith(".mp4")) {
            values.put(MediaStore.Video.Media.DATA, filePath);
            values.put(MediaStore.Video.Media.TITLE, name1);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DISPLAY_NAME, name1);
            localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } else {

            values.put(MediaStore.Images.Media.DATA, filePath);
            values.put(MediaStore.Images.Media.TITLE, name1);
            values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath)));
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name1);
            localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        File marker = new File(filePath);
        //发送广播更新媒体库
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri localUri = Uri.fromFile(marker);
        localIntent.setData(localUri);
        contextApp.sendBroadcast(localIntent);
    }

    /**
     * 扫描媒体目录
     *
     * @param contextParent 上下文
     * @param dir           文件夹路径
     */
    public void scanMediaDirectory(Context contextParent, String dir) {
        Intent intent = new Intent(MEDIA_SCAN_DIR_ACTION);
        intent.setData(Uri.parse("content://" + new File(dir).getAbsolutePath()));
        contextParent.sendBroadcast(intent);
    }

    /**
     * 显示请等待对话框
     */
    public WaitDialog showDownloadDialog(String title) {
        // An existing dialog is reused and only its message changes. If showSizedWaitingDialog
        // returned null, nothing is shown and null is returned.
        if (downloading) {
            if (dialog == null) {
                dialog = DialogUtils.showSizedWaitingDialog(activity, title);
            }
            if (dialog != null) {
                dialog.setMessage(title);
                dialog.show();
            }
            return dialog;
        }
        return null;
    }

    public void dismissDialog() {
        // Returns early when no download is active, which makes repeat calls no-ops. The flag is
        // cleared before dismiss, so it stays false even if dismiss throws; the field is nulled
        // only when dismiss succeeds.
        if (!downloading) {
            return;
        }
        if (dialog != null) {
            try {
                downloading = false;
                dialog.dismiss();
                dialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
