/*
 * Failure handler that ChivoxErrorCode posts to the UI thread with the error code. It tears the
 * recording down by hiding the scoring layout, ending the mic view, stopping the recorder, calling
 * mDisposable.a() and clearing the ChivoxInstance scoring flag. It then re-enables the action
 * button, hides the wait dialog and restarts micLogic() 1600 ms later.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.os.Handler;

import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.view.activity.CourseVideoActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

class ToefSubjectWindow$12$3 implements Runnable {
    final ToefSubjectWindow$12 parent;
    final int code;

    ToefSubjectWindow$12$3(ToefSubjectWindow$12 toefSubjectWindow$12, int i) {
        this.parent = toefSubjectWindow$12;
        this.code = i;
    }

    @Override
    public void run() {
        LogUtils.print("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode 评分失败请重试");
        // Codes -1 and 0 show no toast; any other code is turned into short text by ErrorMessages.
        if (this.code != -1) {
            if (this.code != 0) {
                String shortErrorMessage = new ErrorMessages().getShortErrorMessage(this.code);
                CommonBaseApplication.showShortBottomToast(shortErrorMessage);
            }
        }
        // The value 8 is View.GONE, so the scoring layout leaves the layout entirely.
        this.parent.toefSubjectWindow.chivoxBinding.chivoxLayout.setVisibility(8);
        this.parent.toefSubjectWindow.chivoxBinding.micView.endPushMic(null);
        ChivoxInstance.getInstance((Activity) this.parent.toefSubjectWindow.mActivity.get()).stopRecord();
        this.parent.toefSubjectWindow.mDisposable.a();
        ChivoxInstance.getInstance((Activity) this.parent.toefSubjectWindow.mActivity.get()).setChivoxing(false);
        this.parent.toefSubjectWindow.dataBinding.actionButton.setClickable(true);
        BaseAppCompatActivity activity = CourseVideoActivity.activeInstance;
        // activeInstance may be null when no course video screen is active, so the dialog step is
        // skipped then.
        if (activity != null) {
            activity.hideWaitDialog();
            LogUtils.print("BLChivoxInstance-ToefSubjectWindow ChivoxErrorCode 评分失败 hideWaitDialog " + System.currentTimeMillis());
        }
        // new Handler() binds to the current thread's looper, which is the UI thread because this
        // runs through runOnUiThread.
        new Handler().postDelayed(new ToefSubjectWindow$12$3$1(this), 1600L);
    }
}
