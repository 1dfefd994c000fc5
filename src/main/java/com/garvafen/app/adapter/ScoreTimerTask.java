/*
 * One-second recording timer reposted on starHandler. Each run adds one to tickCount and reposts
 * while tickCount is at most maxTicks. At maxTicks+1 it stops the recording, restores the controls
 * and, if the engine still runs, shows the scoring spinner and arms the 10 s timeout. A manual
 * stop sets tickCount to maxTicks+3, so the next run (maxTicks+4) matches neither branch and the
 * chain ends; with maxTicks 38, auto-stop comes on run 39.
 */
package com.garvafen.app.adapter;

import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.basemoudle.utils.LogUtils;

class ScoreTimerTask implements Runnable {
    final RecordClickListener clickListener;
    ScoreTimerTask(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void run() {
        LogUtils.debug("CHIVOXTYPE", "C");
        clickListener.adapter.tickCount += 1;
        if (clickListener.adapter.tickCount <= clickListener.adapter.maxTicks) {
            clickListener.adapter.starHandler.postDelayed(this, 1000);
        } else if (clickListener.adapter.tickCount < clickListener.adapter.maxTicks + 3) {
            clickListener.leftLayout.setAlpha(1);
            clickListener.adapter.setPlayingAnimation(clickListener.picbookPlayIcon, false);
            clickListener.rightLayout.setAlpha(1);
            clickListener.adapter.setPlayingAnimation(clickListener.tapePlayIcon, false);
            clickListener.recordView.stopRecord(true);
            clickListener.recordEnabled[0] = true;
            clickListener.chivoxType[0] = 1;
            clickListener.recordState[0] = 1;
            if (ChivoxInstance.getInstance(clickListener.adapter.activity).isEngineRunning()) {
                clickListener.recordView.startChivoxing();
                clickListener.adapter.timeoutHandler.sendEmptyMessageDelayed(0, 10 * 1000);
            }
            ChivoxInstance.getInstance(clickListener.adapter.activity).stopRecord();
        }
    }
}
