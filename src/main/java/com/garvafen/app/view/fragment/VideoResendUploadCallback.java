/*
 * Completion handler for re-uploading a large video on resend. When the upload reports success, it
 * stores the returned value as videoPath and sends the message. In every case it calls finishTask
 * so the TaskQueue can proceed.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.basemoudle.utils.LogUtils;

class VideoResendUploadCallback implements BackResultCallback {
    public VideoResendUploadCallback(VideoResendUploadTask videoResendUploadTask) {
        this.task = videoResendUploadTask;
    }

    private final VideoResendUploadTask task;

    @Override
    public void OnBackResult(Object progress) {
        LogUtils.print("上传进度===" + progress);
    }

    @Override
    public void OnBackResult(Object function, Object cur, Object total, Object info) {
        LogUtils.print("上传成功===" + total);
        // The success flag arrives as the third argument and the uploaded path as the second.
        if ((Boolean) total) {
            task.message.setAttribute("videoPath", (String) cur);
            task.fragment.sendMessage(task.message);
        }
        TaskQueue.getInstance().finishTask();

    }
}
