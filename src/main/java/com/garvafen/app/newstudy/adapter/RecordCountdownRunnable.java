/*
 * Ticks once a second on starHandler while a recording runs, counting the adapter's
 * countdownSeconds up to recordDuration. The first tick past that limit stops the recording, as a
 * stop tap would. If the engine is still running, it also shows the evaluating state and arms the
 * 10-second fallback.
 */
package com.garvafen.app.newstudy.adapter;

import com.garvafen.app.chivox.ChivoxInstance;

class RecordCountdownRunnable implements Runnable {
    final RecordClickListener recordListener;

    RecordCountdownRunnable(RecordClickListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        recordListener.adpt.countdownSeconds++;
        // With recordDuration 38, ticks 1 to 38 repost themselves and tick 39 stops the recording
        // without reposting. After a stop tap sets the counter to 41, the next tick reads 42 and
        // matches neither branch, so the countdown ends.
        if (recordListener.adpt.countdownSeconds<=recordListener.adpt.recordDuration){
            recordListener.adpt.starHandler.postDelayed(this,1000);
        } else if (recordListener.adpt.countdownSeconds<recordListener.adpt.recordDuration+3) {
            recordListener.playLeftLayout.setAlpha(1.0f);
            recordListener.adpt.setPlayingAnimation(recordListener.playPicbookBtn, false);

            recordListener.playRightLayout.setAlpha(1.0f);
            recordListener.adpt.setPlayingAnimation(recordListener.playTapeBtn, false);

            recordListener.recordView.stopRecord(true);
            recordListener.recordAllowed[0] = true;
            recordListener.stage [0]= 1;
            recordListener.clickState[0] = 1;

            if (ChivoxInstance.getInstance(recordListener.adpt.activity).isEngineRunning()) {
                recordListener.recordView.startChivoxing();
                recordListener.adpt.recordHandler.sendEmptyMessageDelayed(0, 10 * 1000);       //如果10秒后还没有结果，则停止学测

            }
            ChivoxInstance.getInstance(recordListener.adpt.activity).stopRecord();
        }
    }
}
