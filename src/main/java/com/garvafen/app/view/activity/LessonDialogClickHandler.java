/*
 * Handles the buttons of the lesson dialog shown over the game canvas screen. The left button
 * opens the course video screen for the lesson, and the right button opens the lesson's study
 * report in a web view. Before navigating, each button hides both lesson list layouts and records
 * an upload token carrying the video course id and a label with the lesson name. The close button
 * does nothing. Every value used comes from the constructor.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.view.View;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.InteractiveLessonListBean;
import com.garvafen.app.callback.DialogButtonListener;
import com.garvafen.basemoudle.utils.StringUtils2;

/**
 * 课程学习和学习报告弹框
 */
class LessonDialogClickHandler implements DialogButtonListener {
    final InteractiveLessonListBean bean;
    final String lessonId;
    final String lessonName;
    final String url;
    final GameCanvasActivity activity;

    LessonDialogClickHandler(GameCanvasActivity activity, InteractiveLessonListBean bean, String lessonId, String lessonName, String url) {
        this.activity = activity;
        this.bean = bean;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.url = url;
    }

    @Override
    public void onCloseClick() {

    }

    @Override
    public void onLeftClick() {

        // The left button acts only when the activity's lessons list is non-null and non-empty;
        // otherwise the tap has no effect.
        if (activity.lessons != null && activity.lessons.size() > 0) {
            activity.lessonListLayout0.setVisibility(View.GONE);
            activity.lessonListLayout.setVisibility(View.GONE);

            // Records token "90". The course id is turned into text by concatenating it with an
            // empty string, and the same form is passed as the video_course_id extra.
            ServerApi.saveUploadTokens("90", "" + bean.getVideo_course_id(), "课程学习(" + bean.getLesson() + ")");

            Intent intent = new Intent();
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("lessonName", lessonName);
            intent.putExtra("video_course_id", "" + bean.getVideo_course_id());
            intent.setClass(activity, CourseVideoActivity.class);
            activity.startActivity(intent);

        }
    }

    @Override
    public void onRightClick() {
        // The right button acts only when StringUtils2.isEmpty reports the report url as not
        // empty; otherwise nothing is hidden or opened.
        if (!StringUtils2.isEmpty(url)) {
            activity.lessonListLayout0.setVisibility(View.GONE);
            activity.lessonListLayout.setVisibility(View.GONE);

            ServerApi.saveUploadTokens("89", "" + bean.getVideo_course_id(), "学习报告(" + bean.getLesson() + ")");

            // The title is the lesson name followed by the report suffix, and it is passed to the
            // web view together with isAutoTitle set to false.
            String title = lessonName + "学习报告";
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("isAutoTitle", false);
            intent.putExtra("title", title);
            intent.setClass(activity, WebViewActivity.class);
            activity.startActivity(intent);
        }
    }
}
