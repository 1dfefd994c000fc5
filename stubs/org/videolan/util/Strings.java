// Stand-in for VLC for Android's org.videolan.util.Strings (no artifact has it): text helpers.
package org.videolan.util;

public class Strings {

    /** A duration as "m:ss", or "h:mm:ss" from one hour; negative durations get a leading "-". */
    public static String millisToString(long millis) {
        boolean negative = millis < 0;
        long seconds = Math.abs(millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        seconds %= 60;
        String text = hours > 0
                ? String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(java.util.Locale.US, "%d:%02d", minutes, seconds);
        return negative ? "-" + text : text;
    }
}
