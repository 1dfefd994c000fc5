/*
 * Tracks one picture or video through upload and transcoding, and draws its state onto the views
 * it is given. A caller attaches an ImageView for the play button, a CircleProgress and a
 * ProcessImageView, registers a BackResultCallback, sets uploadState and then calls
 * setPicVideoView. That method updates the views for the current state. For the upload and
 * transcode states it also hands this object and the callback to its PicVideoUploader.
 * cancelUpload and cancelTransCoder forward to that uploader's cancel and stop, and the other
 * fields carry paths, media values, list position and a count of transcode failures.
 */
package com.garvafen.app.bean;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.upload.PicVideoUploader;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.github.ring.CircleProgress;

public class BLUploadPicVideoBean {

    /**
     * The ten codes 0 to 9 are the values uploadState takes; setPicVideoView handles each except
     * UPLOAD_CANCEL, which reaches the default branch and leaves the views as they are.
     */
    public static final int UPLOAD_WAIT = 0; //上传已加入队列,但是未开始进行
    public static final int UPLOAD_DOING = 1;  //表示正在上传中
    public static final int UPLOAD_SUCESS = 2; //表示上传成功
    public static final int UPLOAD_FAIL = 3;  //上传失败
    public static final int UPLOAD_CANCEL = 4;  //上传取消
    public static final int UPLOAD_IMMEDIATE = 5;  //立即上传
    public static final int UPLOAD_TRANSCODER_WAIT = 6;  // 转码等待
    public static final int UPLOAD_TRANSCODER_IMMEDIATE = 7;  //立即转码
    public static final int UPLOAD_TRANSCODER_DOING = 8;  //转码中
    public static final int UPLOAD_TRANSCODER_FAIL = 9;  //转码失败

    private ImageView ivPlay;
    /**
     * Stays -1 until set by the full constructor or setType; setPicVideoView treats only 0 as a
     * picture, so -1 counts as a video and shows the play button on success.
     */
    private int type = -1;
    /**
     * Only one callback is kept, and it is passed to the uploader on each upload or transcode
     * call, so register it before setPicVideoView runs in those states.
     */
    private BackResultCallback iCallbackResult;
    /**
     * 七牛上传管理
     */
    private PicVideoUploader uploadQiNiuManager = new PicVideoUploader();
    /**
     * 取消上传(删除)
     */
    private boolean isCancelled;
    /**
     * setPicVideoView uses processImageView in every state it handles and circleProgress in the
     * wait, upload and transcode states, both without null checks, so set them before calling it;
     * only ivPlay may stay null.
     */
    private CircleProgress circleProgress;
    private ProcessImageView processImageView;
    /**
     * 上传状态   0 等待上传  1 正在上传 2成功  3失败 4取消上传(点击时删除)
     */
    private int uploadState = UPLOAD_WAIT;

    /**
     * 文件本地路径
     */
    private String filePath;
    /**
     * 标识ID
     */
    private int fileIdentificationId;
    /**
     * 七牛地址
     */
    private String qiniuPath;
    /**
     * 在整个数据中的位置
     */
    private int position;

    /**
     * 转码失败计数
     */
    private int transFailCount;

    /**
     * 当前的转码进度
     */
    public int mCurrentProgress = 0;

    /**
     * Reads the same field as getIvPlay, and setIvPlay and setPlayImageView write that same field,
     * so either pair can be used.
     */
    public ImageView getPlayImageView() {
        return ivPlay;
    }

    /**
     * A second call replaces the first callback rather than adding a second one.
     */
    public void addCallbackResultInterface(BackResultCallback iCallbackResult) {
        this.iCallbackResult = iCallbackResult;
    }

