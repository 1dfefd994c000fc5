/*
 * Waits two seconds, then calls ImageUtils.saveImage to write the file named fileName from saveDir
 * into the BLXKImage folder under AppContext's storage root. It passes a PosterSaveCallback
 * holding this task and that folder. Only an interrupted sleep is caught; it shows a failure toast
 * worded by isPoster and hides the wait dialog.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.io.File;

class PosterSaveTask implements Runnable {
    final WebViewActivity activity;
    final String saveDir;
    final String fileName;
    final boolean isPoster;

    PosterSaveTask(WebViewActivity activity, String saveDir, String fileName, boolean isPoster) {
        this.activity = activity;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.isPoster = isPoster;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
            // The trailing File.separator lets PosterSaveCallback build the file URI by plain
            // concatenation.
            String imageDir = AppContext.getInstance().storageRoot + "BLXKImage" + File.separator;
            ImageUtils.saveImage(WebViewActivity.instance, this.saveDir, imageDir, this.fileName, new PosterSaveCallback(this, imageDir));
        } catch (InterruptedException e) {
            e.printStackTrace();
            CommonBaseApplication.showToast(this.isPoster ? "海报生成失败，请稍后重试!" : "图片保存失败");
            this.activity.hideWaitDialog();
        }
    }
}
