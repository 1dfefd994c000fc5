/*
 * Finishes one answer after its voice upload. Success submits the answer using the fields held by
 * the owning QiniuTokenCallback, with the returned result string as its voice value. Failure only
 * clears the activity's uploading flag, and the object-based overload does nothing.
 */
package com.garvafen.app.newstudy;

import com.garvafen.app.callback.BackResultHandler;
import com.garvafen.basemoudle.utils.LogUtils;

class UploadCallback implements BackResultHandler {
    final QiniuTokenCallback owner;

    UploadCallback(QiniuTokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void OnBackResult(boolean isSuccess, String msg, String resultStr) {
        LogUtils.logDebug("testbackresult", isSuccess + "__" + msg + "__" + resultStr);
        if (isSuccess) {
            owner.activity.submitAnswer(owner.questionId, owner.userAnswer, owner.score + "", resultStr);
        } else {
            owner.activity.uploading = false;
        }
    }

    @Override
    public void OnBackResult(Object resultBean) {
    }
}
