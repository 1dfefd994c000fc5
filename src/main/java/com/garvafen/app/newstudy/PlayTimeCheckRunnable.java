/*
 * Posted task that hides the course video activity's loading layout and then runs its study-state
 * check; when the lesson's play time is positive, it also hides layoutKit first.
 */
package com.garvafen.app.newstudy;

import android.view.View;

import com.garvafen.basemoudle.utils.LogUtils;

import java.util.List;

class PlayTimeCheckRunnable implements Runnable {
    final NewCourseVideoActivity activity;
    final List list;

    PlayTimeCheckRunnable(NewCourseVideoActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.loadingLayout.setVisibility(View.GONE);
        // For example, a play time of 0 only logs and checks, while 120 also hides layoutKit; both
        // paths end in checkStudyState.
        if (this.activity.lessonInfo.getData().getVideo_play_time() > 0) {
            LogUtils.logWithTag("testplaytime", "333_" + this.list.size() + "__");
            this.activity.layoutKit.setVisibility(View.GONE);
            this.activity.checkStudyState();
            return;
        }
        LogUtils.logWithTag("testplaytime", "333");
        this.activity.checkStudyState();
    }
}
