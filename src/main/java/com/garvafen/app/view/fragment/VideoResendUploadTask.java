/*
 * Queued job that re-uploads a large video's local file with the fragment's shared uploader, under
 * the Upload/Eas/Video path, and registers a VideoResendUploadCallback to finish the resend.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.task2.Job;
import com.hyphenate.chat.EMMessage;

class VideoResendUploadTask implements Job {
    final ChatFragment fragment;

    public VideoResendUploadTask(ChatFragment fragment, String localVideoPath, EMMessage message) {
        this.fragment = fragment;
        this.localVideoPath = localVideoPath;
        this.message = message;
    }

    private final String localVideoPath;
    final EMMessage message;

    @Override
    public void perform() {
        fragment.fileUploader.reset();
        fragment.fileUploader.upload(fragment.getActivity(), localVideoPath, null, "Upload/Eas/Video", 0);
        fragment.fileUploader.setCallback(new VideoResendUploadCallback(this));
    }


}
