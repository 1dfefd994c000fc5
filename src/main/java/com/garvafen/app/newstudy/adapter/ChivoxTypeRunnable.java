/*
 * Posted 200 ms after a recording starts. If the stage is still 3, it sets clickState to 2, so the
 * next record tap stops the recording instead of starting one.
 */
package com.garvafen.app.newstudy.adapter;

import com.garvafen.basemoudle.utils.LogUtils;

class ChivoxTypeRunnable implements Runnable {
    final RecordClickListener recordListener;

    ChivoxTypeRunnable(RecordClickListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        LogUtils.log("CHIVOXTYPE","B");
        if (recordListener.stage[0] == 3) {
            recordListener.clickState[0]=2;
        }
    }
}
