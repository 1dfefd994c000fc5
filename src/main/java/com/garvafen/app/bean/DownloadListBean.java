/*
 * Tracks one download: its name, its URL, and three int values for the amount done, the total and
 * a state, each changeable through a setter.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class DownloadListBean {
    private String downloadName;
    private String downloadUrl;
    /**
     * Both sizes are ints, so integer division loses the fraction. For example, 30 / 120 gives 0,
     * while 30 * 100 / 120 gives 25 as a percent. A total of 0 makes int division throw
     * ArithmeticException, and values above 2147483647 cannot be held.
     */
    private int downloadSize;
    private int downloadTotalSize;
    private int downloadState;

    public String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public int getDownloadTotalSize() {
        return downloadTotalSize;
    }

    public void setDownloadTotalSize(int downloadTotalSize) {
        this.downloadTotalSize = downloadTotalSize;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}
