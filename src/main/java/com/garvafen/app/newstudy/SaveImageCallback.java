/*
 * Reacts to a finished image save. For a poster, it signals the activity's handler and opens the
 * saved file in ImagePagerActivity. In every case, it schedules PostSaveRunnable on the main
 * looper 800 ms later.
 */
package com.garvafen.app.newstudy;

import android.os.Handler;
import android.os.Message;

import com.garvafen.app.callback.SelectionCallback;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;

import java.util.ArrayList;

/**
 * Receives the save result from ImageUtils.saveImage; folderPath is the target folder, ending in
 * a separator.
 */
class SaveImageCallback implements SelectionCallback {
    final SaveImageTask task;
    final String folderPath;

    SaveImageCallback(SaveImageTask task, String folderPath) {
        this.task = task;
        this.folderPath = folderPath;
    }

    @Override // com.garvafen.app.callback.SelectionCallback
    public void onSelected(int i) {
        if (this.task.isPoster) {
            Message message = new Message();
            message.what = 1;
            this.task.activity.messageHandler.sendMessage(message);
            ArrayList imageUrls = new ArrayList();
            imageUrls.add("file://" + this.folderPath + this.task.fileName);
            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(100, 100);
            ImagePagerActivity.startImagePagerActivity(NewWebViewActivity.instance, imageUrls, 0, imageSize, "", 0, 0, 0, false);
        }
        // A Handler on the activity's main looper makes the follow-up run on the UI thread,
        // whichever thread delivers this callback.
        new Handler(this.task.activity.getMainLooper()).postDelayed(new PostSaveRunnable(this), 800L);
    }
}
