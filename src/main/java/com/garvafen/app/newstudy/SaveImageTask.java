package com.garvafen.app.newstudy;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.io.File;

/**
 * Saves the image at val$imageUrl under the app's DCIM path in a BLXKImage folder, then hands the
 * result to SaveImageCallback.
 */
class SaveImageTask implements Runnable {
    final /* synthetic */ NewWebViewActivity this$0;
    final /* synthetic */ String val$fileName;
    final /* synthetic */ String val$imageUrl;
    final /* synthetic */ boolean val$isPoster;

    SaveImageTask(NewWebViewActivity newWebViewActivity, String str, String str2, boolean z) {
        this.this$0 = newWebViewActivity;
        this.val$imageUrl = str;
        this.val$fileName = str2;
        this.val$isPoster = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Blocks the calling thread for two seconds before saving, so this must not run on the
            // main thread.
            Thread.sleep(2000L);
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.getInstance().dcimPath);
            sb.append("BLXKImage");
            String str = File.separator;
            sb.append(str);
            // The folder path always ends in a separator, so the file name can be appended
            // directly.
            String sb2 = sb.toString();
            NewWebViewActivity newWebViewActivity = NewWebViewActivity.instance;
            ImageUtils.saveImage(newWebViewActivity, this.val$imageUrl, sb2, this.val$fileName, new SaveImageCallback(this, sb2));
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            CommonBaseApplication.showShortBottomToast(this.val$isPoster ? "海报生成失败，请稍后重试!" : "图片保存失败");
            this.this$0.hideWaitDialog();
        }
    }
}
