package com.garvafen.app.view.activity;

import com.garvafen.app.callback.BackResultHandler;
import com.garvafen.basemoudle.utils.LogUtils;

/**
 * Receives the result of the voice-file upload and then sends the answer with the stored question
 * data.
 */
class UploadCallback implements BackResultHandler {

    final QiniuTokenCallback outer;

    UploadCallback(QiniuTokenCallback outer) {
        this.outer = outer;
    }

    @Override
    public void OnBackResult(Object result) {
    }

    @Override
    public void OnBackResult(boolean isSuc, String serverPath, String localPath) {
        //上传音频（userAnswerVoice）返回
        LogUtils.log("testbackresult", isSuc + "__" + serverPath + "__" + localPath);
        // ServerApi.uploadFile passes a message second and the uploaded key third (localPath), so
        // the key is the voice value. The answer is sent only when the upload succeeded; else it
        // is queued for the batch at the end of the video.
        if (!isSuc) {
            outer.queueAnswer();
            return;
        }
        outer.activity.uploadAnswer(outer.questionId, outer.userAnswer, outer.score + "", localPath);
    }
}
