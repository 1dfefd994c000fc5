/*
 * Queued job created on each medal tap: when performed, it opens a MedalPopup on the adapter's
 * activity for the tapped image view and medal bean held by its click listener.
 */
package com.garvafen.app.adapter;

import android.app.Activity;

import com.garvafen.app.task2.IndexedJob;
import com.garvafen.app.util.MedalPopup;

class AchievementActionCallback extends IndexedJob {

    final AchievementClickListener listener;

    AchievementActionCallback(AchievementClickListener achievementclicklistener) {
        this.listener = achievementclicklistener;
    }

    @Override
    public void perform() {
        MedalPopup popup = new MedalPopup();
        Activity activity = listener.adapter.activity;
        popup.show(activity, listener.view, listener.bean);
    }
}
