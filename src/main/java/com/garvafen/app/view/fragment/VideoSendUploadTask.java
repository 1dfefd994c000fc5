/*
 * Queued job that uploads a picked large video with the fragment's shared uploader, under the
 * Upload/Eas/Video path, and registers a VideoSendUploadCallback to send the message afterwards.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.task2.Job;
import com.hyphenate.chat.EMMessage;

class VideoSendUploadTask implements Job {
    final ChatFragment fragment;

    public VideoSendUploadTask(ChatFragment fragment, String path, EMMessage message) {
        this.fragment = fragment;
        this.path = path;
        this.message = message;
    }

    private final String path;
    final EMMessage message;

    @Override
    public void perform() {
        fragment.fileUploader.reset();
        fragment.fileUploader.upload(fragment.getActivity(), path, null, "Upload/Eas/Video", 0);
        fragment.fileUploader.setCallback(new VideoSendUploadCallback(this));
    }


}
