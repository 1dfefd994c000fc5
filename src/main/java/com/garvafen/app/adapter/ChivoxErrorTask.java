/*
 * Runs on the UI thread after the scoring engine reports an error. It returns the page's play and
 * record controls to their idle look and flags, and posts the what=1/obj=3 message to the
 * adapter's result handler. It then cancels the pending scoring timeout, deletes the recording at
 * filePath and toasts the engine's message.
 */
package com.garvafen.app.adapter;

import android.os.Message;

import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.FileUtils2;

class ChivoxErrorTask implements Runnable {
    final ChivoxResultCallback resultCallback;
    final String filePath;
    final int errorCode;

    ChivoxErrorTask(ChivoxResultCallback resultCallback, String filePath, int errorCode) {
        this.resultCallback = resultCallback;
        this.filePath = filePath;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        RecordClickListener listener = resultCallback.clickListener;
        listener.recordView.stopChivoxing();
        listener.adapter.idle = true;

        listener.leftLayout.setAlpha(1);
        listener.adapter.setPlayingAnimation(listener.picbookPlayIcon, false);
        listener.rightLayout.setAlpha(1);
        listener.adapter.setPlayingAnimation(listener.tapePlayIcon, false);
        listener.recordView.stopRecord(true);
        listener.recordEnabled[0] = true;
        listener.chivoxType[0] = 1;
        listener.recordState[0] = 1;
        Message msg = Message.obtain(listener.adapter.resultHandler, 1);
        msg.obj = 3;
        msg.sendToTarget();
        listener.adapter.timeoutHandler.removeMessages(0);

        if (FileUtils2.isExistingFile(filePath)) {
            FileUtils2.deleteFile(filePath);
        }
        // Codes -1 and 0 show no toast; any other code is turned into text by ErrorMessages.
        if (errorCode != -1 && errorCode != 0) {
            CommonBaseApplication.showToast(new ErrorMessages().getErrorMessage(errorCode));
        }
    }
}
