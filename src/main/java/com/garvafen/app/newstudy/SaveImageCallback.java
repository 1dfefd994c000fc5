package com.garvafen.app.newstudy;

import android.os.Handler;
import android.os.Message;

import com.garvafen.app.callback.SelectionCallback;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;

import java.util.ArrayList;

/**
 * Receives the save result from ImageUtils.saveImage; val$picFile is the target folder, ending in
 * a separator.
 */
class SaveImageCallback implements SelectionCallback {
    final /* synthetic */ SaveImageTask this$0;
    final /* synthetic */ String val$picFile;

    SaveImageCallback(SaveImageTask saveImageTask, String str) {
        this.this$0 = saveImageTask;
        this.val$picFile = str;
    }

    @Override // com.garvafen.app.callback.SelectionCallback
    public void onSelected(int i) {
        // Only poster saves send message 1 and open the image viewer on the saved file; plain
        // saves skip straight to the gallery step.
        if (this.this$0.val$isPoster) {
            Message message = new Message();
            message.what = 1;
            this.this$0.this$0.messageHandler.sendMessage(message);
            ArrayList arrayList = new ArrayList();
            arrayList.add("file://" + this.val$picFile + this.this$0.val$fileName);
            ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(100, 100);
            NewWebViewActivity newWebViewActivity = NewWebViewActivity.instance;
            ImagePagerActivity.startImagePagerActivity(newWebViewActivity, arrayList, 0, imageSize, "", 0, 0, 0, false);
        }
        // Runs on the main looper 800 ms later whatever the selection value, so the gallery step
        // follows the viewer launch.
        new Handler(this.this$0.this$0.getMainLooper()).postDelayed(new PostSaveRunnable(this), 800L);
    }
}
