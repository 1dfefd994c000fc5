/*
 * Handles the server reply to an audio conversion request made while sharing a voice message. Both
 * onError and onResponse dismiss the fragment's progress dialog before anything else. When the
 * JSON reply has code 0, it builds a share bean whose content URL is the reply's data field and
 * opens the share dialog. Any other code shows a failure toast. The fragment and the share type
 * are reached through the ShareDownloadRunnable that created this callback.
 */
package com.garvafen.app.view.fragment;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;

import app.tracking.ShareDialogManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class AudioConvertCallback extends ResponseCallback2 {
    public AudioConvertCallback(ShareDownloadRunnable shareDownloadRunnable) {
        this.runnable = shareDownloadRunnable;
    }

    /**
     * Back-reference to the runnable that started the conversion, used to reach the owning
     * ChatFragment's dialog and activity and the share type chosen upstream.
     */
    private final ShareDownloadRunnable runnable;


    @Override
    public void onError(Call call, Exception e) {
        runnable.callback.fragment.progressDialog.dismiss();
        CommonBaseApplication.showToastText("资源生成失败！");
    }

    @Override
    public void onResponse(String response) {
        runnable.callback.fragment.progressDialog.dismiss();
        LogUtils.log("音频转换后 response", " ======= " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt returns 0 when the code key is absent, so a reply without a code is treated
            // as success.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                String urlKey = jsonObject.optString("data");
                LogUtils.log("音频分享 urlKey", " ======= " + urlKey);
                BLShareContentBean shareContentBean = new BLShareContentBean();
                shareContentBean.setShareTargetType(101);
                shareContentBean.setAddGold(true);
                shareContentBean.setShareTitle("来自星光课堂APP的音频分享");
                shareContentBean.setShareContent("星光课堂——对话世界 乐享未来");
                shareContentBean.setShareContentUrl(urlKey);
                shareContentBean.setShareIconUrl("");
                // This callback is only created for share type 4, so the value passed on here is
                // 4.
                shareContentBean.setShareType(runnable.callback.shareType);

                ShareDialogManager.getInstance().showShareDialog(runnable.callback.fragment.getActivity(), shareContentBean, null);
            } else {
                CommonBaseApplication.showToastText("资源生成失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
