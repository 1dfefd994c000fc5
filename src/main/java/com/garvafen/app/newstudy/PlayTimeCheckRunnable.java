package com.garvafen.app.newstudy;

import com.garvafen.basemoudle.utils.LogUtils;

import java.util.List;

/**
 * Runs after video loading: hides the loading layout, and when the lesson has a recorded play time
 * also hides layoutKit; checkStudyState runs in both cases.
 */
class PlayTimeCheckRunnable implements Runnable {
    final /* synthetic */ NewCourseVideoActivity this$0;
    final /* synthetic */ List val$list;

    PlayTimeCheckRunnable(NewCourseVideoActivity newCourseVideoActivity, List list) {
        this.this$0 = newCourseVideoActivity;
        this.val$list = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        // 8 is View.GONE.
        this.this$0.loadingLayout.setVisibility(8);
        if (this.this$0.lessonInfo.getData().getVideo_play_time() > 0) {
            LogUtils.logWithTag("testplaytime", "333_" + this.val$list.size() + "__");
            this.this$0.layoutKit.setVisibility(8);
            this.this$0.checkStudyState();
            return;
        }
        LogUtils.logWithTag("testplaytime", "333");
        this.this$0.checkStudyState();
    }
}
