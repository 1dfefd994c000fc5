package com.garvafen.app.widget;

import android.os.Handler;
import android.text.SpannableStringBuilder;

import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.app.view.activity.CourseVideoActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import lib.core.base.util.ThreadPool;

/**
 * Scoring callback of a ToefSubjectWindow: a success is scored off the UI thread by
 * ChivoxResultTask; an error shows its short message, stops the recording and restarts the
 * microphone logic after 1600 ms. Each method returns early when the window's context is gone.
 */
class ChivoxListener implements ChivoxCallback {
    final ToefSubjectWindow window;

    ChivoxListener(ToefSubjectWindow window) {
        this.window = window;
    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder evaluation, String audioUrl, String json) {
        if (window.filterNullContext()) {
            return;
        }
        LogUtils.print("BLChivoxInstance-ToefSubjectWindow ChivoxSuccess point " + score + " audioUrl " + audioUrl + " jsonStr " + json);
        // The audio path is stored before the re-listen check, so it is kept even when the score
        // is discarded.
        window.audioPath = audioUrl;
        BaseAppCompatActivity activity = CourseVideoActivity.activeInstance;
        if (activity != null) {
            activity.hideWaitDialog();
        }
        // A re-listen during scoring only restarts the microphone logic.
        if (window.isReListen && window.isChivoxing) {
            window.isReListen = false;
            window.isChivoxing = false;
            window.dataBinding.topLayout.setClickable(true);
            window.mActivity.get().runOnUiThread(window::micLogic);
            return;
        }
        window.chivoxDropCount = window.chivoxDropCount + 1;
        // Result processing runs on the thread pool, off the UI thread.
        ThreadPool.executor.execute(new ChivoxResultTask(this, json, score));
    }

    @Override
    public void ChivoxErrorCode(int error, String json, String audioUrl) {
        LogUtils.log("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode", error + " error " + json + " audioUrl " + audioUrl);
        if (window.filterNullContext()) {
            return;
        }
        // A failure during a re-listen is not reported; both flags are cleared and micLogic is
        // called directly.
        if (window.isReListen && window.isChivoxing) {
            window.isChivoxing = false;
            window.isReListen = false;
            window.micLogic();
            return;
        }
        window.mActivity.get().runOnUiThread(() -> {
            // Codes -1 and 0 show no toast; any other code shows its short error message.
            if (error != -1 && error != 0) {
                CommonBaseApplication.showShortBottomToast(new ErrorMessages().getShortErrorMessage(error));
            }
            window.chivoxBinding.micPhoneView.endPushMic(null);
            ChivoxInstance.getInstance(window.mActivity.get()).stopRecord();
            window.mDisposable.clear();
            ChivoxInstance.getInstance(window.mActivity.get()).setChivoxing(false);
            window.dataBinding.topLayout.setClickable(true);
            BaseAppCompatActivity activity = CourseVideoActivity.activeInstance;
            if (activity != null) {
                activity.hideWaitDialog();
            }
            // micLogic is delayed 1600 ms, leaving the toast on screen before the microphone
            // restarts.
            new Handler().postDelayed(window::micLogic, 1600L);
        });
    }
}
