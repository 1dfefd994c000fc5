/*
 * Completion handler for the first upload of a large picked video. On success it stores the
 * returned value as originalUrl and sends the saved message. It always calls finishTask so the
 * queue can move on.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.basemoudle.utils.LogUtils;

class VideoSendUploadCallback implements BackResultCallback {
    public VideoSendUploadCallback(VideoSendUploadTask videoSendUploadTask) {
        this.task = videoSendUploadTask;
    }

    private final VideoSendUploadTask task;

    @Override
    public void OnBackResult(Object progress) {
        LogUtils.print("上传进度===" + progress);
    }

    @Override
    public void OnBackResult(Object function, Object cur, Object total, Object info) {
        LogUtils.print("上传成功===" + total);
        // The success flag arrives as the third argument and the uploaded path as the second.
        if ((Boolean) total) {
            task.message.setAttribute("originalUrl", (String) cur);
            task.fragment.sendMessage(task.message);
        }
        TaskQueue.getInstance().finishTask();

    }
}
