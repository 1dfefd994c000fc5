/*
 * Keeps a list of local files being uploaded to Qiniu storage, each tied to the views that show
 * its progress, and drives each upload from token to completion. startUploadFile or
 * startUploadWithProgress adds or reuses a list entry keyed by file path, then calls
 * fetchTokenAndUpload. That method reuses an upload token younger than one hour or requests a new
 * one from the server, then doUpload hands the file to the shared Qiniu upload manager. The
 * progress and completion handlers look the entry up again by path and set its state: 1 while
 * uploading, 2 on success, 3 on failure, 4 on cancel. They post view updates through a Handler on
 * the main looper and report the outcome to the BackResultCallback.
 */
package com.garvafen.app.upload;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UploadQiNiuFileBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.github.ring.CircleProgress;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import app.tracking.FileUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @即时凭证7牛
 */

public class QiniuUploader{
    /**
     * Upload callbacks send their view updates here, so the updates run on the application's main
     * looper. msg.what picks the kind of view: 0 is a ProcessImageView to finish at 100, 1 is a
     * ProcessImageView set to the bundled percent, and 2 is a CircleProgress that also carries the
     * file path.
     */
    private Handler handler = new Handler(AppContext.getInstance().getMainLooper())
    {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LogUtils.log("文件上传成功", " 88888888888888888 ");
                    // A success message sets the view to 100 whatever progress it last showed.
                    ProcessImageView pin = (ProcessImageView) msg.obj;
                    if (pin != null) {
                        pin.setProgress(100);
                    }
                    break;
                case 1:
                    ProcessImageView pic = (ProcessImageView) msg.obj;
                    if (pic != null) {
                        Bundle bundle = msg.getData();
                        // A message without the percent key draws 0.
                        int percent = bundle.getInt("percent",0);
                        pic.setProgress(percent);
                    }
                    break;
                case 2:
                    CircleProgress cp = (CircleProgress) msg.obj;
                    if(cp!=null){
                        Bundle bundle = msg.getData();
                        int percent = bundle.getInt("percent",0);
                        String filePath = bundle.getString("filePath");
                        cp.setProgress(percent);
                        // At 100 or above the circle is swapped for the file's play icon, looked
                        // up again by path; if the entry is gone by then, the icon is not shown.
                        if (percent >= 100){
                            ImageView imageView = findPlayImageView(filePath);
                            if(null != imageView) {
                                imageView.setVisibility(View.VISIBLE);
                            }
                            cp.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //当前上传文件信息
    public List<UploadQiNiuFileBean> uploadFiles = new ArrayList<UploadQiNiuFileBean>();
    //上传token
    private String upToken = "";
    /**
     * Time in milliseconds when upToken was last stored. Its start value of 0 makes the first
     * interval far above one hour, so the first upload always requests a token.
     */
    private long tokenTime = 0L;

    //根据路径获取上传文件信息
    private UploadQiNiuFileBean findFileBean(String filePath) {
        UploadQiNiuFileBean fileBean = null;
        // Returns null for an empty path, an empty list or no match; the first entry whose path
        // equals filePath wins.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return fileBean;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                fileBean = qiniuFile;
                break;
            }
        }
        return fileBean;
    }

    //获取上传文件的播放ImageView
    public ImageView findPlayImageView(String filePath){
        ImageView imageView = null;
        // Only startUploadWithProgress sets a play icon, so entries added by startUploadFile hold
        // none to return.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return imageView;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                imageView = qiniuFile.getPlayImageView();
                break;
            }
        }
        return imageView;
    }
    //获取当前上传进度的CircleProgress
    public CircleProgress findCircleProgress(String filePath){
        CircleProgress circleProgressBar = null;
        // Same lookup as findPlayImageView, for the CircleProgress that startUploadWithProgress
        // binds.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return circleProgressBar;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                circleProgressBar = qiniuFile.getCircleProgress();
                break;
            }
        }
        return circleProgressBar;
    }

    //从上传列表中移除文件
    public void removeFile(String filePath) {
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return;
        }
        // The index is found first and the entry removed after the loop, so the list is not
        // changed while it is scanned. Removing does not set the cancelled flag, so a running
        // upload is not stopped, but its callbacks then find no entry.
        int index = -1;
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            uploadFiles.remove(index);
        }
    }
    //检测文件是否在上传列表中
    public boolean containsFile(String filePath){
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return false;
        }
        boolean isContained = false;
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }
    //清除上传文件列表
    public void clearFiles(){
        if(null != uploadFiles){
            uploadFiles.clear();
        }
    }

    //获取文件的上传状态
    public int getUploadStateByPath(String filePath){
        // An empty path, an empty list or a path not listed all report 2, the same value a
        // finished upload gets.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return 2;
        }
        int state = 2;
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                state = qiniuFile.getUploadState();
                break;
            }
        }
        return state;
    }

    //检测当前文件列表是否已经全部上传
    public boolean isAllUploaded(){
        // An empty list counts as all uploaded. Otherwise any entry not in state 2 (uploading,
        // failed or cancelled) gives false, so states [2, 3] give false.
        if(uploadFiles == null || uploadFiles.size() <= 0) {
            return true;
        }
        boolean isAllUploaded = true;
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getUploadState() != 2) {
                isAllUploaded = false;
                break;
            }
        }
        return isAllUploaded;
    }

    //获取图片的ImageView
    public ProcessImageView findImageView(String filePath) {
        ProcessImageView imageView = null;
        // Entries added by startUploadWithProgress never get a ProcessImageView, so this returns
        // null for them.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return imageView;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                imageView = qiniuFile.getImageView();
                break;
            }
        }
        return imageView;
    }

    public int indexOfFile(String filePath){
        // Returns 0 both for the first entry and when the path is empty or not listed, so a caller
        // must already know the path is listed.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return 0;
        }
        int index = 0;

        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                index = i;
                LogUtils.log("progress-percent2", " getCircleProgressBean " + index);
                break;
            }
        }
        return index;
    }
    /**
     * Called with the file path only when an .mp4 upload fails in doUpload, after its play icon
     * and circle are hidden.
     */
    private ClickedListener clickListener;

    public void setClickListener(ClickedListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears the list and drops the result callback. The cached token, its time, clickListener and
     * the progress views are kept.
     */
    public void reset(){
        clearFiles();
        callback = null;
    }
    public UpCancellationSignal getCancellationSignal(String filePath){
        // doUpload gets the signal through this lookup. The signal reads its entry's cancelled
        // flag on each call, so cancelUpload also reaches an upload that is already running.
        UpCancellationSignal signal = null;
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return signal;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                signal = qiniuFile.getUpCancellationSignal();
                break;
            }
        }
        return signal;
    }
    //更新文件状态
    private void updateState(String filePath,String qiniuPath,int state) {
        // Writes both the remote key and the state into the matching entry. On success doUpload
        // passes the key Qiniu returned; on failure callers pass back the qiniuPath prefix. Paths
        // that are not listed are ignored.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                qiniuFile.setQiniuPath(qiniuPath);
                qiniuFile.setUploadState(state);
                uploadFiles.set(i,qiniuFile);
                break;
            }
        }
    }
    //取消上传
    public void cancelUpload(String filePath) {
        // Sets the flag that the entry's signal returns and sets state 4. The entry stays in the
        // list, so a later start call with the same path reuses it.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                qiniuFile.setIsCancelled(true);
                qiniuFile.setUploadState(4);
                uploadFiles.set(i,qiniuFile);
                break;
            }
        }
    }

    //绑定当前上传的文件的ImageView
    public void bindImageView(String filePath, ProcessImageView imageView) {
        // Rebinds a recycled view to an entry and restores its look from the state: 2 shows full
        // progress, 3 shows the retry mark, and any other state clears the mark. A path that is
        // not listed leaves the view unchanged.
        if(StringUtils2.isEmpty(filePath) || uploadFiles == null || uploadFiles.size() <= 0) {
            return;
        }
        for (int i = 0; i < uploadFiles.size(); i++) {
            UploadQiNiuFileBean qiniuFile = uploadFiles.get(i);
            if (qiniuFile.getFilePath().equals(filePath)) {
                if (qiniuFile.getUploadState() == 2) {
                    imageView.setProgress(100);
                }else if(qiniuFile.getUploadState() == 3) {
                    imageView.setUploadFail(true);
                }else {
                    imageView.setUploadFail(false);
                }
                qiniuFile.setImageView(imageView);
                uploadFiles.set(i,qiniuFile);
                break;
            }
        }
    }

    /**
     * Entry point for uploads shown on a ProcessImageView. A missing file only raises a toast. A
     * new path gets a fresh entry in state 1, and a listed path is restarted in place. Both of
     * those cases then go to the token step.
     */
    public void startUploadFile(Context context, String filePath, ProcessImageView imageView, String qiniuPath) {
        LogUtils.log("startUploadFile", " 要上传的文件的路径 == " + filePath);
        String filePaths = "";
        if(FileUtils2.fileExists(filePath)){ //文件存在
            if (!containsFile(filePath)) {
                LogUtils.log("startUploadFile", " 要上传的文件存在，可以上传 ");

                UploadQiNiuFileBean qiniuFile = new UploadQiNiuFileBean();
                qiniuFile.setIsCancelled(false);
                // The anonymous signal closes over this entry, so later changes to its cancelled
                // flag reach the upload manager.
                UpCancellationSignal signal = new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return qiniuFile.getIsCancelled();
                    }
                };
                qiniuFile.setFilePath(filePath);
                qiniuFile.setQiniuPath(qiniuPath);
                qiniuFile.setUpCancellationSignal(signal);
                qiniuFile.setUploadState(1); //上传中
                qiniuFile.setImageView(imageView);

                // .mp4 files are appended at the end.
                if(!StringUtils2.isEmpty(filePath) && filePath.endsWith(".mp4")) {
                    uploadFiles.add(qiniuFile);
                }else {
                    // Other files go before the .mp4 entries: index counts every .mp4 in the list,
                    // and the new entry is inserted at size minus that count. Example: [a.jpg,
                    // v.mp4] gives index 1, so b.jpg goes in at 1, giving [a.jpg, b.jpg, v.mp4].
                    int index = 0;
                    for (int i = 0; i < uploadFiles.size(); i++) {
                        filePaths = uploadFiles.get(i).getFilePath();
                        if (!StringUtils2.isEmpty(filePaths) && filePaths.endsWith(".mp4")) {
                            index++;
                        }
                    }
                    uploadFiles.add((uploadFiles.size() - index), qiniuFile);
                }
                fetchTokenAndUpload(context, filePath, qiniuPath);
            }else {
                LogUtils.log("startUploadFile", " 选择的文件正在上传 ");
                // If the path is already listed, its state is reset to 1 and its cancelled flag is
                // cleared, so the upload restarts with the same signal.
                findFileBean(filePath).setIsCancelled(false);
                updateState(filePath,qiniuPath,1); //上传中
                fetchTokenAndUpload(context, filePath, qiniuPath);
            }
        } else {
            LogUtils.log("startUploadFile", " 要上传的文件不存在 ");
            CommonBaseApplication.showShortBottomToast("要上传的文件不存在");
        }
    }

    /**
     * Variant for uploads shown with a CircleProgress and a play icon instead of a
     * ProcessImageView. New entries are always appended, and a missing file is only logged, with
     * no toast.
     */
    public void startUploadWithProgress(Context context, String filePath, CircleProgress circleProgressBar, ImageView playImageView, String qiniuPath) {
        LogUtils.log("startUploadFile 000000", " 要上传的文件的路径 == " + filePath);
        if(FileUtils2.fileExists(filePath)){ //文件存在
            if (!containsFile(filePath)) {
                LogUtils.log("startUploadFile", " 要上传的文件存在，可以上传 ");
                UploadQiNiuFileBean qiniuFile = new UploadQiNiuFileBean();
                qiniuFile.setIsCancelled(false);
                UpCancellationSignal signal = new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return qiniuFile.getIsCancelled();
                    }
                };
                qiniuFile.setFilePath(filePath);
                qiniuFile.setQiniuPath(qiniuPath);
                qiniuFile.setUpCancellationSignal(signal);
                qiniuFile.setUploadState(1); //上传中
                qiniuFile.setPlayImageView(playImageView);
                qiniuFile.setCircleProgress(circleProgressBar);
                uploadFiles.add(qiniuFile);
                fetchTokenAndUpload(context, filePath, qiniuPath);
            }else {
                LogUtils.log("startUploadFile", " 选择的文件正在上传 ");
                //刷新CircleProgress
                int index = indexOfFile(filePath);
                uploadFiles.get(index).setCircleProgress(circleProgressBar);
                uploadFiles.get(index).setPlayImageView(playImageView);
                uploadFiles.get(index).setIsCancelled(false);
                updateState(filePath,qiniuPath,1); //上传中
                if (getUploadStateByPath(filePath) ==1){
                    fetchTokenAndUpload(context, filePath, qiniuPath);
                }
            }
        } else {
            LogUtils.log("startUploadFile 0000000", " 要上传的文件不存在 ");
        }
    }
    /**
     * Receives each outcome as the path, the remote key or null, a success flag and a message.
     * setUploadCallback replaces it and reset clears it, so only one listener is held at a time.
     */
    private BackResultCallback callback;
    //获取token
    public void fetchTokenAndUpload(final Context context , final String filePath,final String qiniuPath) {
        ProcessImageView imageView = findImageView(filePath);
        // Without a network the entry is set to state 3 and its view shows retry, and the callback
        // is not told. With a network the retry mark is cleared before the token step.
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
            if (containsFile(filePath)) {
                if (null != imageView) {
                    //显示重试
                    imageView.setUploadFail(true);
                }
                updateState(filePath, qiniuPath, 3);
            }
            return;
        } else {
            if (null != imageView) {
                //隐藏环形进度条，同时隐藏重试
                imageView.setUploadFail(false);
            }

        }
        // Example: a token stored 30 minutes ago gives 1800000, which is under 3600000 (one hour),
        // so it is reused. After an hour, or while upToken is empty, a new one is requested.
        long interval = System.currentTimeMillis() - this.tokenTime;
        if ((interval < 3600000L) && (!StringUtils2.isEmpty(this.upToken))) {
            doUpload(context, this.upToken, filePath, qiniuPath);
        } else {
            ServerApi.prefetchUserUptoken(context, new ResponseCallback2() {
                @Override
                public void onResponse(String res) {
                    LogUtils.log("7牛token response", " ========== ");
                    Gson gson = new Gson();
                    try {
                        Result result = gson.fromJson(res, Result.class);
                        // Success needs both code 0 and a non-empty data object. The raw response
                        // is parsed a second time as JSON to reach data.
                        if ((result != null) && (result.getCode() == 0)) {
                            JSONObject map = new JSONObject(res);
                            JSONObject obj = map.getJSONObject("data");
                            // getJSONObject throws when data is missing, which lands in the catch
                            // below with the same failure handling.
                            if ((obj == null) || obj.toString().equals("{}")) {
                                //显示重试
                                if (containsFile(filePath)) {
                                    ProcessImageView imageView = findImageView(filePath);
                                    if (null != imageView) {
                                        imageView.setUploadFail(true);
                                    }
                                    updateState(filePath, qiniuPath, 3);
                                }
                                if (callback != null) {
                                    callback.OnBackResult(filePath, null, false, res);
                                }
                                return;
                            }
                            // optString gives an empty string when upToken is absent. The token
                            // and its time are stored on the outer instance, so later files within
                            // the hour skip the request.
                            QiniuUploader.this.upToken = obj.optString("upToken");
                            QiniuUploader.this.tokenTime = System.currentTimeMillis();
                            doUpload(context, upToken, filePath, qiniuPath);
                        } else {
                            //显示重试
                            if (null != result) {
                                // Each failure branch here and below follows one pattern: if the
                                // path is still listed, show retry and set state 3, then report
                                // false to the callback with the best message at hand.
                                if (containsFile(filePath)) {
                                    ProcessImageView imageView = findImageView(filePath);
                                    if (null != imageView) {
                                        imageView.setUploadFail(true);
                                    }
                                    updateState(filePath, qiniuPath, 3);
                                }
                                if (callback != null) {
                                    callback.OnBackResult(filePath, null, false, result != null ? result.getMessage() : "获取7牛token失败");
                                }
                            } else {
                                LogUtils.log("7牛token获取失败 -- ", "获取7牛token失败");
                                //显示重试
                                if (containsFile(filePath)) {
                                    ProcessImageView imageView = findImageView(filePath);
                                    if (null != imageView) {
                                        imageView.setUploadFail(true);
                                    }
                                    updateState(filePath, qiniuPath, 3);
                                }

                                if (callback != null) {
                                    callback.OnBackResult(filePath, null, false, result != null ? result.getMessage() : "获取7牛token失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.log("7牛token获取失败 -- ", "" + e.getMessage());
                        LogUtils.log("JsonSyntaxException====", e.getMessage());
                        //显示重试
                        if (containsFile(filePath)) {
                            ProcessImageView imageView = findImageView(filePath);
                            if (null != imageView) {
                                imageView.setUploadFail(true);
                            }
                            updateState(filePath, qiniuPath, 3);
                        }
                        if (callback != null) {
                            callback.OnBackResult(filePath, null, false, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Call request, Exception e) {
                    // A failed token request takes the same failure path as a bad response.
                    LogUtils.log("7牛token获取失败onError=========", e.getMessage());
                    //显示重试
                    if (containsFile(filePath)) {
                        ProcessImageView imageView = findImageView(filePath);
                        if (null != imageView) {
                            imageView.setUploadFail(true);
                        }
                        updateState(filePath, qiniuPath, 3);
                    }
                    if (callback != null) {
                        callback.OnBackResult(filePath, null, false, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Builds a remote key and passes the file to the shared upload manager, with a completion
     * handler, a progress handler and the entry's cancellation signal.
     */
    private void doUpload(final Context context , final String upToken, final String filePath, String qiniuPath) {
        // The suffix runs from the last "." in the file name to the end, for example ".mp4". A file
        // name with no dot gives an empty suffix.
        String fileSuffix = filePath.lastIndexOf(".") > filePath.lastIndexOf("/") ? filePath.substring(filePath.lastIndexOf(".")) : "";
         // One timestamp feeds both the date folders and the key name, so the two agree.
         long lastTime = System.currentTimeMillis();

         String dateTime = StringUtils2.formatTime(lastTime, "yyyy");
         String date = StringUtils2.formatTime(lastTime, "MMdd");
         final UpCancellationSignal signal = getCancellationSignal(filePath);
         // The key is qiniuPath/yyyy/MMdd/ followed by lastTime, a random long and the suffix.
         // lastTime plus a String concatenates, so the numbers are joined as text, not added.
         // Example: qiniuPath "img", lastTime 1000 and random 42 give
         // img/<yyyy>/<MMdd>/100042.jpg.
         VideoUploadHelper.getInstance().getUploadManager().put(filePath, qiniuPath + "/" + dateTime + "/" + date + "/" + (lastTime + (new Random().nextLong() + fileSuffix)), upToken, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
                // On success the entry takes the key Qiniu returned and state 2. The view change
                // is posted to the handler rather than made here.
                if (info.isOK()) {
                    //隐藏环形进度条，同时隐藏重试
                    ProcessImageView imageView = findImageView(filePath);
                    updateState(filePath, key, 2);
                    if (null != imageView) {
                        Message msg = handler.obtainMessage();
                        msg.obj = imageView;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                    LogUtils.log("文件上传成功", " 88888888888888888 " + key);
                    LogUtils.log("callbackResult", " 88888888888888888 " + String.valueOf(callback));
                    if (callback != null) {
                        callback.OnBackResult(filePath, key, true, "上传7牛成功");
                    }
                } else {
                    // Failure touches views and state only while the path is listed. The callback,
                    // if set, is told whether or not the path is listed.
                    if (containsFile(filePath)) {
                        ProcessImageView imageView = findImageView(filePath);
                        // For .mp4 files the play icon and circle are hidden and clickListener
                        // gets the path, before the retry mark and state 3 are applied.
                        if(!StringUtils2.isEmpty(filePath) && filePath.endsWith(".mp4")) {
                            ImageView imageView2 = findPlayImageView(filePath);
                            View circleProgress= findCircleProgress(filePath);
                            //隐藏视频的播放按钮和进度
                            if (imageView2 != null) {
                                imageView2.setVisibility(View.GONE);
                            }
                            if (circleProgress != null) {
                                circleProgress.setVisibility(View.GONE);
                            }
                            if (clickListener != null) {
                                clickListener.onClicked(filePath);
                            }
                        }
                        if (null != imageView) {
                            //显示重试
                            imageView.setUploadFail(true);
                        }
                        updateState(filePath, qiniuPath, 3);
                    }
                    if (callback != null) {
                        callback.OnBackResult(filePath, null, false, info != null ? info.toString() : "上传7牛失败");
                    }
                }
            }
        }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true, new UpProgressHandler() {
            // The null argument leaves the mime type unset and true turns on CRC checking, per the
            // Qiniu UploadOptions constructor. The progress handler and signal follow.
            public void progress(String key, double percent) {
                LogUtils.log("文件上传成功", " 8888888888888888--" + "--" + percent);
                // percent arrives as a fraction: 0.427 becomes 42 after the cast truncates it.
                final int percentInt = (int)(percent * 100.0D);
                ImageView playImageView = findPlayImageView(filePath);
                ProcessImageView imageViewProcess = findImageView(filePath);
                View circleProgressBar = findCircleProgress(filePath);
                if (null != imageViewProcess) {
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putInt("percent", percentInt);
                    msg.setData(bundle);
                    msg.obj = imageViewProcess;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                // For entries with a circle, the circle is shown and the play icon hidden directly
                // in this callback, while the percent itself goes through the handler.
                if (circleProgressBar != null){
                    circleProgressBar.setVisibility(View.VISIBLE);
                    if (playImageView != null){
                        playImageView.setVisibility(View.GONE);
                    }
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putInt("percent", percentInt);
                    bundle.putString("filePath", filePath);
                    msg.setData(bundle);
                    msg.obj = circleProgressBar;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
                // The shared text and bar never show less than 6: a percentInt of 3 shows "6%" and
                // sets the bar to 6, while 42 shows 42. These views are not per file, so parallel
                // uploads overwrite each other's values.
                if (percentText != null) {
                    String percentTextStr = percentInt < 6 ? "6" : percentInt + "";
                    percentText.setText(percentTextStr + "%");
                }
                if (progressBar != null) {
                    progressBar.setProgress(percentInt  >= 6 ? percentInt : 6);
                }
                if (progressLabel != null) {
                    progressLabel.setText("上传进度：" + percentInt + "%");
                }
             }
        }, signal));
    }

    public void setUploadCallback(BackResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Public views that a caller may assign to show one shared progress readout; each is skipped
     * while null.
     */
    public TextView percentText;
    public ProgressBar progressBar;
    private TextView progressLabel;
}
