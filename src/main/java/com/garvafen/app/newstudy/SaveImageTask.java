/*
 * Background job that waits two seconds, builds a BLXKImage folder path under the app's DCIM path,
 * and asks ImageUtils to save the image there with a SaveImageCallback for the result. If the wait
 * is interrupted, it shows a failure toast worded by isPoster and hides the activity's wait
 * dialog.
 */
package com.garvafen.app.newstudy;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.io.File;

/**
 * Saves the image at imageUrl under the app's DCIM path in a BLXKImage folder, then hands the
 * result to SaveImageCallback.
 */
class SaveImageTask implements Runnable {
    final NewWebViewActivity activity;
    final String fileName;
    final String imageUrl;
    final boolean isPoster;

    SaveImageTask(NewWebViewActivity activity, String imageUrl, String fileName, boolean isPoster) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.isPoster = isPoster;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Thread.sleep blocks the calling thread for 2000 ms, so this task belongs off the
            // main thread.
            Thread.sleep(2000L);
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.getInstance().dcimPath);
            sb.append("BLXKImage");
            sb.append(File.separator);
            String folderPath = sb.toString();
            // The save uses the static NewWebViewActivity.instance as its context, while the
            // failure path uses the activity field.
            ImageUtils.saveImage(NewWebViewActivity.instance, this.imageUrl, folderPath, this.fileName, new SaveImageCallback(this, folderPath));
        } catch (InterruptedException e) {
            e.printStackTrace();
            CommonBaseApplication.showShortBottomToast(this.isPoster ? "海报生成失败，请稍后重试!" : "图片保存失败");
            this.activity.hideWaitDialog();
        }
    }
}
