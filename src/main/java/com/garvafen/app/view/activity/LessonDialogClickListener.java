/*
 * Listens for the buttons of the lesson dialog on the game canvas screen. The left button starts
 * the course video screen with the lesson id, the lesson name and the video course id. The right
 * button opens the study report url in a web view. Both buttons first hide the two lesson list
 * layouts and record an upload token built from the bean's course id and lesson name. The close
 * button has no action.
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
class LessonDialogClickListener implements DialogButtonListener {
    final InteractiveLessonListBean bean;
    final String lessonId;
    final String lessonName;
    final String url;
    final GameCanvasActivity activity;

    LessonDialogClickListener(GameCanvasActivity activity, InteractiveLessonListBean bean, String lessonId, String lessonName, String url) {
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

        // The left button is guarded by a non-empty lessons list on the activity; when that list
        // is null or empty, the tap leaves every view unchanged.
        if (activity.lessons != null && activity.lessons.size() > 0) {
            activity.lessonListLayout0.setVisibility(View.GONE);
            activity.lessonListLayout.setVisibility(View.GONE);
            // Token "90" is recorded with the course id converted to a string, which is the same
            // form sent as the video_course_id extra below.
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
        // The report button works only when a url was supplied; if StringUtils2.isEmpty reports it
        // as empty, the layouts stay visible and no screen opens.
        if (!StringUtils2.isEmpty(url)) {
            activity.lessonListLayout0.setVisibility(View.GONE);
            activity.lessonListLayout.setVisibility(View.GONE);

            // Token "89" uses the same course id text as the left button, but with the report
            // label.
            ServerApi.saveUploadTokens("89", "" + bean.getVideo_course_id(), "学习报告(" + bean.getLesson() + ")");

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
