/*
 * Reacts once ImageUtils.saveImage invokes it for a PosterSaveTask. For a poster, it sends message
 * 1 to the activity's uiHandler and opens the file URI built from saveDir and the task's file name
 * in ImagePagerActivity. In every case, it then posts a PosterShowRunnable on the activity's main
 * looper, which runs 800 ms later.
 */
package com.garvafen.app.view.activity;

import android.os.Handler;
import android.os.Message;

import com.garvafen.app.callback.SelectionCallback;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;

import java.util.ArrayList;

class PosterSaveCallback implements SelectionCallback {
    final PosterSaveTask task;
    final String saveDir;

    PosterSaveCallback(PosterSaveTask task, String saveDir) {
        this.task = task;
        this.saveDir = saveDir;
    }

    @Override
    public void onSelected(int position) {
        // for a poster, notify the activity and open the saved file in the image viewer
        if (this.task.isPoster) {
            Message message = new Message();
            message.what = 1;
            this.task.activity.uiHandler.sendMessage(message);
            ArrayList list = new ArrayList();
            // saveDir ends with a separator, so appending the file name yields a full path. For
            // example, root plus "BLXKImage/" plus "a.jpg".
            list.add("file://" + this.saveDir + this.task.fileName);
            ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(100, 100);
            ImagePagerActivity.startImagePagerActivity(WebViewActivity.instance,
                    list, 0, size, "", 0, 0, 0, false);
        }

        (new Handler(this.task.activity.getMainLooper()))
                .postDelayed(new PosterShowRunnable(this), 800L);
    }
}