    /**
     * 设置图像视频等View视图模式
     */
    public void setPicVideoView() {
        LogUtils.log("type", " &&&&&&&&&&&&& " + type);
        LogUtils.log("uploadState", " &&&&&&&&&&&&& " + uploadState);
        // Each call reapplies the whole view state, so it can run again after new views are bound;
        // in the upload and transcode states each call also invokes the uploader again.
        switch (uploadState) {
            case UPLOAD_FAIL:
                //状态上传失败
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
                // The upload-fail branch switches the overlay to a custom tip with a fixed text,
                // the same steps the transcode-fail branch takes with its own text.
                processImageView.setCustomUploadTip(true);
                processImageView.setProgressTip("\u4e0a\u4f20\u5931\u8d25");
                processImageView.setUploadFail(false);
                break;
            case UPLOAD_WAIT:
                //表示等待
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
                circleProgress.setVisibility(View.VISIBLE);
                // Waiting shows the ring at zero while the overlay is set to 100.
                circleProgress.setProgress(0.0F);
                processImageView.setProgress(100);
                break;
            case UPLOAD_DOING:
            case UPLOAD_IMMEDIATE:
                //表示正在上传,开始进度 上传的立即上传值
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
                circleProgress.setVisibility(View.VISIBLE);
                processImageView.setProgress(100);
                // Runs for both UPLOAD_DOING and UPLOAD_IMMEDIATE, so calling setPicVideoView
                // again while the state is UPLOAD_DOING calls startUpload again.
                uploadQiNiuManager.startUpload(this, iCallbackResult);
                // UPLOAD_IMMEDIATE acts once: after starting, it resets the ring to 0 and moves
                // the state to UPLOAD_DOING, so the next call leaves the ring's progress alone.
                if (uploadState == UPLOAD_IMMEDIATE) {
                    circleProgress.setProgress(0.0F);
                    setUploadState(UPLOAD_DOING);
                }
                break;
            case UPLOAD_SUCESS:
                //状态上传成功
                processImageView.setProgress(100);
                // Success is the only branch that can show the play button: type 0 hides it, and
                // any other type, including the default -1, shows it.
                if (ivPlay != null) {
                    // 类型 0 为图片, 不显示播放按钮
                    ivPlay.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                }
                break;
            case UPLOAD_TRANSCODER_WAIT:
            case UPLOAD_TRANSCODER_IMMEDIATE:
            case UPLOAD_TRANSCODER_DOING:
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
                // The ring is reset and hidden for all three transcode states, and progress is
                // shown on the overlay instead.
                circleProgress.setProgress(0.0F);
                circleProgress.setVisibility(View.GONE);
                // DOING and IMMEDIATE draw mCurrentProgress, so a value of 40 shows 40 on the
                // overlay, while WAIT always draws 0.
                if (uploadState == UPLOAD_TRANSCODER_DOING || uploadState == UPLOAD_TRANSCODER_IMMEDIATE) {
                    processImageView.setProgress(mCurrentProgress);
                    processImageView.setProgressTip("\u8f6c\u7801\u4e2d...");

                } else if (uploadState == UPLOAD_TRANSCODER_WAIT) {
                    processImageView.setProgress(0);
                    processImageView.setProgressTip("\u7b49\u5f85\u8f6c\u7801...");
                }
                // Runs for all three transcode states, WAIT included, and the state is not changed
                // here, so UPLOAD_TRANSCODER_IMMEDIATE stays as it is, unlike the upload branch.
                uploadQiNiuManager.transcodeVideo(this, iCallbackResult);
                break;
            case UPLOAD_TRANSCODER_FAIL:
                //转码失败
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
                processImageView.setCustomUploadTip(true);
                processImageView.setProgressTip("\u8f6c\u7801\u5931\u8d25");
                processImageView.setUploadFail(false);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards to the uploader's stop and leaves uploadState unchanged, so the caller sets the
     * next state itself.
     */
    public void cancelTransCoder() {
        if (uploadQiNiuManager != null) {
            uploadQiNiuManager.stop();
        }
    }

    /**
     * 取消上传,停止进度 任务
     */
    public void cancelUpload() {
        // Forwards to the uploader's cancel without touching uploadState or isCancelled; callers
        // update those separately.
        if (uploadQiNiuManager != null) {
            uploadQiNiuManager.cancel();
        }
    }

    /**
     * Sets the media values only; the views, the callback and uploadState keep their defaults, so
     * uploadState starts at UPLOAD_WAIT.
     */
    public BLUploadPicVideoBean(int type, String url, String thumb, Bitmap bitmap, String video_url, Long video_time) {
        this.type = type;
        this.url = url;
        this.thumb = thumb;
        this.bitmap = bitmap;
        this.video_url = video_url;
        this.video_time = video_time;
    }

    /**
     * Leaves type at -1 until setType is called.
     */
    public BLUploadPicVideoBean() {

    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * Returns a boxed Long that may be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long getVideo_time() {
        return video_time;
    }

    public void setVideo_time(Long video_time) {
        this.video_time = video_time;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    public void setIvPlay(ImageView ivPlay) {
        this.ivPlay = ivPlay;
    }

    private Bitmap bitmap;
    private String url;
    private String thumb;
    private String video_url;
    private Long video_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public CircleProgress getCircleProgress() {
        return circleProgress;
    }

    public void setCircleProgress(CircleProgress circleProgress) {
        this.circleProgress = circleProgress;
    }

    public ProcessImageView getProcessImageView() {
        return processImageView;
    }

    public void setProcessImageView(ProcessImageView processImageView) {
        this.processImageView = processImageView;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * Each call with UPLOAD_TRANSCODER_FAIL adds one to transFailCount, even when the state
     * already held that value: setting it twice gives a count of 2. Nothing in this class lowers
     * the count.
     */
    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
        if (uploadState == UPLOAD_TRANSCODER_FAIL) {
            transFailCount++;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlayImageView(ImageView ivPlay) {
        this.ivPlay = ivPlay;
    }

    public PicVideoUploader getUploadQiNiuManager() {
        return uploadQiNiuManager;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileIdentificationId() {
        return fileIdentificationId;
    }

    public void setFileIdentificationId(int fileIdentificationId) {
        this.fileIdentificationId = fileIdentificationId;
    }

    public String getQiniuPath() {
        return qiniuPath;
    }

    public void setQiniuPath(String qiniuPath) {
        this.qiniuPath = qiniuPath;
    }

    /**
     * Starts at 0 and changes only through setUploadState.
     */
    public int getTransFailCount() {
        return transFailCount;
    }

}
