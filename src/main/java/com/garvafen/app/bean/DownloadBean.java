/*
 * Bundles what one download needs: a source url, a save path, an update flag, a group id, two
 * callbacks, a progress view, a DownloadMultipleService.DownloadFile and an int status. It only
 * stores these references and calls none of the callbacks or views itself. Every setter replaces
 * the stored value without checks.
 */
package com.garvafen.app.bean;

import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.commonlib.widget.DownProgressView;

import java.io.Serializable;

public class DownloadBean implements Serializable {
    private String fileUrl;
    private String savePath;
    private boolean isUpdate;
    /**
     * Starts at -1, unlike the other ints, which start at 0, so a bean whose group was never set
     * reads -1 from getGroupId.
     */
    private int group_id = -1;
    private StatusCallback callback;
    private EventCallback callbackResultInter;
    private DownProgressView downProgressView;
    private DownloadMultipleService.DownloadFile downloadFile;
    /**
     * downloadStatus defaults to 0 and accepts any int; no order of states is enforced here.
     */
    private int downloadStatus;

    public StatusCallback getCallback() {
        return callback;
    }

    public EventCallback getCallbackResultInter() {
        return callbackResultInter;
    }

    public DownProgressView getDownProgressView() {
        return downProgressView;
    }

    public DownloadMultipleService.DownloadFile getDownloadFile() {
        return downloadFile;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * The accessors for group_id and isUpdate are named getGroupId/setGroupId and
     * getIsUpdate/setIsUpdate rather than after the field names.
     */
    public int getGroupId() {
        return group_id;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }

    public void setCallbackResultInter(EventCallback callbackResultInter) {
        this.callbackResultInter = callbackResultInter;
    }

    public void setDownProgressView(DownProgressView downProgressView) {
        this.downProgressView = downProgressView;
    }

    public void setDownloadFile(DownloadMultipleService.DownloadFile downloadFile) {
        this.downloadFile = downloadFile;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setGroupId(int group_id) {
        this.group_id = group_id;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
