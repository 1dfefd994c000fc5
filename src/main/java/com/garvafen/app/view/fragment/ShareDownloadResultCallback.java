/*
 * Receives the result of ServerApi.fetchTokenAndUpload for a share and hands it, together with the
 * share type, to a ShareDownloadRunnable on the UI thread. The single-object result form is
 * ignored.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.callback.BackResultHandler;

class ShareDownloadResultCallback implements BackResultHandler {
    public ShareDownloadResultCallback(ChatFragment chatFragment, int type) {
        this.fragment = chatFragment;
        this.shareType = type;
    }

    final ChatFragment fragment;
    final int shareType;

    @Override
    public void OnBackResult(Object result) {
    }

    @Override
    public void OnBackResult(final boolean function, final String msg, final String error) {
        this.fragment.getActivity().runOnUiThread(new ShareDownloadRunnable(this, msg, function, error));
    }
}
