/*
 * Restores one page's recording controls on the UI thread after the speech evaluation engine
 * reports an error. It resets the shared state arrays of the RecordClickListener reached through
 * the result listener, so that stage and click state go back to 1 and the next tap starts a new
 * recording. It then deletes the reported audio file and shows a short toast for error codes other
 * than -1 and 0.
 */
package com.garvafen.app.newstudy.adapter;

import android.os.Message;

import com.garvafen.app.chivox.util.ErrorMessages;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.FileUtils2;

class ChivoxErrorRunnable implements Runnable {
    final ChivoxResultListener resultListener;
    final String filePath;
    final int errorCode;

    ChivoxErrorRunnable(ChivoxResultListener resultListener, String filePath, int errorCode) {
        this.resultListener = resultListener;
        this.filePath = filePath;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // newPts is the record-button listener of the page that started this recording, and its
        // arrays are shared with the page's play buttons.
        RecordClickListener newPts=resultListener.recordListener;
        newPts.recordView.stopChivoxing();
        newPts.adpt.canRecord = true;
        newPts.playLeftLayout.setAlpha(1.0f);
        newPts.adpt.setPlayingAnimation(newPts.playPicbookBtn, false);

        newPts.playRightLayout.setAlpha(1.0f);
        newPts.adpt.setPlayingAnimation(newPts.playTapeBtn, false);

        newPts.recordView.stopRecord(true);
        newPts.recordAllowed[0] = true;
        newPts.stage[0] = 1;
        newPts.clickState[0] = 1;

        // Message 1 with obj 3 is the reset signal that the other failure paths also send.
        // Removing what 0 from recordHandler cancels the 10-second fallback armed when recording
        // stopped.
        Message message = Message.obtain(newPts.adpt.parentHandler, 1);
        message.obj = 3;
        message.sendToTarget();
        resultListener.recordListener.adpt.recordHandler.removeMessages(0);

        if (FileUtils2.fileExists(filePath)){
            FileUtils2.deleteFile(filePath);
        }
        // Codes -1 and 0 reset the controls silently. Any other code is mapped to a short message
        // by ErrorMessages.
        if (errorCode!=-1&&errorCode!=0){
            CommonBaseApplication.showShortBottomToast(new ErrorMessages().getShortErrorMessage(errorCode));
        }
    }
}
