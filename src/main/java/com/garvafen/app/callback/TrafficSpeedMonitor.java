/*
 * Samples, once per second on the main thread, how many bytes this app's UID has sent. It turns
 * the change into a percentage of a known total and a per-second speed. start() records the
 * counter as a baseline and schedules the tick runnable. Each tick reads the counter, reports both
 * strings to the listener and reschedules itself. This continues until stop() clears the running
 * flag and removes pending ticks. The counter covers everything the app's UID transmits, not only
 * the upload.
 */
package com.garvafen.app.callback;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 上传时每秒统计一次本应用发出的流量：onProgressUpdate 收到已发送占文件大小的百分比（如 "35%"），
 * onSpeedUpdate 收到这一秒的上传速度（如 "120KB/s"，上传失败时作为 netSpeed 上报）。
 */
public class TrafficSpeedMonitor {

    private static final long INTERVAL_MS = 1000;

    private final long totalBytes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeedListener listener;
    private long startTxBytes;
    private long lastTxBytes;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = uidTxBytes();
            // Bytes sent since the previous tick; at the 1000 ms interval this is bytes per
            // second. It is clamped to 0 if the counter ever reads lower.
            long speedBytes = Math.max(0, now - lastTxBytes);
            lastTxBytes = now;
            long sent = Math.max(0, now - startTxBytes);
            // Example: 3,670,016 bytes sent of 10,485,760 gives 35. The value is capped at 100,
            // and is 0 when totalBytes is 0 or negative so nothing is divided by zero.
            int percent = totalBytes > 0 ? (int) Math.min(100, sent * 100 / totalBytes) : 0;
            if (listener != null) {
                listener.onProgressUpdate(percent + "%");
                // Whole kilobytes by integer division, so fewer than 1024 bytes in a second
                // reports 0KB/s.
                listener.onSpeedUpdate(speedBytes / 1024 + "KB/s");
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TrafficSpeedMonitor(Context context, long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void start() {
        // A second start while running is ignored, so the baseline is not reset mid-upload.
        if (running) {
            return;
        }
        running = true;
        startTxBytes = uidTxBytes();
        lastTxBytes = startTxBytes;
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private static long uidTxBytes() {
        long bytes = TrafficStats.getUidTxBytes(Process.myUid());
        // When per-UID counts are unsupported the value is 0 on every read, so progress and speed
        // both stay at 0.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public interface SpeedListener {
        void onProgressUpdate(String progress);

        void onSpeedUpdate(String speed);
    }
}
