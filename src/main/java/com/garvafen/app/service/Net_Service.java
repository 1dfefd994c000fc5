/*
 * Measures the download rate once a second from TrafficStats' total received bytes. It broadcasts
 * the rate as text when it exceeds 1024 bytes per second. A self-reposting runnable takes the byte
 * delta since the previous sample and hands it to a handler created in onCreate, which sends the
 * speed broadcast.
 */
package com.garvafen.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

public class Net_Service extends Service {
    /**
     * The baseline is read at construction, so the first sample covers everything received since
     * the service was created.
     */
    private long total_data = TrafficStats.getTotalRxBytes();
    /** 每秒更新一次网速 */
    private final int count = 1;

    /**
     * 获得网络速度
     */
    private int getNetSpeed() {
        long cur_data = TrafficStats.getTotalRxBytes() - total_data;

        total_data = TrafficStats.getTotalRxBytes();

        // The cast applies to the delta before division, and dividing by count 1 leaves it
        // unchanged.
        return (int) cur_data / count;
    }

    private Handler mHandler;

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Reposting first keeps the one-second loop alive until onDestroy removes it.
            mHandler.postDelayed(mRunnable, 1000);

            Message message = mHandler.obtainMessage();
            message.what = 1;

            message.arg1 = getNetSpeed();
            mHandler.sendMessage(message);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        int netSpeed = msg.arg1;

                        // Integer division truncates: 5120 bytes gives "5kb/s", 2047 gives
                        // "1kb/s", and 1024 or less sends nothing.
                        if (netSpeed > 1024) {
                            Intent intent = new Intent();

                            intent.setAction("com.weilian.fmscms.speed");
                            intent.putExtra("speed", ((netSpeed / 1024) + "kb/s"));
                            sendBroadcast(intent);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Removing the runnable stops the loop, so no sample is taken after the service is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start command replaces any pending runnable, so only one loop runs and each
        // delta covers a full second.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 0);
    }
}
