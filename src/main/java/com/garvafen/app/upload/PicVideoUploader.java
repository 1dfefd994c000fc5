/*
 * Takes one media item, held in a BLUploadPicVideoBean, through optional video transcoding and
 * then a Qiniu upload, and reports each outcome through a BackResultCallback. transcodeVideo
 * compresses the video into the app temp directory and points the bean at the output. startUpload
 * checks the file and the network, then fetchTokenAndUpload reuses a cached token or fetches a new
 * one before uploadFile sends the file. Progress arrives in worker callbacks and is forwarded as
 * messages to uiHandler, which updates the bean's views on the main looper. Each stage advances
 * the bean's upload state, and the bean and callback are kept in shared fields, one item at a
 * time.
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
import android.widget.ImageView;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.github.ring.CircleProgress;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import app.tracking.FileUtils2;

import java.io.File;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class PicVideoUploader {

    private BackResultCallback callback;
    private BLUploadPicVideoBean uploadBean;
    /**
     * Upload token cached from the server, reused together with tokenTime for up to one hour.
     */
    private String upToken;
    private long tokenTime;
    /**
     * Set by cancel and returned by the upload's cancellation signal. Nothing resets it, so after
     * cancel every later upload through this instance also reports itself cancelled.
     */
    private boolean cancelled;
    /**
     * Path chosen by uploadFile, which the completion handler reads again after the upload ends.
     */
    String filePath;
    public VideoUploadHelper qiniuHelper = new VideoUploadHelper();
    private ProcessImageView progressView;   //进度view

    /**
     * Bound to the app main looper, so views update on the UI thread even when upload or transcode
     * callbacks arrive from elsewhere. msg.what selects the kind of view, and the percent comes
     * either in the Bundle or in arg1.
     */
    private Handler uiHandler = new Handler(AppContext.getInstance().getMainLooper()) {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LogUtils.log("文件上传成功", " 88888888888888888 ");
                    ProcessImageView circleView = (ProcessImageView) msg.obj;
                    if (circleView != null) {
                        circleView.setProgress(100);
                    }
                    break;

                case 1: {
                    //进度
                    ProcessImageView circleProgress = (ProcessImageView) msg.obj;
                    if (circleProgress != null) {
                        Bundle bundle = msg.getData();
                        int percent = bundle.getInt("percent", 0);
                        circleProgress.setProgress(percent);
                    }
                    break;
                }

                // Upload progress from uploadFile: the percent is read from the Bundle, and the
                // CircleProgress is hidden once the percent reaches 100.
                case 2: {
                    CircleProgress progressView = (CircleProgress) msg.obj;
                    if (progressView != null) {
                        Bundle bundle = msg.getData();
                        int percent = bundle.getInt("percent", 0);
                        progressView.setProgress(percent);
                        if (percent >= 100) {
                            progressView.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                // Transcoding progress, with the percent in arg1. mCurrentProgress is written only
                // below 100, so after completion it keeps the last partial value.
                case 3:
                    //视频转码的进度
                    int percent = msg.arg1;
                    if (uploadBean != null) {
                        if (uploadBean.getProcessImageView() != null) {
                            uploadBean.getProcessImageView().setProgress(percent);
                            if (percent < 100) {
                                uploadBean.mCurrentProgress = percent;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Affects only an upload already handed to Qiniu, through its cancellation signal; a running
     * transcode is stopped with stop instead.
     */
    public void cancel() {
        this.cancelled = true;
    }


    /**
     * 转码视频
     */
    public void transcodeVideo(BLUploadPicVideoBean bean, BackResultCallback callback) {
        this.uploadBean = bean;
        this.callback = callback;
        if (bean != null) {
            LogUtils.log("uploadState", " &&&&&&&&&&&&& 000000000 " + bean.getVideo_url());
            // Nothing happens unless the source video exists and the bean is in state 7. The state
            // then moves to 8, so a repeated call cannot start a second compression.
            if (FileUtils2.pathExists(uploadBean.getVideo_url())) {
                LogUtils.log("uploadState", " &&&&&&&&&&&&& 11111111111111 " + bean.getUploadState());
                //准备转码
                if (uploadBean.getUploadState() == 7) {
                    LogUtils.log("uploadState", " &&&&&&&&&&&&& 222222222222");

                    uploadBean.setUploadState(8);

                    // The output file goes in the temp directory and is named from the bean's
                    // identification id, so an id of abc gives tempDir + abc_transcode_out.mp4.
                    String targetVideo = AppContext.getInstance().tempDir + uploadBean.getFileIdentificationId() + "_transcode_out.mp4";
                    qiniuHelper.compressVideo(AppContext.getInstance(), uploadBean.getVideo_url(), targetVideo, new VideoUploadHelper.VideoCompressListener() {

                        //视频转码成功
                        @Override
                        public void onQiniuVideoCompressSuc(final String outPath) {
                            LogUtils.log("转码成功的视频存放路径", " **************** " + outPath);
                            // Logs the size in megabytes: a 5,242,880-byte output logs 5.0.
                            LogUtils.log("转码后的视频大小为", " **************** " + 1.0f * new File(targetVideo).length() / (1024 * 1024));


                            if (uploadBean != null) {
                                // All three path fields point at the transcoded file, so the later
                                // upload sends it instead of the source. The state is then set to
                                // 0.
                                uploadBean.setFilePath(targetVideo);
                                uploadBean.setQiniuPath(targetVideo);
                                uploadBean.setVideo_url(targetVideo);
                                uploadBean.setUploadState(0);

                                if (uploadBean.getProcessImageView() != null) {
                                    uploadBean.getProcessImageView().setProgress(100);
                                }

                                //显示出进度圆圈
                                if (uploadBean.getCircleProgress() != null) {
                                    // Posted to the main looper so these view changes run on the
                                    // UI thread, whatever thread calls this listener.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadBean.getCircleProgress().setProgress(0.0F);
                                            uploadBean.getCircleProgress().setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }


                            if (PicVideoUploader.this.callback != null) {
                                PicVideoUploader.this.callback.OnBackResult(true);
                            }
                        }

                        //转码视频失败
                        @Override
                        public void onQiniuVideoCompressFail(int failType) {
                            LogUtils.log("onSaveVideoFailed", " **************** 转码视频失败了" + failType);
                            if (PicVideoUploader.this.callback != null) {
                                if (uploadBean != null) {
                                    // The state moves from 8 to 9 only when a callback is set;
                                    // without a callback the state stays 8.
                                    if (uploadBean.getUploadState() == 8) {
                                        uploadBean.setUploadState(9);
                                    }
                                }
                                PicVideoUploader.this.callback.OnBackResult(false);
                            }
                        }

                        //转码视频的进度
                        @Override
                        public void onQiniuVideoCompressProgress(int percent) {
                            LogUtils.log("视频转码进度", " **************** " + percent + "%");

                            // Only video beans, type 1, report transcoding progress, and they send
                            // it to uiHandler as what 3.
                            if (uploadBean != null && uploadBean.getType() == 1) {
                                Message msg = Message.obtain();
                                msg.what = 3;
                                msg.arg1 = percent;
                                uiHandler.sendMessage(msg);
                            }
                        }
                    });
                }


            }
        }
    }



    public void setCallback(BackResultCallback backCallback) {
        callback = backCallback;
    }

    public void stop() {
        if (qiniuHelper != null) {
            qiniuHelper.cancelCompress();
        }
    }

    public void startUpload(final BLUploadPicVideoBean bean, BackResultCallback backCallback) {
        try {
            uploadBean = bean;
            this.callback = backCallback;
            LogUtils.log("startUploadFile 000000", " 要上传的文件的路径 == " + uploadBean.getFilePath());
            // Checks the file path, or the video URL when the path is empty. A missing file is
            // only logged, and the callback is never invoked.
            if (FileUtils2.pathExists(StringUtils2.isEmpty(uploadBean.getFilePath()) ? uploadBean.getVideo_url() : uploadBean.getFilePath())) {
                if (uploadBean != null) {
                    // Only a bean in state 5 is started. It moves to 1 first, because
                    // notifyUploadFailed and the completion handler act only on state 1.
                    if (uploadBean.getUploadState() == 5) {
                        uploadBean.setUploadState(1);
                        if (!NetworkUtils.isNetworkConnected()) { //没有联网
                            notifyUploadFailed();
                        } else {
                            fetchTokenAndUpload(uploadBean);
                        }
                    }
                }
            } else {
                LogUtils.log("startUploadFile 0000000", " 要上传的文件不存在 ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取上传token并上传
    public void fetchTokenAndUpload(final BLUploadPicVideoBean bean) {
        // Reuses the cached token while it is non-empty and younger than 3,600,000 ms: a token
        // fetched at time t is reused until t + 3,599,999.
        if (System.currentTimeMillis() - tokenTime < 60 * 60 * 1000 && !StringUtils2.isEmpty(upToken)) {
            uploadFile(upToken, bean);
        } else {
            ServerApi.prefetchUserUptoken((Context) null, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("7牛token获取失败onError=========", e.getMessage());
                    notifyUploadFailed();
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.log("7牛token response", " ========== " + response);
                    Gson gson = new Gson();
                    try {
                        // Gson reads code and message into Result, then JSONObject reads the data
                        // object from the same text. A non-zero code, an empty data object or any
                        // parse error all end in notifyUploadFailed.
                        Result result = gson.fromJson(response, Result.class);
                        if (result != null && result.getCode() == 0) {
                            JSONObject obj = new JSONObject(response);
                            JSONObject data = obj.getJSONObject("data");
                            if (data != null && !data.toString().equals("{}")) {
                                upToken = data.optString("upToken");
                                // This timestamp starts the one-hour reuse window checked above.
                                tokenTime = System.currentTimeMillis();

                                uploadFile(upToken, bean);
                            } else {
                                notifyUploadFailed();
                            }
                        } else if (result == null) {
                            notifyUploadFailed();
                        } else {
                            LogUtils.log("7牛token获取失败 -- ", result.getMessage());
                            notifyUploadFailed();
                        }
                    } catch (Exception e) {
                        LogUtils.log("7牛token获取失败 -- ", e.getMessage() + "");
                        notifyUploadFailed();
                    }
                }
            });

        }
    }

    private void uploadFile(final String token, final BLUploadPicVideoBean bean) {
        // The assignment inside the condition first copies the bean's path into the field. If that
        // path is empty, video beans (type 1) fall back to the video URL and image beans (type 0)
        // fall back to the URL.
        if (StringUtils2.isEmpty(filePath = bean.getFilePath()) && bean.getType() == 1) {
            filePath = bean.getVideo_url();
        } else if (StringUtils2.isEmpty(filePath) && bean.getType() == 0) {
            filePath = bean.getUrl();
        }

        // The extension keeps its dot: for clip.mp4, index points at the dot and fileType becomes
        // .mp4.
        int index = filePath.lastIndexOf(".");
        //获得文件类型
        String fileType = filePath.substring(index);

        long now = System.currentTimeMillis();
        String year = StringUtils2.formatTime(now, "yyyy");
        String monthAndDay = StringUtils2.formatTime(now, "MMdd");
        //七牛上传用的key
        String key = "Upload/Homework/Image" + "/" + year + "/" + monthAndDay + "/" + now + new Random().nextLong() + fileType;

        String path = filePath;
        VideoUploadHelper.getInstance();
        VideoUploadHelper.getUploadManager().put(path, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (bean != null) {
                    LogUtils.log("文件上传成功", " ------------------- " + key + ",\r\n " + info + ",\r\n " + response);
                    LogUtils.log("info.isOK()", " ------------------- " + info.isOK());
                    // On success the key becomes the bean's remote path, the state becomes 2, and
                    // image beans (type 0) hide their play icon before the callback gets true.
                    if (info.isOK()) {
                        bean.setQiniuPath(key);
                        bean.setUploadState(2);
                        if (bean.getType() == 0) {
                            bean.getIvPlay().setVisibility(View.GONE);
                        }

                        LogUtils.log("文件上传成功", " ------------------- " + key);
                        if (callback != null) {
                            callback.OnBackResult(true);
                        }
                    } else if (!info.isCancelled() && bean.getUploadState() == 1) {
                        if (!StringUtils2.isEmpty(filePath)) {
                            ImageView playBtnView = bean.getPlayImageView();
                            View ivProcess = bean.getCircleProgress();
                            if (playBtnView != null) {
                                playBtnView.setVisibility(View.GONE);
                            }
                            if (ivProcess != null) {
                                ivProcess.setVisibility(View.GONE);
                            }
                        }

                        // The remote path is reset to the bare prefix and the state set to 3 here,
                        // so notifyUploadFailed's own move from 1 to 3 does nothing and it only
                        // reports false.
                        bean.setQiniuPath("Upload/Homework/Image");
                        bean.setUploadState(3);
                        notifyUploadFailed();

                    }
                }
            }
        }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.log("文件上传进度", " ------------------- " + percent);
                        // Qiniu reports the fraction done from 0 to 1, so 0.456 becomes 45 after
                        // truncation. The view is made visible here, and the what 2 handler hides
                        // it again at 100.
                        int p = (int) (percent * 100);
                        View ivProcess = bean.getCircleProgress();
                        if (ivProcess != null) {
                            ivProcess.setVisibility(View.VISIBLE);
                            Message msg = uiHandler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putInt("percent", p);
                            msg.setData(bundle);
                            msg.obj = ivProcess;
                            msg.what = 2;
                            uiHandler.sendMessage(msg);
                        }
                    }


                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                LogUtils.log("isCancelled", " HHHHHHHHHHHHHHHH " + cancelled);
                // Passes the flag set by cancel to the running upload.
                return cancelled;
            }
        }));
    }

    /**
     * Shared failure exit: when a callback is set, it moves state 1 to 3 and reports false; with
     * no callback it changes nothing.
     */
    private void notifyUploadFailed() {
        if (callback != null) {
            LogUtils.log("startUploadFile 0000000", " 要上传的文件不存在 ");
            if (uploadBean != null) {
                if (uploadBean.getUploadState() == 1) {
                    uploadBean.setUploadState(3);
                }
            }
            callback.OnBackResult(false);
        }
    }
}
