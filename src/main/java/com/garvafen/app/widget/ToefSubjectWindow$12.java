/*
 * Receives the outcome of a scoring run for a ToefSubjectWindow. Both paths do nothing when
 * filterNullContext() is true. Both treat a run where isReListen and isChivoxing are set together
 * as a re-listen: they clear both flags and rerun micLogic() instead of handling the result.
 * Otherwise a success passes json and score to ToefSubjectWindow$12$2 on the ThreadPool executor,
 * and an error goes to ToefSubjectWindow$12$3 on the UI thread.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.view.activity.CourseVideoActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;

import lib.core.base.util.ThreadPool;

class ToefSubjectWindow$12 implements ChivoxCallback {
    final ToefSubjectWindow toefSubjectWindow;

    ToefSubjectWindow$12(ToefSubjectWindow toefSubjectWindow) {
        this.toefSubjectWindow = toefSubjectWindow;
    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder evaluation, String audioUrl, String json) {
        if (this.toefSubjectWindow.filterNullContext()) {
            return;
        }
        LogUtils.log("testjsonSUCCESS", this.toefSubjectWindow.dataBean.getChivoxDataBean().getWords_attr() + "++" + json + "__" + score + "111" + this.toefSubjectWindow.isReListen);
        LogUtils.print("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess point " + score + " audioUrl " + audioUrl + " jsonStr " + json);
        // The URL is stored and the wait dialog hidden before the re-listen check, so even a
        // discarded re-listen result updates audioPath.
        this.toefSubjectWindow.audioPath = audioUrl;
        BaseAppCompatActivity activity = CourseVideoActivity.activeInstance;
        if (activity != null) {
            activity.hideWaitDialog();
            LogUtils.print("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess hideWaitDialog " + System.currentTimeMillis());
        }
        LogUtils.log("testisrelisten", this.toefSubjectWindow.isReListen + "___3345");
        // A re-listen during scoring only restarts the microphone logic
        if (this.toefSubjectWindow.isReListen && this.toefSubjectWindow.isChivoxing) {
            // Both flags are cleared so that the next callback is handled as a normal result.
            this.toefSubjectWindow.isReListen = false;
            this.toefSubjectWindow.isChivoxing = false;
            this.toefSubjectWindow.dataBinding.actionButton.setClickable(true);
            ((Activity) this.toefSubjectWindow.mActivity.get()).runOnUiThread(new ToefSubjectWindow$12$1(this));
            return;
        }
        // Only successes that get past the re-listen branch are counted. For example, one
        // re-listen success followed by one normal success raises chivoxDropCount by one.
        this.toefSubjectWindow.chivoxDropCount = this.toefSubjectWindow.chivoxDropCount + 1;
        // The result is processed off the UI thread on the shared executor.
        ThreadPool.executor.execute(new ToefSubjectWindow$12$2(this, json, score));
    }

    @Override
    public void ChivoxErrorCode(int error, String json, String audioUrl) {
        LogUtils.log("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode", error + " error " + json + " audioUrl " + audioUrl);
        if (this.toefSubjectWindow.filterNullContext()) {
            return;
        }
        // Same re-listen test as in ChivoxSuccess, but here the error itself is dropped without a
        // toast or teardown.
        if (this.toefSubjectWindow.isReListen && this.toefSubjectWindow.isChivoxing) {
            this.toefSubjectWindow.isChivoxing = false;
            this.toefSubjectWindow.isReListen = false;
            // Unlike the success path, micLogic() runs directly on the thread that delivered the
            // callback, not through runOnUiThread.
            this.toefSubjectWindow.micLogic();
            LogUtils.log("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode", error + " error " + json + " audioUrl " + audioUrl);
            LogUtils.log("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode isReListen", this.toefSubjectWindow.isReListen + " isChivoxing " + this.toefSubjectWindow.isChivoxing);
            return;
        }
        ((Activity) this.toefSubjectWindow.mActivity.get()).runOnUiThread(new ToefSubjectWindow$12$3(this, error));
    }
}
