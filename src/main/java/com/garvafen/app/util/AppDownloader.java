/*
 * Checks the server for a newer app version, shows an update popup when one exists, and runs the
 * download through a bound service. A request goes from checkUpdate to ServerApi.indexVersion, and
 * a successful reply is parsed into updateInfo. It then passes through handleVersionJson (when
 * handleUpdate queued it) or straight to updateIfNeeded, then hasUpdate, then startDownload, which
 * opens UpdateAPPPopWindow. startDownloadService starts and binds DownloadService and forwards its
 * progress reports through handler to a TextView and the popup. One shared instance holds the
 * Activity and the update state, and reset() clears the static parts.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UpdateBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.service.DownloadService;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import app.tracking.DialogUtils;

import okhttp3.Call;

public class AppDownloader {

    /**
     * Static, so every caller sees it; it is true only after handleVersionJson receives code 10014
     * and is passed to the popup as its forced flag.
     */
    public static boolean forceUpdate;
    private static String updateTip;
    private UpdateBean updateInfo;
    /**
     * Fixed by the first getInstance call; later calls with another Activity keep this one until
     * reset().
     */
    private Activity activity;
    private static AppDownloader instance;
    /**
     * Set by handleUpdate and cleared by the first successful reply, which it sends down the
     * handleVersionJson path; it is read when the reply arrives, not when the request is sent.
     */
    public boolean pendingDownload;
    /** 用户手动检查更新（设置页）时为 true，自动检查与服务端要求更新时为 false */
    public boolean manualCheck;
    /** 更新弹窗能否取消，服务端推送更新时为 false */
    public boolean cancelable = true;
    /**
     * Built once and reused, so later calls reopen the same popup object.
     */
    private UpdateAPPPopWindow downloader;

    /**
     * Latest download percentage, written by handler and reset to 0 when a download starts.
     */
    public int progress;

    private WaitDialog progressDialog;

    /**
     * When true, checkUpdate shows a waiting dialog until the reply or an error arrives.
     */
    public boolean showProgress = false;
    /**
     * Kept so handler can tell a save-to-gallery run from an APK download when progress reaches
     * 100.
     */
    private String title;
    private TextView progressText;

    /**
     * Consumes only the first Back press event, not repeats: it stores false for the
     * exit-notification preference and exits the app through AppNavigator when BLMainActivity is
     * alive.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                AppContext.getInstance().putBoolean("GARVAFEN_KEY_NOTIFICATION_DISABLE_WHEN_EXIT", false);
                if(BLMainActivity.instance != null) {
                    AppNavigator.getInstance().exitApp((Context) BLMainActivity.instance);
                }
                return true;
            }
            return false;
        }
    };


    /**
     * Drops the shared instance and static flags, so the next getInstance binds a new Activity.
     */
    public static void reset() {
        instance = null;
        forceUpdate = false;
        updateTip = null;
    }

    private AppDownloader(Activity activity) {
        this.activity = activity;
        forceUpdate = false;
        progress = 0;
        updateTip = null;
    }

    private void hideProgressDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog only once and shows the same one on later checks.
     */
    private void showLoading() {
        if(progressDialog == null) {
            progressDialog = DialogUtils.showSizedWaitingDialog((Context) activity, "正在获取新版本信息...");
        }
        progressDialog.show();
    }

    private void showNetworkError() {
        CommonDialog dialog = DialogUtils.createCommonDialog(activity);
        dialog.setHtmlMessage("网络异常，无法获取新版本信息");
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    private void showLatestVersion() {
        CommonDialog dialog = DialogUtils.createCommonDialog(activity);
        dialog.setHtmlMessage("已经是最新版本了");
        dialog.setPositiveButton("", null);
        dialog.show();
    }

    public static AppDownloader getInstance(Activity activity) {
        if(instance == null) {
            instance = new AppDownloader(activity);
        }

        return instance;
    }
    /**
     * Returns silently without parsed version data. For codes 10014 and 10029 a popup that is
     * already showing is closed first, so the reopened one carries the new flag and text.
     */
    private void startDownload(final Context context, final int update) {
        if(updateInfo == null) {
            return;
        } else {
            if(downloader == null) {
                downloader = new UpdateAPPPopWindow();
            } else if((update == 10014
                    || update == 10029)
                    && downloader.getWindow()!= null
                    && downloader.getWindow().isShowing()) {
                downloader.getWindow().dismiss();
            }
            downloader.showPopwindow(context,updateInfo,forceUpdate,update);
        }
    }

    public boolean hasUpdate() {
        if(updateInfo == null) {
            return false;
        }
        // Example: installed code 5 and server code 6 give true; equal codes give false.
        return NetworkUtils.getVersionCode() < updateInfo.getData().getCode();
    }

    public void checkUpdate(final int update, final String desc) {
        if(showProgress) {
            showLoading();
        }

        // Passes a null Activity, so the request is not tied to any screen.
        ServerApi.indexVersion((Activity) null,new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("自动更新//"+" onError",e.toString());
                hideProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("自动更新//"+"onResponse",response);
                hideProgressDialog();
                try {
                    Gson gson = new Gson();
                    // Parsed twice: first as Result to read the status code, then as UpdateBean
                    // for the version data.
                    Result result = gson.fromJson(response,Result.class);
                    if(result != null && result.getCode() == 0) {
                        forceUpdate = false;
                        updateTip = null;
                        updateInfo = gson.fromJson(response,UpdateBean.class);
                        // The server-required path replaces the description with desc, serializes
                        // the bean to JSON and reparses it through handleVersionJson so
                        // forceUpdate follows the update code.
                        if(pendingDownload) {
                            pendingDownload = false;
                            updateInfo.getData().setDesc(desc);
                            String json = gson.toJson(updateInfo);
                            handleVersionJson(json,update);
                        } else {
                            // Code 0 means neither 10014 nor 10029, so an open popup stays and
                            // forceUpdate stays false.
                            updateIfNeeded(activity, 0);
                        }
                    } else if(result != null){
                        // A nonzero status code goes to the shared server error handler; parse
                        // failures below are only printed.
                        ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 服务端要求更新（code 10014 强制 / 10029）：重新获取版本信息，取到后按 code 弹出更新，desc 作为更新说明。
     */
    public void handleUpdate(int update, String desc) {
        pendingDownload = true;
        checkUpdate(update, desc);
    }

    public void handleVersionJson(String response, final int update) {
        LogUtils.log("版本更新//"+"versionJson",response);
        // Only 10014 forces the update; 10029 or any other code leaves it optional.
        if(update == 10014) {
            forceUpdate = true;
        } else {
            forceUpdate = false;
        }
        updateTip = "请更新到最新版本";
        try {
            updateInfo = new Gson().fromJson(response, UpdateBean.class);
            updateIfNeeded(activity, update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ShowToast")
    public void updateIfNeeded(final Context context, final int update) {
        if(hasUpdate()) {
            startDownload(context, update);
        }
    }

    /**
     * Resets progress and stores title and progressText for handler, then starts the service so it
     * keeps running apart from this binding and binds to it to attach the progress callback.
     */
    public void startDownloadService(final Context context, String url, String title,final PopupWindow popup,TextView progressText,boolean isDownApk,boolean isVideoData) {
        progress = 0;
        this.title = title;
        this.progressText = progressText;
        BackResultCallback callback = new BackResultCallback() {

            @Override
            public void OnBackResult(Object result) {
                LogUtils.log("callback=========", ""+result);
                // The service must report an Integer percentage; the value travels as arg1 with
                // the popup as obj in a what 0 message.
                int progress = (Integer) result;
                // Posting to handler runs the UI updates on the thread that built this object.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = popup;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void OnBackResult(Object result, Object extra1, Object extra2, Object extra3) {
            }
        };
        ServiceConnection connection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            // Adds the callback before calling start, so it is in place when the download begins.
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder)service).addCallback(callback);
                ((DownloadService.DownloadBinder)service).start();
            }
        };
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", title);
        intent.putExtra("isDownApk",isDownApk);
        intent.putExtra("isVideoData",isVideoData);
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    // Shows download progress and closes the popup when the download completes.
    private Handler handler = new Handler() {

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    PopupWindow popup = (PopupWindow) msg.obj;
                    int progress = msg.arg1;
                    AppDownloader.this.progress = progress;
                    if(AppDownloader.this.progressText != null) {
                        AppDownloader.this.progressText.setVisibility(View.VISIBLE);
                        // Example: arg1 42 shows the "正在下载...(42%)" text; 100 or more shows the
                        // install prompt.
                        if(progress >= 100) {
                             AppDownloader.this.progressText.setText("点击安装");
                        } else {
                            AppDownloader.this.progressText.setText("正在下载...("+progress+"%)");
                        }
                    }
                    if(progress >= 100) {
                        if(popup != null) {
                            popup.dismiss();
                        }
                        // Only the save-to-gallery title gets the saved toast; an APK download
                        // just closes the popup.
                        if(title.equals("正在保存...")) {
                            CommonBaseApplication.showShortBottomToast("已保存到系统相册");
                            break;
                        }
                    }
                    break;
            }

        }


    };




}
