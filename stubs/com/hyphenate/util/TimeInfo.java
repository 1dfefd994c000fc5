// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.TimeInfo: a span of time in milliseconds.
package com.hyphenate.util;

public class TimeInfo {
    private final long startTime;
    private final long endTime;

    public TimeInfo(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
