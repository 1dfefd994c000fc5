/*
 * Counts foreground time on a main-thread Handler. start resets the count and schedules a tick,
 * and each tick adds 900 seconds and reschedules itself. notifyChange alternately pauses, folding
 * the partial period into the count, and resumes with only the rest of that period left. stop
 * cancels the pending tick and reports onStop only if running.
 */
package com.garvafen.basemoudle.utils;

import android.os.Handler;
import android.os.Looper;

import com.garvafen.basemoudle.interfacer.OnlineTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 连续在线计时：start 后每 15 分钟把累计在线秒数交给 OnlineTimeListener.onTick；
 * 应用切到后台/回到前台时各调用一次 notifyChange，后台期间暂停计时；stop/dismiss 结束并回调 onStop。
 * 另带两个把秒级时间戳字符串格式化的静态方法。
 */
public class ForegroundNotifier {

    /** 两次回调之间的秒数 */
    private static final long TICK_SECONDS = 15 * 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnlineTimeListener listener;
    private long elapsedSeconds;
    private long segmentStart;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds += TICK_SECONDS;
            segmentStart = System.currentTimeMillis();
            // Rescheduled before the listener runs, so a listener that calls stop removes this
            // next tick.
            handler.postDelayed(this, TICK_SECONDS * 1000);
            if (listener != null) {
                listener.onTick(elapsedSeconds);
            }
        }
    };

    public void setListener(OnlineTimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing any pending tick first means a repeated start cannot leave two ticks scheduled.
        handler.removeCallbacks(tick);
        elapsedSeconds = 0;
        paused = false;
        running = true;
        segmentStart = System.currentTimeMillis();
        handler.postDelayed(tick, TICK_SECONDS * 1000);
    }

    /** 切到后台时暂停，回到前台时从暂停处继续 */
    public void notifyChange() {
        if (!running) {
            return;
        }
        // Each call flips the state, so it must be made exactly once per move to the background
        // and once per return.
        if (!paused) {
            paused = true;
            handler.removeCallbacks(tick);
            elapsedSeconds += (System.currentTimeMillis() - segmentStart) / 1000;
        } else {
            paused = false;
            // Example: paused 300 s into a period, remain is 600, elapsed drops back to 0 and
            // segmentStart moves 300 s into the past. The tick in 600 s brings elapsed to 900; a
            // second pause after 100 s gives 0 + 400.
            long remain = TICK_SECONDS - elapsedSeconds % TICK_SECONDS;
            elapsedSeconds -= TICK_SECONDS - remain;
            segmentStart = System.currentTimeMillis() - (TICK_SECONDS - remain) * 1000;
            handler.postDelayed(tick, remain * 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        boolean wasRunning = running;
        running = false;
        paused = false;
        if (wasRunning && listener != null) {
            listener.onStop();
        }
    }

    public void dismiss() {
        stop();
    }

    /** 秒级时间戳字符串按 pattern 格式化，不是数字时原样返回 */
    public static String formatDate(String seconds, String pattern) {
        // Null or non-numeric input throws inside the try and is returned unchanged.
        try {
            long value = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value * 1000L));
        } catch (Exception e) {
            return seconds;
        }
    }

    public static String formatTime(String seconds, String pattern) {
        return formatDate(seconds, pattern);
    }
}
