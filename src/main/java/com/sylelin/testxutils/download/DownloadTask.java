package com.sylelin.testxutils.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * One entry of the DownloadManager's list: what is fetched, where it goes, and how far it has got.
 * A new task waits until the manager starts it; the handler exists once it was started.
 */
public class DownloadTask {

    private String label;
    private String downloadUrl;
    private String fileName;
    private String fileSavePath;
    /** Bytes received so far. */
    private long progress;
    /** Bytes in all, 0 or less while unknown. */
    private long fileLength;
    private HttpHandler.State state = HttpHandler.State.WAITING;
    private HttpHandler<File> handler;

    /** Name shown in the list. */
    public String getLabel() {
        return label;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    /** Directory the file is saved in. */
    public String getFileSavePath() {
        return fileSavePath;
    }

    public long getProgress() {
        return progress;
    }

    void setProgress(long progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public HttpHandler.State getState() {
        return state;
    }

    void setState(HttpHandler.State state) {
        this.state = state;
    }

    /** The running transfer's handle; its request callback is a DownloadManager.DownloadHandler. */
    public HttpHandler<File> getHandler() {
        return handler;
    }

    void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }
}
