/*
 * Receives the scoring engine's outcome for one record tap and routes it into the page state owned
 * by its RecordClickListener. Errors are logged and handed to ChivoxErrorTask on the UI thread. A
 * success that arrives while the page is still recording is dropped after a full reset. Otherwise
 * the score and audio path are stored and the recording enters the adapter's token, upload and
 * report chain; when offline, the page is released at once.
 */
package com.garvafen.app.adapter;

import android.os.Message;
import android.text.SpannableStringBuilder;

import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;

class ChivoxResultCallback implements ChivoxCallback {
    final RecordClickListener clickListener;

    ChivoxResultCallback(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void ChivoxErrorCode(int errorCode, String msg, final String path) {
        LogUtils.debug("chivoxcallback", msg);
        // runOnUiThread runs the task directly when already on the UI thread and posts it
        // otherwise, so the view changes in ChivoxErrorTask happen on the UI thread.
        clickListener.adapter.activity.runOnUiThread(new ChivoxErrorTask(this, path, errorCode));
    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder sb, String audioFilePath, String resultJson) {
        // recordEnabled false with chivoxType 3 means neither a stop tap nor ScoreTimerTask has
        // ended the recording yet, since both set them to true and 1. Such a result resets the
        // page without storing a score or uploading.
        if (!clickListener.recordEnabled[0] && clickListener.chivoxType[0] == 3) {
            clickListener.recordEnabled[0] = true;
            Message succ = Message.obtain(clickListener.adapter.resultHandler, 4);
            succ.sendToTarget();

            clickListener.recordView.stopChivoxing();
            clickListener.adapter.idle = true;
            clickListener.recordView.stopRecord(true);
            clickListener.recordEnabled[0] = true;
            clickListener.playbackIdle[0] = true;

            clickListener.leftLayout.setAlpha(1);
            clickListener.adapter.setPlayingAnimation(clickListener.picbookPlayIcon, false);
            clickListener.rightLayout.setAlpha(1);
            clickListener.adapter.setPlayingAnimation(clickListener.tapePlayIcon, false);
            if (!StringUtils2.isEmpty(clickListener.content)) {
                String dubbing_audio = clickListener.adapter.pageBeans.get(clickListener.position).getDubbing_audio();
                if (StringUtils2.isEmpty(dubbing_audio)) {
                    clickListener.rightLayout.setAlpha(0.5f);
                } else {
                    clickListener.rightLayout.setAlpha(1);
                    clickListener.adapter.setPlayingAnimation(clickListener.tapePlayIcon, false);
                }
            }
            clickListener.recordView.stopRecord(true);
            clickListener.recordEnabled[0] = true;
            clickListener.chivoxType[0] = 1;
            clickListener.recordState[0] = 1;
            Message msg = Message.obtain(clickListener.adapter.resultHandler, 1);
            msg.obj = 3;
            msg.sendToTarget();
            clickListener.adapter.timeoutHandler.removeMessages(0);
            return;
        }

        LogUtils.log("audiourl===" + audioFilePath);
        LogUtils.debug("chivoxcallback", sb.toString() + "success" + resultJson);
        clickListener.adapter.pageBeans.get(clickListener.position).setScore(score);
        clickListener.resultAudioUrl[0] = audioFilePath;
        clickListener.recordEnabled[0] = true;

        // This what=4 message is not sent here. fetchUploadToken and its follow-ups send it on the
        // path that ends the upload, and the offline branch below sends it at once.
        Message msg = Message.obtain(clickListener.adapter.resultHandler, 4);
        if (NetworkUtils.isNetworkAvailable()) {
            clickListener.adapter.fetchUploadToken(audioFilePath, clickListener.fileKey, clickListener.position, score,
                    resultJson, clickListener.tapePlayIcon, sb, clickListener.contentView, msg, clickListener.starView, clickListener.recordView, clickListener.rightLayout);
        } else {
            msg.sendToTarget();
            clickListener.recordView.stopChivoxing();
            clickListener.adapter.idle = true;
            Message succ = Message.obtain(clickListener.adapter.resultHandler, 1);
            succ.obj = 3;
            succ.sendToTarget();
            clickListener.adapter.timeoutHandler.removeMessages(0);
        }
    }
}
