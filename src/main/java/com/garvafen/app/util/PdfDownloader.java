/*
 * Downloads a course PDF into the app's PDF temp directory once and opens it in MyMuPDFActivity,
 * with a wait dialog showing progress while it downloads. openPdf either opens a file that is
 * already on disk at once, or stores the URL in pendingUrl and shows the dialog. A background
 * DownloadThread, started by the private constructor, polls pendingUrl every 500 ms and runs
 * downloadPdf. downloadPdf writes to a fixed temp file, posts percentages to progressHandler,
 * renames the file to a name decoded from the URL, and opens the viewer if that URL is still
 * pending. reset stops the thread and drops the singleton, so the next getInstance builds a fresh
 * one.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.MyMuPDFActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class PdfDownloader implements WaitDialogHandler {
    /**
     * Every download is written under this one fixed name and renamed only when complete, so a
     * partly written file never carries the name openPdf checks for.
     */
    private final String downloadFileName = "downloadfile.pdf";
    private static PdfDownloader instance;
    /**
     * Static and overwritten by every getInstance call, so dialogs and viewer intents use the
     * activity passed most recently; reset sets it to null.
     */
    private static Activity activity;
    private WaitDialog waitDialog;
    /**
     * Gates the dialog methods: showWaitDialog returns null and hideWaitDialog does nothing unless
     * this is true. openPdf sets it and hideWaitDialog clears it.
     */
    public boolean downloading = false;
    /**
     * Loop condition of DownloadThread; when reset clears it, the thread ends after its current
     * pass.
     */
    private boolean running = false;
    /**
     * URL waiting to be fetched, shared between the caller's thread and DownloadThread; an empty
     * or null value means nothing is pending.
     */
    private String pendingUrl = "";
    private int materialType = 0;
    private int materialId = 0;
    private String lessonName = "";
    private String videoUrl = "";
    private int spare;
    private int collectionId;
    private boolean showCollect;
    private boolean newStudy;
    private int classId;

    //创建一个Handler对象，来刷新进度条   
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.print("apptest", "timermHandler");
            // what 0 carries a whole-number percent in arg1 for the dialog text, and what 1 closes
            // the dialog. The handler uses the no-argument constructor, so it runs on the looper
            // of the thread that builds the singleton.
            switch (msg.what) {
                case 0:
                    try {
                        int m = msg.arg1;
                        if (waitDialog != null) {
                            waitDialog.updateMessage("正在加载课件" + m + "%...");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 1:
                    hideWaitDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private PdfDownloader() {
        Thread thread = new DownloadThread();
        // Set before start so the loop's first test passes.
        running = true;
        thread.start();
    }

    /**
     * URL-decodes the URL, keeps what FileUtils2.getFileName returns, then turns spaces, any
     * leftover "%20" and any other "%" into "_". openPdf passes the raw URL while the download
     * path passes pendingUrl, whose spaces became "%20". Decoding maps both back to spaces before
     * they become "_", so both callers get the same name.
     */
    private String decodeFileName(String url) {
        LogUtils.print("urlpath", " ************ " + url);
        // URLDecoder also turns each "+" into a space, which then becomes "_" below.
        String temp = URLDecoder.decode(url);
        LogUtils.print("PDF文件的名字urlDecode", " ************ " + temp);
        temp = FileUtils2.getFileName(temp);
        LogUtils.print("PDF文件的名字00", " ************ " + temp);
        temp = temp.replaceAll(" ", "_");
        temp = temp.replaceAll("%20", "_");
        LogUtils.print("PDF文件的名字11", " ************ " + temp);
        temp = temp.replaceAll("%", "_");
        LogUtils.print("PDF文件的名字22", " ************ " + temp);
        return temp;
    }

    /**
     * 关闭等待对话框
     */
    @Override
    public void hideWaitDialog() {
        // Acts only while a download is marked active. Clearing downloading first makes repeated
        // calls, from the handler and from DownloadThread, do nothing.
        if (downloading && waitDialog != null) {
            try {
                downloading = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示默认加载文案的等待对话框
     */
    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    /**
     * 长时间请求中设置可否取消
     */
    @Override
    public void waitDialogBack(boolean cancel) {
        // true makes the dialog ignore outside touches and the back key; false lets either dismiss
        // it.
        if (downloading && waitDialog != null) {
            if (cancel) {
                waitDialog.setCanceledOnTouchOutside(false);
                waitDialog.setBackCancelable(false);
            } else {
                waitDialog.setCanceledOnTouchOutside(true);
                waitDialog.setBackCancelable(true);
            }
        }
    }

    /**
     * Creates the temp directory if it is missing and appends the name with no separator, so
     * pdfTempDir must already end with one.
     */
    private String buildLocalPath(String fileName) {
        String localTempPath = AppContext.getInstance().pdfTempDir;
        File file = new File(localTempPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        localTempPath += fileName;
        return localTempPath;
    }

    /**
     * Runs on DownloadThread and expects the waitDialog that openPdf created, since it attaches a
     * key listener to that dialog first.
     */
    public void downloadPdf(String urlPath) throws Exception {
        URL url = new URL(urlPath);
        String tempPath = buildLocalPath(downloadFileName);
        byte[] buffer = new byte[8192];

        waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the dialog calls reset, which clears pendingUrl and running. Returning
                // false still lets the dialog handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    reset();
                }
                return false;
            }
        });
        int bytes = -1;

        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setRequestProperty("Accept-Encoding", "identity");
            // Size from Content-Length. Each percentage is the bytes read so far over this value,
            // floored: 4096 of 16384 bytes gives 25.
            double totalSize = (double) conn.getContentLength();
            int currentBytes = 0;
            BufferedInputStream in = new BufferedInputStream(url.openStream());
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(tempPath));
            while ((bytes = in.read(buffer)) > -1) {
                out.write(buffer, 0, bytes);
                currentBytes += bytes;
                double dp = ((double) currentBytes / totalSize) * 100;
                int progress = (int) Math.floor(dp);
                LogUtils.print("已下载", progress + "%");
                // 等待对话框已关闭时放弃本次下载
                if (waitDialog == null || !waitDialog.isShowing()) {
                    // Leaves without renaming; DownloadThread then finds pendingUrl unchanged,
                    // sets it to null and calls hideWaitDialog.
                    return;
                }
                // Progress goes through progressHandler so the dialog text is changed on the
                // handler's thread rather than this one.
                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = progress;
                progressHandler.sendMessage(msg);
            }
            out.flush();
            out.close();
            LogUtils.print("path", " ////////// " + tempPath);
            // The final name comes from the downloaded URL, matching the lookup in openPdf.
            String pdfPath = AppContext.getInstance().pdfTempDir + decodeFileName(urlPath);
            boolean renamed = FileUtils2.renameFile(tempPath, pdfPath);
            // The viewer opens only if the rename worked and no newer URL replaced this one. A
            // replaced download stays on disk under its own name, where a later openPdf finds it.
            if (renamed && urlPath.equals(pendingUrl)) {
                Message msg = Message.obtain();
                msg.what = 1;
                progressHandler.sendMessage(msg);
                showPdf();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 窗口等待对话框
     */
    @Override
    public WaitDialog showWaitDialog(int message) {
        return showWaitDialog(activity.getString(message));
    }

    /**
     * Replaces the stored activity on every call, even when the singleton already exists; only the
     * first call creates it and starts the thread.
     */
    public static PdfDownloader getInstance(Activity activity) {
        PdfDownloader.activity = activity;
        if (instance == null) {
            instance = new PdfDownloader();
        }
        return instance;
    }

    /**
     * 窗口等待对话框
     */
    @Override
    public WaitDialog showWaitDialog(String message) {
        // With no active download nothing is shown and null is returned. An existing dialog is
        // reused and only its text changes.
        if (downloading) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showWaitingDialog(activity, message);
            }
            if (waitDialog != null) {
                waitDialog.updateMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    public void setLessonInfo(int materialType, int materialId, String lessonName, String videoUrl, int collectionId, boolean showCollect, boolean newStudy, int classId) {
        this.materialType = materialType;
        this.materialId = materialId;
        this.lessonName = lessonName;
        this.videoUrl = videoUrl;
        this.collectionId = collectionId;
        this.showCollect = showCollect;
        this.newStudy = newStudy;
        this.classId = classId;
    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity activity) {
        // Ignores both arguments and always returns null.
        return null;
    }

    /**
     * 窗口等待对话框，可设置是否可取消
     */
    @Override
    public WaitDialog showWaitDialog(String message, boolean hasCancel) {
        if (downloading) {
            if (waitDialog == null) {
                // hasCancel applies only when a new dialog is created; a reused one keeps its
                // earlier setting.
                waitDialog = DialogUtils.createWaitingDialog(activity, message, hasCancel);
            }
            if (waitDialog != null) {
                waitDialog.updateMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }


    /**
     * Clearing running ends DownloadThread's loop. Nulling instance makes the next getInstance
     * build a new downloader with a new thread.
     */
    public void reset() {
        activity = null;
        running = false;
        pendingUrl = "";
        instance = null;
    }

    public void openPdf(String urlPath) {
        // Only http and https URLs are accepted; anything else, including null or empty, shows a
        // "courseware does not exist" toast.
        if (!StringUtils2.isNullOrEmpty(urlPath) && (urlPath.startsWith("http://") || urlPath.startsWith("https://"))) {
            String fileName = decodeFileName(urlPath);
            String PdfPath = AppContext.getInstance().pdfTempDir + fileName;
            boolean isExist = FileUtils2.pathExists(PdfPath);
            // A file already stored under the decoded name opens at once, with the lesson details
            // from setLessonInfo passed as extras.
            if (isExist) {//如果PDF文件已经下载存在
                String localpath = buildLocalPath(fileName);
                Uri uri = Uri.parse(localpath);
                Intent intent = new Intent(activity, MyMuPDFActivity.class);
                intent.putExtra("video_rul", videoUrl);
                intent.putExtra("name", lessonName);
                intent.putExtra("material_type", materialType);
                intent.putExtra("material_id", materialId);
                intent.putExtra("collection_id", collectionId);
                intent.putExtra("isShowCollect", showCollect);
                intent.putExtra("isNewStudy", newStudy);
                intent.putExtra("classId", classId);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // Without a network connection a toast is shown and nothing is queued.
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }
                // Spaces become "%20" before the URL goes to DownloadThread. decodeFileName turns
                // them back, so the stored name matches the one checked above.
                pendingUrl = urlPath.replaceAll(" ", "%20");
                // Must come before showWaitDialog, which shows nothing unless downloading is true.
                downloading = true;
                showWaitDialog("正在加载课件...");
            }
        } else {
            CommonBaseApplication.showShortBottomToast("您要访问的课件不存在！");
        }
    }

    /**
     * Runs on DownloadThread right after a successful rename and before the thread clears
     * pendingUrl, so pendingUrl still names the file just stored.
     */
    private void showPdf() {
        String fileName = decodeFileName(pendingUrl);
        String localpath = AppContext.getInstance().pdfTempDir + fileName;
        Uri uri = Uri.parse(localpath);
        Intent intent = new Intent(activity, MyMuPDFActivity.class);
        intent.putExtra("video_rul", videoUrl);
        intent.putExtra("name", lessonName);
        intent.putExtra("material_type", materialType);
        intent.putExtra("material_id", materialId);
        intent.putExtra("collection_id", collectionId);
        intent.putExtra("isShowCollect", showCollect);
        intent.putExtra("isNewStudy", newStudy);
        intent.putExtra("classId", classId);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    class DownloadThread extends Thread {

        @Override
        public void run() {
            // Polls every 500 ms until reset clears running. Exceptions from downloadPdf are
            // printed and the loop goes on.
            while (running) {
                try {
                    if (!StringUtils2.isNullOrEmpty(pendingUrl)) {
                        // Copied so that a URL openPdf stores during the download is not mistaken
                        // for the one just finished.
                        String url = pendingUrl;
                        downloadPdf(url);
                        // Only the URL just handled is cleared. A newer one stays for the next
                        // pass, and the dialog is hidden only when nothing is left pending.
                        if (url.equals(pendingUrl)) {
                            pendingUrl = null;
                        }
                        if (StringUtils2.isNullOrEmpty(pendingUrl)) {
                            hideWaitDialog();
                        }
                    }
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
