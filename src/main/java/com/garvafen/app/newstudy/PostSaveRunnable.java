/*
 * Delayed step that passes the save task's activity, folder path and file name from a
 * SaveImageCallback to NewWebViewActivity.saveImage.
 */
package com.garvafen.app.newstudy;

class PostSaveRunnable implements Runnable {
    final SaveImageCallback callback;

    PostSaveRunnable(SaveImageCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        SaveImageCallback saveImageCallback = this.callback;
        NewWebViewActivity.saveImage(saveImageCallback.task.activity, saveImageCallback.folderPath, saveImageCallback.task.fileName);
    }
}
