/*
 * Receives the speech evaluation engine's callbacks for one record-button press and routes them
 * into the page state held by its RecordClickListener. Errors are handed to ChivoxErrorRunnable on
 * the UI thread. A success that comes in while the recording is still flagged as in progress only
 * resets the controls. Any other success stores the score and file path, then either starts the
 * token, upload and save chain in PictureBookPagerAdapter or, when offline, resets the controls
 * straight away.
 */
package com.garvafen.app.newstudy.adapter;

import android.os.Message;
import android.text.SpannableStringBuilder;

import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;

class ChivoxResultListener implements ChivoxCallback {
    final RecordClickListener recordListener;

    ChivoxResultListener(RecordClickListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void ChivoxErrorCode(int errorCode, String msg, String audioUrl) {
        LogUtils.log("chivoxcallback", msg);
        // runOnUiThread keeps all of ChivoxErrorRunnable's view updates on the activity's UI
        // thread, whichever thread delivers this callback.
        recordListener.adpt.activity.runOnUiThread(new ChivoxErrorRunnable(this, audioUrl, errorCode));
    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder spannableStringBuilder, final String filePath, String recogData) {

        // Stage 3 with recordAllowed false means neither the second tap nor the countdown has
        // stopped the recording yet, since both set recordAllowed to true and stage to 1 first. A
        // result that arrives then is not scored or uploaded, and the page is reset as after a
        // stop.
        if (!recordListener.recordAllowed[0] && recordListener.stage[0] == 3) {
            recordListener.recordAllowed[0] = true;
            Message.obtain(recordListener.adpt.parentHandler, 4).sendToTarget();
            recordListener.recordView.stopChivoxing();
            recordListener.adpt.canRecord = true;
            recordListener.recordView.stopRecord(true);
            recordListener.recordAllowed[0] = true;
            recordListener.recordIdle[0] = true;
            recordListener.playLeftLayout.setAlpha(1.0f);
            recordListener.adpt.setPlayingAnimation(recordListener.playPicbookBtn, false);
            recordListener.playRightLayout.setAlpha(1.0f);
            recordListener.adpt.setPlayingAnimation(recordListener.playTapeBtn, false);


            // The dubbing play button is dimmed to 0.5 when the page has text but no saved
            // dubbing, because there is nothing to play back yet.
            if (!StringUtils2.isEmpty(recordListener.content)) {
                if (StringUtils2.isEmpty(recordListener.adpt.pictureBooks.get(recordListener.position).getDubbing_audio())) {
                    recordListener.playRightLayout.setAlpha(0.5f);
                } else {
                    recordListener.playRightLayout.setAlpha(1.0f);
                    recordListener.adpt.setPlayingAnimation(recordListener.playTapeBtn, false);
                }
            }

            recordListener.recordView.stopRecord(true);
            recordListener.recordAllowed[0] = true;
            recordListener.stage[0] = 1;
            recordListener.clickState[0] = 1;

            Message message = Message.obtain(recordListener.adpt.parentHandler, 1);
            message.obj = 3;
            message.sendToTarget();
            recordListener.adpt.recordHandler.removeMessages(0);
            return;
        }

        LogUtils.log("audiourl===" + filePath);
        LogUtils.log("chivoxcallback", spannableStringBuilder.toString() + "success" + recogData);
        // The score goes into the page bean before any upload, so it stays there even when the
        // upload or server save later fails.
        recordListener.adpt.pictureBooks.get(recordListener.position).setScore(score);
        recordListener.recordedUrl[0] = filePath;
        recordListener.recordAllowed[0] = true;

        // mesg is not sent here when online. It travels through fetchUploadToken, uploadRecording
        // and submitDubbing, whose failure branches and server callbacks send it.
        Message mesg = Message.obtain(recordListener.adpt.parentHandler, 4);
        if (NetworkUtils.isNetworkConnected()) {
            recordListener.adpt.fetchUploadToken(filePath, recordListener.fileKey, recordListener.position, score, recogData, recordListener.playTapeBtn, spannableStringBuilder, recordListener.enNameTv, mesg, recordListener.starView, recordListener.recordView, recordListener.playRightLayout);
        } else {
            // Offline, nothing is uploaded: message 4 goes out at once, the evaluating state stops
            // and recording is re-enabled, while the score and path stored above remain.
            mesg.sendToTarget();
            recordListener.recordView.stopChivoxing();
            recordListener.adpt.canRecord = true;
            Message message = Message.obtain(recordListener.adpt.parentHandler, 1);
            message.obj = 3;
            message.sendToTarget();
            recordListener.adpt.recordHandler.removeMessages(0);
        }
    }

}
