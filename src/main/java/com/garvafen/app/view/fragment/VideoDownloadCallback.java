/*
 * Chat SDK callback for downloading a remote video before sharing it. It carries the fragment, the
 * share type and the target path. On success or failure it moves to the UI thread through
 * DownloadSuccessRunnable or DownloadFailureRunnable.
 */
package com.garvafen.app.view.fragment;

import android.util.Log;

import com.hyphenate.EMCallBack;

import java.io.File;

class VideoDownloadCallback implements EMCallBack {
    VideoDownloadCallback(ChatFragment fragment, final int type, String localPath) {
        this.fragment = fragment;
        this.type = type;
        this.localPath = localPath;
    }

    final ChatFragment fragment;
    final int type;
    final String localPath;

    @Override
    public void onSuccess() {
        fragment.getActivity().runOnUiThread(new DownloadSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.d("ease", "video progress:" + progress);
    }

    @Override
    public void onError(int error, String msg) {
        Log.e("###", "offline file transfer error:" + msg);
        // A file left at the target path by a failed download is removed, so the cache check in
        // shareMessageFile does not reuse it.
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
        }
        fragment.getActivity().runOnUiThread(new DownloadFailureRunnable(this));
    }
}
