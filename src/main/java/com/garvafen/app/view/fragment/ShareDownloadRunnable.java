/*
 * Acts on an upload result for sharing, on the UI thread. On success a voice upload with share
 * type 4 is sent for format conversion and finished by AudioConvertCallback. Any other type
 * dismisses the dialog and shares a URL formed by prefixing the uploaded file name. On failure the
 * dialog is dismissed and a toast is shown.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.api.ServerApi;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;

import app.tracking.ShareDialogManager;

class ShareDownloadRunnable implements Runnable {
    public ShareDownloadRunnable(ShareDownloadResultCallback callback, String msg, boolean function, final String error) {
        this.callback = callback;
        this.resultMessage = msg;
        this.success = function;
        // The third callback value, named error upstream, is used as the uploaded file name.
        this.fileName = error;
    }

    final ShareDownloadResultCallback callback;
    private final String resultMessage;
    private final boolean success;
    private final String fileName;

    @Override
    public void run() {
        LogUtils.log("msg", " ==== " + resultMessage);
        if (success) {
            if (callback.shareType == 4) {
                // The target name replaces .amr with .mp3, so a1.amr becomes a1.mp3; the progress
                // dialog stays open until AudioConvertCallback dismisses it.
                ServerApi.audioPfop(fileName, fileName.replace(".amr", ".mp3"), callback.fragment.getActivity(), new AudioConvertCallback(this));
            } else {
                callback.fragment.progressDialog.dismiss();
                BLShareContentBean shareContentBean = new BLShareContentBean();
                shareContentBean.setShareTargetType(101);
                shareContentBean.setAddGold(true);
                shareContentBean.setShareTitle("来自星光课堂APP的视频分享");
                shareContentBean.setShareContent("星光课堂——对话世界 乐享未来");
                shareContentBean.setShareContentUrl("http://media.example/" + fileName);
                shareContentBean.setShareIconUrl("");
                shareContentBean.setShareType(callback.shareType);

                ShareDialogManager.getInstance().showShareDialog(callback.fragment.getActivity(), shareContentBean, null);
            }
        } else {
            callback.fragment.progressDialog.dismiss();
            CommonBaseApplication.showToastText("资源生成失败!");
        }
    }
}
