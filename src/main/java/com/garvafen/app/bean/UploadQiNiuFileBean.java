/*
 * Tracks one file upload to Qiniu storage together with the views that show it: local path, upload
 * state, remote path, a cancel flag, the SDK cancellation signal, a progress image, a play icon
 * and a circle progress. Every member is a plain get/set with no checks, so the caller must keep
 * the state fields and the views in step itself.
 */
package com.garvafen.app.bean;

import android.widget.ImageView;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.github.ring.CircleProgress;
import com.qiniu.android.storage.UpCancellationSignal;

/**
 * Plain holder the screens fill and read.
 */
public class UploadQiNiuFileBean {
    private String filePath;
    /**
     * A plain int with no set of allowed values defined here; it reads 0 until setUploadState is
     * called.
     */
    private int uploadState;
    /**
     * Null until setQiniuPath is called.
     */
    private String qiniuPath;
    /**
     * Only a stored flag; setting it does nothing to a running upload unless the
     * UpCancellationSignal implementation reads it.
     */
    private boolean isCancelled;
    private ProcessImageView imageView;
    /**
     * The Qiniu SDK polls this signal's isCancelled during an upload, so this is the object that
     * actually stops one.
     */
    private UpCancellationSignal upCancellationSignal;
    private ImageView playImageView;
    private CircleProgress circleProgress;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getQiniuPath() {
        return qiniuPath;
    }

    public void setQiniuPath(String qiniuPath) {
        this.qiniuPath = qiniuPath;
    }

    /**
     * Named getIsCancelled instead of isCancelled, so tools that follow the JavaBeans is-prefix
     * for booleans will not see it as a property.
     */
    public boolean getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public ProcessImageView getImageView() {
        return imageView;
    }

    public void setImageView(ProcessImageView imageView) {
        this.imageView = imageView;
    }

    public UpCancellationSignal getUpCancellationSignal() {
        return upCancellationSignal;
    }

    public void setUpCancellationSignal(UpCancellationSignal upCancellationSignal) {
        this.upCancellationSignal = upCancellationSignal;
    }

    public ImageView getPlayImageView() {
        return playImageView;
    }

    public void setPlayImageView(ImageView playImageView) {
        this.playImageView = playImageView;
    }

    public CircleProgress getCircleProgress() {
        return circleProgress;
    }

    public void setCircleProgress(CircleProgress circleProgress) {
        this.circleProgress = circleProgress;
    }
}
