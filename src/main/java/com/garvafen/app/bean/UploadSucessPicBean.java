package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class UploadSucessPicBean {
    private String filePath;
    private String qiniuPath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setQiniuPath(String qiniuPath) {
        this.qiniuPath = qiniuPath;
    }
}
