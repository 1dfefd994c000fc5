/*
 * Uploads local files to Qiniu storage and reports each outcome through one shared
 * BackResultCallback with the file path, remote key, success flag and a message. upload() rejects
 * duplicate or missing paths and marks the path pending. ensureTokenAndUpload() checks
 * connectivity and reuses a cached upload token or fetches a new one. doUpload() builds the object
 * key and hands the file to the shared UploadManager. Progress goes straight to the optional
 * widgets, while ProcessImageView updates go through a main-looper Handler, and the public
 * cancelled flag is polled by every in-flight upload.
 */
package com.garvafen.app.upload;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UploadSucessPicBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.CircleProgressView;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.tracking.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class QiniuImageUploader {

    /**
     * One callback serves every upload on this instance, so results of concurrent uploads all
     * arrive here and are told apart only by filePath.
     */
    private BackResultCallback    callback;
    public ProgressBar           progressBar;
    public TextView percentText;



    /**
     * Paths currently in flight; upload() refuses a path already listed, and every success and
     * failure branch removes it again so the same path can be retried.
     */
    public List<String>          pendingPaths  = new ArrayList<>();
    /**
     * Parallel to uploadedBeans: both are indexed by the caller's index and padded with nulls, so
     * gaps stay null until that slot's upload succeeds.
     */
    private List<String>         uploadedPaths  = new ArrayList<String>();
    private List<UploadSucessPicBean>
                                 uploadedBeans  = new ArrayList<UploadSucessPicBean>();
    /**
     * Read by the cancellation signal of every running upload, so setting it true cancels all of
     * them at once rather than a single file.
     */
    public  boolean              cancelled;

    /**
     * Optional widgets given through setProgressViews; when null, their progress updates are
     * skipped.
     */
    private CircleProgressView circleProgress;
    private TextView progressLabel;

    /** 设置进度展示控件：progressLabel 显示「上传进度：X%」，circleProgress 为圆环进度 */
    public void setProgressViews(TextView progressLabel, CircleProgressView circleProgress) {
        this.progressLabel = progressLabel;
        this.circleProgress = circleProgress;
    }

    /** 清空上传列表 */
    public void clearLists() {
        if (pendingPaths != null) pendingPaths.clear();
        if (uploadedPaths != null) uploadedPaths.clear();
        if (uploadedBeans != null) uploadedBeans.clear();
    }

    /**
     * Clears the upload lists and drops the callback
     */
    public void reset() {
        // With the callback cleared, uploads still running finish silently: they update lists and
        // views but report nothing.
        clearLists();
        this.callback = null;
    }

    /**
     * Both a path already pending and a path that does not exist end here with a failure callback
     * and a null key; nothing is added to pendingPaths in that case.
     */
    public void upload(Context context, String filePath, final ProcessImageView processImageView,String dir,int index) {
        if (pendingPaths.contains(filePath) || !(FileUtils2.pathExists(filePath))){
            LogUtils.log("要上传的文件在本地的路径=========", "要上传的文件不存在 "+callback);
            if (callback!=null){
                callback.OnBackResult(filePath,null,false,"要上传的文件不存在");
            }
            return;
        }
        // Resetting the shared flag here also lifts a cancel request for any other upload still
        // running.
        cancelled = false;
        // The path is marked pending before the asynchronous token fetch, so a second call with
        // the same path during the fetch is rejected.
        pendingPaths.add(filePath);
        ensureTokenAndUpload( context, filePath,  processImageView,dir, index);
    }

    /**
     * Called directly, this skips the duplicate and existence checks and does not add filePath to
     * pendingPaths, yet every failure path still removes it.
     */
    public void ensureTokenAndUpload(final Context context, final String filePath, final ProcessImageView processImageView, String dir, int index){
        if (!NetworkUtils.isNetworkConnected()){
            // The offline failure is posted to the main looper so the toast, the view change and
            // the callback all run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                    if (null != processImageView) {
                        processImageView.setUploadFail(true);
                    }
                    pendingPaths.remove(filePath);
                    if (null != callback) {
                        callback.OnBackResult(filePath, null, false, "网络异常");
                    }
                }
            });
            return;
        }

        // Clears a failure mark left by an earlier attempt before this retry starts.
        if (processImageView != null){
            processImageView.setUploadFail(false);
        }

        // 缓存的 token 一小时内有效
        if ((System.currentTimeMillis() - tokenTime < 3600000)&&!StringUtils2.isEmpty(upToken) ) {
            doUpload(context, upToken,  filePath, processImageView, dir, index);
        } else {
            // Each call that finds the cache stale starts its own fetch, so several uploads
            // started together may each request a token.
            ServerApi.prefetchUserUptoken(context, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("7牛token获取失败onError=========", e.getMessage());

                    if (processImageView != null) {
                        processImageView.setUploadFail(true);
                        CommonBaseApplication.showToast("图片上传失败，请检查网络后重试！");
                    }
                    pendingPaths.remove(filePath);
                    if (callback != null) {
                        callback.OnBackResult(filePath, null, false, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.log("7牛token response", " ========== length=" + (response != null ? response.length() : 0));
                    Gson gson = new Gson();
                    try {
                        // The body is parsed twice: Gson only to read the code, then JSONObject to
                        // reach data; getJSONObject throws when data is absent or not an object,
                        // which lands in the catch below.
                        Result result =  gson.fromJson(response, Result.class);
                        if (result!=null&&result.getCode() == 0) {
                            JSONObject jb = new JSONObject(response);
                            JSONObject data = jb.getJSONObject("data");
                            if( data !=null&& !data.toString().equals("{}")){
                                // optString yields an empty string when upToken is missing; the
                                // upload still runs with it, but the cache check then forces a
                                // fresh fetch next time.
                                upToken = data.optString("upToken");
                                tokenTime = System.currentTimeMillis();
                                doUpload(context,upToken ,filePath,processImageView, dir, index);
                            }else {
                                if (processImageView != null) {
                                    processImageView.setUploadFail(true);
                                    CommonBaseApplication.showToast("上传失败，请检查网络后重试！");
                                }
                                pendingPaths.remove(filePath);
                                if (callback != null) {
                                    callback.OnBackResult(filePath, null, false, response);
                                }
                            }

                        } else {
                            LogUtils.log("7牛token获取失败 -- ", result.getMessage());

                            if (processImageView != null) {
                                processImageView.setUploadFail(true);
                                CommonBaseApplication.showToast("上传失败，请检查网络后重试！");
                            }
                            pendingPaths.remove(filePath);
                            if (callback != null) {
                                callback.OnBackResult(filePath, null, false, result==null?"获取7牛token失败":result.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.log("7牛token获取失败 -- ", "" + e.getMessage());

                        LogUtils.log("JsonSyntaxException====", e.getMessage());
                        if (processImageView != null) {
                            processImageView.setUploadFail(true);
                            CommonBaseApplication.showToast("上传失败，请检查网络后重试！");
                        }
                        pendingPaths.remove(filePath);
                        if (callback != null) {
                            callback.OnBackResult(filePath, null, false, e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Token cache shared by all uploads of this instance; tokenTime 0 makes the first call always
     * fetch.
     */
    private String upToken = "";
    private long tokenTime = 0;

    /**
     * The key is dir, the four-digit year, month and day as MMdd, then the current milliseconds
     * joined directly to a random long, which may be negative and add a '-', then the postfix, all
     * separated by '/'.
     */
    private void doUpload(Context context, String upToken, final String filePath,final ProcessImageView processImageView,String dir,int index) {

        // The postfix includes the dot, e.g. ".jpg", taken from the last '.' in the file name, or is
        // empty when the file name has no '.'.
        int beginIndex = filePath.lastIndexOf(".");
        // Comparing with the last separator ignores dots in directory names: for "/a.b/c" the dot
        // is at 2 and the separator at 4, so the postfix is empty.
        final String postfix = beginIndex > filePath.lastIndexOf(File.separator) ? filePath.substring(beginIndex) : "";
        long curDateMillis = System.currentTimeMillis();
        String year = StringUtils2.formatDate(curDateMillis, "yyyy");
        String date = StringUtils2.formatDate(curDateMillis, "MMdd");
        VideoUploadHelper.getUploadManager();
        UploadManager uploadManager = VideoUploadHelper.getUploadManager();
        String objectKey = dir+"/"+year+"/"+date+"/" +curDateMillis+ new Random().nextLong()+postfix;
        uploadManager.put(filePath //文件的上传路径
                ,objectKey//objectKey值，即文件名
                ,upToken //上传凭证
                , new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtils.log("文件上传成功", " 88888888888888888 " + key);
                        LogUtils.log("info.isOK()", " 88888888888888888 " + info.isOK() + " info = " + info+" // response = "+response);
                        if (info.isOK()) {
                            // Results are recorded only when a ProcessImageView was passed; index
                            // must be zero or more, and for index 2 on empty lists the loop adds
                            // nulls at 0, 1 and 2 before slot 2 is set.
                            if (processImageView != null) {
                                UploadSucessPicBean b = new UploadSucessPicBean();
                                b.setFilePath(filePath);
                                b.setQiniuPath(key);
                                if (index >= uploadedPaths.size()) {
                                    for (int i = uploadedPaths.size(); i <= index; i++) {
                                        uploadedPaths.add(null);
                                        uploadedBeans.add(null);
                                    }
                                }
                                uploadedBeans.set(index, b);
                                uploadedPaths.set(index, filePath);

                                // what 0 tells the handler to show the view as 100% complete on
                                // the main thread.
                                Message msg = handler.obtainMessage();
                                msg.obj = processImageView;
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                            // Successfully uploaded, remove from pending list and notify callback
                            pendingPaths.remove(filePath);
                            LogUtils.log("文件上传成功", " 88888888888888888 " + key);
                            LogUtils.log("callbackResult", " 88888888888888888 " + callback);
                            if ( callback != null) {
                                callback.OnBackResult(filePath, key, true, "上传7牛成功");
                            }
                            // Deletion runs after the callback returns, so the callback can still
                            // read the file.
                            File file = new File(filePath);
                            if (file.exists()&&file.getName()!=null &&file.getName().contains("_out.mp4")){
                                file.delete();//上传成功后删除转码输出的文件
                            }
                        } else {
                            if (processImageView != null) {
                                processImageView.setUploadFail(true);
                                CommonBaseApplication.showToast("上传失败，请检查网络后重试！");
                            }
                            pendingPaths.remove(filePath);
                            if (callback != null) {
                                callback.OnBackResult(filePath, null, false, info != null ? info.toString() : "上传7牛失败");
                            }
                        }
                    }
                }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // The SDK reports a fraction from 0 to 1; for example 0.437
                                // becomes 43 after truncation.
                                int progress = (int) (percent * 100);
                                LogUtils.log("上传进度", " 88888888888888888 " + progress + "%");
                                //更改进度条进度显示百分比
                                if (processImageView != null) {
                                    // The percent travels in the message bundle and the view in
                                    // obj, matching what the handler reads for what 1.
                                    Message msg = handler.obtainMessage();
                                    Bundle b = new Bundle();
                                    b.putInt("percent", progress);
                                    msg.setData(b);
                                    msg.obj = processImageView;
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                }

                                // 进度最低显示 6%，并显示为文字百分比
                                if (percentText != null) {
                                    // With the floor, a reported 3 shows as 6 while 50 stays 50.
                                    int updateProgress = progress < 6 ? 6 : progress;
                                    percentText.setText(updateProgress + "%");
                                }
                                if (progressBar != null) {
                                    int updateProgress = progress < 6 ? 6 : progress;
                                    progressBar.setProgress(updateProgress);
                                }

                                // 上传进度文案
                                if (progressLabel != null) {
                                    // Unlike the bar and text above, this label shows the raw
                                    // value with no 6% floor.
                                    progressLabel.setText("上传进度：" + progress + "%");
                                }

                                // 圆环进度
                                if (circleProgress != null) {
                                    circleProgress.setProgress(progress);
                                    // Once complete, the ring is hidden and its radius zeroed;
                                    // nothing here makes it visible again for a later upload.
                                    if (percent >= 1) {
                                        circleProgress.setVisibility(View.GONE);
                                        circleProgress.setOutSideRadius(0);
                                    }
                                }
                            }
                        }, new UpCancellationSignal() { //指定上传的取消
                    @Override
                    public boolean isCancelled() {
                        // The flag is read every time the SDK polls, so a cancel set after the
                        // upload started still takes effect.
                        return cancelled;
                    }
                }));
    }

    /**
     * Replacing the callback also redirects the results of uploads already in flight.
     */
    public void setCallback(BackResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Created with the instance on the application's main looper, so AppContext must be
     * initialised before this class is constructed.
     */
    private Handler handler = new Handler(AppContext.getInstance().getMainLooper()) {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LogUtils.log("文件上传成功", " 88888888888888888 ");
                    ProcessImageView mImageProgressBar2 = (ProcessImageView) msg.obj;
                    if (mImageProgressBar2 != null) {
                        mImageProgressBar2.setProgress(100);
                    }
                    break;
                case 1:
                    ProcessImageView mImageProgressBar = (ProcessImageView) msg.obj;
                    if (mImageProgressBar != null) {
                        Bundle b = msg.getData();
                        // A message without the percent key sets the view to 0.
                        int percent = b.getInt("percent", 0);
                        mImageProgressBar.setProgress(percent);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
