package com.garvafen.app.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Legacy main tab screen (replaced by BLMainActivity). While it is alive, the list adapters report
 * the unread counts for its weekly and message tab labels through instance; nothing in this
 * version starts it, so instance normally stays null and the callers skip the update.
 */
public class MainActivity extends AppCompatActivity {

    /** Valid only between onCreate and onDestroy. */
    public static MainActivity instance;

    private int weeklyUnreadCount;
    private int messageUnreadCount;

    /** Set by the message lists once any row has unread messages; while set, a row without unread messages does not clear the label. */
    public boolean isShowUnReadMessCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public void updateWeeklyUnreadLabel(int count) {
        weeklyUnreadCount = count;
    }

    public void updateMessageUnreadLabel(int count) {
        messageUnreadCount = count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
