/*
 * Posted 200 ms after a recording starts; it arms recordState 2, so the next record tap stops the
 * recording, only if chivoxType still marks recording (3).
 */
package com.garvafen.app.adapter;

import com.garvafen.basemoudle.utils.LogUtils;

class DelayedChivoxTypeReset implements Runnable {
    final RecordClickListener clickListener;
    DelayedChivoxTypeReset(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void run() {
        LogUtils.debug("CHIVOXTYPE", "B");
        if (clickListener.chivoxType[0] == 3) {
            clickListener.recordState[0] = 2;
        }
    }
}
